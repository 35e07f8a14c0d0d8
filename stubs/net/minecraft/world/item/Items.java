// Stand-in for Minecraft's Items: the vanilla items the mod names, registered under their ids.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Only these five of Minecraft's items exist in this stub; every other vanilla item is absent.
 */
public class Items {
    public static final Item f_41852_ = register("air", new Item(new Item.Properties()));
    public static final Item f_42452_ = register("snowball", new Item(new Item.Properties().m_41487_(16)));
    public static final Item f_42521_ = register("egg", new Item(new Item.Properties().m_41487_(16)));
    public static final Item f_42677_ = register("golden_carrot", new Item(new Item.Properties()));
    public static final Item f_42450_ = register("saddle", new Item(new Item.Properties().m_41487_(1)));

    private static Item register(String name, Item item) {
        ForgeRegistries.ITEMS.register(new ResourceLocation(name), item);
        return item;
    }
}
