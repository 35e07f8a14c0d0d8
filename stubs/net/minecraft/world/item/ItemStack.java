// Stand-in for ItemStack (net.minecraft.world.item): skeleton, members added where the mod calls them.
package net.minecraft.world.item;

public class ItemStack {}
