// Stand-in for Minecraft's Registry: values stored under resource locations, looked up both ways.
package net.minecraft.core;

import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.resources.ResourceLocation;

public interface Registry<T> {
    Optional<T> m_6612_(ResourceLocation id);

    ResourceLocation m_7981_(T value);

    /** Host: a plain insertion-ordered registry. */
    static <T> Registry<T> simple() {
        return new Simple<>();
    }

    /** Host: adds a value; returns it. */
    T register(ResourceLocation id, T value);

    class Simple<T> implements Registry<T> {
        private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
        private final Map<T, ResourceLocation> byValue = new IdentityHashMap<>();

        public Optional<T> m_6612_(ResourceLocation id) { return Optional.ofNullable(byId.get(id)); }
        public ResourceLocation m_7981_(T value) { return byValue.get(value); }
        /**
         * A reused id overwrites silently; Minecraft's registries reject duplicates.
         */
        public T register(ResourceLocation id, T value) { byId.put(id, value); byValue.put(value, id); return value; }
    }
}
