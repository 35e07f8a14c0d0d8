// Stand-in for Fluids (net.minecraft.world.level.material): skeleton, members added where the mod calls them.
package net.minecraft.world.level.material;

public class Fluids {}
