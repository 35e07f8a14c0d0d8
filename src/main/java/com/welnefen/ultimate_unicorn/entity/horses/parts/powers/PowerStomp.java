/*
 * Gives a horse a landing shockwave. When the horse lands, doLandingPower works out a power level,
 * and that level scales the damage and reach. It then breaks listed weak blocks in a 5×5 area
 * under the horse. Last, it hurts and pushes every entity in a box around the horse, except the
 * horse itself and the entity that m_6688_ returns. The buffet hook is empty, so this power acts
 * only on landing.
 */
package com.welnefen.ultimate_unicorn.entity.horses.parts.powers;

import com.welnefen.ultimate_unicorn.entity.horses.MagicalHorse;

import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.locale.Language;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class PowerStomp extends AbstractPower {

    public PowerStomp(boolean supercharged) {
        super(supercharged);
        name = Language.m_128107_().m_6834_("power.powerStomp");
    }

    @Override
    public Powers.OrderedPower getOrderedPower() { 
        return Powers.OrderedPower.POWER_STOMP;
    }

    @Override
    public void doBuffetPower(MagicalHorse horse, int buffetCooldownCounter, float forward, float sides, float up) {
    }

    @Override
    public void doLandingPower(MagicalHorse horse) {
        double xExp = 4.0D;
        double up = 0.0D;
        double zExp = 4.0D;
        float damage = (float) horse.m_21051_(Attributes.f_22281_).m_22135_();
        // The power level gains one for supercharged and one for a destrier body, so a
        // supercharged destrier reaches 2. The two hoof flags would add or remove one.
        int powerLevel = 0;
        if (supercharged) {
            ++powerLevel;
        }

        if (horse.getDna().hasDestrierBody()) {
            ++powerLevel;
        }

        boolean poweredHooves = false;
        boolean gentledHooves = false;
        if (poweredHooves) {
            ++powerLevel;
        } else if (gentledHooves) {
            --powerLevel;
        }

        // Example at level 1: damage is multiplied by 2.0, xExp and zExp become 4×1.4+1 = 6.6, up
        // is 1 and down is −1. A negative level skips this whole block, which leaves reach at 4,
        // up at 0 and damage unscaled.
        if (powerLevel >= 0) {
            damage *= 1.5F + powerLevel / 2.0F;
            xExp *= 1.4D;
            xExp += powerLevel;
            zExp *= 1.4D;
            zExp += powerLevel;
            // Both use integer division: up rises by one every two levels and down drops by one
            // every three. At level 2, up is 2 and down is −1.
            up = 1 + powerLevel / 2;
            int down = -1 - powerLevel / 3;
            Set<Block> destroySet = DestroyRules.getBreaksBlocksForPowerLevel(powerLevel);

            // Break the weak blocks around the landing spot
            float hardness = 0.0F;
            for (int xOffset = -2; xOffset < 3; ++xOffset) {
                for (int zOffset = -2; zOffset < 3; ++zOffset) {
                    // The loop stops below up−1, so at levels 0 and 1 only layer −1, just under
                    // the horse, is checked. At level 2, layers −1 and 0 are checked.
                    for (int yOffset = down; yOffset < up - 1.0D; ++yOffset) {
                        BlockPos bPos = horse.m_20183_().m_7918_(xOffset, yOffset, zOffset);
                        BlockState bState = horse.m_9236_().m_8055_(bPos);
                        hardness = bState.m_60800_(horse.m_20193_(), bPos);
                        // A block breaks only if it is in the level's destroy set and its hardness
                        // lies strictly between −1 and 3.1, so a hardness of −1 is never broken.
                        if (destroySet.contains(bState.m_60734_()) && hardness > -1.0F && hardness < 3.1F) {
                          horse.m_9236_().m_46961_(bPos, poweredHooves);
                        }
                    }
                }
            }
        }

        // The search box is the horse's bounding box grown by xExp, up and zExp, so a higher level
        // reaches further and also catches entities higher up.
        for (Entity targetEntity : horse.m_9236_().m_45976_(Entity.class, horse.m_20191_().m_82377_(xExp, up, zExp))) {
            if (targetEntity != horse && targetEntity != horse.m_6688_()) {
                int knockback = 1;
                knockback += EnchantmentHelper.m_44894_(horse);
                targetEntity.m_6469_(horse.m_9236_().m_269111_().m_269333_(horse), damage);

                if (knockback > 0) {
                    Vec3 diffVec = targetEntity.m_20182_().m_82546_(horse.m_20182_()).m_82541_();
                    // The push follows the unit vector from the horse to the target. Its
                    // horizontal part is scaled by xExp/4, which is 1.4 at level 0 (5.6/4), and
                    // the upward part is knockback×0.2.
                    targetEntity.m_5997_(diffVec.f_82479_ * xExp / 4.0D, knockback * 0.2, diffVec.f_82481_ * zExp / 4.0D);
                }

            }
        }

    }
}
