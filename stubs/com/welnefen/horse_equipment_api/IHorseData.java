// Stand-in for the equipment API's IHorseData: the extra equipment inventory attached to a horse.
package com.welnefen.horse_equipment_api;

import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.util.INBTSerializable;

public interface IHorseData {
    IHorseItemStackHandler getExtraInventory();

    INBTSerializable<CompoundTag> getExtraInventorySerializer();
}
