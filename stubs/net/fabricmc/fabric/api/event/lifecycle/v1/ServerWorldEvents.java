// Replacement for Fabric API's ServerWorldEvents, which is served by no registry reached here.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_3218;
import net.minecraft.server.MinecraftServer;

/**
 * Fabric API also has UNLOAD; only LOAD is here.
 */
public final class ServerWorldEvents {
    /** Fired by the host for each world it loads. */
    public static final Event<Load> LOAD = new Event<>(handlers -> (server, world) -> handlers.forEach(handler -> handler.onWorldLoad(server, world)));

    private ServerWorldEvents() {
    }

    @FunctionalInterface
    public interface Load {
        void onWorldLoad(MinecraftServer server, class_3218 world);
    }
}
