// Stand-in for LivingEntity (net.minecraft.world.entity): skeleton, members added where the mod calls them.
package net.minecraft.world.entity;

public abstract class LivingEntity {}
