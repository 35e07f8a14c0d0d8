// Stand-in for Forge's IEventBus: listeners are added, events posted to the ones whose event type matches.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    <T extends Event> void addListener(Consumer<T> listener);

    /** Host (the loader): registers the static @SubscribeEvent methods of a class. */
    void register(Class<?> subscriber);

    /** Host method for Forge-side code that knows the event type: listen to exactly this class. */
    <T extends Event> void addListener(Class<T> eventType, Consumer<T> listener);

    void post(Event event);
}
