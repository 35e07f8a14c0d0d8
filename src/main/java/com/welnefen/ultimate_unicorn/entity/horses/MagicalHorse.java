/*
 * Base entity for the mod's horses, where three synced DNA ints and a synced settings int decide
 * which body parts, powers and movement models apply. The DNA starts from the class's archetype
 * words, is saved to and read from the entity tag, and is mixed with mutation when two magical
 * horses breed. Other code starts the charge, breath, buffet, rearing-kick, ascend and descend
 * counters by setting them above zero. m_8119_ then advances them on each update and, on the
 * server, fires the matching powers at fixed steps. m_7023_ hands movement to a swim or flight
 * model chosen from the DNA, or to the superclass when none fits.
 */
package com.welnefen.ultimate_unicorn.entity.horses;

import com.welnefen.ultimate_unicorn.ModCompat;
import com.welnefen.ultimate_unicorn.entity.ModEntities;
import com.welnefen.ultimate_unicorn.entity.horses.parts.BigWingFlightModel;
import com.welnefen.ultimate_unicorn.entity.horses.parts.Dna;
import com.welnefen.ultimate_unicorn.entity.horses.parts.Equipment;
import com.welnefen.ultimate_unicorn.entity.horses.parts.HippocampSwimModel;
import com.welnefen.ultimate_unicorn.entity.horses.parts.KirinSwimModel;
import com.welnefen.ultimate_unicorn.entity.horses.parts.TinyWingFlightModel;
import com.welnefen.ultimate_unicorn.entity.horses.parts.UnicornHorn;
import com.welnefen.ultimate_unicorn.entity.horses.parts.powers.AbstractPower;
import com.welnefen.ultimate_unicorn.entity.horses.parts.powers.DestroyRules;
import com.welnefen.ultimate_unicorn.entity.horses.parts.powers.Power;
import com.welnefen.ultimate_unicorn.entity.horses.parts.powers.Powers;
import com.welnefen.ultimate_unicorn.item.HorseshoesItem;
import com.welnefen.ultimate_unicorn.menus.inventory.MagicalHorseInventoryMenu;
import com.welnefen.ultimate_unicorn.mixin.AbstractHorseAccessor;
import com.welnefen.ultimate_unicorn.network.MagicalHorseOpenInventoryMessage;
import com.welnefen.ultimate_unicorn.network.PacketHandler;
import com.welnefen.ultimate_unicorn.projectile.BreathWeapon;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.horse.AbstractChestedHorse;
import net.minecraft.world.entity.animal.horse.Horse;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.HorseArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.FireBlock;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.PacketDistributor;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * Base of every magical horse: three synced DNA words and a synced power-settings word, the
 * counters the riding messages set, and the powers, flight and swim models the DNA selects.
 */
