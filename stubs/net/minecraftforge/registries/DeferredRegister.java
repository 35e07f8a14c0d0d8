// Stand-in for Forge's DeferredRegister: keeps named suppliers and, when the loader posts its registry's RegisterEvent, creates and registers the values.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;

public class DeferredRegister<T> {
    private final IForgeRegistry<T> registry;
    private final String modid;
    private final Map<RegistryObject<? extends T>, Supplier<? extends T>> entries = new LinkedHashMap<>();

    private DeferredRegister(IForgeRegistry<T> registry, String modid) {
        this.registry = registry;
        this.modid = modid;
    }

    public static <B> DeferredRegister<B> create(IForgeRegistry<B> registry, String modid) {
        return new DeferredRegister<>(registry, modid);
    }

    /** Registries the mod names by key (e.g. creative tabs) live on the Forge side under the key's location. */
    public static <B> DeferredRegister<B> create(ResourceKey<? extends Registry<B>> key, String modid) {
        return new DeferredRegister<>(ForgeRegistry.named(key.m_135782_()), modid);
    }

    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> sup) {
        RegistryObject<I> ro = new RegistryObject<>(new ResourceLocation(modid, name));
        // Unlike Forge, a repeated name is not rejected here; it fails only later, when the
        // registry refuses the duplicate key.
        entries.put(ro, sup);
        return ro;
    }

    @SuppressWarnings("unchecked")
    public void register(IEventBus bus) {
        bus.addListener(RegisterEvent.class, event -> {
            if (event.getRegistry() != registry) {
                return;
            }
            entries.forEach((ro, sup) -> {
                T value = sup.get();
                registry.register(ro.getId(), value);
                ((RegistryObject<T>) ro).fill(value);
            });
        });
    }
}
