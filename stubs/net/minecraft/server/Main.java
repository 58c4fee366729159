// Stand-in for the host's server start (Minecraft and Fabric Loader are not rebuilt here). It does
// the host's part for the mod and no more: loads the mods that fabric.mod.json names, makes an
// overworld and a nether on the world stand-in, fires the lifecycle events, ticks the worlds for
// the given number of in-game days and saves.
//
// Usage: Main <world folder> <days>
package net.minecraft.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerWorldEvents;
import net.minecraft.class_1937;
import net.minecraft.class_26;
import net.minecraft.class_2784;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5321;

public final class Main {
    private static final long TICKS_PER_DAY = 24000L;

    private Main() {
    }

    public static void main(String[] args) throws IOException {
        Path folder = Path.of(args[0]);
        int days = Integer.parseInt(args[1]);
        loadMods();

        // level.json keeps the world's seed and time of day from one run to the next.
        Path level = folder.resolve("level.json");
        JsonObject saved = Files.exists(level) ? JsonParser.parseString(Files.readString(level)).getAsJsonObject() : new JsonObject();
        long seed = saved.has("seed") ? saved.get("seed").getAsLong() : new Random().nextLong();
        long time = saved.has("time") ? saved.get("time").getAsLong() : 0L;

        class_3218 overworld = world(class_1937.field_25179, seed, folder);
        List<class_3218> worlds = List.of(overworld, world(new class_5321<>("minecraft:the_nether"), seed, folder));
        MinecraftServer server = new MinecraftServer(overworld);
        for (class_3218 world : worlds) {
            world.setTimeOfDay(time);
            ServerWorldEvents.LOAD.invoker().onWorldLoad(server, world);
        }
        ServerLifecycleEvents.SERVER_STARTED.invoker().onServerStarted(server);
        overworld.method_18456().add(new class_3222(text -> System.out.println("[chat] " + text)));

        for (long tick = 0; tick < days * TICKS_PER_DAY; tick++) {
            // A day's ticks see the times from its start to one before the next day's start.
            for (class_3218 world : worlds) {
                ServerTickEvents.END_WORLD_TICK.invoker().onEndTick(world);
                // In Minecraft the world's time advances during its tick, before END_WORLD_TICK
                // fires; here each listener sees the time from before the step.
                world.setTimeOfDay(world.method_8532() + 1);
            }
        }

        // Unlike a real server shutdown, no SERVER_STOPPING, SERVER_STOPPED or world UNLOAD events
        // fire here.
        for (class_3218 world : worlds) {
            world.method_17983().save();
        }
        saved.addProperty("seed", seed);
        saved.addProperty("time", overworld.method_8532());
        Files.createDirectories(folder);
        Files.writeString(level, saved.toString());

        class_2784 border = overworld.method_8621();
        System.out.println("Overworld border: centre " + border.centerX() + ", " + border.centerZ() + ", size " + border.size());
    }

    /** Calls onInitialize on each main entrypoint that the fabric.mod.json files on the classpath name. */
    public static void loadMods() throws IOException {
        for (URL url : Collections.list(Main.class.getClassLoader().getResources("fabric.mod.json"))) {
            try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                JsonObject entrypoints = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints");
                // Only plain string entries under main are read; Fabric Loader also accepts object
                // entries with an adapter and value, and server entrypoints.
                for (JsonElement entrypoint : entrypoints.getAsJsonArray("main")) {
                    ((ModInitializer) Class.forName(entrypoint.getAsString()).getConstructor().newInstance()).onInitialize();
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot start an entrypoint of " + url, e);
            }
        }
    }

    private static class_3218 world(class_5321<class_1937> key, long seed, Path folder) {
        String id = key.method_29177();
        return new class_3218(key, seed, new class_26(folder.resolve(id.substring(id.indexOf(':') + 1))));
    }
}
