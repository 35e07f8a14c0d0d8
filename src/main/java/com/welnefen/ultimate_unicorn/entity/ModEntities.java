/*
 * Declares the mod's entity types through a Forge DeferredRegister bound to the
 * ultimate_unicorn_mod namespace. Each static RegistryObject pairs a registry name with a supplier
 * that builds a CREATURE-category EntityType from the horse class's constructor, and the supplier
 * runs only when Forge processes the register. register must be called with the mod event bus
 * during setup, otherwise none of these types are added and the RegistryObjects hold no value.
 */
package com.welnefen.ultimate_unicorn.entity;

import com.welnefen.ultimate_unicorn.entity.horses.Destrier;
import com.welnefen.ultimate_unicorn.entity.horses.Hippocamp;
import com.welnefen.ultimate_unicorn.entity.horses.Kirin;
import com.welnefen.ultimate_unicorn.entity.horses.MagicalHorse;
import com.welnefen.ultimate_unicorn.entity.horses.Nightmare;
import com.welnefen.ultimate_unicorn.entity.horses.Pegasus;
import com.welnefen.ultimate_unicorn.entity.horses.Reindeer;
import com.welnefen.ultimate_unicorn.entity.horses.Unicorn;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEntities {
	public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "ultimate_unicorn_mod");
	
	/**
	 * For every entry the registry name matches the string passed to m_20712_, and all but
	 * DESTRIER pass 1.3964844F and 1.6F to m_20699_.
	 */
	public static final RegistryObject<EntityType<MagicalHorse>> MAGICAL_HORSE = ENTITY_TYPES.register("magical_horse", () -> 
		EntityType.Builder.m_20704_(MagicalHorse::new, MobCategory.CREATURE).m_20699_(1.3964844F, 1.6F).m_20712_("magical_horse")
		);
	public static final RegistryObject<EntityType<Unicorn>> UNICORN = ENTITY_TYPES.register("unicorn", () -> 
		EntityType.Builder.m_20704_(Unicorn::new, MobCategory.CREATURE).m_20699_(1.3964844F, 1.6F).m_20712_("unicorn")
		);
	public static final RegistryObject<EntityType<Pegasus>> PEGASUS = ENTITY_TYPES.register("pegasus", () -> 
		EntityType.Builder.m_20704_(Pegasus::new, MobCategory.CREATURE).m_20699_(1.3964844F, 1.6F).m_20712_("pegasus")
		);
	/**
	 * Passes larger values to m_20699_ than every other entry here.
	 */
	public static final RegistryObject<EntityType<Destrier>> DESTRIER = ENTITY_TYPES.register("destrier", () -> 
		EntityType.Builder.m_20704_(Destrier::new, MobCategory.CREATURE).m_20699_(1.4964844F, 1.8F).m_20712_("destrier")
		);
	public static final RegistryObject<EntityType<Nightmare>> NIGHTMARE = ENTITY_TYPES.register("nightmare", () -> 
		EntityType.Builder.m_20704_(Nightmare::new, MobCategory.CREATURE).m_20699_(1.3964844F, 1.6F).m_20712_("nightmare")
		);
	public static final RegistryObject<EntityType<Hippocamp>> HIPPOCAMP = ENTITY_TYPES.register("hippocamp", () -> 
		EntityType.Builder.m_20704_(Hippocamp::new, MobCategory.CREATURE).m_20699_(1.3964844F, 1.6F).m_20712_("hippocamp")
		);
	public static final RegistryObject<EntityType<Kirin>> KIRIN = ENTITY_TYPES.register("kirin", () -> 
		EntityType.Builder.m_20704_(Kirin::new, MobCategory.CREATURE).m_20699_(1.3964844F, 1.6F).m_20712_("kirin")
		);
	public static final RegistryObject<EntityType<Reindeer>> REINDEER = ENTITY_TYPES.register("reindeer", () -> 
		EntityType.Builder.m_20704_(Reindeer::new, MobCategory.CREATURE).m_20699_(1.3964844F, 1.6F).m_20712_("reindeer")
		);
	

	
	/**
	 * Holds no state; every member is static.
	 */
	public ModEntities() {
		
	}
	
	/**
	 * Attaches the deferred register to the bus so its eight entries are added when the registry
	 * event fires.
	 */
	public static void register(IEventBus eventBus) {
		ENTITY_TYPES.register(eventBus);	
	}
}
