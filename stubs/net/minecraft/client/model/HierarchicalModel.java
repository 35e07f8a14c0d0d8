// Stand-in for HierarchicalModel (net.minecraft.client.model): skeleton, members added where the mod calls them.
package net.minecraft.client.model;

public abstract class HierarchicalModel<E extends net.minecraft.world.entity.Entity> {}
