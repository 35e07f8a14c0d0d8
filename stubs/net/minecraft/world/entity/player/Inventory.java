// Stand-in for Inventory (net.minecraft.world.entity.player): skeleton, members added where the mod calls them.
package net.minecraft.world.entity.player;

public class Inventory {}
