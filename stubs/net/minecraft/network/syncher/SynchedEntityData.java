// Stand-in for Minecraft's SynchedEntityData: an entity's keyed values, defined once, then read and set (dirty flag kept).
package net.minecraft.network.syncher;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.Entity;

public class SynchedEntityData {
    private static final Map<Class<?>, Integer> NEXT_IDS = new HashMap<>();
    private final Entity entity;
    private final Map<Integer, Object> values = new HashMap<>();

    public SynchedEntityData(Entity entity) {
        this.entity = entity;
    }

    /** Ids continue from the superclass's ids so each class's accessors get distinct ids. */
    public static <T> EntityDataAccessor<T> m_135353_(Class<? extends Entity> owner, EntityDataSerializer<T> serializer) {
        synchronized (NEXT_IDS) {
            int id = nextId(owner);
            NEXT_IDS.put(owner, id + 1);
            return serializer.m_135021_(id);
        }
    }

    private static int nextId(Class<?> cls) {
        Integer n = NEXT_IDS.get(cls);
        if (n != null) return n;
        Class<?> sup = cls.getSuperclass();
        return (sup == null || !Entity.class.isAssignableFrom(sup)) ? 0 : nextId(sup);
    }

    public <T> void m_135372_(EntityDataAccessor<T> key, T value) {
        if (values.containsKey(key.m_135015_())) {
            throw new IllegalArgumentException("Duplicate id value for " + key.m_135015_());
        }
        values.put(key.m_135015_(), value);
    }

    @SuppressWarnings("unchecked")
    public <T> T m_135370_(EntityDataAccessor<T> key) {
        if (!values.containsKey(key.m_135015_())) {
            throw new IllegalArgumentException("Unknown data id " + key.m_135015_() + " for " + entity);
        }
        return (T) values.get(key.m_135015_());
    }

    public <T> void m_135381_(EntityDataAccessor<T> key, T value) {
        Object old = m_135370_(key);
        if (!java.util.Objects.equals(old, value)) {
            values.put(key.m_135015_(), value);
        }
    }
}
