// Stand-in for ItemStackHandler (net.minecraftforge.items): skeleton, members added where the mod calls them.
package net.minecraftforge.items;

public class ItemStackHandler {}
