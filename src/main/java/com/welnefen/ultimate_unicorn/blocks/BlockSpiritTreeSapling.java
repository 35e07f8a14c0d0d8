package com.welnefen.ultimate_unicorn.blocks;

import net.minecraft.world.level.block.SaplingBlock;

public class BlockSpiritTreeSapling extends SaplingBlock {
    private final String name = "spirit_tree_sapling_block";

    // Not functional yet: no tree or block properties are supplied
    public BlockSpiritTreeSapling() {
        super(null, null);
    }
}
