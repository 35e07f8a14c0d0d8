/*
 * Implements IHorseData by holding one HorseStackHandler for a horse. That same object is returned
 * both as the extra inventory and as its NBT serializer, so reads, writes and saving all go
 * through one four-slot store.
 */
package com.welnefen.ultimate_unicorn.entity.horses.parts;

import com.welnefen.horse_equipment_api.IHorseData;
import com.welnefen.horse_equipment_api.IHorseItemStackHandler;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraftforge.common.util.INBTSerializable;

public class HorseData implements IHorseData {

    private final HorseStackHandler extraInventory;

    /**
     * The handler keeps this horse for its change hooks.
     */
    public HorseData(final AbstractHorse horse) {
        extraInventory = new HorseStackHandler(horse);
    }

    @Override
    public IHorseItemStackHandler getExtraInventory() {
        return extraInventory;
    }

    @Override
    public INBTSerializable<CompoundTag> getExtraInventorySerializer() {
        return extraInventory;
    }
}
