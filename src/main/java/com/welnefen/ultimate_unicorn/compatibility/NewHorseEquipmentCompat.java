/*
 * Exposes classes from the new horse equipment mod through static methods; ModCompat calls init
 * and getCapabilityRegistry only when that mod is loaded, and init does nothing.
 */
package com.welnefen.ultimate_unicorn.compatibility;

import com.welnefen.horse_equipment_api.IEquipment;
import com.welnefen.new_horse_equipment.CapabilityRegistry;
import com.welnefen.new_horse_equipment.entity.horses.parts.Equipment;

import net.minecraft.world.entity.animal.horse.AbstractHorse;

public class NewHorseEquipmentCompat {
  public static void init() {
  }

  public static IEquipment createEquipment(AbstractHorse horse) {
    return new Equipment(horse);
  }

  public static CapabilityRegistry getCapabilityRegistry() {
		return CapabilityRegistry.getInstance();
  }
}
