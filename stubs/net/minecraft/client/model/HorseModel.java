// Stand-in for HorseModel (net.minecraft.client.model): skeleton, members added where the mod calls them.
package net.minecraft.client.model;

public class HorseModel<T extends net.minecraft.world.entity.animal.horse.AbstractHorse> {}
