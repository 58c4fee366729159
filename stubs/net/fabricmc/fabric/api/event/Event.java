// Replacement for Fabric API's Event, which is served by no registry reached here.
package net.fabricmc.fabric.api.event;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/**
 * Keeps the handlers registered on one event; the host fires it through invoker(), which runs
 * every handler in the order they were registered.
 */
public final class Event<T> {
    private final List<T> handlers = new ArrayList<>();
    private final T invoker;

    public Event(Function<List<T>, T> invokerFactory) {
        this.invoker = invokerFactory.apply(handlers);
    }

    /**
     * Only the default phase exists; Fabric API's Event also registers handlers under named
     * phases.
     */
    public void register(T handler) {
        handlers.add(handler);
    }

    public T invoker() {
        return invoker;
    }
}
