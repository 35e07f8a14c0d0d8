// Stand-in for Minecraft's BuiltInRegistries: the particle type registry (vanilla particles fill it on load).
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.ParticleTypes;

public class BuiltInRegistries {
    public static final Registry<ParticleType<?>> f_257034_ = Registry.simple();

    static {
        // loading the vanilla particle kinds registers them
        try {
            Class.forName(ParticleTypes.class.getName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
