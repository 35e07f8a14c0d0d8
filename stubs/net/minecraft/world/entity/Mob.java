// Stand-in for Minecraft's Mob: a living entity that walks at its movement speed and can be interacted with (no AI goals are rebuilt).
package net.minecraft.world.entity;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public abstract class Mob extends LivingEntity {
    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        m_7910_((float) m_21133_(Attributes.f_22279_));
    }

    /** A player uses (right-clicks) this mob with the hand's item. */
    public InteractionResult m_6096_(Player player, InteractionHand hand) {
        // No lead or name-tag handling, unlike Minecraft.
        return m_6071_(player, hand);
    }

    protected InteractionResult m_6071_(Player player, InteractionHand hand) {
        return InteractionResult.PASS;
    }
}
