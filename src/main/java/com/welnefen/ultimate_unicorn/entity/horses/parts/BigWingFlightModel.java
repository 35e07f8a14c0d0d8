package com.welnefen.ultimate_unicorn.entity.horses.parts;

import com.welnefen.ultimate_unicorn.entity.horses.MagicalHorse;

import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.Vec3;

/**
 * One tick of flight physics: the gene-driven vertical push is clamped, then blended with the
 * usual ground and air damping.
 */
public class BigWingFlightModel {

    /* Limits for the vertical motion while flying.
     */
    public double maxDescentRate(){
        // Negative means downward. yMotion is never allowed below -4.0 per tick.
        return(-4.0);
    }
    public double maxAscendRate()
    {
        return(2.0);
    }


    /* Applies one tick of flight movement to the horse.
     */
    public void fly(MagicalHorse horse, Vec3 travelVec, FlyingState flyingState)
    {
        horse.m_19920_(horse.m_274460_(), travelVec);

        Vec3 relativeMovement = horse.m_20184_() ;// m_20184_ is value of motion.
        double yMotion = relativeMovement.f_82480_;
        // The modifier is added before clamping, so a large ascend amount still tops out at 2.0.
        yMotion += getFlyingYModifier(horse, flyingState);

        // limit on min/max
        if (yMotion > maxAscendRate()) {
            yMotion = maxAscendRate();
        }
        if (yMotion < maxDescentRate()) {
            yMotion = maxDescentRate();
        }

        // This is subtracted only on the ground, and only when m_20068_ is false.
        double descentStep = 0.08 ; // gravity step applied when on the ground
        BlockPos blockpos = horse.m_20099_();
        float friction = horse.m_9236_().m_8055_(horse.m_20099_()).getFriction(horse.m_9236_(), horse.m_20099_(), horse);

        double upFlyAmount = yMotion;
        Vec3 horizontalMovementVec = horse.m_21074_(travelVec,friction);

        // Now adjust horizontalMovementVec and upFlyAmount based on ground, and the original on ground code.
        double horizontalFlyMod;
        if (horse.m_20096_()) // if on ground.
        {
            // On the ground, horizontal damping scales with block friction. For example, friction
            // 0.6 gives 0.546.
            horizontalFlyMod = friction * 0.91F;

            // Both conditions true: y above the m_141937_ value sinks at a fixed -0.1, otherwise
            // vertical motion is zeroed. Any lift is discarded in both cases.
            if (horse.m_9236_().f_46443_ && !horse.m_9236_().m_46805_(blockpos)) {
                if (horse.m_20186_() > horse.m_9236_().m_141937_()) {
                    upFlyAmount = -0.1D;
                } else {
                    upFlyAmount = 0.0D;
                }
            } else if (!horse.m_20068_()) {
                upFlyAmount -= descentStep;
            }
        }
        else {
            // In the air, a fixed 0.95 horizontal damping applies regardless of the block below.
            horizontalFlyMod = 0.95F;
        }


        // apply horizontal motion to the entity
        if (horse.m_147223_()) // friction is discarded
        {
            horse.m_20334_(horizontalMovementVec.f_82479_, upFlyAmount, horizontalMovementVec.f_82481_);// the arguments are horizontal, vertical, then horizontal again.
        }
        else
        {
            // Vertical motion keeps 98% per tick. For example, 2.0 becomes 1.96.
            horse.m_20334_(horizontalMovementVec.f_82479_ * horizontalFlyMod, upFlyAmount * 0.98, horizontalMovementVec.f_82481_ * horizontalFlyMod);
        }
    }

    public double getFlyingYModifier( MagicalHorse horse ,FlyingState flyingState) {
        switch (flyingState) {
            case ASCENDING:
                return (horse.getFlightAscendAmount() - horse.getGravityForce());

            case DESCENDING:
                return (horse.getFlightDescendAmount() - horse.getGravityForce());

            // Falls through to HOVERING on purpose, so both states drift down at 0.01 per tick.
            case GLIDING:
                // once we go up, we should start to move down the other way slowly
            case HOVERING:
                return (-0.01);
        }
        // Reached only if a new state is added without a case here.
        return 0;
    }

    public FlyingState getFlyingState(int ascendCounter, int descendCounter)
    {
        // Only counter values 1 and 2 count. 0 and values of 3 or more fall through to GLIDING,
        // and ascend wins when both counters qualify.
        if (ascendCounter > 0 && ascendCounter < 3)
        {
            return(FlyingState.ASCENDING);
        }

        if (descendCounter > 0 && descendCounter < 3)
        {
            return(FlyingState.DESCENDING);
        }

        return(FlyingState.GLIDING);
    }

}
