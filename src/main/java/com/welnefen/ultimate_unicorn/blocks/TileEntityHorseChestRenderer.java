/*
 * Declares an empty class that exists only in the client distribution.
 */
package com.welnefen.ultimate_unicorn.blocks;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class TileEntityHorseChestRenderer {
}
