// Stand-in for Minecraft's Container: a fixed number of item slots that menus and slots read and write.
package net.minecraft.world;

import net.minecraft.world.item.ItemStack;

public interface Container {
    ItemStack m_8020_(int slot);

    void m_6836_(int slot, ItemStack stack);

    ItemStack m_7407_(int slot, int count);

    void m_6596_();

    default int m_6893_() {
        return 64;
    }
}
