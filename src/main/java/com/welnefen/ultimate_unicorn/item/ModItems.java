/*
 * Holds every item the mod adds as RegistryObject fields on one DeferredRegister under the
 * ultimate_unicorn_mod namespace. There are seven spawn eggs tied to entity types in ModEntities,
 * the DNA tester and eight horseshoe variants. Each field wraps a supplier, so the item object is
 * only built when the registry fires after register is called. ModCreativeModTabs and other code
 * reach the items through get on these fields.
 */
package com.welnefen.ultimate_unicorn.item;

import com.welnefen.ultimate_unicorn.entity.ModEntities;

import net.minecraft.world.item.Item;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
	
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "ultimate_unicorn_mod");

    /**
     * Each egg takes its entity type as a RegistryObject plus two packed colour ints.
     * java.awt.Color.getRGB includes an alpha byte of 0xFF (WHITE gives 0xFFFFFFFF), while hex
     * literals such as 0xEDF7FF leave that byte at zero.
     */
    public static final RegistryObject<Item> UNICORN_EGG = ITEMS.register("unicorn_spawn_egg",
    		() -> new ForgeSpawnEggItem(ModEntities.UNICORN, java.awt.Color.WHITE.getRGB(), 0xEDF7FF, new Item.Properties()));    
    
    public static final RegistryObject<Item> PEGASUS_EGG = ITEMS.register("pegasus_spawn_egg",
    		() -> new ForgeSpawnEggItem(ModEntities.PEGASUS, 0xE7EAFF, 0xA7C8FF, new Item.Properties()));

    public static final RegistryObject<Item> DESTRIER_EGG = ITEMS.register("destrier_spawn_egg",
    		() -> new ForgeSpawnEggItem(ModEntities.DESTRIER, java.awt.Color.BLACK.getRGB(), 0xA34B0F, new Item.Properties()));    
    
    public static final RegistryObject<Item> NIGHTMARE_EGG = ITEMS.register("nightmare_spawn_egg",
    		() -> new ForgeSpawnEggItem(ModEntities.NIGHTMARE, java.awt.Color.BLACK.getRGB(), java.awt.Color.RED.getRGB(), new Item.Properties()));        

    public static final RegistryObject<Item> HIPPOCAMP_EGG = ITEMS.register("hippocamp_spawn_egg",
    		() -> new ForgeSpawnEggItem(ModEntities.HIPPOCAMP, java.awt.Color.WHITE.getRGB(), 0x6D8FEF, new Item.Properties()));    
    
    public static final RegistryObject<Item> KIRIN_EGG = ITEMS.register("kirin_spawn_egg",
    		() -> new ForgeSpawnEggItem(ModEntities.KIRIN, 0x488379, java.awt.Color.YELLOW.getRGB(), new Item.Properties()));    

    public static final RegistryObject<Item> REINDEER_EGG = ITEMS.register("reindeer_spawn_egg",
    		() -> new ForgeSpawnEggItem(ModEntities.REINDEER, java.awt.Color.ORANGE.getRGB(), java.awt.Color.YELLOW.getRGB(), new Item.Properties()));    

    /**
     * DnaTesterItem charges one point per hit against the 100 passed to m_41503_ here.
     */
    public static final RegistryObject<Item> DNA_TESTER = ITEMS.register("dna_tester",
       	() -> new DnaTesterItem(new Item.Properties().m_41503_(100)));  

    /**
     * Horseshoe variants (one per stack): damage and kick knockback modifiers, and the freezing,
     * gentling and power flags.
     */
    public static final RegistryObject<Item> HORSESHOES_IRON = ITEMS.register("iron_horseshoes",
    		() -> new HorseshoesItem(new Item.Properties().m_41487_(1)).setDamageModifier(0.5f).setKickKnockbackModifier(0.35f));
    /**
     * Damage modifiers rise from iron at 0.5 through gold 1.0, diamond 1.5 and emerald 1.6 to
     * obsidian 1.9. Knockback follows the same order except gold, whose 0.2 is below iron's 0.35.
     */
    public static final RegistryObject<Item> HORSESHOES_GOLD = ITEMS.register("golden_horseshoes",
    		() -> new HorseshoesItem(new Item.Properties().m_41487_(1)).setDamageModifier(1.0f).setKickKnockbackModifier(0.2f));
    public static final RegistryObject<Item> HORSESHOES_DIAMOND = ITEMS.register("diamond_horseshoes",
    		() -> new HorseshoesItem(new Item.Properties().m_41487_(1)).setDamageModifier(1.5f).setKickKnockbackModifier(0.55f));
    public static final RegistryObject<Item> HORSESHOES_EMERALD = ITEMS.register("emerald_horseshoes",
    		() -> new HorseshoesItem(new Item.Properties().m_41487_(1)).setDamageModifier(1.6f).setKickKnockbackModifier(0.55f));
    public static final RegistryObject<Item> HORSESHOES_OBSIDIAN = ITEMS.register("obsidian_horseshoes",
    		() -> new HorseshoesItem(new Item.Properties().m_41487_(1)).setDamageModifier(1.9f).setKickKnockbackModifier(0.66f));
    /**
     * This is the only variant with freezing set, so it is the only one whose doEffect changes
     * blocks.
     */
    public static final RegistryObject<Item> HORSESHOES_ICE = ITEMS.register("ice_horseshoes",
    		() -> new HorseshoesItem(new Item.Properties().m_41487_(1)).setDamageModifier(1.0f).setKickKnockbackModifier(0.39f).setFreezing(true));
    /**
     * Gentling shoes are the only variant with zero damage and a negative knockback modifier of
     * -0.5. Power shoes have the highest of both, 2.0 and 1.1.
     */
    public static final RegistryObject<Item> HORSESHOES_GENTLING = ITEMS.register("gentling_horseshoes",
    		() -> new HorseshoesItem(new Item.Properties().m_41487_(1)).setDamageModifier(0.0f).setKickKnockbackModifier(-0.5f).setGentling(true));
    public static final RegistryObject<Item> HORSESHOES_POWER = ITEMS.register("power_horseshoes",
    		() -> new HorseshoesItem(new Item.Properties().m_41487_(1)).setDamageModifier(2.0f).setKickKnockbackModifier(1.1f).setHasPower(true));
    
	/**
	 * Must be called with the mod event bus during setup; until then none of the suppliers above
	 * run.
	 */
	public static void register(IEventBus eventBus) {
		ITEMS.register(eventBus);
	}
}
