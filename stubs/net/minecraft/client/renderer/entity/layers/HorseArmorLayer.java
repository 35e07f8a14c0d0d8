// Stand-in for HorseArmorLayer (net.minecraft.client.renderer.entity.layers): skeleton, members added where the mod calls them.
package net.minecraft.client.renderer.entity.layers;

public class HorseArmorLayer {}
