/*
 * Gives the tests one way to build worlds, to fire the mod's world-load and end-of-tick events on
 * them, and to query the blocks of a chunk. Mods are loaded once, in the static initialiser,
 * before any world exists. world() builds a world whose saved states go to a folder or stay in
 * memory, and the tests call load() on it before tickAt(). tickAt() moves the time before firing
 * the tick, so a test can jump straight to any moment without ticking through the time before it.
 */
package fabric.dailyexpansion;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Path;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerWorldEvents;
import net.minecraft.class_1923;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_26;
import net.minecraft.class_3218;
import net.minecraft.class_5321;
import net.minecraft.server.Main;
import net.minecraft.server.MinecraftServer;

/**
 * Loads the mod once, as the host does, from fabric.mod.json's main entrypoint, and fires the
 * host's events on stand-in worlds.
 */
final class Host {
    static final class_5321<class_1937> NETHER = new class_5321<>("minecraft:the_nether");

    static {
        // A checked exception cannot leave a static initialiser, so it is wrapped. If loading
        // fails, Host fails to initialise and every test that touches it fails with it.
        try {
            Main.loadMods();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private Host() {
    }

    /** A fresh world; its saved states go to folder, or stay in memory when folder is null. */
    static class_3218 world(class_5321<class_1937> key, Path folder) {
        return new class_3218(key, 1L, new class_26(folder));
    }

    static void load(class_3218 world) {
        ServerWorldEvents.LOAD.invoker().onWorldLoad(new MinecraftServer(world), world);
    }

    static void tickAt(class_3218 world, long time) {
        // The time must be set first, because the tick handler reads it when the event fires.
        world.setTimeOfDay(time);
        ServerTickEvents.END_WORLD_TICK.invoker().onEndTick(world);
    }

    /** Whether the flat ground's bottom layer still lies at the chunk's first column. */
    static boolean hasGround(class_3218 world, class_1923 chunk) {
        return !world.method_8320(new class_2338(chunk.method_8326(), world.method_31607(), chunk.method_8328())).method_26215();
    }

    /** The chunk's blocks from below the flat ground up to above the tallest biome. */
    static Iterable<class_2338> blocks(class_1923 chunk) {
        // The box runs from y -80 to 40 over the chunk's whole x and z range: 16 by 121 by 16
        // positions.
        return class_2338.method_10097(new class_2338(chunk.method_8326(), -80, chunk.method_8328()), new class_2338(chunk.method_8327(), 40, chunk.method_8329()));
    }

    /**
     * Walks every position from blocks(), so one call reads 30,976 blocks. The tests treat a count
     * above 0 as "placed somewhere in the chunk".
     */
    static int count(class_3218 world, class_1923 chunk, class_2248 block) {
        int found = 0;
        for (class_2338 pos : blocks(chunk)) {
            if (world.method_8320(pos).method_27852(block)) {
                found++;
            }
        }
        return found;
    }
}
