// Stand-in for Minecraft's SaplingBlock: a plant block grown from a tree grower.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class SaplingBlock extends Block {
    /**
     * The tree grower is ignored, so nothing grows from it.
     */
    public SaplingBlock(Object treeGrower, BlockBehaviour.Properties properties) {
        super(properties);
    }
}
