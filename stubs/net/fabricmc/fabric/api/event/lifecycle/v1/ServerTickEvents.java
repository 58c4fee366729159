// Replacement for Fabric API's ServerTickEvents, which is served by no registry reached here.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_3218;

/**
 * Of Fabric API's four tick events, only END_WORLD_TICK is here.
 */
public final class ServerTickEvents {
    /** Fired by the host for each world at the end of each of its ticks. */
    public static final Event<EndWorldTick> END_WORLD_TICK = new Event<>(handlers -> world -> handlers.forEach(handler -> handler.onEndTick(world)));

    private ServerTickEvents() {
    }

    @FunctionalInterface
    public interface EndWorldTick {
        void onEndTick(class_3218 world);
    }
}
