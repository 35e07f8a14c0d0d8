// Stand-in for Minecraft's ItemParticleOption: an item-crack particle showing a stack (particles are only recorded).
package net.minecraft.core.particles;

import net.minecraft.world.item.ItemStack;

public class ItemParticleOption implements ParticleOptions {
    /**
     * Type and stack are dropped; Minecraft's option keeps both.
     */
    public ItemParticleOption(ParticleType<ItemParticleOption> type, ItemStack stack) {
    }
}
