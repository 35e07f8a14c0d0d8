// Stand-in for ItemParticleOption (net.minecraft.core.particles): skeleton, members added where the mod calls them.
package net.minecraft.core.particles;

public class ItemParticleOption {}
