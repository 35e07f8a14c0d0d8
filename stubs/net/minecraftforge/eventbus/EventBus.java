// Stand-in for Forge's EventBus: dispatches posted events by class (and generic type) to addListener consumers and @SubscribeEvent methods.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.GenericEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
    /** eventType null: the consumer's type is unknown (a lambda); the event classes it turned down are kept in rejects. */
    private record Listener(Class<?> eventType, Type genericType, Consumer<Event> consumer, Set<Class<?>> rejects) {}

    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    @SuppressWarnings("unchecked")
    @Override
    public <T extends Event> void addListener(Consumer<T> listener) {
        listeners.add(new Listener(null, null, (Consumer<Event>) listener, new HashSet<>()));
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends Event> void addListener(Class<T> eventType, Consumer<T> listener) {
        listeners.add(new Listener(eventType, null, (Consumer<Event>) listener, null));
    }

    @Override
    public void register(Class<?> subscriber) {
        for (Method m : subscriber.getDeclaredMethods()) {
            // An annotated method with other than one parameter is skipped here; Forge throws.
            if (!m.isAnnotationPresent(SubscribeEvent.class) || !Modifier.isStatic(m.getModifiers()) || m.getParameterCount() != 1) {
                continue;
            }
            m.setAccessible(true);
            Type param = m.getGenericParameterTypes()[0];
            Type generic = param instanceof ParameterizedType p ? p.getActualTypeArguments()[0] : null;
            listeners.add(new Listener(m.getParameterTypes()[0], generic instanceof Class<?> ? generic : null, event -> {
                try {
                    m.invoke(null, event);
                } catch (InvocationTargetException e) {
                    throw e.getCause() instanceof RuntimeException r ? r : new RuntimeException(e.getCause());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }, null));
        }
    }

    @Override
    public void post(Event event) {
        // Listeners run in the order added, with no priorities or cancellation, unlike Forge.
        for (Listener l : listeners) {
            if (l.eventType == null) {
                deliverUntyped(l, event);
            } else if (l.eventType.isInstance(event)
                    && (l.genericType == null || (event instanceof GenericEvent<?> g && g.getGenericType() == l.genericType))) {
                l.consumer.accept(event);
            }
        }
    }

    /**
     * A lambda or method reference keeps no event type at run time. One made for another event type fails its cast right here
     * (the lambda's own frames are hidden), so that failure means "not mine" and is remembered for this event class.
     */
    private void deliverUntyped(Listener l, Event event) {
        if (l.rejects.contains(event.getClass())) {
            return;
        }
        try {
            l.consumer.accept(event);
        } catch (ClassCastException e) {
            StackTraceElement[] trace = e.getStackTrace();
            if (trace.length == 0 || !trace[0].getClassName().equals(EventBus.class.getName()) || !trace[0].getMethodName().equals("deliverUntyped")) {
                throw e;
            }
            l.rejects.add(event.getClass());
        }
    }
}
