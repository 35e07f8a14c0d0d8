// Stand-in for Minecraft's DyeableLeatherItem: an item whose colour is stored in its tag.
package net.minecraft.world.item;

public interface DyeableLeatherItem {
    default int m_41121_(ItemStack stack) {
        var display = stack.m_41783_() == null ? null : stack.m_41783_().m_128469_("display");
        return display != null && display.m_128441_("color") ? display.m_128451_("color") : 10511680;
    }
}
