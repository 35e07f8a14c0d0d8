/*
 * Declares block tag keys under the ultimate_unicorn_mod namespace: one for blocks destroyed by
 * large-size walking, and five graded by horse kick power level, 0 through 4. The keys only name
 * the tags; the blocks they hold come from the tag data loaded under those ids.
 */
package com.welnefen.ultimate_unicorn;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

public class UltimateUnicornTags {
  public static class Blocks {
    public static final TagKey<Block> LARGE_SIZE_WALKING_DESTROYS_BLOCKS = BlockTags.create(new ResourceLocation("ultimate_unicorn_mod", "large_size_walking_destroys"));
    /**
     * Each kick power level has its own key, so the block set for each level is defined on its own
     * rather than derived from the others.
     */
    public static final TagKey<Block> HORSE_KICK_POWER_LEVEL_0_DESTROYS_BLOCKS = BlockTags.create(new ResourceLocation("ultimate_unicorn_mod", "horse_kick_power_level_0_destroys"));
    public static final TagKey<Block> HORSE_KICK_POWER_LEVEL_1_DESTROYS_BLOCKS = BlockTags.create(new ResourceLocation("ultimate_unicorn_mod", "horse_kick_power_level_1_destroys"));
    public static final TagKey<Block> HORSE_KICK_POWER_LEVEL_2_DESTROYS_BLOCKS = BlockTags.create(new ResourceLocation("ultimate_unicorn_mod", "horse_kick_power_level_2_destroys"));
    public static final TagKey<Block> HORSE_KICK_POWER_LEVEL_3_DESTROYS_BLOCKS = BlockTags.create(new ResourceLocation("ultimate_unicorn_mod", "horse_kick_power_level_3_destroys"));
    public static final TagKey<Block> HORSE_KICK_POWER_LEVEL_4_DESTROYS_BLOCKS = BlockTags.create(new ResourceLocation("ultimate_unicorn_mod", "horse_kick_power_level_4_destroys"));
   
  }
}
