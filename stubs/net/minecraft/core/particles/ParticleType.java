// Stand-in for ParticleType (net.minecraft.core.particles): skeleton, members added where the mod calls them.
package net.minecraft.core.particles;

public class ParticleType<T> {}
