/*
 * Runs a horn stab for a horse. First a horn power from getPowers may take over the stab, which
 * ends the method. Otherwise, if HORN_DAMAGE is enabled, it damages each LivingEntity that
 * m_45976_ finds in the horse's m_20191_ box. The box is shifted horizontally by the two Mth terms
 * of the yaw from m_146908_, converted to radians. Hits may then add knockback, slow the horse and
 * set fire.
 */
package com.welnefen.ultimate_unicorn.entity.horses.parts;

import com.welnefen.ultimate_unicorn.entity.horses.MagicalHorse;
import com.welnefen.ultimate_unicorn.entity.horses.parts.powers.Powers;

import java.util.List;

import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class UnicornHorn {

  public static void doHornStabEffects(MagicalHorse magicalHorse, Level level) {
    boolean powerReplaced = magicalHorse.getPowers().doHornPowers(magicalHorse);

    if(powerReplaced) {
      return;
    }

    if(!magicalHorse.getPowers().getPowerSettings().isEnabled(Powers.OrderedPower.HORN_DAMAGE)) {
      return;
    }

    List<LivingEntity> list = level.m_45976_(
        LivingEntity.class,
        magicalHorse.m_20191_().m_82386_(
            -Mth.m_14031_(magicalHorse.m_146908_() * (float) Math.PI / 180.0F),
            0.0D,
            Mth.m_14089_(magicalHorse.m_146908_() * (float) Math.PI / 180.0F)));

    for(LivingEntity targetEntity : list) {
      // The horse and the entity from m_6688_ are skipped, so the stab never hurts itself or that
      // entity.
      if(targetEntity != magicalHorse && targetEntity != magicalHorse.m_6688_()) {
        float damage = (float)magicalHorse.m_21051_(Attributes.f_22281_).m_22135_();

        // The bonus depends on the main-hand item and on the target's m_6336_ value.
        damage += EnchantmentHelper.m_44833_(
            magicalHorse.m_21120_(InteractionHand.MAIN_HAND),
            targetEntity.m_6336_());

        int knockbackLevel = 0;
        knockbackLevel += EnchantmentHelper.m_44894_(magicalHorse);

        boolean hit = targetEntity.m_6469_(magicalHorse.m_9236_().m_269111_().m_269333_(magicalHorse), damage);

        if(hit) {
          // The push uses the same yaw terms as the box shift, scaled by level times 0.5, with 0.1
          // upward. The horse's horizontal motion drops to 0.6 after each knocked target, so two
          // targets leave 0.36 of it.
          if(knockbackLevel > 0) {
            targetEntity.m_5997_(
                -Mth.m_14031_(magicalHorse.m_146908_() * (float)Math.PI / 180.0F) * knockbackLevel * 0.5F,
                0.1D,
                Mth.m_14089_(magicalHorse.m_146908_() * (float)Math.PI / 180.0F) * knockbackLevel * 0.5F);
            Vec3 motion = magicalHorse.m_20184_();
            magicalHorse.m_20334_(motion.f_82479_ * 0.6D, motion.f_82480_, motion.f_82481_ * 0.6D);
          }

          int fireLevel = EnchantmentHelper.m_44914_(magicalHorse);
          if(fireLevel > 0) {
            // The fire level times 4 is passed on, so level 2 gives 8.
            targetEntity.m_20254_(fireLevel * 4);
          }

          // Runs only for targets that m_6469_ reported as hit.
          magicalHorse.m_19970_(magicalHorse, targetEntity);
        }
      }
    }
  }
}
