// Stand-in for Forge's IEventBus; not the real host.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    /** The listener's event type is read from its own signature. */
    <T extends Event> void addListener(Consumer<T> listener);

    /** Hands the event to each listener whose type it is an instance of. */
    void post(Event event);
}
