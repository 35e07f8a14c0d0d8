/*
 * Runs the same tick of water movement as the hippocamp model, using the same ground handling,
 * damping and counter rules. The difference is a descent floor of only -0.01, so almost any
 * downward swim term is clipped before the ground and damping steps. Callers pass the state from
 * getSwimmingState to swim on each tick; the class keeps no state between calls.
 */
package com.welnefen.ultimate_unicorn.entity.horses.parts;

import com.welnefen.ultimate_unicorn.entity.horses.MagicalHorse;

import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.Vec3;

public class KirinSwimModel {

    /**
     * Any vertical value below this is raised to it, e.g. a descending result of -0.5 becomes
     * -0.01.
     */
    public double maxDescentRate() {
      return -0.01;
    }

    public double maxAscendRate() {
      return 2.0;
    }

    public void swim(MagicalHorse horse, Vec3 travelVec, SwimmingState swimmingState)
    {
      double horizontalSwimMod;

      Vec3 relativeMovement = horse.m_20184_();

      double upAmount = relativeMovement.f_82480_;

      upAmount += getSwimmingYModifier(horse, swimmingState);

      if(upAmount > maxAscendRate()) upAmount = maxAscendRate();
      // This floor also holds back sinking carried over in the current velocity, since upAmount
      // starts from m_20184_.
      if(upAmount < maxDescentRate()) upAmount = maxDescentRate();

      double groundSink = 0.015D;

      BlockPos blockpos = horse.m_20099_();

      float friction = horse.m_9236_().m_8055_(horse.m_20099_()).getFriction(horse.m_9236_(), horse.m_20099_(), horse);

      Vec3 horizontalMovementVec = horse.m_21074_(travelVec, friction);

      if (horse.m_20096_()) {
        horizontalSwimMod = friction * 0.91F;

        if (horse.m_9236_().f_46443_ && !horse.m_9236_().m_46805_(blockpos)) {
          if (horse.m_20186_() > horse.m_9236_().m_141937_()) {
            upAmount = -0.1D;
          } else {
            upAmount = 0.0D;
          }
        } else if (!horse.m_20068_()) {
          // Ground sinking is applied after the clamp, so on the ground the value can reach
          // -0.025.
          upAmount -= groundSink;
        }
      } else {
        horizontalSwimMod = 0.95f;
      }

      if (horse.m_147223_()) {
        horse.m_20334_(horizontalMovementVec.f_82479_, upAmount, horizontalMovementVec.f_82481_);
      } else {
        // In the air the clamped floor is damped once more: -0.01 becomes -0.0098.
        horse.m_20334_(
                horizontalMovementVec.f_82479_ * horizontalSwimMod,
                upAmount * 0.98D,
                horizontalMovementVec.f_82481_ * horizontalSwimMod);
      }
    }

    public double getSwimmingYModifier(MagicalHorse horse, SwimmingState swimmingState) {
      switch (swimmingState) {
        case ASCENDING:
          return horse.getSwimAscendAmount() - horse.getGravityForce();
        case DESCENDING:
          return horse.getSwimDescendAmount() - horse.getGravityForce();
        case FLOATING:
          // GLIDING shares the FLOATING result, so it adds no vertical change.
          case GLIDING:
          return 0;
      }

      return 0;
    }

    /**
     * An ascend counter of 1 or 2 takes priority over any descend counter; 0 or 3 and above on
     * both gives FLOATING.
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
