/*
 * Declares the mod's entity types through one deferred register keyed by the mod id, grouped as
 * animal, unique, basic and other entities. Each public constant passes a registry path and a
 * builder-method reference to the private register helper, which waits to build until Forge fires
 * the entity registry event. All builder methods share one pattern: a constructor reference and a
 * classification, size values, a tracking range, an update interval, a client factory and velocity
 * updates. Each client factory reads its own public constant back, so it works only after
 * registration has filled that constant.
 */
package com.welnefen.ultimate_unicorn.init;

import com.welnefen.ultimate_unicorn.mobs.EntityDeer;
import com.welnefen.ultimate_unicorn.mobs.EntityDestrier;
import com.welnefen.ultimate_unicorn.mobs.EntityFollowerBunny;
import com.welnefen.ultimate_unicorn.mobs.EntityHippocamp;
import com.welnefen.ultimate_unicorn.mobs.EntityHippogriff;
import com.welnefen.ultimate_unicorn.mobs.EntityKirin;
import com.welnefen.ultimate_unicorn.mobs.EntityMagicalHorse;
import com.welnefen.ultimate_unicorn.mobs.EntityNightmare;
import com.welnefen.ultimate_unicorn.mobs.EntityPegasus;
import com.welnefen.ultimate_unicorn.mobs.EntityUnicorn;
import com.welnefen.ultimate_unicorn.mobs.EntityZombieMinion;
import com.welnefen.ultimate_unicorn.mobs.unique.EntityAleaBringerOfDawn;
import com.welnefen.ultimate_unicorn.mobs.unique.EntityAsmidiske;
import com.welnefen.ultimate_unicorn.mobs.unique.EntityTyphonTheDestroyer;
import com.welnefen.ultimate_unicorn.mobs.unique.EntityVelvetMysticalHealer;

