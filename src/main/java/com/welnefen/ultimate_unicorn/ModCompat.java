/*
 * Decides once, at class initialisation, whether the new horse equipment mod is loaded, and routes
 * horse data lookups either to that mod's capability registry or to this mod's own.
 */
package com.welnefen.ultimate_unicorn;

import com.welnefen.horse_equipment_api.IHorseData;
import com.welnefen.ultimate_unicorn.compatibility.NewHorseEquipmentCompat;

import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraftforge.fml.ModList;

public class ModCompat {
  public static final String HORSE_EQUIPMENT_MOD_ID = "new_horse_equipment_mod";
  public static final boolean HORSE_EQUIPMENT_LOADED = ModList.get().isLoaded(ModCompat.HORSE_EQUIPMENT_MOD_ID);

  private static CapabilityRegistry capabilityRegistry;

  public static void loadCompatibilityLayers() {
    if (HORSE_EQUIPMENT_LOADED) {
      NewHorseEquipmentCompat.init();
    }
    else {
      capabilityRegistry = new CapabilityRegistry();
    }
  }


  public static IHorseData getHorseData(AbstractHorse horse) {
    if (HORSE_EQUIPMENT_LOADED) {
      return NewHorseEquipmentCompat.getCapabilityRegistry().getHorseData(horse);
    }
    else {
      // Created lazily, so lookups still work if loadCompatibilityLayers has not run yet.
      if (capabilityRegistry == null) {
        capabilityRegistry= new CapabilityRegistry();
      }
      return capabilityRegistry.getHorseData(horse);
    }
  }

}
