/*
 * On the client only, registers MagicalHorseRenderer for all eight horse entity types when Forge
 * asks for entity renderers on the mod bus.
 */
package com.welnefen.ultimate_unicorn.entity.client;

import com.welnefen.ultimate_unicorn.entity.ModEntities;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * The modid literal must stay equal to UltimateUnicornMod.MODID for this subscriber to be attached
 * to the mod.
 */
@Mod.EventBusSubscriber(modid = "ultimate_unicorn_mod", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientModEvents {
    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // Every breed uses the same renderer class. A type without a line here gets no renderer
        // from this method.
        event.registerEntityRenderer(ModEntities.MAGICAL_HORSE.get(), MagicalHorseRenderer::new);
        event.registerEntityRenderer(ModEntities.UNICORN.get(), MagicalHorseRenderer::new);
        event.registerEntityRenderer(ModEntities.PEGASUS.get(), MagicalHorseRenderer::new);
        event.registerEntityRenderer(ModEntities.DESTRIER.get(), MagicalHorseRenderer::new);
        event.registerEntityRenderer(ModEntities.NIGHTMARE.get(), MagicalHorseRenderer::new);
        event.registerEntityRenderer(ModEntities.HIPPOCAMP.get(), MagicalHorseRenderer::new);
        event.registerEntityRenderer(ModEntities.KIRIN.get(), MagicalHorseRenderer::new);
        event.registerEntityRenderer(ModEntities.REINDEER.get(), MagicalHorseRenderer::new);
    }
}
