/*
 * Strengthens the wing buffet. Powers multiplies the buffet force and each of the three extents of
 * the buffet box by these values, which are larger when supercharged. The per-buffet hook itself
 * does nothing.
 */
package com.welnefen.ultimate_unicorn.entity.horses.parts.powers;

import com.welnefen.ultimate_unicorn.entity.horses.MagicalHorse;

import net.minecraft.locale.Language;

public class PowerWingBuffet extends AbstractPower {

  public PowerWingBuffet(boolean supercharged) {
    super(supercharged);
    name = Language.m_128107_().m_6834_("power.powerWingBuffet");
  }

  @Override
  public Powers.OrderedPower getOrderedPower() { 
    return Powers.OrderedPower.POWER_WING_BUFFET;
  }

  @Override
  public void doBuffetPower(MagicalHorse horse, int buffetCooldownCounter, float forward, float sides, float up) {
  }

  /**
   * Powers.calculateWingBuffetForce multiplies this into the force before its 0.2 cutoff, so it
   * can lift a force over the cutoff: 0.15 × 1.4 = 0.21, which is kept.
   */
  @Override
  public float getBuffetStrengthMultiplier() {
    if (supercharged) {
      return 2.0F;
    }
    return 1.4F;
  }

  @Override
  public float getBuffetForwardSizeMultiplier() {
    if (supercharged) {
      return 1.4F;
    }
    return 1.2F;
  }

  @Override
  public float getBuffetSideSizeMultiplier() {
    if (supercharged) {
      return 1.44F;
    }
    return 1.2F;
  }

  @Override
  public float getBuffetUpSizeMultiplier() {
    if (supercharged) {
      return 1.44F;
    }
    return 1.2F;
  }
}
