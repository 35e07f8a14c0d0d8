/*
 * Declares the mod's items in one deferred item register, from relics and wands to horse gear,
 * spawn eggs and the oracle's block item. Each entry pairs a registry name with a lambda, so no
 * item object is built until the register fires. Variants of one item class are set apart only by
 * the values passed to their setters and constructors. Spawn eggs go through the nested egg class,
 * which is handed each entity type as a supplier and reads it only when the game asks an egg for
 * its type, so eggs can be built before their entity types exist.
 */
package com.welnefen.ultimate_unicorn.init;

import com.welnefen.ultimate_unicorn.items.ItemDestrierHide;
import com.welnefen.ultimate_unicorn.items.ItemDnaTester;
import com.welnefen.ultimate_unicorn.items.ItemHorseArmor;
import com.welnefen.ultimate_unicorn.items.ItemHorseHelm;
import com.welnefen.ultimate_unicorn.items.ItemHorseshoes;
import com.welnefen.ultimate_unicorn.items.ItemNightmareHoof;
import com.welnefen.ultimate_unicorn.items.ItemPegasusFeather;
import com.welnefen.ultimate_unicorn.items.ItemSpearHead;
import com.welnefen.ultimate_unicorn.items.ItemTalisman;
import com.welnefen.ultimate_unicorn.items.ItemUnicornHorn;
import com.welnefen.ultimate_unicorn.items.ItemWandOfCallLightning;
import com.welnefen.ultimate_unicorn.items.ItemWandOfDropsies;
import com.welnefen.ultimate_unicorn.items.ItemWandOfFireball;
import com.welnefen.ultimate_unicorn.items.ItemWingTips;

import java.awt.Color;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.item.SpawnEggItem;
import net.minecraft.nbt.CompoundNBT;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Variants of one class differ by the numbers passed in: the diamond and emerald helms both use
 * 1.44, slotted or not, while the all-you-can-eat wing tips pass true with a 2.6 multiplier and
 * every other wing tip passes false. Gentling horseshoes are the only ones given a negative
 * knockback modifier (-0.5), and the three horse armours are numbered 1, 2 and 3 with matching
 * names.
 */
public class ModItems
{