public class MagicalHorse extends AbstractChestedHorse implements GeoEntity {
    public static final UUID ARMOR_MODIFIER_UUID = UUID.fromString("3c2b4c1e-8d5e-4f0a-9a57-5b6f3a1c2d7e");
    private static final EntityDataAccessor<Integer> DNA1 = SynchedEntityData.m_135353_(MagicalHorse.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> DNA2 = SynchedEntityData.m_135353_(MagicalHorse.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> DNA3 = SynchedEntityData.m_135353_(MagicalHorse.class, EntityDataSerializers.f_135028_);
    /**
     * All four accessors are created against MagicalHorse.class and given defaults in m_8097_. The
     * DNA words start at 0 and SETTINGS at -1, with every bit set, until a saved tag or Powers
     * writes them.
     */
    private static final EntityDataAccessor<Integer> SETTINGS = SynchedEntityData.m_135353_(MagicalHorse.class, EntityDataSerializers.f_135028_);

    /**
     * Indexed by hide type; hide types past the end use index 1.
     */
    protected static final String[] horseTextures = {
            "ultimate_unicorn_mod:textures/entity/kevin.png", "ultimate_unicorn_mod:textures/entity/unicorn_white.png",
            "ultimate_unicorn_mod:textures/entity/nightmare_black.png", "ultimate_unicorn_mod:textures/entity/pegasus_blue.png",
            "ultimate_unicorn_mod:textures/entity/destrier_brown.png", "ultimate_unicorn_mod:textures/entity/unicorn_rainbow_smash.png",
            "ultimate_unicorn_mod:textures/entity/pegasus_big_blue.png", "ultimate_unicorn_mod:textures/entity/nightmare_big_red.png",
            "ultimate_unicorn_mod:textures/entity/destrier_red_wing_blackbird.png", "ultimate_unicorn_mod:textures/entity/hippocamp.png",
            "ultimate_unicorn_mod:textures/entity/hippocamp_celestial_sea_horse.png", "ultimate_unicorn_mod:textures/entity/kirin.png",
            "ultimate_unicorn_mod:textures/entity/kirin_golden.png", "ultimate_unicorn_mod:textures/entity/deer.png",
            "ultimate_unicorn_mod:textures/entity/hippogriff.png", "ultimate_unicorn_mod:textures/entity/griffin.png",
            "ultimate_unicorn_mod:textures/entity/debug.png"};

    /**
     * Trace with the counter set to 1. On the server one update raises it to 2 (kicking once) and
     * then to 3, so it passes 20 and returns to 0 on the 19th update. On the client only the final
     * increment runs, so that takes 20 updates.
     */
    public static final int rearingKickCooldown = 20;

    /**
     * GeckoLib instance cache handed out by getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);
    protected Dna dna;
    protected Powers powers;
    protected Equipment equipment = new Equipment(this);
    /**
     * Overwritten on every update from the flaming-hooves gene and then possibly by
     * powers.setPowers. A value set from elsewhere lasts only until the next update.
     */
    private boolean immuneToFire = false;
    protected boolean diving = false;

    // Both movement counters run on once started; 1 and 2 are the ascend/descend windows.
    public int ascendCounter = 0;
    /**
     * Starting at 7 keeps a new horse outside the 1–2 descend window, so no landing power fires at
     * spawn. Because the value is above 0, it still climbs on each update.
     */
    public int descendCounter = 7;
    /**
     * Only the server branch advances it. From 1 it is seen as 2..30 in the checks and wraps to 0
     * at 31, which the %4 == 2 check turns into eight shots at 2, 6, …, 30.
     */
    public int breatheCounter = 0;
    public int rearingKickCounter = 0;
    /**
     * Also advanced only on the server. After a start at 1 it is seen as 2..30. Horn click powers
     * fire once at 2, and horn stab effects fire at 6, 11, 16, 21 and 26. On hide type 5 the beam
     * fires at 4, 7, …, 28.
     */
    protected int chargeCounter = 0;
    protected int buffetCounter = 0;
    /**
     * Started together with buffetCounter by makeHorseBuffet, and both wrap after 20, so a new
     * buffet can begin only once this is back at 0.
     */
    protected int buffetCooldownCounter = 0;
    /**
     * Set to 1 on a landing. The server counts it through 18 and clears it at 19, so landing
     * powers wait about 18 updates before they can fire again.
     */
    protected int landingPowerCooldownCounter = 0;
    protected int offGroundCounter = 0;
    protected int auraCounter = 0;
    /**
     * Wrapped in a Power.Counter so that powers can start it through doHornPowerOnClick. Once
     * above 0, the server clears it after it passes 400.
     */
    protected Power.Counter powerCooldownCounter = new Power.Counter(0);

    /**
     * Each horse owns its own model instances, so any state a model keeps belongs to that horse.
     */
    protected final BigWingFlightModel bigWingFlightModel = new BigWingFlightModel();
    protected final TinyWingFlightModel tinyWingFlightModel = new TinyWingFlightModel();
    protected final HippocampSwimModel hippocampSwimModel = new HippocampSwimModel();
    protected final KirinSwimModel kirinSwimModel = new KirinSwimModel();

    public MagicalHorse(EntityType<? extends MagicalHorse> entityType, Level level) {
        super(entityType, level);
        // Dna and Powers wrap the same f_19804_ data. setDna writes through the accessors, which
        // m_8097_ has already defined because super(...) calls it.
        this.dna = new Dna(this.f_19804_, DNA1, DNA2, DNA3);
        // The archetype getters are virtual and run here before subclass fields are initialised,
        // so overrides must return values without reading instance fields.
        this.dna.setDna(getArchetypeDna1(), getArchetypeDna2(), getArchetypeDna3());
        this.powers = new Powers(this, this.f_19804_, SETTINGS);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(DNA1, 0);
        this.f_19804_.m_135372_(DNA2, 0);
        this.f_19804_.m_135372_(DNA3, 0);
        this.f_19804_.m_135372_(SETTINGS, -1);
    }

    /**
     * Starts from Horse.m_30627_() and overrides five attribute values. UltimateUnicornMod builds
     * this for MAGICAL_HORSE, while each breed's registration calls the static createAttributes
     * named on its own class.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Horse.m_30627_()
                .m_22268_(Attributes.f_22276_, 35.0D)
                .m_22268_(Attributes.f_22279_, 0.24D)
                .m_22268_(Attributes.f_22281_, 3D)
                .m_22268_(Attributes.f_22288_, 0.71D)
                .m_22268_(Attributes.f_22278_, 0D);
    }

    public Dna getDna() {
        return dna;
    }

    public Powers getPowers() {
        return powers;
    }

    public Equipment getEquipment() {
        return equipment;
    }

    /**
     * MagicalHorse takes Unicorn's first archetype word and zeros for the other two. Subclasses
     * can override these three getters, and the constructor reads them.
     */
    public int getArchetypeDna1() {
        return Unicorn.archetypeDna1;
    }

    public int getArchetypeDna2() {
        return 0;
    }

    public int getArchetypeDna3() {
        return 0;
    }

    /**
     * The same 0.71 that createAttributes sets.
     */
    public double getBaseJumpStrength() {
        return 0.71D;
    }

    public boolean hideWings() {
        return false;
    }

    /**
     * With 17 entries, hide type 5 gives unicorn_rainbow_smash.png and 16 gives debug.png. Any
     * value of 17 or higher falls back to index 1, unicorn_white.png.
     */
    public String getBaseTexture() {
        int hideType = dna.getHideType();
        return horseTextures[hideType < horseTextures.length ? hideType : 1];
    }

    public boolean isImmuneToFire() {
        return immuneToFire;
    }

    public void setImmuneToFire(boolean immuneToFire) {
        this.immuneToFire = immuneToFire;
    }

    @Override
    public boolean m_5825_() {
        return immuneToFire || super.m_5825_();
    }

    /**
     * Horseshoes live in slot 2 of the extra inventory.
     */
    @Override
    public SlotAccess m_141942_(int slot) {
        // Only slot 2 is redirected, to slot 2 of the extra inventory from ModCompat.getHorseData.
        // doRearingKick reads the horseshoes through this same access.
        if (slot == 2) {
            return new SlotAccess() {
                public ItemStack m_142196_() {
                    return ModCompat.getHorseData(MagicalHorse.this).getExtraInventory().getStackInSlot(2);
                }

                // Stores any stack and reports success without checking what the stack holds.
                public boolean m_142104_(ItemStack stack) {
                    ModCompat.getHorseData(MagicalHorse.this).getExtraInventory().setStackInSlot(2, stack);
                    return true;
                }
            };
        }
        return super.m_141942_(slot);
    }

    @Override
    public boolean m_7482_() {
        return true;
    }

    /**
     * Vanilla horse armor is worn in slot 1 of the horse's own inventory.
     */
    @Override
    public boolean m_6010_(ItemStack stack) {
        return stack.m_41720_() instanceof HorseArmorItem;
    }

    /**
     * A change to the horse's inventory recomputes the armor bonus.
     */
    @Override
    public void m_5757_(Container container) {
        // super runs first so its handling of the change is finished before the armor attribute is
        // recomputed.
        super.m_5757_(container);
        HorseUpdaterUtil.updateArmorAttribute(this);
    }

    /**
     * One slot more than a plain horse: slot 2 holds the horn item and the chest follows it.
     */
    @Override
    protected int m_7506_() {
        return super.m_7506_() + 1;
    }

    /**
     * The rider asked for the horse's inventory: the server opens the mod's menu over it and tells
     * the client to show the magical horse screen.
     */
    @Override
    public void m_213583_(Player player) {
        // Acts only on the server side and only for a ServerPlayer. On the client the call does
        // nothing.
        if (!this.m_9236_().f_46443_ && player instanceof ServerPlayer serverPlayer) {
            SimpleContainer inventory = ((AbstractHorseAccessor) this).ultimate_unicorn$getInventory();
            serverPlayer.m_9217_();
            // The same serverPlayer.f_8940_ value goes into the new menu and into the message,
            // along with the entity id and inventory.m_6643_(), so both sides receive one shared
            // value.
            serverPlayer.f_36096_ = new MagicalHorseInventoryMenu(serverPlayer.f_8940_, serverPlayer.m_150109_(), inventory, this);
            PacketHandler.INSTANCE.send(new MagicalHorseOpenInventoryMessage(this.m_19879_(), serverPlayer.f_8940_, inventory.m_6643_()),
                    PacketDistributor.PLAYER.with(serverPlayer));
        }
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // Writes the three DNA words and the settings packed by valuesToBits. m_7378_ reads the
        // same four keys back.
        tag.m_128405_("Dna1", dna.getDna1());
        tag.m_128405_("Dna2", dna.getDna2());
        tag.m_128405_("Dna3", dna.getDna3());
        tag.m_128405_("PowerSettings", powers.getPowerSettings().valuesToBits());
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // Words missing from the tag keep the breed's archetype.
        if (tag.m_128441_("Dna1")) dna.setDna1(tag.m_128451_("Dna1"));
        if (tag.m_128441_("Dna2")) dna.setDna2(tag.m_128451_("Dna2"));
        if (tag.m_128441_("Dna3")) dna.setDna3(tag.m_128451_("Dna3"));
        // updateSettings is given the bits that valuesToBits wrote.
        if (tag.m_128441_("PowerSettings")) powers.getPowerSettings().updateSettings(tag.m_128451_("PowerSettings"));
    }

    @Override
    public boolean m_7848_(Animal other) {
        // Breeding needs a different MagicalHorse, and both horses must pass m_30628_. Any breed
        // can pair with any other.
        return other != this && other instanceof MagicalHorse mate && this.m_30628_() && mate.m_30628_();
    }

    /**
     * The foal is a plain magical horse whose DNA mixes both parents' words.
     */
    @Override
    public AgeableMob m_142606_(ServerLevel level, AgeableMob mate) {
        // The foal is always of type MAGICAL_HORSE whatever the parents' breeds, and setDna
        // replaces the archetype words its constructor set.
        MagicalHorse child = ModEntities.MAGICAL_HORSE.get().m_20615_(level);
        // A mate that is not a MagicalHorse yields this parent's three words unchanged. Otherwise
        // combineWithMutation mixes both parents' words using f_19796_.
        int[] childDna = mate instanceof MagicalHorse magicalMate
                ? dna.combineWithMutation(magicalMate.getDna(), this.f_19796_)
                : new int[]{dna.getDna1(), dna.getDna2(), dna.getDna3()};
        child.getDna().setDna(childDna[0], childDna[1], childDna[2]);
        return child;
    }

    @Override
    public void m_8119_() {
        Level level = this.m_9236_();
        if (level.f_46443_) {
            // The DNA array is cached only on the client, at the start of each update.
            dna.cacheDnaArray();
        }
        // Landing powers: a descent that touches ground after more than 4 airborne ticks.
        if (descendCounter > 0 && descendCounter < 3 && this.m_20096_() && offGroundCounter > 4 && landingPowerCooldownCounter == 0) {
            for (Power power : powers.getPowers()) {
                power.doLandingPower(this);
            }
            landingPowerCooldownCounter = 1;
        }
        if (!this.m_20096_() && !this.m_20069_() && !this.m_20077_()) {
            offGroundCounter++;
        } else {
            offGroundCounter = 0;
        }
        // Advanced on client and server alike, unlike the counters in the server branch below.
        if (descendCounter > 0) descendCounter++;
        if (ascendCounter > 0) ascendCounter++;

        // Rebuilt every tick: the hoof gene, then setPowers may grant or clear it by name.
        setImmuneToFire(dna.hasFlamingHooves());
        powers.setPowers();

        super.m_8119_();

        if (!level.f_46443_) {
            // The kick fires once, because the counter is moved to 2 before doRearingKick and the
            // next update no longer matches 1.
            if (rearingKickCounter == 1) {
                rearingKickCounter++;
                doRearingKick();
            }
            if (chargeCounter > 0 && ++chargeCounter > 30) chargeCounter = 0;
            if (breatheCounter > 0 && ++breatheCounter > 30) breatheCounter = 0;
            if (buffetCounter > 0 && ++buffetCounter > 20) buffetCounter = 0;
            if (buffetCooldownCounter > 0 && ++buffetCooldownCounter > 20) buffetCooldownCounter = 0;
            if (landingPowerCooldownCounter > 0 && ++landingPowerCooldownCounter > 18) landingPowerCooldownCounter = 0;
            if (powerCooldownCounter.value > 0 && ++powerCooldownCounter.value > 400) powerCooldownCounter.value = 0;

            // auraCounter rises by one on every server update and is never reset here. The same
            // value goes to the buffet powers and to the walking effects in m_7023_.
            powers.doAuraPowers(++auraCounter);
            // Buffet powers also need wings and the WING_BUFFET setting. With the counter at 3, 6,
            // …, 18, this gives six pulses per buffet.
            if (buffetCounter > 0 && buffetCounter % 3 == 0 && dna.hasWings() && powers.getPowerSettings().isEnabled(Powers.OrderedPower.WING_BUFFET)) {
                powers.doBuffetPowers(auraCounter, buffetCooldownCounter);
            }
            // While idle the counter is 0, and 0 % 4 is 0, so no shot fires.
            if (breatheCounter % 4 == 2) {
                doBreathWeapon();
            }
            // Horn effects need a horn, antlers or a helm item. Without one, a charge still counts
            // up but does nothing here.
            if (chargeCounter > 0 && (dna.hasHorn() || dna.hasAntlers() || equipment.getHelmStack().isPresent())) {
                if (chargeCounter % 5 == 1) {
                    UnicornHorn.doHornStabEffects(this, level);
                }
                // Hide type 5 shoots the rainbow beam on every third tick of a charge.
                if (dna.getHideType() == 5 && chargeCounter % 3 == 1 && powers.getPowerSettings().isEnabled(Powers.OrderedPower.RAINBOW_BEAM)) {
                    AbstractPower.allSuperchargedPowers[7].doHornPower(this);
                }
                // A value of 2 is the first server update after the charge starts, so click powers
                // fire once per charge and share powerCooldownCounter.
                if (chargeCounter == 2) {
                    for (Power power : powers.getPowers()) {
                        power.doHornPowerOnClick(this, powerCooldownCounter);
                    }
                }
            }
        }
        // Runs on both sides, so the client's counter also times out; see rearingKickCooldown for
        // the counts.
        if (rearingKickCounter > 0 && ++rearingKickCounter > rearingKickCooldown) {
            rearingKickCounter = 0;
        }
        if (immuneToFire) {
            this.m_20095_();
        }
    }

    @Override
    public void m_7023_(Vec3 travelVec) {
        // Walking effects run only while m_6084_() holds, and before a movement model is chosen.
        if (this.m_6084_()) {
            powers.handleWalkingEffects(auraCounter);
        }
        // The branches are tried in order: in water a back fin wins over walking on water, and out
        // of water big wings win over tiny wings. A horse matching none of them moves through
        // super.m_7023_.
        if (this.m_20069_() && dna.hasBackFin()) {
            hippocampSwimModel.swim(this, travelVec, hippocampSwimModel.getSwimmingState(ascendCounter, descendCounter));
        } else if (this.m_20069_() && dna.canWalkOnWater()) {
            kirinSwimModel.swim(this, travelVec, kirinSwimModel.getSwimmingState(ascendCounter, descendCounter));
        } else if (!this.m_20069_() && dna.hasBigWings()) {
            bigWingFlightModel.fly(this, travelVec, bigWingFlightModel.getFlyingState(ascendCounter, descendCounter));
        } else if (!this.m_20069_() && dna.hasTinyWings()) {
            // Momentum is updated from travelVec.f_82481_, the ground flag, yaw, position and dive
            // state before each fly call.
            tinyWingFlightModel.updateMomentum(travelVec.f_82481_, this.m_20096_(), this.m_146908_(), this.m_20185_(), this.m_20189_(), isDiving());
            tinyWingFlightModel.fly(this, travelVec);
        } else {
            super.m_7023_(travelVec);
        }
    }

    /**
     * Ground movement with friction and gravity, plus an extra vertical push.
     */
    public void doBasicMovement(Vec3 travelVec, double yModifier) {
        // Example: ground friction 0.6 gives a slow factor of 0.546, while in the air it is 0.91.
        // With yModifier 0.20 and no prior vertical motion, y becomes (0.20 − 0.08) × 0.98 =
        // 0.1176. Gravity is skipped when m_20068_() is true.
        BlockPos below = this.m_20099_();
        float friction = this.m_9236_().m_8055_(below).getFriction(this.m_9236_(), below, this);
        float slow = this.m_20096_() ? friction * 0.91F : 0.91F;
        Vec3 motion = this.m_21074_(travelVec, friction);
        double yMotion = motion.f_82480_ + yModifier;
        if (!this.m_20068_()) {
            yMotion -= getGravityForce();
        }
        this.m_20334_(motion.f_82479_ * slow, yMotion * 0.98D, motion.f_82481_ * slow);
    }

    public double getGravityForce() {
        return 0.08D;
    }

    public double getFlightAscendAmount() {
        return 0.20D;
    }

    public double getFlightDescendAmount() {
        return -0.24D;
    }

    // Good swimmers get +-0.15 during the ascend or descend window; the models take gravity off.
    public double getSwimAscendAmount() {
        // With the base gravity of 0.08 these return 0.23 and −0.07. An override of
        // getGravityForce shifts both by the same amount.
        return 0.15D + getGravityForce();
    }

    public double getSwimDescendAmount() {
        return -0.15D + getGravityForce();
    }

    public double getSwimmingSpeed() {
        // Reads the current value of the attribute that createAttributes sets to 0.24, so
        // modifiers on it change swimming speed as well.
        return this.m_21051_(Attributes.f_22279_).m_22135_();
    }

    public void startChargeCounter() {
        // Only the server branch of m_8119_ advances this counter and acts on it.
        this.chargeCounter = 1;
    }

    public boolean canDive() {
        return dna.hasEagleHead();
    }

    public void startDive() {
        this.diving = true;
    }

    public void stopDive() {
        this.diving = false;
    }

    /**
     * Reports false while on ground even with the flag still set. The flag itself stays until
     * stopDive.
     */
    public boolean isDiving() {
        return diving && !this.m_20096_();
    }

    public void makeHorseBuffet() {
        // Starts both counters only on the server, with wings, on ground, out of water and with
        // the cooldown at 0. A request made during a running buffet is ignored.
        if (!this.m_9236_().f_46443_ && dna.hasWings() && this.m_20096_() && !this.m_20069_() && buffetCooldownCounter == 0) {
            buffetCounter = 1;
            buffetCooldownCounter = 1;
        }
    }

    public boolean isNearFire(BlockPos position) {
        // Checks offsets −2..2 on both horizontal axes, from one block below to three above (125
        // positions), and stops at the first FireBlock or subclass of it.
        for (int i = -2; i < 3; i++) {
            for (int j = -2; j < 3; j++) {
                for (int k = -1; k < 4; k++) {
                    if (this.m_9236_().m_8055_(position.m_7918_(i, k, j)).m_60734_() instanceof FireBlock) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Kicks monsters within 2 blocks; a destrier or powered horseshoes also break the blocks in
     * front while ridden.
     */
    public void doRearingKick() {
        float reach = 2.0F;
        // kickPower is 0 for a plain body and 1 with a destrier body, plus 1 for enabled powered
        // horseshoes, so at most 2. It selects the DestroyRules block set and how far destruction
        // reaches.
        int kickPower = dna.hasDestrierBody() ? 1 : 0;
        float knockback = dna.hasDestrierBody() ? 0.3F : 0.0F;
        float damageModifier = 0.0F;
        boolean poweredHooves = false;
        ItemStack horseshoesStack = this.m_141942_(2).m_142196_();
        if (!horseshoesStack.m_41619_() && horseshoesStack.m_41720_() instanceof HorseshoesItem horseshoes) {
            damageModifier = horseshoes.getDamageModifier();
            knockback += horseshoes.getKickKnockbackModifier();
            if (horseshoes.hasPower() && powers.getPowerSettings().isEnabled(Powers.OrderedPower.HORSESHOES)) {
                kickPower++;
                poweredHooves = true;
            }
        }
        float sinYaw = Mth.m_14031_(this.m_146908_() * (float) Math.PI / 180.0F);
        float cosYaw = Mth.m_14089_(this.m_146908_() * (float) Math.PI / 180.0F);
        if (powers.getPowerSettings().isEnabled(Powers.OrderedPower.KICK_DAMAGE)) {
            for (LivingEntity target : this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82377_(reach, reach, reach))) {
                // The horse itself, the entity from m_6688_() and non-monsters are skipped.
                // Knockback is applied only when the hurt call succeeds and knockback is above 0.
                if (target == this || target == this.m_6688_() || !(target instanceof Monster)) {
                    continue;
                }
                // Damage is the current f_22281_ attribute (3 from createAttributes) plus the
                // horseshoes' modifier.
                float damage = (float) this.m_21051_(Attributes.f_22281_).m_22135_() + damageModifier;
                if (target.m_6469_(this.m_9236_().m_269111_().m_269333_(this), damage) && knockback > 0.0F) {
                    target.m_5997_(-sinYaw * knockback * 1.2F, knockback * 0.06D, cosYaw * knockback * 1.2F);
                }
            }
        }
        // Breaking blocks also needs a non-null m_6688_(), a kickPower above 0 and the
        // KICK_DESTRUCTION setting.
        if (null == this.m_6688_() || kickPower == 0 || !powers.getPowerSettings().isEnabled(Powers.OrderedPower.KICK_DESTRUCTION)) {
            return;
        }
        int iInc = (int) Math.signum(-sinYaw);
        int jInc = (int) Math.signum(cosYaw);
        int maxDir = 2 + kickPower;
        // Each axis starts one step against its sign and moves forward while the offset stays
        // below maxDir. A zero sign runs that axis once at 0, and the breaks below stop it from
        // looping forever. At yaw 0 with kickPower 1 (maxDir 3), i stays 0, j runs −1..2 and k
        // runs 0..4, so 20 positions are tested. With both signs nonzero it is 4 × 4 × 5 = 80.
        for (int i = -iInc; Math.abs(i) < maxDir; i += iInc) {
            for (int j = -jInc; Math.abs(j) < maxDir; j += jInc) {
                for (int k = 0; k < maxDir + 2; k++) {
                    BlockPos bPos = this.m_20183_().m_7918_(i, k, j);
                    if (DestroyRules.getBreaksBlocksForPowerLevel(kickPower).contains(this.m_9236_().m_8055_(bPos).m_60734_())) {
                        this.m_9236_().m_46961_(bPos, poweredHooves);
                    }
                }
                if (0 == jInc) break;
            }
            if (0 == iInc) break;
        }
    }

    /**
     * One breath projectile from the mouth every fourth tick of a breath.
     */
    protected void doBreathWeapon() {
        Vec3 look = this.m_20154_();
        // The projectile starts 2.3 blocks along the look vector, or 4.1 with a destrier body, at
        // m_20192_() plus look y times the offset minus 0.3. It moves at 3.5 times the look
        // vector.
        float offset = dna.hasDestrierBody() ? 4.1F : 2.3F;
        Vec3 pos = this.m_20182_();
        BreathWeapon breath = new BreathWeapon(this.m_9236_(), pos.f_82479_ + look.f_82479_ * offset, pos.f_82480_ + this.m_20192_() + look.f_82480_ * offset - 0.3D, pos.f_82481_ + look.f_82481_ * offset,
                look.f_82479_ * 3.5D, look.f_82480_ * 3.5D, look.f_82481_ * 3.5D, 8);
        breath.m_5602_(this);
        this.m_9236_().m_7967_(breath);
    }

    /**
     * No animation controllers are added from this class.
     */
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.geoCache;
    }
}
