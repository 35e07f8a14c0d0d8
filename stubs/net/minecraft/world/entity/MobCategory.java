// Stand-in for MobCategory (net.minecraft.world.entity): skeleton, members added where the mod calls them.
package net.minecraft.world.entity;

public enum MobCategory {
}
