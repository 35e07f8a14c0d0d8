// Stand-in for HitResult (net.minecraft.world.phys): skeleton, members added where the mod calls them.
package net.minecraft.world.phys;

public abstract class HitResult {}
