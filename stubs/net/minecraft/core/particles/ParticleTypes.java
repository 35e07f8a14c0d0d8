// Stand-in for Minecraft's ParticleTypes: the vanilla particle kinds the mod names, registered by id.
package net.minecraft.core.particles;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

/**
 * Only these five kinds are registered here; Minecraft registers every vanilla particle kind.
 */
public class ParticleTypes {
    public static final SimpleParticleType f_123744_ = simple("flame");
    public static final SimpleParticleType f_123751_ = simple("heart");
    public static final ParticleType<ItemParticleOption> f_123752_ = reg("item", new ParticleType<>());
    public static final SimpleParticleType f_123803_ = simple("smoke");
    public static final SimpleParticleType f_123806_ = simple("entity_effect");

    private static SimpleParticleType simple(String name) {
        return reg(name, new SimpleParticleType());
    }

    private static <T extends ParticleType<?>> T reg(String name, T type) {
        BuiltInRegistries.f_257034_.register(new ResourceLocation(name), type);
        return type;
    }
}
