// Stand-in for Forge's IEventBus: listeners are added, events posted to the ones whose event type matches.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    <T extends Event> void addListener(Consumer<T> listener);

    /** Registers the static @SubscribeEvent methods of a class (or the instance methods of an object). */
    void register(Object target);

    /** Host method for Forge-side code that knows the event type: listen to exactly this class. */
    <T extends Event> void addListener(Class<T> eventType, Consumer<T> listener);

    boolean post(Event event);
}
