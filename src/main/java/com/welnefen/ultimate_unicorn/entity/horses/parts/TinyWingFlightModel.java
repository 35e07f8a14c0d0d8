/*
 * Tracks flight momentum for one horse across ticks. updateMomentum must run every tick with the
 * current input, yaw and position, because it compares them with the values saved on the previous
 * call and advances jumpCounter. fly asks getFlyingYModifier for a lift that applies only while
 * momentum holds and more than 8 ticks have passed since resetJumpCounter, then passes it to
 * doBasicMovement. The same counters gate canAirJump.
 */
package com.welnefen.ultimate_unicorn.entity.horses.parts;

import com.welnefen.ultimate_unicorn.entity.horses.MagicalHorse;

import net.minecraft.world.phys.Vec3;

public class TinyWingFlightModel {
    double prevPosX = 0;
    double prevPosZ = 0;
    double prevRotationYaw = 0;
    boolean momentum = false;
    int forwardDirectingCounter = 0;
    int jumpCounter = 0;

    public TinyWingFlightModel() {
    }

    /**
     * Momentum turns on after more than 5 strong-input ticks (above 0.8) on the ground, or more
     * than 28 in the air. The clearing checks run afterwards, so a dive, a yaw change over 10,
     * input of 0.3 or less, or near-standstill in the same tick wins. Input between 0.3 and 0.8
     * keeps the counter but does not raise it.
     */
    public void updateMomentum(double forwardDirecting, boolean onGround, double rotationYaw, double posX, double posZ, boolean isDiving) {
        if (forwardDirecting > .8) {
            forwardDirectingCounter += 1;
        }

        if ((onGround && forwardDirectingCounter > 5) || (forwardDirectingCounter > 28)) {
            momentum = true;
        }

        if (isDiving || Math.abs(rotationYaw - prevRotationYaw) > 10 || forwardDirecting <= 0.3f) {
            momentum = false;
            forwardDirectingCounter = 0;
        }

        // Both axes must move less than 0.03 for this to clear momentum; moving 0.05 on either
        // axis keeps it.
        if (Math.abs(posX - prevPosX) < .03 && Math.abs(posZ - prevPosZ) < .03) {
            momentum = false;
            forwardDirectingCounter = 0;
        }

        prevPosX = posX;
        prevPosZ = posZ;
        prevRotationYaw = rotationYaw;
        jumpCounter ++;
    }

    public void fly(MagicalHorse horse, Vec3 travelVec)
    {
        double yMotion = 0;

        yMotion += getFlyingYModifier(horse);

        horse.doBasicMovement(travelVec, yMotion);
    }

    public Vec3 calculateFlyingMovement(MagicalHorse horse, Vec3 travelVector, float pSpeed) {
        horse.m_19920_(pSpeed, travelVector);
        return horse.m_20184_();
    }

    protected double getFlyingYModifier(MagicalHorse horse) {
        double yModifier = 0;

            // With gravity force 0.08, this yields 0.072 of lift.
            if (hasMomentum() && jumpCounter > 8) {
                yModifier += horse.getGravityForce() - 0.008f;
            }

        return yModifier;
    }

    public boolean hasMomentum() {
        return momentum;
    }

    public boolean canAirJump() {
        // A stricter gate than the lift in getFlyingYModifier, which needs only more than 8 ticks.
        return hasMomentum() && jumpCounter > 40;
    }

    public void resetJumpCounter() {
        jumpCounter = 0;
    }


    // Cancels the given gravity force while the horse has momentum.
    public double getFlyingYModifier(double gravForce) {
        double yModifier = 0;
        if (hasMomentum()) {
            yModifier -= gravForce;
        }

        return yModifier;
    }



}
