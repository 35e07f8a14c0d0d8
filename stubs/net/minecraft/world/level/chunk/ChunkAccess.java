// Stand-in for Minecraft's ChunkAccess: a 16x16 column of the level's blocks.
package net.minecraft.world.level.chunk;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class ChunkAccess implements BlockGetter {
    private final Level level;
    private final int chunkX, chunkZ;

    public ChunkAccess(Level level, int chunkX, int chunkZ) {
        this.level = level;
        this.chunkX = chunkX;
        this.chunkZ = chunkZ;
    }

    public BlockState m_8055_(BlockPos pos) {
        return level.m_8055_(pos);
    }

    /** bottom y of the highest 16-high section holding a non-air block (the level's bottom if none) */
    public int m_62098_() {
        int top = level.m_141937_();
        for (BlockPos p : level.blockPositions()) {
            if ((p.m_123341_() >> 4) == chunkX && (p.m_123343_() >> 4) == chunkZ) {
                top = Math.max(top, Math.floorDiv(p.m_123342_(), 16) * 16);
            }
        }
        return top;
    }
}
