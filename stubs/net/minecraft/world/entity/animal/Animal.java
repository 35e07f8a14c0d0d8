// Stand-in for Minecraft's Animal: love mode and breeding two animals into a baby.
package net.minecraft.world.entity.animal;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public abstract class Animal extends AgeableMob {
    private int inLove;
    private int breedTicks;

    protected Animal(EntityType<? extends Animal> type, Level level) {
        super(type, level);
    }

    public boolean m_27593_() { return inLove > 0; }
    public void m_27595_(Player player) { inLove = 600; }
    public void m_27594_() { inLove = 0; }

    public boolean m_6898_(ItemStack stack) { return false; }

    /** Feeding its food to a grown animal not in love uses one item and makes it fall in love. */
    @Override
    protected InteractionResult m_6071_(Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (m_6898_(stack) && m_146764_() == 0 && !m_27593_()) {
            // Shrinks the stack even for creative players, unlike Minecraft.
            stack.m_41774_(1);
            m_27595_(player);
            return InteractionResult.SUCCESS;
        }
        return super.m_6071_(player, hand);
    }

    public boolean m_7848_(Animal other) {
        return other != this && other.getClass() == this.getClass() && this.m_27593_() && other.m_27593_();
    }

    /** Makes the offspring, places it as a baby at this parent, and sends both parents into breeding cooldown. */
    public void m_27563_(ServerLevel level, Animal partner) {
        AgeableMob child = this.m_142606_(level, partner);
        if (child == null) return;
        child.m_146762_(-24000);
        child.m_7678_(m_20185_(), m_20186_(), m_20189_(), 0.0F, 0.0F);
        // No experience orbs here, unlike Minecraft's breeding.
        level.m_7967_(child);
        this.m_146762_(6000);
        partner.m_146762_(6000);
        this.m_27594_();
        partner.m_27594_();
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        if (m_146764_() != 0) inLove = 0;
        if (inLove > 0) inLove--;
        // Two animals in love near each other breed after 60 ticks together (no path finding here).
        Animal partner = null;
        if (inLove > 0 && m_9236_() instanceof ServerLevel level) {
            for (Animal other : level.m_45976_(Animal.class, m_20191_().m_82400_(8.0D))) {
                if (m_7848_(other)) {
                    partner = other;
                    break;
                }
            }
        }
        breedTicks = partner == null ? 0 : breedTicks + 1;
        if (breedTicks >= 60) {
            breedTicks = 0;
            m_27563_((ServerLevel) m_9236_(), partner);
        }
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128405_("InLove", inLove);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        inLove = tag.m_128451_("InLove");
    }
}
