/*
 * Gives each horse one HorseData, built from the horse when the provider is made, and hands it out
 * through a LazyOptional only when the HORSE_DATA capability is asked for; saving and loading go
 * straight to that data's extra inventory serializer.
 */
package com.welnefen.ultimate_unicorn.entity.horses.parts;

import com.welnefen.horse_equipment_api.IHorseData;
import com.welnefen.ultimate_unicorn.CapabilityRegistry;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;

/**
 * Attaches one horse's HorseData and saves its extra inventory with the horse.
 */
public class HorseDataProvider implements ICapabilitySerializable<CompoundTag> {

    private final HorseData horseData;
    /**
     * Always wraps the same horseData instance, so every holder shares one object until invalidate
     * empties the optional.
     */
    private final LazyOptional<IHorseData> lazyHorseData;

    public HorseDataProvider(final AbstractHorse horse) {
        horseData = new HorseData(horse);
        lazyHorseData = LazyOptional.of(() -> horseData);
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        return CapabilityRegistry.HORSE_DATA.orEmpty(cap, lazyHorseData);
    }

    public void invalidate() {
        lazyHorseData.invalidate();
    }

    @Override
    public CompoundTag serializeNBT() {
        // The saved tag is exactly the extra inventory serializer's tag, and deserializeNBT hands
        // the same tag back to that serializer.
        return horseData.getExtraInventorySerializer().serializeNBT();
    }

    @Override
    public void deserializeNBT(CompoundTag nbt) {
        horseData.getExtraInventorySerializer().deserializeNBT(nbt);
    }
}
