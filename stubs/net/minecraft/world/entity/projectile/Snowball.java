// Stand-in for Snowball (net.minecraft.world.entity.projectile): skeleton, members added where the mod calls them.
package net.minecraft.world.entity.projectile;

public class Snowball {}
