// Stand-in for Minecraft's HorseModel: the vanilla horse model type (the mod only names it).
package net.minecraft.client.model;

public class HorseModel<T extends net.minecraft.world.entity.animal.horse.AbstractHorse> {}
