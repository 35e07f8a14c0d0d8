// Stand-in for EntityType (net.minecraft.world.entity): skeleton, members added where the mod calls them.
package net.minecraft.world.entity;

public class EntityType<T extends net.minecraft.world.entity.Entity> {}
