/*
 * Declares an empty public class that holds no state and has no behaviour.
 */
package com.welnefen.ultimate_unicorn.blocks;

public class TileEntityLogHoleRenderer {
}
