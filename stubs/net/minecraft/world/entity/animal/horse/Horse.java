// Stand-in for Minecraft's Horse: the plain horse, which can wear armor.
package net.minecraft.world.entity.animal.horse;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Horse extends AbstractHorse {
    public Horse(EntityType<? extends Horse> type, Level level) {
        super(type, level);
    }

    @Override
    public boolean m_7482_() { return true; }

    @Override
    public boolean m_6010_(net.minecraft.world.item.ItemStack stack) { return stack.m_41720_() instanceof net.minecraft.world.item.HorseArmorItem; }
}