	/**
	 * Every name below becomes ultimate_unicorn_mod:<name>, for example
	 * ultimate_unicorn_mod:iron_horseshoes. The lambdas run only once this register is attached to
	 * the mod event bus and the item registry event fires; until then each RegistryObject holds no
	 * item and get() must not be called on it. That delay is what lets ITEM_ORACLE call
	 * ModBlocks.ORACLE.get() inside its lambda, since blocks are registered before items. Spawn
	 * eggs, by contrast, receive the ModEntities objects themselves rather than their values.
	 */
	public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS,
			"ultimate_unicorn_mod");

	//@formatter:off
	public static final RegistryObject<Item> 
		UNICORN_HORN							= ITEMS.register("unicorn_horn", 
			() -> new ItemUnicornHorn(new Item.Properties().func_200916_a(ModItemGroups.MOD_ITEM_GROUP))),
		
		PEGASUS_FEATHER							= ITEMS.register("pegasus_feather", 
			() -> new ItemPegasusFeather(new Item.Properties().func_200916_a(ModItemGroups.MOD_ITEM_GROUP))),
		
		DESTRIER_HIDE							= ITEMS.register("destrier_hide", 
			() -> new ItemDestrierHide(new Item.Properties().func_200916_a(ModItemGroups.MOD_ITEM_GROUP))),
		
		NIGHTMARE_HOOF							= ITEMS.register("nightmare_hoof", 
			() -> new ItemNightmareHoof(new Item.Properties().func_200916_a(ModItemGroups.MOD_ITEM_GROUP))),
		
		WINGTIPS_IRON							= ITEMS.register("iron_wing_tips", 
			() -> new ItemWingTips(new Item.Properties().func_200916_a(ModItemGroups.MOD_ITEM_GROUP).func_200917_a(1)).setAllYouCanEat(false).setBuffetMultiplier(1.5f)),
		WINGTIPS_GOLD							= ITEMS.register("golden_wing_tips", 
			() -> new ItemWingTips(new Item.Properties().func_200916_a(ModItemGroups.MOD_ITEM_GROUP).func_200917_a(1)).setAllYouCanEat(false).setBuffetMultiplier(1.9f)),
		WINGTIPS_DIAMOND						= ITEMS.register("diamond_wing_tips", 
			() -> new ItemWingTips(new Item.Properties().func_200916_a(ModItemGroups.MOD_ITEM_GROUP).func_200917_a(1)).setAllYouCanEat(false).setBuffetMultiplier(2.3f)),
		WINGTIPS_BUFFETTING						= ITEMS.register("wing_tips_of_buffetting", 
			() -> new ItemWingTips(new Item.Properties().func_200916_a(ModItemGroups.MOD_ITEM_GROUP).func_200917_a(1)).setAllYouCanEat(false).setBuffetMultiplier(3.7f)),
		WINGTIPS_ALL_YOU_CAN_EAT				= ITEMS.register("wing_tips_of_buffetting_all_you_can_eat", 
			() -> new ItemWingTips(new Item.Properties().func_200916_a(ModItemGroups.MOD_ITEM_GROUP).func_200917_a(1)).setAllYouCanEat(true).setBuffetMultiplier(2.6f)),
		
		HORSESHOES_IRON							= ITEMS.register("iron_horseshoes", 
			() -> new ItemHorseshoes(new Item.Properties().func_200916_a(ModItemGroups.MOD_ITEM_GROUP).func_200917_a(1)).setDamageModifier(0.5f).setKickKnockbackModifier(0.35f)),
		HORSESHOES_GOLD							= ITEMS.register("golden_horseshoes", 
			() -> new ItemHorseshoes(new Item.Properties().func_200916_a(ModItemGroups.MOD_ITEM_GROUP).func_200917_a(1)).setDamageModifier(1.0f).setKickKnockbackModifier(0.2f)),
		HORSESHOES_DIAMOND						= ITEMS.register("diamond_horseshoes", 
			() -> new ItemHorseshoes(new Item.Properties().func_200916_a(ModItemGroups.MOD_ITEM_GROUP).func_200917_a(1)).setDamageModifier(1.5f).setKickKnockbackModifier(0.55f)),
		HORSESHOES_EMERALD						= ITEMS.register("emerald_horseshoes", 
			() -> new ItemHorseshoes(new Item.Properties().func_200916_a(ModItemGroups.MOD_ITEM_GROUP).func_200917_a(1)).setDamageModifier(1.6f).setKickKnockbackModifier(0.55f)),
		HORSESHOES_OBSIDIAN						= ITEMS.register("obsidian_horseshoes", 
			() -> new ItemHorseshoes(new Item.Properties().func_200916_a(ModItemGroups.MOD_ITEM_GROUP).func_200917_a(1)).setDamageModifier(1.9f).setKickKnockbackModifier(0.66f)),
		HORSESHOES_ICE							= ITEMS.register("ice_horseshoes", 
			() -> new ItemHorseshoes(new Item.Properties().func_200916_a(ModItemGroups.MOD_ITEM_GROUP).func_200917_a(1)).setDamageModifier(1.0f).setKickKnockbackModifier(0.39f).setFreezing(true)),
		HORSESHOES_GENTLING						= ITEMS.register("gentling_horseshoes", 
			() -> new ItemHorseshoes(new Item.Properties().func_200916_a(ModItemGroups.MOD_ITEM_GROUP).func_200917_a(1)).setDamageModifier(0.0f).setKickKnockbackModifier(-0.5f).setGentling(true)),
		HORSESHOES_POWER						= ITEMS.register("power_horseshoes", 
			() -> new ItemHorseshoes(new Item.Properties().func_200916_a(ModItemGroups.MOD_ITEM_GROUP).func_200917_a(1)).setDamageModifier(2.0f).setKickKnockbackModifier(1.1f).setHasPower(true)),
		
		HORSE_HELM_IRON							= ITEMS.register("iron_horse_helm", 
			() -> new ItemHorseHelm(new Item.Properties().func_200916_a(ModItemGroups.MOD_ITEM_GROUP).func_200917_a(1)).setDamageMultiplier(1.1f)),
		HORSE_HELM_GOLD							= ITEMS.register("golden_horse_helm", 
			() -> new ItemHorseHelm(new Item.Properties().func_200916_a(ModItemGroups.MOD_ITEM_GROUP).func_200917_a(1)).setDamageMultiplier(1.3f)),
		HORSE_HELM_DIAMOND						= ITEMS.register("diamond_horse_helm", 
			() -> new ItemHorseHelm(new Item.Properties().func_200916_a(ModItemGroups.MOD_ITEM_GROUP).func_200917_a(1)).setDamageMultiplier(1.44f)),
		HORSE_HELM_EMERALD						= ITEMS.register("emerald_horse_helm", 
			() -> new ItemHorseHelm(new Item.Properties().func_200916_a(ModItemGroups.MOD_ITEM_GROUP).func_200917_a(1)).setDamageMultiplier(1.44f)),
		HORSE_HELM_OBSIDIAN						= ITEMS.register("obsidian_horse_helm", 
			() -> new ItemHorseHelm(new Item.Properties().func_200916_a(ModItemGroups.MOD_ITEM_GROUP).func_200917_a(1)).setDamageMultiplier(1.6f)),
		HORSE_HELM_IRON_SLOTTED					= ITEMS.register("iron_slotted_horse_helm", 
			() -> new ItemHorseHelm(new Item.Properties().func_200916_a(ModItemGroups.MOD_ITEM_GROUP).func_200917_a(1)).setDamageMultiplier(1.1f).setSlotted(true)),
		HORSE_HELM_GOLD_SLOTTED					= ITEMS.register("golden_slotted_horse_helm", 
			() -> new ItemHorseHelm(new Item.Properties().func_200916_a(ModItemGroups.MOD_ITEM_GROUP).func_200917_a(1)).setDamageMultiplier(1.3f).setSlotted(true)),
		HORSE_HELM_DIAMOND_SLOTTED				= ITEMS.register("diamond_slotted_horse_helm", 
			() -> new ItemHorseHelm(new Item.Properties().func_200916_a(ModItemGroups.MOD_ITEM_GROUP).func_200917_a(1)).setDamageMultiplier(1.44f).setSlotted(true)),
		HORSE_HELM_EMERALD_SLOTTED				= ITEMS.register("emerald_slotted_horse_helm", 
			() -> new ItemHorseHelm(new Item.Properties().func_200916_a(ModItemGroups.MOD_ITEM_GROUP).func_200917_a(1)).setDamageMultiplier(1.44f).setSlotted(true)),
		HORSE_HELM_OBSIDIAN_SLOTTED				= ITEMS.register("obsidian_slotted_horse_helm", 
			() -> new ItemHorseHelm(new Item.Properties().func_200916_a(ModItemGroups.MOD_ITEM_GROUP).func_200917_a(1)).setDamageMultiplier(1.6f).setSlotted(true)),
		
		HORSE_ARMOR_EMERALD						= ITEMS.register("emerald_horse_armor", 
			() -> new ItemHorseArmor(1, "emerald", new Item.Properties().func_200916_a(ModItemGroups.MOD_ITEM_GROUP).func_200917_a(1))),
		HORSE_ARMOR_OBSIDIAN						= ITEMS.register("obsidian_horse_armor", 
			() -> new ItemHorseArmor(2, "obsidian", new Item.Properties().func_200916_a(ModItemGroups.MOD_ITEM_GROUP).func_200917_a(1))),
		HORSE_ARMOR_INVINCIBLE						= ITEMS.register("invincible_horse_armor", 
			() -> new ItemHorseArmor(3, "invincible", new Item.Properties().func_200916_a(ModItemGroups.MOD_ITEM_GROUP).func_200917_a(1))),
		
		WAND_OF_CALL_LIGHTNING					= ITEMS.register("wand_of_call_lightning", 
			() -> new ItemWandOfCallLightning(new Item.Properties().func_200916_a(ModItemGroups.MOD_ITEM_GROUP).func_200918_c(20))),
		WAND_OF_DROPSIES						= ITEMS.register("wand_of_dropsies", 
			() -> new ItemWandOfDropsies(new Item.Properties().func_200916_a(ModItemGroups.MOD_ITEM_GROUP).func_200918_c(20))),
		WAND_OF_FIREBALL						= ITEMS.register("wand_of_fireball", 
			() -> new ItemWandOfFireball(new Item.Properties().func_200916_a(ModItemGroups.MOD_ITEM_GROUP).func_200918_c(20))),
		
		DNA_TESTER								= ITEMS.register("dna_tester", 
			() -> new ItemDnaTester(new Item.Properties().func_200916_a(ModItemGroups.MOD_ITEM_GROUP).func_200918_c(100))),
		TALISMAN								= ITEMS.register("talisman", 
			() -> new ItemTalisman(new Item.Properties().func_200916_a(ModItemGroups.MOD_ITEM_GROUP).func_200918_c(100))),
		
		SPEARHEAD_OF_STARS						= ITEMS.register("spearhead_of_stars", 
			() -> new ItemSpearHead(new Item.Properties().func_200916_a(ModItemGroups.MOD_ITEM_GROUP).func_200918_c(100))),
		
		UNICORN_EGG       						= ITEMS.register("unicorn_spawn_egg",
			() -> new ModSpawnEggItem(ModEntities.UNICORN, Color.WHITE.getRGB(), 0xEDF7FF)),
		PEGASUS_EGG  = ITEMS.register("pegasus_spawn_egg",
			() -> new ModSpawnEggItem(ModEntities.PEGASUS, 0xE7EAFF, 0xA7C8FF)),
		DESTRIER_EGG  = ITEMS.register("destrier_spawn_egg",
			() -> new ModSpawnEggItem(ModEntities.DESTRIER, Color.BLACK.getRGB(), 0xA34B0F)),
		NIGHTMARE_EGG  = ITEMS.register("nightmare_spawn_egg",
			() -> new ModSpawnEggItem(ModEntities.NIGHTMARE, Color.BLACK.getRGB(), Color.RED.getRGB())),
		HIPPOCAMP_EGG  = ITEMS.register("hippocamp_spawn_egg",
			() -> new ModSpawnEggItem(ModEntities.HIPPOCAMP, Color.WHITE.getRGB(), 0x6D8FEF)),
		KIRIN_EGG  = ITEMS.register("kirin_spawn_egg",
			() -> new ModSpawnEggItem(ModEntities.KIRIN, Color.WHITE.getRGB(), Color.YELLOW.getRGB())),
		DEER_EGG  = ITEMS.register("deer_spawn_egg",
			() -> new ModSpawnEggItem(ModEntities.DEER, Color.ORANGE.getRGB(), Color.YELLOW.getRGB())),
		ALEA_EGG  = ITEMS.register("alea_spawn_egg",
			() -> new ModSpawnEggItem(ModEntities.ALEA, Color.ORANGE.getRGB(), Color.ORANGE.getRGB())),
		VELVET_EGG  = ITEMS.register("velvet_spawn_egg",
			() -> new ModSpawnEggItem(ModEntities.VELVET, Color.GREEN.getRGB(), Color.GREEN.getRGB())),
		TYPHON_EGG  = ITEMS.register("typhon_spawn_egg",
			() -> new ModSpawnEggItem(ModEntities.TYPHON, Color.BLACK.getRGB(), Color.BLACK.getRGB())),
		ASMIDISKE_EGG  = ITEMS.register("asmidiske_spawn_egg",
			() -> new ModSpawnEggItem(ModEntities.ASMIDISKE)),
		HIPPOGRIFF_EGG  = ITEMS.register("hippogriff_spawn_egg",
			() -> new ModSpawnEggItem(ModEntities.HIPPOGRIFF)),
		
		ITEM_ORACLE      = ITEMS.register("oracle", 
			() -> new BlockItem(ModBlocks.ORACLE.get(), new Item.Properties().func_200916_a(ModItemGroups.MOD_ITEM_GROUP)));
	//@formatter:on

	/**
	 * Spawn egg whose entity type is resolved lazily from a registry supplier.
	 */
	static class ModSpawnEggItem extends SpawnEggItem
	{

		/**
		 * Holds the supplier rather than a resolved type, because the ModEntities objects may
		 * still be empty while items are being built; only the overridden lookup reads it.
		 */
		private final Supplier<? extends EntityType> supplier;

		/**
		 * Used for eggs given no colours: every such egg gets orange and green. The throwaway
		 * entity type passed up, as in the constructor below, is never read through this class,
		 * because the lookup below is overridden to use the supplier.
		 */
		public ModSpawnEggItem(Supplier<? extends EntityType> sup)
		{
			// A fresh placeholder type is built for each egg, so no two eggs hand the same object
			// to the parent constructor.
			super(new EntityType(null, EntityClassification.CREATURE, false, false, false, false, null, null, 0, 0), Color.ORANGE.getRGB(), Color.GREEN.getRGB(), new Item.Properties().func_200916_a(ModItemGroups.MOD_ITEM_GROUP));
			// The field can only be set after the parent constructor returns, and it is final, so
			// an egg's entity source never changes after construction.
			supplier = sup;
		}

		/**
		 * Colours are packed RGB ints passed straight to the parent. Color.WHITE.getRGB() gives
		 * 0xFFFFFFFF, whose alpha byte of 0xFF makes the int negative, while a literal such as
		 * 0xEDF7FF carries an alpha byte of 0; both forms are used for the eggs above.
		 */
		public ModSpawnEggItem(final Supplier<? extends EntityType> sup, int primaryColorIn, int secondaryColorIn)
		{
			// Same placeholder construction as the colourless constructor; here both colours come
			// from the caller instead of the fixed orange and green.
			super(new EntityType(null, EntityClassification.CREATURE, false, false, false, false, null, null, 0, 0), primaryColorIn, secondaryColorIn,
					new Item.Properties().func_200916_a(ModItemGroups.MOD_ITEM_GROUP));
			supplier = sup;
		}

		/**
		 * The stack's NBT argument is ignored, so the type this egg reports is always the
		 * supplier's, whatever entity tag the item may carry.
		 */
		@Override
		public EntityType<?> func_208076_b(@Nullable CompoundNBT notUsed)
		{
			// The supplier is asked on every call rather than cached. If entity types have not
			// been registered yet, the RegistryObject holds no value, so this must not run before
			// entity registration has completed.
			return supplier.get();
		}
	}
}
