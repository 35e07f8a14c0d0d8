// Stand-in for Minecraft's ParticleOptions: what a particle spawn call carries.
package net.minecraft.core.particles;

public interface ParticleOptions {
}
