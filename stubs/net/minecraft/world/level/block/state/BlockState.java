// Stand-in for BlockState (net.minecraft.world.level.block.state): skeleton, members added where the mod calls them.
package net.minecraft.world.level.block.state;

public class BlockState {}
