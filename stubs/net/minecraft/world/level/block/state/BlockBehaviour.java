// Stand-in for Minecraft's BlockBehaviour: a block's settings (collision, hardness, fluid, flammability)
// and the hooks the level calls on it.
package net.minecraft.world.level.block.state;

import java.util.function.ToIntFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;

public abstract class BlockBehaviour {
    protected final Properties properties;

    protected BlockBehaviour(Properties properties) {
        this.properties = properties;
    }

    /** an entity is inside this block */
    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {
    }

    /** a scheduled tick of this block */
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
    }

    /** can this block stay here */
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        return true;
    }

    public static class Properties {
        boolean hasCollision = true;
        float hardness;
        boolean air;
        Fluid fluid = Fluids.f_76191_;
        int igniteOdds, burnOdds;
        float friction = 0.6F;

        public static Properties m_284310_() {
            return new Properties();
        }

        /** no collision */
        public Properties m_60910_() {
            hasCollision = false;
            return this;
        }

        /** breaks at once */
        public Properties m_60966_() {
            hardness = 0;
            return this;
        }

        /** light emitted by a state (lighting is not rebuilt, so it is not kept) */
        public Properties m_60953_(ToIntFunction<BlockState> light) {
            return this;
        }

        /** Host: hardness. */
        public Properties strength(float hardness) {
            this.hardness = hardness;
            return this;
        }

        /** Host: how slippery (0.6 normal, 0.98 ice). */
        public Properties friction(float friction) {
            this.friction = friction;
            return this;
        }

        /** Host: an air block. */
        public Properties air() {
            air = true;
            hasCollision = false;
            return this;
        }

        /** Host: a block made of this fluid. */
        public Properties fluid(Fluid fluid) {
            this.fluid = fluid;
            hasCollision = false;
            hardness = 100;
            return this;
        }

        /** Host: how readily fire spreads to (ignite) and burns (burn) this block. */
        public Properties flammable(int ignite, int burn) {
            igniteOdds = ignite;
            burnOdds = burn;
            return this;
        }
    }
}
