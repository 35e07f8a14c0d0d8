// Stand-in for Minecraft's FireBlock: fire with an age; burns entities inside it and ticks itself
// (vanilla fire here only burns out; the mod's subclass brings its own spreading).
package net.minecraft.world.level.block;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.block.state.properties.Property;

public class FireBlock extends Block {
    public static final IntegerProperty f_53408_ = IntegerProperty.m_61631_("age", 0, 15);
    public static final Map<Direction, BooleanProperty> f_53414_ = Map.of(
            Direction.NORTH, BooleanProperty.m_61465_("north"), Direction.EAST, BooleanProperty.m_61465_("east"),
            Direction.SOUTH, BooleanProperty.m_61465_("south"), Direction.WEST, BooleanProperty.m_61465_("west"),
            Direction.UP, BooleanProperty.m_61465_("up"));

    public FireBlock(BlockBehaviour.Properties properties) {
        super(properties);
        Map<Property<?>, Comparable<?>> values = new HashMap<>();
        values.put(f_53408_, 0);
        f_53414_.values().forEach(p -> values.put(p, false));
        m_49959_(new BlockState(this, values));
    }

    /** the fire state to place at a position */
    public static BlockState m_49245_(BlockGetter level, BlockPos pos) {
        return ((FireBlock) Blocks.f_50083_).m_53470_(level, pos);
    }

    /**
     * Gives the default state with no sides set; Minecraft sets the sides from the flammable
     * neighbours.
     */
    protected BlockState m_53470_(BlockGetter level, BlockPos pos) {
        return m_49966_();
    }

    /** is it raining at or beside the position */
    protected boolean m_53428_(Level level, BlockPos pos) {
        return level.m_46758_(pos) || level.m_46758_(pos.m_122024_()) || level.m_46758_(pos.m_122029_())
                || level.m_46758_(pos.m_122012_()) || level.m_46758_(pos.m_122019_());
    }

    /** Forge: can the block at pos catch fire on the given face */
    public boolean canCatchFire(BlockGetter level, BlockPos pos, Direction face) {
        return level.m_8055_(pos).getFlammability(level, pos, face) > 0;
    }

    @Override
    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {
        if (!entity.m_5825_()) {
            entity.m_20254_(8);
            entity.m_6469_(entity.m_269291_().m_269233_(), 1.0F);
        }
    }

    @Override
    public void placed(BlockState state, Level level, BlockPos pos) {
        level.m_186460_(pos, this, 30 + level.f_46441_.m_188503_(10));
    }

    @Override
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        level.m_186460_(pos, this, 30 + random.m_188503_(10));
        int age = state.m_61143_(f_53408_);
        // Fire here only ages, by up to 2 a tick, and dies out; Minecraft ages it by at most 1,
        // puts it out in rain or without support, and spreads it.
        if (age >= 15 || random.m_188503_(4) == 0 && age > 3) {
            level.m_7471_(pos, false);
        } else {
            level.m_7731_(pos, state.m_61124_(f_53408_, Math.min(15, age + random.m_188503_(3))), 4);
        }
    }

    @Override
    public boolean isBurning(BlockState state, BlockGetter level, BlockPos pos) {
        return true;
    }
}
