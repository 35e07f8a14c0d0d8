package com.welnefen.ultimate_unicorn.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.ForgeRegistries;

public class ItemHelper {

    /**
     * Slotted helms are registered as "<material>_slotted_horse_helm"; they let any horse carry an
     * item in the horn slot.
     */
    public static boolean isSlottedHelm(Item item) {
        ResourceLocation key = ForgeRegistries.ITEMS.getKey(item);
        // An unregistered item has no key and does not count. Only the path is checked, so any
        // namespace matches.
        return key != null && key.m_135815_().endsWith("_slotted_horse_helm");
    }
}
