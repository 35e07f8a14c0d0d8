// Stand-in for Minecraft's AbstractChestedHorse: a horse that can carry a chest of 15 extra inventory slots.
package net.minecraft.world.entity.animal.horse;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public abstract class AbstractChestedHorse extends AbstractHorse {
    private boolean chest;

    protected AbstractChestedHorse(EntityType<? extends AbstractChestedHorse> type, Level level) {
        super(type, level);
    }

    public boolean m_30502_() { return chest; }

    @Override
    protected int m_7506_() { return chest ? super.m_7506_() + 15 : super.m_7506_(); }

    /** inventory columns of the chest */
    public int m_7488_() { return 5; }

    @Override
    protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128379_("ChestedHorse", chest);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        this.chest = tag.m_128471_("ChestedHorse");
        super.m_7378_(tag);
    }
}
