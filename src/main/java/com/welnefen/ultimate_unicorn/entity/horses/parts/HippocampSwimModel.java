/*
 * Applies one tick of water movement to a MagicalHorse. swim reads the current velocity from
 * m_20184_ and adds a vertical term that getSwimmingYModifier picks for the SwimmingState. It
 * clamps that term between -4.0 and 2.0, adjusts it for the ground, and writes the result back
 * through m_20334_. getSwimmingState turns two counters kept by the caller into that state. The
 * class has no fields, so one instance can serve any number of horses.
 */
package com.welnefen.ultimate_unicorn.entity.horses.parts;

import com.welnefen.ultimate_unicorn.entity.horses.MagicalHorse;

import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.Vec3;

public class HippocampSwimModel {

  public double maxDescentRate() {
    return -4.0;
  }

  public double maxAscendRate() {
    return 2.0;
  }

  /**
   * Horizontal motion comes from m_21074_, using the friction of the block at m_20099_, and is
   * then scaled by horizontalSwimMod unless m_147223_ is true.
   */
  public void swim(MagicalHorse horse, Vec3 travelVec, SwimmingState swimmingState)
  {
    double horizontalSwimMod;

    Vec3 relativeMovement = horse.m_20184_();

    double upAmount = relativeMovement.f_82480_;

    upAmount += getSwimmingYModifier(horse, swimmingState);

    // The clamp runs before the ground branch, so subtracting groundSink can push the result just
    // past the floor: -4.0 becomes -4.015.
    if(upAmount > maxAscendRate()) upAmount = maxAscendRate();
    if(upAmount < maxDescentRate()) upAmount = maxDescentRate();

    double groundSink = 0.015D;

    BlockPos blockpos = horse.m_20099_();

    float friction = horse.m_9236_().m_8055_(horse.m_20099_()).getFriction(horse.m_9236_(), horse.m_20099_(), horse);

    Vec3 horizontalMovementVec = horse.m_21074_(travelVec, friction);

    if (horse.m_20096_()) {
      // With friction 0.6 the horizontal factor is 0.546; off the ground it is a fixed 0.95.
      horizontalSwimMod = friction * 0.91F;

      // When f_46443_ is set and m_46805_ is false for the block position, vertical motion is
      // forced to -0.1 above the m_141937_ height and to 0 at or below it, discarding the swim
      // term.
      if (horse.m_9236_().f_46443_ && !horse.m_9236_().m_46805_(blockpos)) {
        if (horse.m_20186_() > horse.m_9236_().m_141937_()) {
          upAmount = -0.1D;
        } else {
          upAmount = 0.0D;
        }
      } else if (!horse.m_20068_()) {
        upAmount -= groundSink;
      }
    } else {
      horizontalSwimMod = 0.95f;
    }

    // Only the else branch damps the vertical value, e.g. an ascent of 2.0 is written as 1.96.
    if (horse.m_147223_()) {
      horse.m_20334_(horizontalMovementVec.f_82479_, upAmount, horizontalMovementVec.f_82481_);
    } else {
      horse.m_20334_(
          horizontalMovementVec.f_82479_ * horizontalSwimMod,
          upAmount * 0.98D,
          horizontalMovementVec.f_82481_ * horizontalSwimMod);
    }
  }

  /**
   * GLIDING has no case here and reaches the trailing return 0.
   */
  public double getSwimmingYModifier(MagicalHorse horse, SwimmingState swimmingState) {
    switch (swimmingState) {
      case ASCENDING:
        return horse.getSwimAscendAmount() - horse.getGravityForce();
      case DESCENDING:
        return horse.getSwimDescendAmount() - horse.getGravityForce();
      case FLOATING:
        return 0;
    }

    return 0;
  }

  /**
   * Only counter values of 1 or 2 select a state, and ascend is checked first, so (2,1) gives
   * ASCENDING, (3,1) gives DESCENDING and (0,0) gives FLOATING.
   */
  public SwimmingState getSwimmingState(int ascendCounter, int descendCounter) {
    if (ascendCounter > 0 && ascendCounter < 3) {
      return SwimmingState.ASCENDING;
    }
    if (descendCounter > 0 && descendCounter < 3) {
      return SwimmingState.DESCENDING;
    }

    return SwimmingState.FLOATING;
  }
}
