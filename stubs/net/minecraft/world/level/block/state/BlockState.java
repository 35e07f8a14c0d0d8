// Stand-in for Minecraft's BlockState: a block with values for its properties; answers the block's
// physical questions (air, solid, fluid, hardness, fire).
package net.minecraft.world.level.block.state;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.block.state.properties.Property;

public class BlockState {
    private final Block block;
    private final Map<Property<?>, Comparable<?>> values;

    public BlockState(Block block, Map<Property<?>, Comparable<?>> values) {
        this.block = block;
        this.values = values;
    }

    private BlockBehaviour.Properties props() {
        return block.properties();
    }

    public Block m_60734_() { return block; }
    public boolean m_60713_(Block b) { return block == b; }
    public boolean m_60795_() { return props().air; }
    public FluidState m_60819_() { return props().fluid.m_76145_(); }
    public boolean m_278721_() { return !m_60819_().m_76178_(); }
    /**
     * Solidity, sturdy faces and redstone conduction all reduce to whether the block collides;
     * Minecraft derives them from block shapes.
     */
    public boolean m_280296_() { return props().hasCollision && !props().air; }
    public boolean m_60783_(BlockGetter level, BlockPos pos, Direction face) { return m_280296_(); }
    public boolean m_60804_(BlockGetter level, BlockPos pos) { return m_280296_(); }
    public float m_60800_(BlockGetter level, BlockPos pos) { return props().hardness; }
    public boolean m_60710_(LevelReader level, BlockPos pos) { return block.m_7898_(this, level, pos); }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T m_61143_(Property<T> property) {
        if (!values.containsKey(property)) throw new IllegalArgumentException("No property " + property + " on " + block);
        return (T) values.get(property);
    }

    public <T extends Comparable<T>, V extends T> BlockState m_61124_(Property<T> property, V value) {
        if (!values.containsKey(property)) throw new IllegalArgumentException("No property " + property + " on " + block);
        // Each call builds a new state, where Minecraft returns a shared state from a fixed table,
        // so states here must be compared with equals, not ==.
        Map<Property<?>, Comparable<?>> copy = new HashMap<>(values);
        copy.put(property, value);
        return new BlockState(block, copy);
    }

    // ---- Forge fire hooks
    public boolean isFireSource(LevelReader level, BlockPos pos, Direction face) { return false; }
    public int getFlammability(BlockGetter level, BlockPos pos, Direction face) { return props().burnOdds; }
    public int getFireSpreadSpeed(BlockGetter level, BlockPos pos, Direction face) { return props().igniteOdds; }
    public float getFriction(LevelReader level, BlockPos pos, Entity entity) { return props().friction; }
    public void onCaughtFire(Level level, BlockPos pos, Direction face, LivingEntity igniter) { }

    @Override public boolean equals(Object o) {
        return o instanceof BlockState s && s.block == block && s.values.equals(values);
    }
    @Override public int hashCode() { return block.hashCode() * 31 + values.hashCode(); }
    @Override public String toString() { return block + (values.isEmpty() ? "" : values.toString()); }
}
