// Stand-in for Minecraft's SimpleParticleType: a particle kind with no extra data; writes itself as its registry id.
package net.minecraft.core.particles;

import net.minecraft.core.registries.BuiltInRegistries;

public class SimpleParticleType extends ParticleType<SimpleParticleType> implements ParticleOptions {
    public String m_5942_() {
        return String.valueOf(BuiltInRegistries.f_257034_.m_7981_(this));
    }
}
