/*
 * Implements a healing horn that acts on every LivingEntity in the horse's bounding box shifted
 * along its m_146908_ angle. Targets where m_21222_ is true take healAmount + 1 damage, credited
 * to m_6688_ if present and otherwise to the horse. Monster instances stop there. All other
 * targets are healed, get m_20095_ called, and send a particle message to clients tracking the
 * horse when health rose or they were burning. Returns true only when the horse's DNA has a horn.
 */
package com.welnefen.ultimate_unicorn.entity.horses.parts.powers;

import com.welnefen.ultimate_unicorn.entity.horses.MagicalHorse;
import com.welnefen.ultimate_unicorn.network.MagicEffectMessage;
import com.welnefen.ultimate_unicorn.network.PacketHandler;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.locale.Language;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraftforge.network.PacketDistributor;

public class HealingHorn extends AbstractPower {

    public HealingHorn(boolean supercharged) {
        super(supercharged);
        name = Language.m_128107_().m_6834_("power.healingHorn");
    }

    @Override
    public Powers.OrderedPower getOrderedPower() {
        return Powers.OrderedPower.HEALING_HORN;
    }

    @Override
    public boolean doHornPower(MagicalHorse horse) {
        if (horse.getDna().hasHorn()) {
            // Supercharged raises healing to 6.5 for others and 2 for the horse and its m_6688_,
            // and raises the particle amount to 3.
            float reach = 1.0f;
            float healAmount = 3.0f;
            float selfAmount = 1.0f;
            int effectSize = 2;
            if (supercharged) {
                healAmount = 6.5f;
                selfAmount = 2.0f;
                effectSize = 3;
            }
            // The box moves by -m_14031_ and m_14089_ of the angle in radians times reach 1. For
            // example, angle 0 shifts it +1 on z.
            for (LivingEntity targetEntity : horse.m_9236_().m_45976_(LivingEntity.class, horse.m_20191_().m_82386_(-Mth.m_14031_(horse.m_146908_() * 3.1415927F / 180.0F) * reach, 0.0D, Mth.m_14089_(horse.m_146908_() * 3.1415927F / 180.0F) * reach))) {
                // Damage is healAmount + 1: 4 normally and 7.5 when supercharged.
                if (null != horse && targetEntity.m_21222_())
                    if (null != horse.m_6688_())
                        targetEntity.m_6469_(horse.m_269291_().m_269104_(horse.m_6688_(), targetEntity), healAmount + 1.0f);
                    else
                        targetEntity.m_6469_(horse.m_269291_().m_269104_(horse, targetEntity), healAmount + 1.0f);
                // Monsters are never healed and never get effect messages, including any damaged
                // just above.
                if (targetEntity instanceof Monster)
                    continue;
                // Health is sampled around the heal so a message goes out only when health rose or
                // the target was burning.
                float healthBefore = targetEntity.m_21223_();

                if (targetEntity != horse && targetEntity != horse.m_6688_()) {
                    targetEntity.m_5634_(healAmount);
                } else {
                    targetEntity.m_5634_(selfAmount);
                }


                float healthAfter = targetEntity.m_21223_();

                // Read before m_20095_ runs, so it reflects the target's state on entry.
                boolean wasOnFire = targetEntity.m_6060_();

                targetEntity.m_20095_();
                if (wasOnFire || healthAfter > healthBefore) {
                    // The message is keyed by the target's m_19879_ id. particleId2 is set only
                    // when the target was burning, and amount1 carries effectSize.
                    MagicEffectMessage msg = new MagicEffectMessage(targetEntity.m_19879_());
                    msg.particleId1 = ParticleTypes.f_123806_;
                    msg.val1 = 0.9F;
                    msg.val2 = 0.4F;
                    msg.val3 = 0.4F;
                    if (wasOnFire)
                        msg.particleId2 = ParticleTypes.f_123803_;
                    msg.amount1 = effectSize;
                    PacketHandler.INSTANCE.send(msg, PacketDistributor.TRACKING_ENTITY.with(horse));
                }
            }
            // Returns true once the horn check passes, even when no entity was in the box.
            return true;
        }
        return false;
    }

    @Override
    public boolean isNonCombatant() {
        return true;
    }
}
