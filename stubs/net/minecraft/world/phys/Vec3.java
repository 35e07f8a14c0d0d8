// Stand-in for Vec3 (net.minecraft.world.phys): skeleton, members added where the mod calls them.
package net.minecraft.world.phys;

public class Vec3 {}
