// Stand-in for Minecraft's HorseModel: the vanilla horse model type (the mod only names it).
package net.minecraft.client.model;

import net.minecraft.world.entity.animal.horse.AbstractHorse;

public class HorseModel<T extends AbstractHorse> {}
