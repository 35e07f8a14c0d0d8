// Stand-in for BlockPos (net.minecraft.core): skeleton, members added where the mod calls them.
package net.minecraft.core;

public class BlockPos {}
