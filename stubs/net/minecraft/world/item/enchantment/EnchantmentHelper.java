// Stand-in for EnchantmentHelper (net.minecraft.world.item.enchantment): skeleton, members added where the mod calls them.
package net.minecraft.world.item.enchantment;

public class EnchantmentHelper {}
