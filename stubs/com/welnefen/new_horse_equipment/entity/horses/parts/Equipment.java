// Stand-in for the companion mod's Equipment: a horse's equipment view (the mod only constructs it).
package com.welnefen.new_horse_equipment.entity.horses.parts;

import com.welnefen.horse_equipment_api.IEquipment;

import net.minecraft.world.entity.animal.horse.AbstractHorse;

public class Equipment implements IEquipment {
    public Equipment(AbstractHorse horse) {
    }
}
