// Stand-in for LevelReader (net.minecraft.world.level): skeleton, members added where the mod calls them.
package net.minecraft.world.level;

public interface LevelReader {}
