// Replacement for Fabric API's ServerLifecycleEvents, which is served by no registry reached here.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.server.MinecraftServer;

/**
 * Of Fabric API's server lifecycle events, only SERVER_STARTED is here.
 */
public final class ServerLifecycleEvents {
    /** Fired by the host once the server has started and its worlds are loaded. */
    public static final Event<ServerStarted> SERVER_STARTED = new Event<>(handlers -> server -> handlers.forEach(handler -> handler.onServerStarted(server)));

    private ServerLifecycleEvents() {
    }

    @FunctionalInterface
    public interface ServerStarted {
        void onServerStarted(MinecraftServer server);
    }
}