import java.util.function.Supplier;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.projectile.ThrownItemProjectileEntity;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public final class ModEntities {
	
	/**
	 * Nothing here reaches the entity registry unless this register is attached to the mod event
	 * bus. Its namespace is the same id used for the blocks and containers.
	 */
	public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister
	.create(ForgeRegistries.ENTITIES, "ultimate_unicorn_mod");
	
	// Animals mobs
	public static final RegistryObject<EntityType<EntityUnicorn>> UNICORN = register("unicorn", ModEntities::unicorn);
	/**
	 * Declaring each constant only stores a deferred entry and does not call the builder method
	 * yet. That is why a builder's client-factory lambda can refer to its own constant without
	 * finding it uninitialised.
	 */
	public static final RegistryObject<EntityType<EntityPegasus>> PEGASUS = register("pegasus", ModEntities::pegasus);
	public static final RegistryObject<EntityType<EntityNightmare>> NIGHTMARE = register("nightmare", ModEntities::nightmare);
	public static final RegistryObject<EntityType<EntityDestrier>> DESTRIER = register("destrier", ModEntities::destrier);
	public static final RegistryObject<EntityType<EntityDeer>> DEER = register("deer", ModEntities::deer);
	public static final RegistryObject<EntityType<EntityHippocamp>> HIPPOCAMP = register("hippocamp", ModEntities::hippocamp);
	public static final RegistryObject<EntityType<EntityKirin>> KIRIN = register("kirin", ModEntities::kirin);
	public static final RegistryObject<EntityType<EntityHippogriff>> HIPPOGRIFF = register("hippogriff", ModEntities::hippogriff);
	public static final RegistryObject<EntityType<EntityMagicalHorse>> MAGICAL_HORSE = register("magical_horse", ModEntities::magicalHorse);
	
	// Unique mobs
	public static final RegistryObject<EntityType<EntityAleaBringerOfDawn>> ALEA = register("alea", ModEntities::alea);
	/**
	 * The unique mobs use the same builder settings as the animals; only the class and registry
	 * path differ.
	 */
	public static final RegistryObject<EntityType<EntityVelvetMysticalHealer>> VELVET = register("velvet", ModEntities::velvet);
	public static final RegistryObject<EntityType<EntityTyphonTheDestroyer>> TYPHON = register("typhon", ModEntities::typhon);
	public static final RegistryObject<EntityType<EntityAsmidiske>> ASMIDISKE = register("asmidiske", ModEntities::asmidiske);
	
	// Basic mobs
	public static final RegistryObject<EntityType<EntityFollowerBunny>> FOLLOWER_BUNNY = register("follower_bunny", ModEntities::followerBunny);
	/**
	 * The zombie minion is the one entry whose builder departs from the shared settings; see
	 * zombieMinion below.
	 */
	public static final RegistryObject<EntityType<EntityZombieMinion>> ZOMBIE_MINION = register("zombie_minion", ModEntities::zombieMinion);
	
	// Other entities
	public static final RegistryObject<EntityType<ThrownItemProjectileEntity>> THROWN_ITEM = register("thrown_item", ModEntities::thrownItem);

	
	/**
	 * Wraps the builder factory in a second supplier so that neither the builder nor the built
	 * type exists before the register fires. At that point sup.get() creates a fresh builder, and
	 * func_206830_a receives the same name used as the registry path, so the two strings cannot
	 * drift apart.
	 */
	private static <E extends Entity> RegistryObject<EntityType<E>> register(String name, Supplier<EntityType.Builder<E>> sup) {
		return ENTITIES.register(name, () -> sup.get().func_206830_a(name));
	}

	// Animals mobs
	
	private static EntityType.Builder<EntityUnicorn> unicorn() {
		// Every animal builder passes 0.7 and 0.35 to func_220321_a, sets a tracking range of 32
		// and an update interval of 3 ticks, and turns velocity updates on. The client factory
		// does not read spawnEntity; it builds the entity from UNICORN's registered type for the
		// given world, so UNICORN must already be filled.
		return EntityType.Builder.<EntityUnicorn>func_220322_a(EntityUnicorn::new, EntityClassification.CREATURE)
				.func_220321_a(0.7f, 0.35f)
				.setTrackingRange(32)
				.setUpdateInterval(3)
				.setCustomClientFactory((spawnEntity, world) -> UNICORN.get().func_200721_a(world))
				.setShouldReceiveVelocityUpdates(true);
	}
	
	/**
	 * Uses the same settings as unicorn, changing only the constructor reference and the PEGASUS
	 * constant read by the client factory. Copying this block for a new mob means changing both of
	 * those.
	 */
	private static EntityType.Builder<EntityPegasus> pegasus() {
		return EntityType.Builder.<EntityPegasus>func_220322_a(EntityPegasus::new, EntityClassification.CREATURE)
				.func_220321_a(0.7f, 0.35f)
				.setTrackingRange(32)
				.setUpdateInterval(3)
				.setCustomClientFactory((spawnEntity, world) -> PEGASUS.get().func_200721_a(world))
				.setShouldReceiveVelocityUpdates(true);
	}
	
	/**
	 * The client factory reads NIGHTMARE, the constant this builder is registered under; keep the
	 * two paired if either is renamed.
	 */
	private static EntityType.Builder<EntityNightmare> nightmare() {
		return EntityType.Builder.<EntityNightmare>func_220322_a(EntityNightmare::new, EntityClassification.CREATURE)
				.func_220321_a(0.7f, 0.35f)
				.setTrackingRange(32)
				.setUpdateInterval(3)
				.setCustomClientFactory((spawnEntity, world) -> NIGHTMARE.get().func_200721_a(world))
				.setShouldReceiveVelocityUpdates(true);
	}
	
	private static EntityType.Builder<EntityDestrier> destrier() {
		return EntityType.Builder.<EntityDestrier>func_220322_a(EntityDestrier::new, EntityClassification.CREATURE)
				.func_220321_a(0.7f, 0.35f)
				.setTrackingRange(32)
				.setUpdateInterval(3)
				.setCustomClientFactory((spawnEntity, world) -> DESTRIER.get().func_200721_a(world))
				.setShouldReceiveVelocityUpdates(true);
	}
	
	/**
	 * Deer share the horse-like size values of 0.7 and 0.35 even though they are a separate animal
	 * class.
	 */
	private static EntityType.Builder<EntityDeer> deer() {
		return EntityType.Builder.<EntityDeer>func_220322_a(EntityDeer::new, EntityClassification.CREATURE)
				.func_220321_a(0.7f, 0.35f)
				.setTrackingRange(32)
				.setUpdateInterval(3)
				.setCustomClientFactory((spawnEntity, world) -> DEER.get().func_200721_a(world))
				.setShouldReceiveVelocityUpdates(true);
	}
	
	private static EntityType.Builder<EntityHippocamp> hippocamp() {
		return EntityType.Builder.<EntityHippocamp>func_220322_a(EntityHippocamp::new, EntityClassification.CREATURE)
				.func_220321_a(0.7f, 0.35f)
				.setTrackingRange(32)
				.setUpdateInterval(3)
				.setCustomClientFactory((spawnEntity, world) -> HIPPOCAMP.get().func_200721_a(world))
				.setShouldReceiveVelocityUpdates(true);
	}
	
	/**
	 * Same pattern as the other animals. The constructor reference and the KIRIN constant in the
	 * client factory must name the same entity class, or the generic types will not match.
	 */
	private static EntityType.Builder<EntityKirin> kirin() {
		return EntityType.Builder.<EntityKirin>func_220322_a(EntityKirin::new, EntityClassification.CREATURE)
				.func_220321_a(0.7f, 0.35f)
				.setTrackingRange(32)
				.setUpdateInterval(3)
				.setCustomClientFactory((spawnEntity, world) -> KIRIN.get().func_200721_a(world))
				.setShouldReceiveVelocityUpdates(true);
	}
	
	private static EntityType.Builder<EntityHippogriff> hippogriff() {
		return EntityType.Builder.<EntityHippogriff>func_220322_a(EntityHippogriff::new, EntityClassification.CREATURE)
				.func_220321_a(0.7f, 0.35f)
				.setTrackingRange(32)
				.setUpdateInterval(3)
				.setCustomClientFactory((spawnEntity, world) -> HIPPOGRIFF.get().func_200721_a(world))
				.setShouldReceiveVelocityUpdates(true);
	}
	
	/**
	 * The client factory must read its own constant, MAGICAL_HORSE, so that the client instance
	 * comes from the same type that registered it.
	 */
	private static EntityType.Builder<EntityMagicalHorse> magicalHorse() {
		return EntityType.Builder.<EntityMagicalHorse>func_220322_a(EntityMagicalHorse::new, EntityClassification.CREATURE)
				.func_220321_a(0.7f, 0.35f)
				.setTrackingRange(32)
				.setUpdateInterval(3)
				.setCustomClientFactory((spawnEntity, world) -> MAGICAL_HORSE.get().func_200721_a(world))
				.setShouldReceiveVelocityUpdates(true);
	}
	
	// Unique mobs
	
	private static EntityType.Builder<EntityAleaBringerOfDawn> alea() {
		// Although listed as a unique mob, Alea is classified as CREATURE and has the same size
		// and sync values as the animals.
		return EntityType.Builder.<EntityAleaBringerOfDawn>func_220322_a(EntityAleaBringerOfDawn::new, EntityClassification.CREATURE)
				.func_220321_a(0.7f, 0.35f)
				.setTrackingRange(32)
				.setUpdateInterval(3)
				.setCustomClientFactory((spawnEntity, world) -> ALEA.get().func_200721_a(world))
				.setShouldReceiveVelocityUpdates(true);
	}
	
	private static EntityType.Builder<EntityVelvetMysticalHealer> velvet() {
		return EntityType.Builder.<EntityVelvetMysticalHealer>func_220322_a(EntityVelvetMysticalHealer::new, EntityClassification.CREATURE)
				.func_220321_a(0.7f, 0.35f)
				.setTrackingRange(32)
				.setUpdateInterval(3)
				.setCustomClientFactory((spawnEntity, world) -> VELVET.get().func_200721_a(world))
				.setShouldReceiveVelocityUpdates(true);
	}
	
	/**
	 * Typhon is also CREATURE, not MONSTER, and keeps the shared tracking range of 32.
	 */
	private static EntityType.Builder<EntityTyphonTheDestroyer> typhon() {
		return EntityType.Builder.<EntityTyphonTheDestroyer>func_220322_a(EntityTyphonTheDestroyer::new, EntityClassification.CREATURE)
				.func_220321_a(0.7f, 0.35f)
				.setTrackingRange(32)
				.setUpdateInterval(3)
				.setCustomClientFactory((spawnEntity, world) -> TYPHON.get().func_200721_a(world))
				.setShouldReceiveVelocityUpdates(true);
	}
	
	private static EntityType.Builder<EntityAsmidiske> asmidiske() {
		return EntityType.Builder.<EntityAsmidiske>func_220322_a(EntityAsmidiske::new, EntityClassification.CREATURE)
				.func_220321_a(0.7f, 0.35f)
				.setTrackingRange(32)
				.setUpdateInterval(3)
				.setCustomClientFactory((spawnEntity, world) -> ASMIDISKE.get().func_200721_a(world))
				.setShouldReceiveVelocityUpdates(true);
	}

	// Basic mobs
	
	private static EntityType.Builder<EntityFollowerBunny> followerBunny() {
		// The follower bunny, though listed as a basic mob, copies the animal settings: CREATURE,
		// 0.7 and 0.35, and range 32.
		return EntityType.Builder.<EntityFollowerBunny>func_220322_a(EntityFollowerBunny::new, EntityClassification.CREATURE)
				.func_220321_a(0.7f, 0.35f)
				.setTrackingRange(32)
				.setUpdateInterval(3)
				.setCustomClientFactory((spawnEntity, world) -> FOLLOWER_BUNNY.get().func_200721_a(world))
				.setShouldReceiveVelocityUpdates(true);
	}

	private static EntityType.Builder<EntityZombieMinion> zombieMinion() {
		// Unlike the others, zombie minions are MONSTER, pass 0.6 and 1.95 to func_220321_a, add
		// func_233606_a_(8), and use a tracking range of 8 instead of 32. The update interval of 3
		// and the velocity updates match the rest.
		return EntityType.Builder.<EntityZombieMinion>func_220322_a(EntityZombieMinion::new, EntityClassification.MONSTER)
				.func_220321_a(0.6F, 1.95F)
				.func_233606_a_(8)
				.setTrackingRange(8)
				.setUpdateInterval(3)
				.setCustomClientFactory((spawnEntity, world) -> ZOMBIE_MINION.get().func_200721_a(world))
				.setShouldReceiveVelocityUpdates(true);
	}
	
	// Other entities
	
	private static EntityType.Builder<ThrownItemProjectileEntity> thrownItem() {
		// The thrown item entity is MISC but otherwise copies the animal settings, including
		// updates every 3 ticks and a client factory that reads THROWN_ITEM.
		return EntityType.Builder.<ThrownItemProjectileEntity>func_220322_a(ThrownItemProjectileEntity::new, EntityClassification.MISC)
				.func_220321_a(0.7f, 0.35f)
				.setTrackingRange(32)
				.setUpdateInterval(3)
				.setCustomClientFactory((spawnEntity, world) -> THROWN_ITEM.get().func_200721_a(world))
				.setShouldReceiveVelocityUpdates(true);
	}

}
