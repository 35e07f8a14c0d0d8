/*
 * Aura power for horses. Its per-tick aura hook picks larger values when supercharged is true and,
 * only when f_46443_ is set on the horse's level, runs emitAura with half of the fixed spread
 * distances. The display name is looked up from Language with the key power.enderFlameAura.
 * emitAura draws random velocity and offset samples from the level's random source in two passes.
 */
package com.welnefen.ultimate_unicorn.entity.horses.parts.powers;

import com.welnefen.ultimate_unicorn.entity.horses.MagicalHorse;

import net.minecraft.locale.Language;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class EnderFlameAura extends AbstractPower {

    public EnderFlameAura(boolean supercharged) {
      super(supercharged);
      this.name = Language.m_128107_().m_6834_("power.enderFlameAura");
    }

    @Override
    public Powers.OrderedPower getOrderedPower() {
      return Powers.OrderedPower.RAINBOW_AURA;
    }

  @Override
  public void doAuraPower(MagicalHorse horse, int auraCounter) {
    double auraWidth = 3.1;
    double auraHeight = 2.4;
    double xExp = 2.1;
    double up = 1.9;
    double zExp = 2.1;
    int fireTimeInSeconds = 2;
    int protTime = 180;
    int numParticles = 1;
    int modCount = 40;
    int amplifier = 1;
    // Only numParticles of the overridden values reaches emitAura, raising the draws from 1 and 2
    // to 2 and 3 across the two passes.
    if (supercharged) {
      auraWidth = 3.6;
      auraHeight = 3.1;
      fireTimeInSeconds = 5;
      numParticles = 2;
      protTime = 400;
      modCount = 30;
    }

    if (horse.m_9236_().f_46443_) {
      // With the fixed values, the passed distances are 1.05, 0.95 and 1.05.
      emitAura(horse, numParticles, xExp / 2, up / 2, zExp / 2);
    }
  }

  private void emitAura(Entity entity, int numParticles, double xDist, double yDist, double zDist) {
    Level worldObj = entity.m_20193_();

    RandomSource rand = worldObj.f_46441_;

    for (int i = 0; i < numParticles; ++i) {

      double velX = rand.m_188583_() * 0.02D;
      double velY = rand.m_188583_() * 0.02D;
      double velZ = rand.m_188583_() * 0.02D;

      double offsetX;
      double offsetZ;

      offsetX = 2 * rand.m_188500_() - 1;
      offsetZ = 2 * rand.m_188500_() - 1;
    }

    // This pass runs once more than the first, with a velocity scale of 0.015 instead of 0.02 and
    // offsets shrunk to 0.8 of the first pass's formula.
    for (int i = 0; i < numParticles + 1; ++i) {

      double velX = rand.m_188583_() * 0.015D;
      double velY = rand.m_188583_() * 0.015D;
      double velZ = rand.m_188583_() * 0.015D;

      double offsetX;
      double offsetZ;

      offsetX = 0.8 * (2 * rand.m_188500_() - 1);
      offsetZ = 0.8 * (2 * rand.m_188500_() - 1);
    }
  }

  }
