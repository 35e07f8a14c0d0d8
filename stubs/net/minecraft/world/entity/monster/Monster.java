// Stand-in for Monster (net.minecraft.world.entity.monster): skeleton, members added where the mod calls them.
package net.minecraft.world.entity.monster;

public abstract class Monster {}
