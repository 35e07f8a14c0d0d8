/*
 * Implements an icy wing buffet. When horse.m_9236_().f_46443_ is false, it sweeps two fans of
 * points ahead of the horse and swaps three block types for others. After that, a supercharged
 * power tries shootSnowballs. The sweep takes its facing from m_146908_ and its width from a
 * sideways vector that places start and end points maxWidth either side of the horse.
 * shootSnowballs fires three mirrored pairs of IceBall on certain counter values near blocks found
 * by isNearIce, and the four getters return buffet scale factors.
 */
package com.welnefen.ultimate_unicorn.entity.horses.parts.powers;

import com.welnefen.ultimate_unicorn.entity.horses.MagicalHorse;
import com.welnefen.ultimate_unicorn.projectile.IceBall;

import net.minecraft.core.BlockPos;
import net.minecraft.locale.Language;
import net.minecraft.util.Mth;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class IcyWingBuffet extends AbstractPower {
    /**
     * Sideways spacing between ice ball spawn points per index i; it is multiplied by 1.6 for
     * destrier bodies.
     */
    public static final float ext = 0.96F;
    /**
     * Sideways velocity step added per index i to the ice balls' motion.
     */
    public static final float ext2 = 0.35999998F;

    public IcyWingBuffet(boolean supercharged) {
        super(supercharged);
        name = Language.m_128107_().m_6834_("power.icyWingBuffet");
    }

    @Override
    public Powers.OrderedPower getOrderedPower() {
        return Powers.OrderedPower.ICY_WING_BUFFET;
    }

    @Override
    public void doBuffetPower(MagicalHorse horse, int buffetCooldownCounter, float forward, float sides, float up) {
        // Scaling happens before truncation. Forward 2 becomes 2.4, giving maxDir (int)8.4 = 8
        // instead of 7, and sides 2 becomes 2.2, giving maxWidth 2.
        if (supercharged) {
            forward = (float)(forward * 1.2);
            sides = (float)(sides * 1.1);
        }

        int maxDir = (int) (forward * 3.5);
        // Sides below 1 truncate to 0, which makes the start and end points coincide, so neither
        // sweep loop runs.
        int maxWidth = (int) sides;

        // pack ice

        float dirX = -Mth.m_14031_(horse.m_146908_() * 3.1415927F / 180.0F);
        float dirZ =  Mth.m_14089_(horse.m_146908_() * 3.1415927F / 180.0F);
        Vec3 direction = new Vec3(dirX, 0, dirZ).m_82541_();
        // vLeft and vRight come from m_82524_ with +0.5235988 and -0.5235988, and vPerp with
        // -1.5707964. vPerp scaled by maxWidth places the start and end points on either side of
        // the horse.
        Vec3 vLeft = direction.m_82524_(0.5235988F);
        Vec3 vRight = direction.m_82524_(-0.5235988F);
        Vec3 vPerp = direction.m_82524_(-1.5707964F);
        Vec3 vPerpSide = new Vec3(vPerp.f_82479_ * maxWidth, vPerp.f_82480_ * maxWidth, vPerp.f_82481_ * maxWidth);


        Vec3 startPos = horse.m_20182_().m_82549_(vPerpSide);
        // startPos2 never moves; it only bounds the second loop, which walks endPos back toward
        // it.
        Vec3 startPos2 = horse.m_20182_().m_82549_(vPerpSide); // used for second set of blocks
        Vec3 endPos = horse.m_20182_().m_82546_(vPerpSide);
        Vec3 current;

        // Caps each loop at 100 rows, which bounds the work if the distance never falls below the
        // threshold.
        int counter = 0;
        if (!horse.m_9236_().f_46443_) {
            // With maxWidth 2, the points start 4 apart and close by 1 per row. This loop runs 4
            // rows (distances 4, 3, 2, 1) and stops at 0.
            while (startPos.m_82546_(endPos).m_82553_() > .2 && counter < 100) {
                counter++;
                current = new Vec3(startPos.f_82479_, startPos.f_82480_, startPos.f_82481_);
                // Each row takes maxDir steps along vLeft and checks the block at the point plus
                // the ones directly above and below.
                for (int i = 0; i < maxDir; i++) {
                    // freeze water below + one block around
                    for (int k = -1; k < 2; k++) {
                        BlockPos bPos = BlockPos.m_274446_(current.m_82549_(new Vec3(0, k, 0)));
                        BlockState bState = horse.m_9236_().m_8055_(bPos);
                        // Each of three block types is replaced by its fixed counterpart; any
                        // other block is left as it is.
                        if (bState.m_60713_(Blocks.f_49990_)) {
                            horse.m_20193_().m_46597_(bPos, Blocks.f_50126_.m_49966_());
                        } else
                        if (bState.m_60713_(Blocks.f_49991_)) {
                            horse.m_20193_().m_46597_(bPos, Blocks.f_50069_.m_49966_());
                        } else
                        if (bState.m_60713_(Blocks.f_50083_)) {
                            horse.m_20193_().m_46597_(bPos, Blocks.f_50016_.m_49966_());
                        }
                    }
                    current = current.m_82549_(vLeft);
                }
                startPos = startPos.m_82546_(vPerp);
            }

            counter = 0;
            // This loop stops at distance 1 rather than 0.2, so with maxWidth 2 it runs 3 rows (4,
            // 3, 2), one fewer than the first loop.
            while (startPos2.m_82546_(endPos).m_82553_() > 1 && counter < 100) {
                counter++;
                // Rows start from endPos and walk along vRight, and k covers one block below to
                // three above, five blocks per step.
                current = new Vec3(endPos.f_82479_, endPos.f_82480_, endPos.f_82481_); // from the other end
                for (int i = 0; i < maxDir; i++) {
                    // freeze water below + up to three blocks above
                    for (int k = -1; k < 4; k++) {
                        BlockPos bPos = BlockPos.m_274446_(current.m_82549_(new Vec3(0, k, 0)));
                        BlockState bState = horse.m_9236_().m_8055_(bPos);
                        if (bState.m_60713_(Blocks.f_49990_)) {
                            horse.m_20193_().m_46597_(bPos, Blocks.f_50126_.m_49966_());
                        } else
                        if (bState.m_60713_(Blocks.f_49991_)) {
                            horse.m_20193_().m_46597_(bPos, Blocks.f_50069_.m_49966_());
                        } else
                        if (bState.m_60713_(Blocks.f_50083_)) {
                            horse.m_20193_().m_46597_(bPos, Blocks.f_50016_.m_49966_());
                        }
                    }

                    current = current.m_82549_(vRight);
                }
                endPos = endPos.m_82549_(vPerp);
            }
        }

        // Unlike the block sweep, this is not gated on f_46443_.
        if (supercharged) {
            shootSnowballs(horse, buffetCooldownCounter);
        }
    }

    public void shootSnowballs(MagicalHorse horse, int buffetCooldownCounter) {
        // also do some snowballs if super enhanced
        if (buffetCooldownCounter % 9 == 6 && isNearIce(horse.m_9236_(), horse.m_20183_())) {
            Vec3 lookVec;
            // Aims along m_20154_ of horse.m_6688_() when it exists, otherwise along the horse's
            // own.
            if (null != horse.m_6688_()) {
                lookVec = horse.m_6688_().m_20154_();
            } else {
                lookVec = horse.m_20154_();
            }

            // Adding 1.5707964 to the angle makes the spread run across the facing direction. The
            // z component is negated in both the position spread and the velocity spread.
            float sideX = Mth.m_14031_(1.5707964F + horse.m_146908_() * 3.1415927F / 180.0F);
            float sideZ = Mth.m_14089_(1.5707964F + horse.m_146908_() * 3.1415927F / 180.0F);

            double spreadX = ext * sideX;
            double spreadZ = -ext * sideZ;
            if (horse.getDna().hasDestrierBody()){
                spreadX *= 1.6F; // wider spread for larger bodies
                spreadZ *= 1.6F;
            }

            double motionSpreadX = ext2 * sideX;
            double motionSpreadZ = -ext2 * sideZ;

            Vec3 horsePosVec = horse.m_20182_();
            Vec3 horseMotionVec = horse.m_20184_();
            IceBall iceBall;
            // Each i spawns two IceBalls mirrored about the aim line, six in all; i=0 puts both at
            // one spot. With sideX 1 and i 2, they sit 1.92 either side along x, or 3.072 for a
            // destrier body.
            for (int i = 0; i < 3; i++) {
                iceBall = new IceBall(horse.m_9236_(), horse);
                // The spawn point is 1.8 along the aim from m_20182_, raised by m_20192_. Velocity
                // is the aim times 2.5, plus m_20184_, plus the sideways step.
                iceBall.m_6034_(horsePosVec.f_82479_ + lookVec.f_82479_ * 1.8F + spreadX * i, horsePosVec.f_82480_ + horse.m_20192_() + lookVec.f_82480_ * 1.8F, horsePosVec.f_82481_ + lookVec.f_82481_ * 1.8F + spreadZ * i);
                iceBall.m_20256_(new Vec3(lookVec.f_82479_ * 2.5 + horseMotionVec.f_82479_ + motionSpreadX * i, lookVec.f_82480_ * 2.5 + horseMotionVec.f_82480_, lookVec.f_82481_ * 2.5 + horseMotionVec.f_82481_ + motionSpreadZ * i));

                if (horse.m_9236_().f_46443_) {
                    iceBall.m_5997_(lookVec.f_82479_ * 2.5 + horseMotionVec.f_82479_ + motionSpreadX * i, lookVec.f_82480_ * 2.5 + horseMotionVec.f_82480_, lookVec.f_82481_ * 2.5 + horseMotionVec.f_82481_ + motionSpreadZ * i);
                }

                horse.m_9236_().m_7967_(iceBall);

                iceBall = new IceBall(horse.m_9236_(), horse);
                iceBall.m_6034_(horsePosVec.f_82479_ + lookVec.f_82479_ * 1.8F  - spreadX * i, horsePosVec.f_82480_ + horse.m_20192_() + lookVec.f_82480_ * 1.8F, horsePosVec.f_82481_ + lookVec.f_82481_ * 1.8F  - spreadZ * i);
                iceBall.m_20256_(new Vec3(lookVec.f_82479_ * 2.5 + horseMotionVec.f_82479_ - motionSpreadX * i, lookVec.f_82480_ * 2.5 + horseMotionVec.f_82480_, lookVec.f_82481_ * 2.5 + horseMotionVec.f_82481_ - motionSpreadZ * i));

                if (horse.m_9236_().f_46443_) {
                    iceBall.m_5997_(lookVec.f_82479_ * 2.5 + horseMotionVec.f_82479_ - motionSpreadX * i, lookVec.f_82480_ * 2.5 + horseMotionVec.f_82480_, lookVec.f_82481_ * 2.5 + horseMotionVec.f_82481_ - motionSpreadZ * i);
                }
                horse.m_9236_().m_7967_(iceBall);
            }
        }
    }

    /**
     * Strength is 1.09 normally and 1.18 when supercharged; the three size getters below return
     * 1.1 and 1.2.
     */
    @Override
    public float getBuffetStrengthMultiplier() {
        if (supercharged) {
            return 1.18F;
        }
        return 1.09F;
    }

    @Override
    public float getBuffetForwardSizeMultiplier() {
        if (supercharged) {
            return 1.2F;
        }
        return 1.1F;
    }

    @Override
    public float getBuffetSideSizeMultiplier() {
        if (supercharged) {
            return 1.2F;
        }
        return 1.1F;
    }

    @Override
    public float getBuffetUpSizeMultiplier() {
        if (supercharged) {
            return 1.2F;
        }
        return 1.1F;
    }

    /**
     * Scans a 5 by 5 area from -2 to +2 in x and z, from one block below to three above, 125
     * blocks in all. Returns true at the first of four block types.
     */
    protected boolean isNearIce(Level level, BlockPos position) {
        BlockState blockState;
        for (int i = -2; i < 3; i++) {
            for (int j = -2; j < 3; j++) {
                for (int k = -1; k < 4; k++) {
                    BlockPos bPos = position.m_7918_(i, k, j);
                    blockState = level.m_8055_(bPos);
                    if (blockState.m_60713_(Blocks.f_50125_) || blockState.m_60713_(Blocks.f_50127_) || blockState.m_60713_(Blocks.f_50126_) || blockState.m_60713_(Blocks.f_50354_)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
