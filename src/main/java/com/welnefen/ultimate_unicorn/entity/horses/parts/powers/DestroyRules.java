/*
 * Fixed block sets for breaking blocks by size and by power. The four private tiers are merged
 * cumulatively into powerLevelKickBreaksBlocks, and getBreaksBlocksForPowerLevel picks one entry
 * from it by level. Levels above the top are clamped and negative levels get an empty set. Every
 * set is immutable and built once when the class loads.
 */
package com.welnefen.ultimate_unicorn.entity.horses.parts.powers;

import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class DestroyRules {

  /**
   * Set of blocks broken while walking by large sized horses
   */
  public static final Set<Block> largeSizeWalkingBreaksBlocks = Set.of(
      Blocks.f_50034_,
      Blocks.f_50359_,
      Blocks.f_50038_,
      Blocks.f_50037_,
      Blocks.f_50050_,
      Blocks.f_50054_,
      Blocks.f_152470_,
      Blocks.f_50052_,
      Blocks.f_271115_,
      Blocks.f_50055_,
      Blocks.f_152471_,
      Blocks.f_50053_,
      Blocks.f_220838_,
      Blocks.f_50051_,
      Blocks.f_50125_,
      Blocks.f_50128_,
      Blocks.f_50033_,
      Blocks.f_50145_,
      Blocks.f_276668_,
      Blocks.f_50490_,
      Blocks.f_152539_,
      Blocks.f_50653_,
      Blocks.f_50576_,
      Blocks.f_50703_,
      Blocks.f_50191_,
      Blocks.f_50702_,
      Blocks.f_50704_,
      Blocks.f_50249_
  );

  /**
   * Each tier lists only the blocks new at that level; lower tiers are merged in by the list
   * below.
   */
  private static final Set<Block> powerLevel0 = Set.of(
      Blocks.f_50058_,
      Blocks.f_50126_,
      Blocks.f_49992_,
      Blocks.f_49993_
  );

  private static final Set<Block> powerLevel1 = Set.of(
      Blocks.f_50493_, Blocks.f_152481_, Blocks.f_50599_, Blocks.f_50195_,
      Blocks.f_50546_, Blocks.f_152549_, Blocks.f_50440_, Blocks.f_50083_,
      Blocks.f_50449_
  );

  private static final Set<Block> powerLevel2 = Set.of(
      Blocks.f_50015_, Blocks.f_50013_, Blocks.f_271348_, Blocks.f_50014_,
      Blocks.f_50043_, Blocks.f_50011_, Blocks.f_220836_, Blocks.f_50003_,
      Blocks.f_50001_, Blocks.f_271170_, Blocks.f_50002_, Blocks.f_50004_,
      Blocks.f_49999_, Blocks.f_220832_, Blocks.f_50048_, Blocks.f_50046_,
      Blocks.f_271145_, Blocks.f_50047_, Blocks.f_50049_, Blocks.f_50044_,
      Blocks.f_220837_, Blocks.f_50008_, Blocks.f_50006_, Blocks.f_271326_,
      Blocks.f_50007_, Blocks.f_50009_, Blocks.f_50010_, Blocks.f_220835_,
      Blocks.f_50062_, Blocks.f_50069_, Blocks.f_50354_, Blocks.f_50595_
  );

  private static final Set<Block> powerLevel3 = Set.of(
      Blocks.f_50334_, Blocks.f_50228_, Blocks.f_50122_, Blocks.f_152497_,
      Blocks.f_49997_, Blocks.f_152505_, Blocks.f_49996_, Blocks.f_50089_,
      Blocks.f_49995_, Blocks.f_50264_, Blocks.f_50059_, Blocks.f_50173_
  );

  /**
   * The list index is the power level. Entries 1 and 2 are both tiers 0 and 1, so level 2 breaks
   * the same blocks as level 1. Level 3 adds tier 2 and level 4 adds tier 3, giving five entries.
   */
  private static final List<Set<Block>> powerLevelKickBreaksBlocks = List.of(
      powerLevel0,
      Stream.of(powerLevel0, powerLevel1)
          .flatMap(Collection::stream)
          .collect(Collectors.toUnmodifiableSet()),
      Stream.of(powerLevel0, powerLevel1)
          .flatMap(Collection::stream)
          .collect(Collectors.toUnmodifiableSet()),
      Stream.of(powerLevel0, powerLevel1, powerLevel2)
          .flatMap(Collection::stream)
          .collect(Collectors.toUnmodifiableSet()),
      Stream.of(powerLevel0, powerLevel1, powerLevel2, powerLevel3)
          .flatMap(Collection::stream)
          .collect(Collectors.toUnmodifiableSet())
  );

  /**
   * Level 7 is clamped to 4 and returns all four tiers, -1 returns an empty set, and 0 returns
   * tier 0 alone. Callers cannot modify any returned set.
   */
  public static Set<Block> getBreaksBlocksForPowerLevel(int level) {
    if(level > powerLevelKickBreaksBlocks.size() - 1) {
      level = powerLevelKickBreaksBlocks.size() - 1;
    } else if(level < 0) {
      return Set.of();
    }

    return powerLevelKickBreaksBlocks.get(level);
  }
}
