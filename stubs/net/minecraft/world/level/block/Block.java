// Stand-in for Minecraft's Block: a kind of block with its default state.
package net.minecraft.world.level.block;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

public class Block extends BlockBehaviour {
    private BlockState defaultState;

    public Block(BlockBehaviour.Properties properties) {
        super(properties);
        this.defaultState = new BlockState(this, Map.of());
    }

    /** registerDefaultState */
    protected final void m_49959_(BlockState state) {
        this.defaultState = state;
    }

    public final BlockState m_49966_() {
        return defaultState;
    }

    /** Host: the block's settings. */
    public BlockBehaviour.Properties properties() {
        return properties;
    }

    /** Host: the level has just placed this block (it was another block before). */
    public void placed(BlockState state, Level level, BlockPos pos) {
    }

    @Override
    public String toString() {
        Object id = ForgeRegistries.BLOCKS.getKey(this);
        return id == null ? super.toString() : "Block{" + id + "}";
    }

    /** Forge: does this block burn entities like fire */
    public boolean isBurning(BlockState state, BlockGetter level, BlockPos pos) {
        return false;
    }
}
