package com.welnefen.ultimate_unicorn;

/**
 * Contains methods for bit operations.
 */
public abstract class BitUtils {

  /**
   * Mixes two int values.
   *
   * @param part       The int value holding some bits to be mixed into the other one.
   * @param all        The int value that is mixed with.
   * @param partMask   The mask selecting the bits of part to be mixed.
   * @param partOffset The lowest bit position where part gets mixed into all.
   * @return an int value whose corresponding bits are either from part or all
   */
  public static int mix(int part, int all, int partMask, int partOffset) {
    // Bits of part outside partMask are dropped, and only the masked window of all is overwritten.
    // Example: mix(5, 0xFF, 0x7, 4) gives 0x50 | 0x8F = 0xDF.
    return (part & partMask) << partOffset | all & ~(partMask << partOffset);
  }
}
