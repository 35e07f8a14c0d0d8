// Stand-in for ChunkAccess (net.minecraft.world.level.chunk): skeleton, members added where the mod calls them.
package net.minecraft.world.level.chunk;

public abstract class ChunkAccess {}
