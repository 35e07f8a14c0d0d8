/*
 * Attaches a HorseDataProvider to every horse entity and pushes a magical horse's extra inventory
 * to a player who starts tracking it. Both Forge event handlers return at once when the new horse
 * equipment mod is loaded, so in that mode this class adds no capability and syncs nothing.
 */
package com.welnefen.ultimate_unicorn;

import com.welnefen.horse_equipment_api.IHorseItemStackHandler;
import com.welnefen.ultimate_unicorn.entity.horses.MagicalHorse;
import com.welnefen.ultimate_unicorn.entity.horses.parts.HorseDataProvider;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "ultimate_unicorn_mod")
public class CapabilityAttacher {
  private static final ResourceLocation HORSE_DATA_ID = new ResourceLocation("ultimate_unicorn_mod", "horse_data");

  @SubscribeEvent
  public static void attachCapabilities(AttachCapabilitiesEvent<Entity> event) {

    if (ModCompat.HORSE_EQUIPMENT_LOADED) {
      return;
    }

    Entity entity = event.getObject();
    if (!(entity instanceof AbstractHorse horse)) {
      return;
    }

    // Attach the horse data to every horse
    final HorseDataProvider horseDataProvider = new HorseDataProvider(horse);
    event.addCapability(HORSE_DATA_ID, horseDataProvider);
    // Ties the provider's invalidate to the entity's capability invalidation, so the provider does
    // not keep serving data after the entity's capabilities are invalidated.
    event.addListener(horseDataProvider::invalidate);
  }

  // Synchronise the extra inventory every time a player starts tracking a magical horse, as it is not done
  // automatically.
  @SubscribeEvent
  public static void trackUpdates(PlayerEvent.StartTracking startTracking) {

    if (ModCompat.HORSE_EQUIPMENT_LOADED) {
      return;
    }

    final Entity ent = startTracking.getTarget();
    if (ent instanceof MagicalHorse horse) {
      // ModCompat falls back to a freshly built HorseData when the horse lacks the capability, so
      // this lookup never yields null.
      IHorseItemStackHandler extraInv = ModCompat.getHorseData(horse).getExtraInventory();
      extraInv.syncWithClient();
    }
  }
}
