// Stand-in for Block (net.minecraft.world.level.block): skeleton, members added where the mod calls them.
package net.minecraft.world.level.block;

public class Block {}
