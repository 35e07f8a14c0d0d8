/*
 * Registers the IHorseData capability type on the mod event bus, unless the new horse equipment
 * mod is loaded, and reads that capability from horses through the HORSE_DATA handle obtained from
 * its token.
 */
package com.welnefen.ultimate_unicorn;

import com.welnefen.horse_equipment_api.IHorseData;
import com.welnefen.ultimate_unicorn.entity.horses.parts.HorseData;

import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "ultimate_unicorn_mod", bus = Mod.EventBusSubscriber.Bus.MOD)
public class CapabilityRegistry {

  public static final Capability<IHorseData> HORSE_DATA = CapabilityManager.get(new CapabilityToken<>() {});

  @SubscribeEvent
  public static void registerCapabilities(RegisterCapabilitiesEvent event) {

    if (ModCompat.HORSE_EQUIPMENT_LOADED) {
      return;
    }

    event.register(IHorseData.class);
  }

  public IHorseData getHorseData(AbstractHorse horse) {
    // When the horse has no HORSE_DATA capability, this returns a new HorseData for it instead of
    // null; the fallback argument is constructed on every call, even when the capability is
    // present.
    return horse.getCapability(HORSE_DATA).orElse(new HorseData(horse));
  }


}
