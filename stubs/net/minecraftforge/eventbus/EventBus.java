// Stand-in for Forge's EventBus: dispatches posted events by class (and generic type) to addListener consumers and @SubscribeEvent methods.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.GenericEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
    /** eventType null: the consumer's type is unknown (a lambda) and is learnt on first delivery. */
    private record Listener(Class<?> eventType, Type genericType, Consumer<Event> consumer, Map<Class<?>, Boolean> accepts) {}

    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    @SuppressWarnings("unchecked")
    @Override
    public <T extends Event> void addListener(Consumer<T> listener) {
        listeners.add(new Listener(null, null, (Consumer<Event>) listener, new HashMap<>()));
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends Event> void addListener(Class<T> eventType, Consumer<T> listener) {
        listeners.add(new Listener(eventType, null, (Consumer<Event>) listener, null));
    }

    @Override
    public void register(Object target) {
        boolean isClass = target instanceof Class<?>;
        Class<?> cls = isClass ? (Class<?>) target : target.getClass();
        for (Method m : cls.getDeclaredMethods()) {
            if (!m.isAnnotationPresent(SubscribeEvent.class) || Modifier.isStatic(m.getModifiers()) != isClass || m.getParameterCount() != 1) {
                continue;
            }
            m.setAccessible(true);
            Type param = m.getGenericParameterTypes()[0];
            Type generic = param instanceof ParameterizedType p ? p.getActualTypeArguments()[0] : null;
            Object receiver = isClass ? null : target;
            listeners.add(new Listener(m.getParameterTypes()[0], generic instanceof Class<?> ? generic : null, event -> {
                try {
                    m.invoke(receiver, event);
                } catch (InvocationTargetException e) {
                    throw e.getCause() instanceof RuntimeException r ? r : new RuntimeException(e.getCause());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }, null));
        }
    }

    @Override
    public boolean post(Event event) {
        for (Listener l : listeners) {
            if (l.eventType == null) {
                deliverUntyped(l, event);
            } else if (l.eventType.isInstance(event)
                    && (l.genericType == null || (event instanceof GenericEvent<?> g && g.getGenericType() == l.genericType))) {
                l.consumer.accept(event);
            }
        }
        return false;
    }

    /** A consumer of another event type fails its cast right here (lambdas' own frames are hidden), so that failure means "not mine". */
    private void deliverUntyped(Listener l, Event event) {
        Boolean known = l.accepts.get(event.getClass());
        if (Boolean.FALSE.equals(known)) {
            return;
        }
        try {
            l.consumer.accept(event);
            l.accepts.put(event.getClass(), true);
        } catch (ClassCastException e) {
            StackTraceElement top = e.getStackTrace().length > 0 ? e.getStackTrace()[0] : null;
            if (known == null && top != null && top.getClassName().equals(EventBus.class.getName()) && top.getMethodName().equals("deliverUntyped")) {
                l.accepts.put(event.getClass(), false);
            } else {
                throw e;
            }
        }
    }
}
