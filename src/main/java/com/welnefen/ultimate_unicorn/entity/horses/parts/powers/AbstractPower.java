/*
 * Base for horse powers. It gives no-op defaults for each hook (buffet, landing, aura, movement,
 * horn) and 1.0 buffet multipliers, so subclasses override only what they use. Two static tables
 * hold shared instances, plain and supercharged. getPowers turns the index arrays in
 * CustomHorseInfo into PowerAccessor wrappers around those shared instances, plain indices first,
 * then supercharged.
 */
package com.welnefen.ultimate_unicorn.entity.horses.parts.powers;

import com.welnefen.ultimate_unicorn.custom.CustomHorseInfo;
import com.welnefen.ultimate_unicorn.entity.horses.MagicalHorse;

public abstract class AbstractPower implements Power {
  /**
   * Positions in this array are the indices that getPowers reads, so reordering or inserting
   * entries changes which power each index in CustomHorseInfo selects.
   */
  public static Power[] allPowers =
      new Power[] {
          new PowerWingBuffet(false), new IcyWingBuffet(false),
          new PowerStomp(false),
          new HealingHorn(false), new HornOfThrowing(false),
          new FlameAura(false), new ProtectionAura(false),
          new RainbowAura(false), new EnderFlameAura(true)
      };
  /**
   * This table has 8 entries, so index 8 is valid only in the plain table; here it falls back to
   * entry 0.
   */
  public static Power[] allSuperchargedPowers =
      new Power[] {
          new PowerWingBuffet(true), new IcyWingBuffet(true),
          new PowerStomp(true),
          new HealingHorn(true), new HornOfThrowing(true),
          new FlameAura(true), new ProtectionAura(true),
          new RainbowAura(true)
      };

  /**
   * Set by subclass constructors; getName appends " (+)" when supercharged is true.
   */
  protected String name;

  public boolean satisfiesCondition() {
    return true;
  }

  protected boolean supercharged = false;

  public AbstractPower() {}

  public AbstractPower(boolean supercharged) {
    this.supercharged = supercharged;
  }

  public final String getName() {
    if (supercharged) {
      return this.name + " (+)";
    }
    return this.name;
  }

  public abstract Powers.OrderedPower getOrderedPower();

  public boolean isNonCombatant() {
    return false;
  }

  public void doBuffetPower(MagicalHorse horse, int buffetCooldownCounter, float forward, float sides, float up) {}

  public void doLandingPower(MagicalHorse horse) {}

  public void doAuraPower(MagicalHorse horse, int auraCounter) {}

  public void doMovementPower(MagicalHorse horse) {}

  public boolean doHornPower(MagicalHorse horse) {
    return false;
  }

  public void doHornPowerOnClick(MagicalHorse horse, Power.Counter counter) {}

  public float getBuffetStrengthMultiplier() {
    return 1f;
  }

  public float getBuffetForwardSizeMultiplier() {
    return 1f;
  }

  public float getBuffetSideSizeMultiplier() {
    return 1f;
  }

  public float getBuffetUpSizeMultiplier() {
    return 1f;
  }

  /**
   * The result length is the sum of both index arrays. An index at or above the table length falls
   * back to entry 0, so powers {1, 12} yields IcyWingBuffet then PowerWingBuffet. A negative index
   * passes the length check and throws ArrayIndexOutOfBoundsException.
   */
  public static PowerAccessor[] getPowers(CustomHorseInfo info, PowerSettings powerSettings) {
    PowerAccessor[] retPowers =
        new PowerAccessor[info.powers.length + info.superchargedPowers.length];
    int index = 0;
    for (int i : info.powers) {
      if (i < allPowers.length) {
        retPowers[index] =
            new PowerAccessor(allPowers[i], powerSettings);
      } else {
        retPowers[index] =
            new PowerAccessor(allPowers[0], powerSettings);
      }
      index++;
    }
    for (int i : info.superchargedPowers) {
      if (i < allSuperchargedPowers.length) {
        retPowers[index] =
            new PowerAccessor(allSuperchargedPowers[i], powerSettings);
      } else {
        retPowers[index] =
            new PowerAccessor(allSuperchargedPowers[0], powerSettings);
      }
      index++;
    }
    return retPowers;
  }

}
