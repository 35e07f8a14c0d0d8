package com.welnefen.ultimate_unicorn.util;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkAccess;

public class WorldUtil {

    // Walks down from above the highest chunk section and returns the position just above the first solid or liquid block.
    public static BlockPos getTopSolidOrLiquidBlock(BlockPos blockPos, Level worldIn) {
        ChunkAccess chunk = worldIn.m_46865_(blockPos);
        BlockPos pos;
        BlockPos below;
        // The loop checks the block below the current position, so the returned position is the
        // empty one directly above the match. The search stops at y 0, so blocks below zero are
        // never examined.
        for(pos = new BlockPos(blockPos.m_123341_(), chunk.m_62098_() + 16, blockPos.m_123343_()); pos.m_123342_() >= 0; pos = below) {
            below = pos.m_7495_();
            BlockState belowState = chunk.m_8055_(below);
            if (belowState.m_280296_() || belowState.m_278721_()) {
                break;
            }
        }
        // If nothing matches, the loop ends with y at -1, and that position is returned.
        return pos;
    }
}
