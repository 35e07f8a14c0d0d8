// Stand-in for Blaze (net.minecraft.world.entity.monster): skeleton, members added where the mod calls them.
package net.minecraft.world.entity.monster;

public class Blaze {}
