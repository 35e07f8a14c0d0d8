/*
 * Declares the mod's one creative mode tab through a DeferredRegister. The tab uses the unicorn
 * spawn egg as its icon and the translation key creativetab.ultimate_unicorn_tab as its title. It
 * lists sixteen items from ModItems: seven eggs, the DNA tester and eight horseshoes. register
 * must be given the event bus before the tab exists. ModItems' own register has to run as well,
 * because the icon and content lambdas call get on its RegistryObjects.
 */
package com.welnefen.ultimate_unicorn.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModCreativeModTabs {
	
    /**
     * Nothing is created here; entries are added to the game only once register attaches this
     * DeferredRegister to an event bus.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.f_279569_, "ultimate_unicorn_mod");

    public static final RegistryObject<CreativeModeTab> ULTIMATE_UNICORN_TAB = CREATIVE_MODE_TABS.register("ultimate_unicorn_tab",
            () -> CreativeModeTab.builder().m_257737_(() -> ModItems.UNICORN_EGG.get().m_7968_())
                    .m_257941_(Component.m_237115_("creativetab.ultimate_unicorn_tab"))
                    .m_257501_((pParameters, pOutput) -> {
                        // Items appear in the tab in the order of these calls, so reordering these
                        // lines reorders the tab.
                        pOutput.m_246326_(ModItems.UNICORN_EGG.get());
                        pOutput.m_246326_(ModItems.PEGASUS_EGG.get());
                        pOutput.m_246326_(ModItems.DESTRIER_EGG.get());
                        pOutput.m_246326_(ModItems.NIGHTMARE_EGG.get());
                        pOutput.m_246326_(ModItems.HIPPOCAMP_EGG.get());
                        pOutput.m_246326_(ModItems.KIRIN_EGG.get());
                        pOutput.m_246326_(ModItems.REINDEER_EGG.get());
                        pOutput.m_246326_(ModItems.DNA_TESTER.get());
                        pOutput.m_246326_(ModItems.HORSESHOES_IRON.get());
                        pOutput.m_246326_(ModItems.HORSESHOES_GOLD.get());
                        pOutput.m_246326_(ModItems.HORSESHOES_DIAMOND.get());
                        pOutput.m_246326_(ModItems.HORSESHOES_EMERALD.get());
                        pOutput.m_246326_(ModItems.HORSESHOES_OBSIDIAN.get());
                        pOutput.m_246326_(ModItems.HORSESHOES_ICE.get());
                        pOutput.m_246326_(ModItems.HORSESHOES_GENTLING.get());
                        pOutput.m_246326_(ModItems.HORSESHOES_POWER.get());
                    })
                    .m_257652_());

	/**
	 * Call this once during mod setup with the same bus given to ModItems.register.
	 */
	public static void register(IEventBus eventBus) {
		CREATIVE_MODE_TABS.register(eventBus);
	}    
}
