// Stand-in for the companion mod's CapabilityRegistry: keeps each horse's equipment data (4 slots: armor, helm, horseshoes, wingtips).
package com.welnefen.new_horse_equipment;

import java.util.Map;
import java.util.WeakHashMap;

import com.welnefen.horse_equipment_api.IHorseData;
import com.welnefen.horse_equipment_api.IHorseItemStackHandler;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.items.ItemStackHandler;

public class CapabilityRegistry {
    private static final CapabilityRegistry INSTANCE = new CapabilityRegistry();
    private final Map<AbstractHorse, IHorseData> data = new WeakHashMap<>();

    public static CapabilityRegistry getInstance() {
        return INSTANCE;
    }

    public IHorseData getHorseData(AbstractHorse horse) {
        return data.computeIfAbsent(horse, h -> new HorseData());
    }

    private static class Slots extends ItemStackHandler implements IHorseItemStackHandler {
        Slots() {
            super(4);
        }

        @Override
        public void syncWithClient() {
            // the client sees the same horse object in this host: nothing to send
        }
    }

    private static class HorseData implements IHorseData {
        private final Slots slots = new Slots();

        @Override
        public IHorseItemStackHandler getExtraInventory() {
            return slots;
        }

        @Override
        public INBTSerializable<CompoundTag> getExtraInventorySerializer() {
            return slots;
        }
    }
}
