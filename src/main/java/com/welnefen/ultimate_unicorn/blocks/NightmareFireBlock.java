/*
 * A FireBlock variant that schedules its own ticks, ages, ignites neighbours and spreads, then is
 * removed once its age exceeds 3. Each tick reschedules itself and then, if a game rule check
 * passes, updates the age, tries to ignite the six neighbours through tryCatchFire unless
 * Config.gentleNightmareFire is set, and may place new fire in a box around the block. Placed
 * states come from m_53437_, which routes through the registered block's m_53470_ to set
 * directional side flags and then adds the age. Contact handling and isBurning also follow the
 * gentle setting, and fire-immune MagicalHorse mounts and their riders are spared.
 */
package com.welnefen.ultimate_unicorn.blocks;

import com.welnefen.ultimate_unicorn.Config;
import com.welnefen.ultimate_unicorn.UltimateUnicornMod;
import com.welnefen.ultimate_unicorn.entity.horses.MagicalHorse;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BiomeTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FireBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public class NightmareFireBlock extends FireBlock {

    /**
     * The same constant is returned by getMyName.
     */
    public static final String name = "nightmare_fire_block";

    public NightmareFireBlock(BlockBehaviour.Properties props) {
        super(props);
    }

    /**
     * Get the delay until the next nightmare fire tick
     */
    private static int m_221148_(RandomSource rand) {
        // The delay is 30 plus a random draw with bound 10, so it is never shorter than 30.
        return 30 + rand.m_188503_(10);
    }

    @Override
    public void m_213897_(BlockState state, ServerLevel serverLevelIn, BlockPos blockPos, RandomSource rand) {
        // The tick is rescheduled before any other step, so the fire keeps ticking even when the
        // game rule check fails or the block is cleared below; the delay is drawn from the level's
        // random source, not from rand.
        serverLevelIn.m_186460_(blockPos, this, m_221148_(serverLevelIn.f_46441_));
        if (serverLevelIn.m_46469_().m_46207_(GameRules.f_46131_)) {
            if (!state.m_60710_(serverLevelIn, blockPos)) {
                serverLevelIn.m_7471_(blockPos, false);
            }

            BlockState belowState = serverLevelIn.m_8055_(blockPos.m_7495_());
            boolean fireSourceBelow = belowState.isFireSource(serverLevelIn, blockPos, Direction.UP);
            int age = state.m_61143_(f_53408_);

            // The extinguish threshold grows with age: 0.2 at age 0, and 0.2 + 5 * 0.03 = 0.35 at
            // age 5. The test only applies with no fire source below and when both m_46471_ and
            // m_53428_ hold.
            if (!fireSourceBelow && serverLevelIn.m_46471_() && m_53428_(serverLevelIn, blockPos) && rand.m_188501_() < 0.2F + age * 0.03F) {
                serverLevelIn.m_7471_(blockPos, false);
            } else {
                // The age is capped at 15, and the draw is halved with integer division, so a draw
                // of 5 adds 2 and a draw of 1 adds nothing.
                int newAge = Math.min(15, age + rand.m_188503_(6) / 2);
                // The local state is replaced too, so spreading and the final burn-out check use
                // the new age.
                if (age != newAge) {
                    state = state.m_61124_(f_53408_, newAge);
                    serverLevelIn.m_7731_(blockPos, state, 4);
                }

                boolean inHotBiome = serverLevelIn.m_204166_(blockPos).m_203656_(BiomeTags.f_263839_);
                if(!Config.gentleNightmareFire) {
                    // In hot biomes the bound drops by 50, for example from 300 to 250 for side
                    // neighbours, so the draw more often falls below a neighbour's flammability.
                    int biomeOffset = inHotBiome ? -50 : 0;
                    this.tryCatchFire(serverLevelIn, blockPos.m_122029_(), 300 + biomeOffset, rand, age, Direction.WEST);
                    this.tryCatchFire(serverLevelIn, blockPos.m_122024_(), 300 + biomeOffset, rand, age, Direction.EAST);
                    this.tryCatchFire(serverLevelIn, blockPos.m_7495_(), 250 + biomeOffset, rand, age, Direction.UP);
                    this.tryCatchFire(serverLevelIn, blockPos.m_7494_(), 250 + biomeOffset, rand, age, Direction.DOWN);
                    this.tryCatchFire(serverLevelIn, blockPos.m_122012_(), 300 + biomeOffset, rand, age, Direction.SOUTH);
                    this.tryCatchFire(serverLevelIn, blockPos.m_122019_(), 300 + biomeOffset, rand, age, Direction.NORTH);
                }
                BlockPos.MutableBlockPos neighborPos = new BlockPos.MutableBlockPos();

                for(int dx = -1; dx <= 1; ++dx) {
                    for(int dz = -1; dz <= 1; ++dz) {
                        for(int dy = -1; dy <= 4; ++dy) {
                            if (dx != 0 || dy != 0 || dz != 0) {

                                // Higher targets are harder to reach: the bound is 100 for dy from
                                // -1 to 1, then 200, 300 and 400 for dy of 2, 3 and 4.
                                int spreadBound = 100;
                                if (dy > 1) {
                                    spreadBound += (dy - 1) * 100;
                                }

                                neighborPos.m_122154_(blockPos, dx, dy, dz);
                                int spreadSpeed = m_221156_(serverLevelIn, neighborPos);
                                if (spreadSpeed > 0) {
                                    // Example: a spread speed of 30 and an m_19028_ value of 2 at
                                    // age 0 give (30 + 40 + 14) / 30 = 2, halved to 1 in a hot
                                    // biome. At age 15 the same inputs give 84 / 45 = 1, which
                                    // halves to 0.
                                    int spreadChance = (spreadSpeed + 40 + serverLevelIn.m_46791_().m_19028_() * 7) / (age + 30);
                                    if (inHotBiome) {
                                        spreadChance /= 2;
                                    }

                                    // A spreadChance of 0 after integer division blocks that cell
                                    // outright. The cell is also skipped when both m_46471_ and
                                    // m_53428_ hold there.
                                    if (spreadChance > 0 && rand.m_188503_(spreadBound) <= spreadChance && (!serverLevelIn.m_46471_() || !m_53428_(serverLevelIn, neighborPos))) {
                                        // New fire is at least as old as its parent, capped at 15,
                                        // and gets its side flags from m_53437_.
                                        int spreadAge = Math.min(15, age + rand.m_188503_(5) / 4);
                                        serverLevelIn.m_7731_(neighborPos, m_53437_(serverLevelIn, neighborPos, spreadAge), 3);
                                    }
                                }
                            }
                        }
                    }
                }

            }
        }

        // nightmare fire burns out quickly once it ages past 3
        int age = state.m_61143_(f_53408_);
        // This check runs even when the game rule check failed. It reads the possibly updated
        // state, so fire that just aged from 3 to 5 is cleared on this same tick.
        if (age > 3) {
            serverLevelIn.m_7471_(blockPos, false);
        }

    }

    /**
     * Keeps the fire, with its age and recomputed side flags, while m_7898_ holds at pos1;
     * otherwise it returns the default state of Blocks.f_50016_.
     */
    public BlockState m_7417_(BlockState blockState, Direction dir, BlockState neighborState, LevelAccessor levelAccessor, BlockPos pos1, BlockPos pos2) {
        return this.m_7898_(blockState, levelAccessor, pos1) ? m_53437_(levelAccessor, pos1, blockState.m_61143_(f_53408_)) : Blocks.f_50016_.m_49966_();
    }

    /**
     * Returns 0 when m_46859_ fails at pos; otherwise it returns the highest getFireSpreadSpeed
     * reported by any of the six neighbours.
     */
    private int m_221156_(LevelReader levelReader, BlockPos pos) {
        if (!levelReader.m_46859_(pos)) {
            return 0;
        } else {
            int maxSpeed = 0;

            for(Direction direction : Direction.values()) {
                BlockState neighborState = levelReader.m_8055_(pos.m_121945_(direction));
                maxSpeed = Math.max(neighborState.getFireSpreadSpeed(levelReader, pos.m_121945_(direction), direction.m_122424_()), maxSpeed);
            }

            return maxSpeed;
        }
    }

    /**
     * True when the block below passes either of its two checks, or when m_53485_ finds a
     * neighbour that can catch fire.
     */
    public boolean m_7898_(BlockState state, LevelReader levelIn, BlockPos pos) {
        BlockPos blockpos = pos.m_7495_();
        return levelIn.m_8055_(blockpos).m_60795_() || levelIn.m_8055_(blockpos).m_60783_(levelIn, blockpos, Direction.UP) || this.m_53485_(levelIn, pos);
    }

    /**
     * Returns at the first neighbour that can catch fire; false only when none of the six can.
     */
    private boolean m_53485_(BlockGetter blockGetter, BlockPos pos) {
        for(Direction direction : Direction.values()) {
            if (this.canCatchFire(blockGetter, pos.m_121945_(direction), direction.m_122424_())) {
                return true;
            }
        }

        return false;
    }

    /**
     * Nothing happens unless a draw bounded by chance falls below the flammability. The neighbour
     * becomes fire only when a second draw bounded by age + 10 is under 5 and m_46758_ is false,
     * so older fire converts less often; otherwise the neighbour is cleared.
     */
    private void tryCatchFire(Level levelIn, BlockPos pos, int chance, RandomSource random, int age, Direction face) {
        int flammability = levelIn.m_8055_(pos).getFlammability(levelIn, pos, face);
        if (random.m_188503_(chance) < flammability) {
            BlockState state = levelIn.m_8055_(pos);
            state.onCaughtFire(levelIn, pos, face, null);
            if (random.m_188503_(age + 10) < 5 && !levelIn.m_46758_(pos)) {
                int newAge = Math.min(age + random.m_188503_(5) / 4, 15);
                levelIn.m_7731_(pos, m_53437_(levelIn, pos, newAge), 3);
            } else {
                levelIn.m_7471_(pos, false);
            }
        }
    }

    /**
     * The age is applied only when the computed state is the registered nightmare fire block; any
     * other state passes through unchanged.
     */
    private BlockState m_53437_(LevelAccessor levelAccessor, BlockPos pos, int age) {
        BlockState state = m_49245_(levelAccessor, pos);
        return state.m_60713_(UltimateUnicornMod.NIGHTMARE_FIRE_BLOCK.get()) ? state.m_61124_(f_53408_, age) : state;
    }

    /**
     * The registered nightmare fire object must be a NightmareFireBlock, or the cast throws
     * ClassCastException.
     */
    public static BlockState m_49245_(BlockGetter blockGetter, BlockPos pos) {
        BlockPos blockpos = pos.m_7495_();
        blockGetter.m_8055_(blockpos);
        return ((NightmareFireBlock) UltimateUnicornMod.NIGHTMARE_FIRE_BLOCK.get()).m_53470_(blockGetter, pos);
    }

    /**
     * When canCatchFire fails at pos and the block below fails its m_60783_ check, each
     * directional flag from FireBlock.f_53414_ is set to whether that neighbour can catch fire,
     * and directions with no flag are skipped; otherwise the plain default state is returned.
     */
    protected BlockState m_53470_(BlockGetter blockGetter, BlockPos pos) {
        BlockPos blockpos = pos.m_7495_();
        BlockState blockstate = blockGetter.m_8055_(blockpos);
        if (!this.canCatchFire(blockGetter, pos, Direction.UP) && !blockstate.m_60783_(blockGetter, blockpos, Direction.UP)) {
            BlockState result = this.m_49966_();
            for(Direction direction : Direction.values()) {
                BooleanProperty property = FireBlock.f_53414_.get(direction);
                if (property != null) {
                    result = result.m_61124_(property, this.canCatchFire(blockGetter, pos.m_121945_(direction), direction.m_122424_()));
                }
            }

            return result;
        } else {
            return this.m_49966_();
        }
    }

    @Override
    public void m_7892_(BlockState blockState, Level levelIn, BlockPos blockPos, Entity entity) {
        // Contact is ignored for a fire-immune MagicalHorse, for any entity whose m_20202_ is one,
        // and for every entity when the gentle setting is on; only otherwise does FireBlock's
        // contact handling run.
        Entity vehicle = entity.m_20202_();
        if(vehicle != null && vehicle instanceof MagicalHorse) {
            MagicalHorse mh = (MagicalHorse)vehicle;
            if(mh.isImmuneToFire()) {
                return;
            }
        }

        if(entity instanceof MagicalHorse) {
            MagicalHorse mh = (MagicalHorse)entity;
            if(mh.isImmuneToFire()) {
                return;
            }
        }

        if(Config.gentleNightmareFire) {
            return;
        }

        // see if normal fire would have damaged the entity
        super.m_7892_(blockState, levelIn, blockPos, entity);
    }

    public String getMyName() {
        return name;
    }

    @Override
    public boolean isBurning(BlockState state, BlockGetter level, BlockPos pos) {
        // State, level and position are ignored: the block reports burning exactly when the gentle
        // setting is off.
        return !Config.gentleNightmareFire;
    }

}
