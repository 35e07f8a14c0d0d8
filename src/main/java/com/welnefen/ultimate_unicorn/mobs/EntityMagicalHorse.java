/*
 * Implements a magical horse mob whose body parts, hide and abilities come from three packed DNA
 * integers. These are held in synced entity parameters and mirrored in the dnaArray cache. Worn
 * equipment in inventory slots 1 to 5 becomes small indices packed into the HORSE_ARMOR word (the
 * horn slot keeps a raw item id in HORN_SLOT), and those indices drive armor points, attack goals
 * and the layered texture paths built on the client. The per-tick override func_70071_h_ advances
 * the counters for charge, breath, wing buffet, rearing kick and landing powers and fires the
 * matching attacks, while func_213352_e and livingEntity_travel handle ridden movement, flight,
 * gliding and swimming. Custom-named horses listed in CommonProxy.customHorseData get extra powers
 * whose hooks are called from these paths, each gated by bit flags in powerSettings, and breeding
 * mixes the parents' DNA allele by allele.
 */
package com.welnefen.ultimate_unicorn.mobs;

import com.welnefen.ultimate_unicorn.CommonProxy;
import com.welnefen.ultimate_unicorn.Config;
import com.welnefen.ultimate_unicorn.KickMessage;
import com.welnefen.ultimate_unicorn.blocks.ContainerMagicalHorseInventory;
import com.welnefen.ultimate_unicorn.blocks.MagicalHorseInventory;
import com.welnefen.ultimate_unicorn.custom.AbstractPower;
import com.welnefen.ultimate_unicorn.custom.CustomHorseInfo;
import com.welnefen.ultimate_unicorn.custom.IcyWingBuffet;
import com.welnefen.ultimate_unicorn.custom.Power;
import com.welnefen.ultimate_unicorn.custom.PowerAccessor;
import com.welnefen.ultimate_unicorn.gui.ChatFormatting;
import com.welnefen.ultimate_unicorn.gui.TextUtil;
import com.welnefen.ultimate_unicorn.gui.ViewableBreedNames;
import com.welnefen.ultimate_unicorn.init.ModBlocks;
import com.welnefen.ultimate_unicorn.init.ModEntities;
import com.welnefen.ultimate_unicorn.init.ModItems;
import com.welnefen.ultimate_unicorn.items.HornShootable;
import com.welnefen.ultimate_unicorn.items.ItemHelper;
import com.welnefen.ultimate_unicorn.items.ItemHorseHelm;
import com.welnefen.ultimate_unicorn.items.ItemHorseshoes;
import com.welnefen.ultimate_unicorn.items.ItemWingTips;
import com.welnefen.ultimate_unicorn.mobs.ai.EntityAIFlyAroundLikeCrazy;
import com.welnefen.ultimate_unicorn.mobs.ai.EntityAIKVAttackOnCollide;
import com.welnefen.ultimate_unicorn.mobs.ai.EntityAIKVRunAheadTurn;
import com.welnefen.ultimate_unicorn.mobs.ai.EntityAIMagicalHorseMate;
import com.welnefen.ultimate_unicorn.mobs.ai.UnicornAttackPredicate;
import com.welnefen.ultimate_unicorn.mobs.magicalhorse.Aura;
import com.welnefen.ultimate_unicorn.mobs.magicalhorse.Temperament;
import com.welnefen.ultimate_unicorn.mobs.unique.EntityAleaBringerOfDawn;
import com.welnefen.ultimate_unicorn.mobs.unique.EntityTyphonTheDestroyer;
import com.welnefen.ultimate_unicorn.network.PacketHandler;
import com.welnefen.ultimate_unicorn.projectile.EntityBreathWeapon;
import com.welnefen.ultimate_unicorn.projectile.EntityFireWind;
import com.welnefen.ultimate_unicorn.util.OpenUnicornInventory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.material.Material;
import net.minecraft.client.Minecraft;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.AgeableEntity;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntitySize;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ILivingEntityData;
import net.minecraft.entity.IRangedAttackMob;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.Pose;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.entity.ai.goal.BreedGoal;
import net.minecraft.entity.ai.goal.FollowParentGoal;
import net.minecraft.entity.ai.goal.LookAtGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.ai.goal.RangedAttackGoal;
import net.minecraft.entity.ai.goal.RunAroundLikeCrazyGoal;
import net.minecraft.entity.ai.goal.SwimGoal;
import net.minecraft.entity.ai.goal.WaterAvoidingRandomWalkingGoal;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.monster.IMob;
import net.minecraft.entity.passive.AnimalEntity;
import net.minecraft.entity.passive.IFlyingAnimal;
import net.minecraft.entity.passive.horse.AbstractChestedHorseEntity;
import net.minecraft.entity.passive.horse.AbstractHorseEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.IInventoryChangedListener;
import net.minecraft.inventory.Inventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.SpawnEggItem;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.network.play.server.SOpenHorseWindowPacket;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.server.management.PreYggdrasilConverter;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.LanguageMap;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.IWorldReader;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.MinecraftForge;

/**
 * Besides the horse behaviour inherited from AbstractChestedHorseEntity, it implements
 * IRangedAttackMob through func_82196_d and is registered as listener on every inventory it
 * builds, so func_76316_a runs on slot changes. Subclasses give their breed mainly through
 * getArchetypeDna1..3, which the constructor, NBT reading and func_213386_a all write into the DNA
 * parameters.
 */
public class EntityMagicalHorse extends AbstractChestedHorseEntity implements IRangedAttackMob, IInventoryChangedListener
    {

    /**
     * Cache of the DNA1, DNA2 and DNA3 parameters at indices 0, 1 and 2; GeneEnum lookups such as
     * hasEagleHead and getAltBodyType read it directly. cacheDnaArray creates it lazily and
     * refreshes it from synced data on every func_70636_d call, while setDna1..3 write both the
     * parameter and the cache so reads in the same tick see the new value.
     */
    private int[] dnaArray;
    /**
     * Armor points per body armor index (getArmor, 0 to 6), summed with helmArmorValues in
     * func_70658_aO. Index 0 means no armor and index 6 gives 99 points. Example: armor index 3
     * plus helm index 3 gives 11 + 3 = 14.
     */
    protected static final int[] armorValues = { 0, 5, 7, 11, 11, 14, 99 };
    /**
     * Armor points per helm index 0 to 10; the slotted helms 6 to 10 repeat the 1, 2, 3, 3, 4 of
     * the plain helms 1 to 5. The table must cover every value in helmMap because func_70658_aO
     * indexes it without a bounds check.
     */
    protected static final int[] helmArmorValues = { 0, 1, 2, 3, 3, 4, 1, 2, 3, 3, 4 };
    /**
     * Item to armor index 1 to 6, filled in the static block below; getHorseArmorIndex turns any
     * item absent from the map into 0. The same index selects armorValues, armorTextures and
     * armorTextureAbbreviations, so the four must stay aligned.
     */
    public static final HashMap<Item, Integer> armorMap = new HashMap<Item, Integer>();
    /**
     * Item to helm index 1 to 10; values above 5 are the slotted helms that isWearingSlottedHelm
     * tests for, and the index selects helmArmorValues, helmTextures and helmTextureAbbreviations.
     */
    public static final HashMap<Item, Integer> helmMap = new HashMap<Item, Integer>();
    /**
     * Item to horseshoe index 1 to 8, selecting horseshoeTextures and
     * horseshoeTextureAbbreviations; unknown items map to 0 in getHorseshoesIndex.
     */
    public static final HashMap<Item, Integer> horseshoesMap = new HashMap<Item, Integer>();
    /**
     * Base hide textures indexed by getHideType(); getBaseTexture falls back to entry 1 for any
     * hide type at or past these 17 entries. Each entry pairs with the same index in
     * horseBaseTextureAbbreviations.
     */
    protected static final String[] horseTextures = 
        { "ultimate_unicorn_mod:textures/entity/kevin.png", "ultimate_unicorn_mod:textures/entity/unicorn_white.png", 
          "ultimate_unicorn_mod:textures/entity/nightmare_black.png", "ultimate_unicorn_mod:textures/entity/pegasus_blue.png", 
          "ultimate_unicorn_mod:textures/entity/destrier_brown.png", "ultimate_unicorn_mod:textures/entity/unicorn_rainbow_smash.png", 
          "ultimate_unicorn_mod:textures/entity/pegasus_big_blue.png", "ultimate_unicorn_mod:textures/entity/nightmare_big_red.png",
          "ultimate_unicorn_mod:textures/entity/destrier_red_wing_blackbird.png", "ultimate_unicorn_mod:textures/entity/hippocamp.png", 
          "ultimate_unicorn_mod:textures/entity/hippocamp_celestial_sea_horse.png",
          "ultimate_unicorn_mod:textures/entity/kirin.png", "ultimate_unicorn_mod:textures/entity/kirin_golden.png",
          "ultimate_unicorn_mod:textures/entity/deer.png", "ultimate_unicorn_mod:textures/entity/hippogriff.png",
          "ultimate_unicorn_mod:textures/entity/griffin.png", "ultimate_unicorn_mod:textures/entity/debug.png"};

    /**
     * Short codes for each hide, same order and length (17) as horseTextures; getBaseTexturePrefix
     * puts one into texturePrefix and, like getBaseTexture, falls back to entry 1 for hide types
     * out of range.
     */
    protected static final String[] horseBaseTextureAbbreviations = 
        { "hze", "hun", "hni", "hpe", "hde", "ha1", "ha2", "ha3", "ha4", "hhi", "hcs", "hki", "hkg", "dee", "hgf", "grf", "dbg"};

    /**
     * Armor overlay per armor index 0 to 6; the null at 0 leaves textureLayers[2] empty when no
     * armor is worn. An index at or past the 7 entries makes setHorseTexturePaths skip this layer.
     */
    protected static final String[] armorTextures = { null, "ultimate_unicorn_mod:textures/entity/horse/armor/horse_armor_iron.png", 
                                                            "ultimate_unicorn_mod:textures/entity/horse/armor/horse_armor_gold.png", 
                                                            "ultimate_unicorn_mod:textures/entity/horse/armor/horse_armor_diamond.png", 
                                                            "ultimate_unicorn_mod:textures/entity/horse/armor/horse_armor_emerald.png", 
                                                            "ultimate_unicorn_mod:textures/entity/horse/armor/horse_armor_obsidian.png", 
                                                            "ultimate_unicorn_mod:textures/entity/horse/armor/horse_armor_invincible.png" };

    /**
     * Prefix codes parallel to armorTextures; the empty string at index 0 adds nothing to
     * texturePrefix for an unarmored horse.
     */
    protected static final String[] armorTextureAbbreviations = { "", "air", "ago", "adi", "aem", "aob", "ain" };

    /**
     * Horseshoe overlay per horseshoe index 0 to 8, matching the values in horseshoesMap; null at
     * 0 means no layer.
     */
    protected static final String[] horseshoeTextures = { null, "ultimate_unicorn_mod:textures/entity/horse/armor/horseshoes_iron.png", 
                                                                "ultimate_unicorn_mod:textures/entity/horse/armor/horseshoes_gold.png", 
                                                                "ultimate_unicorn_mod:textures/entity/horse/armor/horseshoes_diamond.png", 
                                                                "ultimate_unicorn_mod:textures/entity/horse/armor/horseshoes_emerald.png", 
                                                                "ultimate_unicorn_mod:textures/entity/horse/armor/horseshoes_obsidian.png",
                                                                "ultimate_unicorn_mod:textures/entity/horse/armor/horseshoes_gentling.png",
                                                                "ultimate_unicorn_mod:textures/entity/horse/armor/horseshoes_power.png",
                                                                "ultimate_unicorn_mod:textures/entity/horse/armor/horseshoes_ice.png" };

    /**
     * Prefix codes parallel to horseshoeTextures, empty at index 0.
     */
    protected static final String[] horseshoeTextureAbbreviations = { "", "sir", "sgo", "sdi", "sem", "sob", "sge", "spo", "sic" };
    /**
     * Helm overlay per helm index 0 to 10; entries 6 to 10 are the slotted variants, in the same
     * order as helmMap values 6 to 10.
     */
    protected static final String[] helmTextures = { null, "ultimate_unicorn_mod:textures/entity/horse/armor/horse_helm_iron.png", 
                                                           "ultimate_unicorn_mod:textures/entity/horse/armor/horse_helm_gold.png", 
                                                           "ultimate_unicorn_mod:textures/entity/horse/armor/horse_helm_diamond.png", 
                                                           "ultimate_unicorn_mod:textures/entity/horse/armor/horse_helm_emerald.png", 
                                                           "ultimate_unicorn_mod:textures/entity/horse/armor/horse_helm_obsidian.png",
                                                           "ultimate_unicorn_mod:textures/entity/horse/armor/slotted_horse_helm_iron.png", 
                                                           "ultimate_unicorn_mod:textures/entity/horse/armor/slotted_horse_helm_gold.png", 
                                                           "ultimate_unicorn_mod:textures/entity/horse/armor/slotted_horse_helm_diamond.png",
                                                           "ultimate_unicorn_mod:textures/entity/horse/armor/slotted_horse_helm_emerald.png",
                                                           "ultimate_unicorn_mod:textures/entity/horse/armor/slotted_horse_helm_obsidian.png" 
                                                           };

    /**
     * Prefix codes parallel to helmTextures, empty at index 0.
     */
    protected static final String[] helmTextureAbbreviations = { "", "hir", "hgo", "hdi", "hem", "hob", "shir", "shgo", "shdi", "shem", "shob" };

    /**
     * Wingtip overlay per index 0 to 5, the values getWingTipsIndex returns; null at 0 means no
     * layer.
     */
    protected static final String[] wingtipTextures = { null, "ultimate_unicorn_mod:textures/entity/horse/armor/wingtips_iron.png", 
                                                              "ultimate_unicorn_mod:textures/entity/horse/armor/wingtips_gold.png", 
                                                              "ultimate_unicorn_mod:textures/entity/horse/armor/wingtips_diamond.png",
                                                              "ultimate_unicorn_mod:textures/entity/horse/armor/wingtips_power.png",
                                                              "ultimate_unicorn_mod:textures/entity/horse/armor/wingtips_ayce.png"
                                                              };

    /**
     * Prefix codes parallel to wingtipTextures.
     */
    protected static final String[] wingtipTextureAbbreviations = {"", "wir", "wgo", "wdi", "wpo", "way" };

    /**
     * Returned by func_175507_cI. setHorseTexturePaths sets it false when the base texture is null
     * or an equipment index is out of range, and true once the wingtip layer, handled last, is
     * resolved.
     */
    protected boolean hasAllTextureLayers = false;

    /**
     * Cache key for the composed texture: "horse/" followed by the base, armor, horseshoe, helm
     * and wingtip codes. Example: hide 1 with armor index 3 and nothing else gives "horse/" +
     * "hun" + "adi" = "horse/hunadi". Null means stale; resetTexturePrefix sets it null and the
     * client getters rebuild it on next use.
     */
    protected String texturePrefix;
    /**
     * Six layers: 0 base hide, 2 armor, 3 horseshoes, 4 helm, 5 wingtips; setHorseTexturePaths
     * only ever stores null in slot 1. Equipment not worn leaves its entry null.
     */
    protected String[] textureLayers = new String[6];

    /**
     * Wing and fish-tail animation phases; func_70636_d copies each current value into its prev
     * field before advancing it, giving renderers a pair to interpolate.
     */
    public float prevAnimTime = 0.0f;
    public float prevFishTailAnimTime = 0.0f;
    public float animTime = 0.0f;
    public float fishTailAnimTime = 0.0f;

    protected Temperament temperament = Temperament.FRIENDLY;

    /**
     * Counts up from 1 after openHorseMouth; once it passes 30 the tick resets it and clears
     * STATUS bit 128.
     */
    protected int openMouthCounter;
    /**
     * Charge timer. Set to 1 by func_70652_k and func_70624_b; the server tick then raises it each
     * tick and keeps the charge bit set while it is 2 to 30, and at 31 resets it to 0 and clears
     * the bit. Horn stabs, the rainbow beam and on-click powers fire at particular counts inside
     * that window.
     */
    public int chargeCounter = 0;
    /**
     * Breath timer set from outside this class; it runs through the same 2 to 30 window as
     * chargeCounter, driving the breathe bit, and doBreathWeapon spawns a projectile only when it
     * is 2 more than a multiple of 4.
     */
    public int breatheCounter = 0;
    /**
     * Wing buffet timer set to 1 by makeHorseBuffet; the server clears it and the buffet bit once
     * it passes 20. While the bit is set, a buffet runs when the count is divisible by 3, that is
     * at 3, 6, 9, 12, 15 and 18.
     */
    public int buffetCounter = 0;
    /**
     * Buffet cooldown, started together with buffetCounter and advanced in step with it, so both
     * hold the same value during a buffet. makeHorseBuffet refuses to start while it is nonzero,
     * and doWingBuffet spawns fire winds when it is 6 modulo 9, at counts 6 and 15.
     */
    public int buffetCooldownCounter = 0;
    /**
     * Set to 1 after landing powers fire; while nonzero the server raises it and clears it after
     * 18, so landing powers cannot repeat within that span.
     */
    public int landingPowerCooldownCounter = 0;
    /**
     * While above zero, both counters grow by one every tick in func_70071_h_. Counts 1 and 2 mark
     * the start of a climb or descent for getFlyingYModifier and getSwimmingYModifier, and counts
     * above 7 enable the 0.8 damping there.
     */
    public int ascendCounter = 0;
    /**
     * Starting at 7 means it counts from the first tick, lies outside the 1 to 2 window and
     * already exceeds 7 after one tick.
     */
    public int descendCounter = 7;
    /**
     * Ticks before rearingKickCounter returns to 0; a kick starts only while the counter is 0, so
     * kicks are spaced by roughly this many ticks.
     */
    public static final int rearingKickCooldown = 20;
    /**
     * A value of 1 means a kick is pending. The riding player's client sets it to 1 and sends a
     * KickMessage; on the server a value of 1 runs doRearingKick. Each side then counts it up and
     * resets it after rearingKickCooldown.
     */
    public int rearingKickCounter = 0;
    protected float lastRotationYaw = 0;
    protected double lastX = 0;
    protected double lastZ = 0;

    /**
     * Smoothed animation amounts, mostly kept in 0 to 1, each with its previous-tick value;
     * func_70071_h_ eases them toward their targets and the client getters interpolate between
     * prev and current with partial ticks.
     */
    protected float rearingAmount;
    protected float prevRearingAmount;
    protected float headLean;
    protected float prevHeadLean;
    protected float mouthOpenness;
    protected float prevMouthOpenness;
    protected float buffetAmount = 0;
    protected float prevBuffetAmount = 0;

    protected int gallopTime;
    protected boolean field_110294_bI;

    protected Aura aura = new Aura();

    /**
     * Ranged goal that setCombatTask adds at priority 3 when the horn slot holds a HornShootable,
     * a slotted helm is worn and the HELM power is enabled.
     */
    protected RangedAttackGoal aiArrowAttack = new RangedAttackGoal(this, 1.0D, 20, 60, 15.0F);
    /**
     * Melee goal that setCombatTask uses for horned horses without a shootable horn item, unless a
     * power marks the horse as non-combatant.
     */
    protected MeleeAttackGoal aiAttackOnCollide = new MeleeAttackGoal(this, 2.6F, true);
    protected NearestAttackableTargetGoal aiAttackFromKV = new NearestAttackableTargetGoal(this, PlayerEntity.class, true);
    protected EntityAIKVAttackOnCollide aiAttackOnCollideKV = new EntityAIKVAttackOnCollide(this, PlayerEntity.class, 2.2F, true);
    protected EntityAIKVRunAheadTurn aiRunAheadTurnKV = new EntityAIKVRunAheadTurn(this, 2.0D, 40);
    /**
     * Flight variant of the flee behaviour; setFleeOnMountTask removes one of these two goals and
     * adds the other at priority 2, chosen by hasWings().
     */
    protected EntityAIFlyAroundLikeCrazy aiFlyAroundLikeCrazy = new EntityAIFlyAroundLikeCrazy(this, 1.7D);
    protected RunAroundLikeCrazyGoal aiRunAroundLikeCrazy = new RunAroundLikeCrazyGoal(this, 1.2D);

    /** The materials that can be destroyed via walking */
    public static final Set<Material> destrierBreaksMaterials = new HashSet<Material>(Arrays.asList(new Material[] { Material.field_151584_j, Material.field_151596_z, Material.field_151570_A, Material.field_151569_G, Material.field_151568_F, Material.field_151585_k, Material.field_151572_C }));
    /** The materials that can be destroyed via kicks from powered and unpowered destriers */
    public static final Set<Material> destrierKicksMaterials = new HashSet<Material>(Arrays.asList(new Material[] { Material.field_151584_j, Material.field_151596_z, Material.field_151570_A, Material.field_151569_G, Material.field_151568_F, Material.field_151585_k, Material.field_151572_C, Material.field_151575_d, Material.field_151595_p, Material.field_151592_s, Material.field_151588_w }));
    /** The materials that can additionally be destroyed via destrier kicks with powered horseshoes */
    public static final Set<Material> destrierPowerKicksMaterials = new HashSet<Material>(Arrays.asList(new Material[] { Material.field_151576_e, Material.field_151581_o, Material.field_151598_x, Material.field_151589_v }));

    static {
        // Static initializers run in textual order, so destrierKicksMaterials is already filled
        // here. The power set becomes a superset of the kick set, letting doRearingKick pick a
        // single set by kickPower without losing the ordinary kick materials.
        destrierPowerKicksMaterials.addAll(destrierKicksMaterials);
        }
    
    /** Target position for shots from the horn slot item */
    public BlockPos shootTargetPos;

    /**
     * Consecutive ticks with field_70122_E, func_70090_H() and func_180799_ab() all false; reset
     * to 0 otherwise. Landing powers need more than 4.
     */
    public int offGroundCounter = 0;
    
    /**
     * Advanced once per func_70636_d call. Every tenth value runs aura powers, and
     * handleWalkingEffects divides its work by auraCounter modulo 3 and modulo 15.
     */
    protected int auraCounter = 0;
    /**
     * Horn power cooldown shared with every power through doHornPowerOnClick. This class only
     * advances it: once a power leaves it above 0, the server adds 1 per tick and resets it to 0
     * after it passes 400.
     */
    protected Power.Counter powerCooldownCounter = new Power.Counter(0);
    
    /**
     * Set by setVisibleAccessories and consumed on the next func_70071_h_, which calls
     * setCombatTask; goal changes caused by inventory edits therefore happen inside the tick.
     */
    private boolean attackEquipmentChanged = false;
    /**
     * True while a custom texture entry exists but is not ready; the client getters then rebuild
     * the texture paths on every call until getBaseTexture or getBaseTexturePrefix sees it ready.
     */
    private boolean waitingForTextureUpdate = false;
    /**
     * Fire immunity flag read by func_241209_g_, func_70015_d, func_70097_a and the end of
     * func_70071_h_. The tick recomputes it from hasFlamingHooves and setPowers, so other writes
     * last at most until the next tick.
     */
    boolean isImmuneToFire = false;

    public boolean getIsImmuneToFire()
        {
        return isImmuneToFire;
        }

    static {
        // Helm indices 1 to 5 are plain helms and 6 to 10 slotted ones. isWearingSlottedHelm
        // depends on that split at 5, and the numbers index helmArmorValues and helmTextures.
        helmMap.put(ModItems.HORSE_HELM_IRON.get(), 1);
        helmMap.put(ModItems.HORSE_HELM_GOLD.get(), 2);
        helmMap.put(ModItems.HORSE_HELM_DIAMOND.get(), 3);
        helmMap.put(ModItems.HORSE_HELM_EMERALD.get(), 4);
        helmMap.put(ModItems.HORSE_HELM_OBSIDIAN.get(), 5);
        helmMap.put(ModItems.HORSE_HELM_IRON_SLOTTED.get(), 6);
        helmMap.put(ModItems.HORSE_HELM_GOLD_SLOTTED.get(), 7);
        helmMap.put(ModItems.HORSE_HELM_DIAMOND_SLOTTED.get(), 8);
        helmMap.put(ModItems.HORSE_HELM_EMERALD_SLOTTED.get(), 9);
        helmMap.put(ModItems.HORSE_HELM_OBSIDIAN_SLOTTED.get(), 10);

        // Armor indices 1 to 3 are items from the Items registry and 4 to 6 items from this mod.
        // Index 6 also makes func_180431_b report invulnerability and gives 99 armor points.
        armorMap.put(Items.field_151138_bX, 1);
        armorMap.put(Items.field_151136_bY, 2);
        armorMap.put(Items.field_151125_bZ, 3);
        armorMap.put(ModItems.HORSE_ARMOR_EMERALD.get(), 4);
        armorMap.put(ModItems.HORSE_ARMOR_OBSIDIAN.get(), 5);
        armorMap.put(ModItems.HORSE_ARMOR_INVINCIBLE.get(), 6);

        // Horseshoe indices 1 to 8 only select textures; horseshoe behaviour comes from the
        // ItemHorseshoes in slot 2, not from this number.
        horseshoesMap.put(ModItems.HORSESHOES_IRON.get(), 1);
        horseshoesMap.put(ModItems.HORSESHOES_GOLD.get(), 2);
        horseshoesMap.put(ModItems.HORSESHOES_DIAMOND.get(), 3);
        horseshoesMap.put(ModItems.HORSESHOES_EMERALD.get(), 4);
        horseshoesMap.put(ModItems.HORSESHOES_OBSIDIAN.get(), 5);
        horseshoesMap.put(ModItems.HORSESHOES_GENTLING.get(), 6);
        horseshoesMap.put(ModItems.HORSESHOES_POWER.get(), 7);
        horseshoesMap.put(ModItems.HORSESHOES_ICE.get(), 8);
        }

    /**
     * Looks up the lowercased custom name in CommonProxy.customHorseData. Returns true for any
     * entry, even one with a null title, for which getTitle returns "".
     */
    public boolean hasTitle() {
        CustomHorseInfo info = null;
        if (null != this.func_200201_e())
            {
            info = CommonProxy.customHorseData.get((this.func_200201_e().func_150261_e().toLowerCase()));
            }
        return (null != info);
        }

    public String getTitle() {
        // Unlike hasTitle, no null check on func_200201_e() precedes the lookup, so callers need
        // the horse to carry a custom name.
        CustomHorseInfo info = CommonProxy.customHorseData.get((this.func_200201_e().func_150261_e().toLowerCase()));
        if ((null == info) || (null == info.title)) { return ""; }
        return info.title;
        }

    /**
     * Checks that the bounding box holds no liquid and that no entity collides with this one.
     * 
     * @return Whether the entity is in a valid position.
     */
    public boolean isNotColliding(IWorldReader worldIn)
        {
        // Any exception from the two world queries is logged with the horse's name and reported as
        // a failed check instead of being thrown on.
        try
            {
            return !worldIn.func_72953_d(this.func_174813_aQ()) && worldIn.func_226668_i_(this);
            }
        catch (Exception e)
            {
            field_184243_a.warn(this.func_200200_C_().func_150261_e() + " had a bounding box outside of chunks.  Ignoring exception");
            return false;
            }
        }

    public void updateSettings(int newValsBits)
        {
        this.powerSettings.updateSettings(newValsBits);
        }

    public boolean isCharging()
        {
        // Charging needs the synced charge bit plus something to strike with: a horn, any helm or
        // antlers. It is also false while func_110209_cd() holds, the state in which func_70071_h_
        // raises rearingAmount.
        if (!getCharge()) { return false; }
        if (this.func_110209_cd() || (!this.hasHorn() && (this.getHelm() == 0) && !this.hasAntlers()))
            {
            return false;
            }
        return true;
        }

    public boolean hasEagleHead()
        {
        // Reads the HEAD_TYPE gene from the whole dnaArray; value 1 marks the eagle head, which
        // also enables diving through canDive.
        return GeneEnum.HEAD_TYPE.getHorseValue(dnaArray) == 1;
        }

    public boolean canDive()
        { return hasEagleHead(); }

    public void startDive()
        {
        this.diving = true;
        }

    public void stopDive()
        {
        this.diving = false;
        }

    public boolean isDiving()
        {
        // Reports false while func_233570_aj_() is true, but the diving flag itself stays set
        // until stopDive, so diving resumes once that test turns false again.
        return this.diving && !this.func_233570_aj_();
        }

    protected boolean riddenByKV = false;
    protected volatile boolean diving = false;
    /**
     * Momentum model for tiny wings: livingEntity_travel updates it every call, func_110255_k
     * resets its jump counter when a jump starts, and canAirJump and getFlyingYModifier query it.
     */
    protected TinyWingFlightModel tinyWingFlightModel = new TinyWingFlightModel();

    /**
     * 10 is binary 1010, so the mask takes bits 1 and 3 above GeneEnum.WINGS.offset. hasBigWings
     * is true if either is set; wing bits 0010 count as big wings, while 0101 do not.
     */
    public static final int BIG_WING_MASK = 10 << GeneEnum.WINGS.offset;

    /**
     * Bit offsets of 6-bit fields in the HORSE_ARMOR parameter: armor at 6, horseshoes at 12, helm
     * at 18, wingtips at 24. Example: armor 3 and helm 8 store (3 << 6) | (8 << 18) = 192 +
     * 2097152 = 2097344.
     */
    public static final int SADDLE_OFFSET = 0;
    public static final int ARMOR_OFFSET = 6;
    public static final int HORSESHOES_OFFSET = 12;
    public static final int HELM_OFFSET = 18;
    public static final int WINGTIPS_OFFSET = 24;
    /**
     * Six-bit field mask, so each stored index is 0 to 63; mix drops higher bits, so a value of 70
     * would be stored as 6.
     */
    public static final int EQUIP_MASK = 63;
    /**
     * Cached display entity for the horn slot item, rebuilt by getItem only when the slot's item
     * id changes.
     */
    ItemEntity hornSlotItemEntity = null;

    /** The powers applied from the custom horse data */
    protected PowerAccessor[] powers = new PowerAccessor[0];
    /** The settings that indicate which of the applied powers are active or not */
    public PowerSettings powerSettings;

    /**
     * bitMap gives each power a bit by ordinal, so reordering or inserting constants changes which
     * bit a power owns, including in settings saved as the "PowerSettings" integer. The 25
     * constants use bits 0 to 24. Display names are translated once, when the enum class
     * initializes.
     */
    public enum OrderedPower
    {
        FLAMING_HOOVES(LanguageMap.func_74808_a().func_230503_a_("power.flamingHooves")),
        DESTRIER_WALK_DESTRUCTION(LanguageMap.func_74808_a().func_230503_a_("power.walkDestruction")),
        KICK_DESTRUCTION(LanguageMap.func_74808_a().func_230503_a_("power.kickDestruction")),
        KICK_DAMAGE(LanguageMap.func_74808_a().func_230503_a_("power.kickDamage")),
        WING_BUFFET(LanguageMap.func_74808_a().func_230503_a_("power.wingBuffet")),
        HORN_DAMAGE(LanguageMap.func_74808_a().func_230503_a_("power.hornDamage")),
        POWER_WING_BUFFET(LanguageMap.func_74808_a().func_230503_a_("power.powerWingBuffet")),
        ICY_WING_BUFFET(LanguageMap.func_74808_a().func_230503_a_("power.icyWingBuffet")),
        POWER_STOMP(LanguageMap.func_74808_a().func_230503_a_("power.powerStomp")),
        HEALING_HORN(LanguageMap.func_74808_a().func_230503_a_("power.healingHorn")),
        HORN_OF_THROWING(LanguageMap.func_74808_a().func_230503_a_("power.hornOfThrowing")),
        FLAME_AURA(LanguageMap.func_74808_a().func_230503_a_("power.flameAura")),
        PROTECTION_AURA(LanguageMap.func_74808_a().func_230503_a_("power.protectionAura")),
        CATACLYSM_CHARGE(LanguageMap.func_74808_a().func_230503_a_("power.cataclysmCharge")),
        LIFE_AURA(LanguageMap.func_74808_a().func_230503_a_("power.lifeAura")),
        DEATH_WIND(LanguageMap.func_74808_a().func_230503_a_("power.deathWind")),
        RAINBOW_BEAM(LanguageMap.func_74808_a().func_230503_a_("power.rainbowBeam")),
        PROJECTILE_SHIELD_AURA(LanguageMap.func_74808_a().func_230503_a_("power.projectileShieldAura")),
        ANIMAL_FRIENDSHIP(LanguageMap.func_74808_a().func_230503_a_("power.animalFriendship")),
        ARMOR(LanguageMap.func_74808_a().func_230503_a_("power.armor")),
        HORSESHOES(LanguageMap.func_74808_a().func_230503_a_("power.horseshoes")),
        WINGTIPS(LanguageMap.func_74808_a().func_230503_a_("power.wingtips")),
        HELM(LanguageMap.func_74808_a().func_230503_a_("power.helm")),
        CUSTOM_COLOR(LanguageMap.func_74808_a().func_230503_a_("power.customColor")),
        RAINBOW_AURA(LanguageMap.func_74808_a().func_230503_a_("power.rainbowAura"));

        private String name;

        private OrderedPower(String name)
            {
            this.name = name;
            }

        /**
         * Example: HELM has ordinal 22, so its bit is 1 << 22 = 4194304.
         */
        public int bitMap()
            {
            return (1 << this.ordinal());
            }
            
        public String getName()
            {
            return name;
            }
        }

    /** Looks up the powers of a custom named horse */
    public void setPowers()
        {
        // Powers exist only for custom-named horses whose lowercased name is found in
        // CommonProxy.customHorseData; every other case resets powers to an empty array.
        // func_70071_h_ calls this every tick, so the array is rebuilt each tick from the current
        // name.
        if (func_145818_k_())
            {
            CustomHorseInfo info = CommonProxy.customHorseData.get((this.func_200201_e().func_150261_e().toLowerCase()));
            if (null != info)
                {
                this.powers = AbstractPower.getPowers(info, powerSettings);
                // Immunity granted earlier in the tick from flaming hooves is kept; otherwise it
                // is cleared here and granted again only if a power matches below.
                if (!hasFlamingHooves())
                    {
                    this.isImmuneToFire = false;
                    }
                for (PowerAccessor power : this.powers)
                    {
                    // Powers are matched by name against AbstractPower.allPowers[5]; a match
                    // grants fire immunity until the next tick recomputes it.
                    if (power.getName().equals(AbstractPower.allPowers[5].getName()))
                        {
                        this.isImmuneToFire = true;
                        break;
                        }
                    }
                }
            else
                {
                this.powers = new PowerAccessor[0];
                }
            }
        else
            {
            this.powers = new PowerAccessor[0];
            }
        }
    
    /** @return The applied custom powers */
    public Power[] getPowers() 
        {
        return powers;
        }
    
    /** @return A list of active horse abilities */
    public ArrayList<OrderedPower> getAllPowerStrings() 
        {
        // Custom powers come first, in array order, followed by the built-in abilities;
        // KICK_DAMAGE is always present. The list is not deduplicated, so a custom power reporting
        // the same OrderedPower as a built-in one appears twice.
        ArrayList<OrderedPower> powerStrings = new ArrayList<OrderedPower>();

        for (Power power : powers)
            {
            powerStrings.add(power.getOrderedPower());
            }

        powerStrings.add(OrderedPower.KICK_DAMAGE);
        if (hasHorn()) { powerStrings.add(OrderedPower.HORN_DAMAGE); }
        if (hasFlamingHooves()) { powerStrings.add(OrderedPower.FLAMING_HOOVES); }
        if (hasDestrierBody()) { powerStrings.add(OrderedPower.DESTRIER_WALK_DESTRUCTION); powerStrings.add(OrderedPower.KICK_DESTRUCTION); } 
        if (hasWings()) { powerStrings.add(OrderedPower.WING_BUFFET); }
        if (getArmor() != 0) { powerStrings.add(OrderedPower.ARMOR); }
        if (getHorseshoes() != 0) { powerStrings.add(OrderedPower.HORSESHOES); }
        if (getHelm() != 0) { powerStrings.add(OrderedPower.HELM); }
        if (getWingTips() != 0) { powerStrings.add(OrderedPower.WINGTIPS); }
        // Hide type 5 carries the rainbow beam, which func_70071_h_ fires for that hide while
        // charging.
        if (getHideType() == 5) { powerStrings.add(OrderedPower.RAINBOW_BEAM); }

        // CUSTOM_COLOR is listed for any custom-named horse that has a CommonProxy.customHorseData
        // entry, whether or not its texture is ready.
        if (func_145818_k_())
            {
            String lowercase = this.func_200201_e().func_150261_e().toLowerCase();
            CustomHorseInfo info = CommonProxy.customHorseData.get(lowercase);
            if (null != info)
                {
                powerStrings.add(OrderedPower.CUSTOM_COLOR);
                }
            }

        return powerStrings;
        }
    
    public EntityMagicalHorse(EntityType<? extends EntityMagicalHorse> entityType, World worldIn)
        {
        super(entityType, worldIn);
        // setDna1..3 write into dnaArray, so the cache must exist first; cacheDnaArray allocates
        // it if it is still null.
        cacheDnaArray();
        this.setDna1(getArchetypeDna1());
        this.setDna2(getArchetypeDna2());
        this.setDna3(getArchetypeDna3());
        // Random starting value among 0, 6, 12, 18 and 24, passed to func_110238_s.
        int newTemper = worldIn.field_73012_v.nextInt(5) * 6;
        this.func_110238_s(newTemper);
        // Builds the inventory and registers this as its listener; this runs before powerSettings
        // is assigned on the next line, so nothing reached from resetChest may read powerSettings.
        this.resetChest();
        this.powerSettings = new PowerSettings(field_70180_af);
        }

    /**
     * dna needs at least two values, for DNA1 and DNA2. A third sets DNA3; with only two, DNA3
     * keeps its registered default 0, which is how breeding with a non-magical mate builds its
     * child.
     */
    public EntityMagicalHorse(EntityType<? extends EntityMagicalHorse> entityType, World worldIn, int... dna)
        {
        super(entityType, worldIn);
        cacheDnaArray();
        this.setDna1(dna[0]);
        this.setDna2(dna[1]);
        if (dna.length > 2) {this.setDna3(dna[2]);}
        this.setDestrierSize();
        int newTemper = worldIn.field_73012_v.nextInt(5) * 6;
        this.func_110238_s(newTemper);
        this.resetChest();
        this.powerSettings = new PowerSettings(field_70180_af);
        }

    public ItemEntity getItem()
        {
        // Builds the horn slot's display ItemEntity from the numeric id in HORN_SLOT. A new entity
        // is made only when the cached one holds a different item, and id 0 clears it. The result
        // is moved to the horse with its angle fields zeroed on each call; it is returned, not
        // added to the world here.
        Vector3d pos = func_213303_ch();
        int id = 0;
        if (null != hornSlotItemEntity)
            {
            id = Item.func_150891_b(hornSlotItemEntity.func_92059_d().func_77973_b());
            }
        if ((id != getHornSlot()) && (getHornSlot() != 0))
            {
            hornSlotItemEntity = new ItemEntity(this.field_70170_p, pos.field_72450_a, pos.field_72448_b, pos.field_72449_c, new ItemStack(Item.func_150899_d(getHornSlot())));
            }
        else if (getHornSlot() == 0)
            {
            hornSlotItemEntity = null;
            }
        if (null != hornSlotItemEntity)
            {
            hornSlotItemEntity.func_70107_b(pos.field_72450_a, pos.field_72448_b, pos.field_72449_c);
            hornSlotItemEntity.field_70125_A = 0;
            hornSlotItemEntity.field_70177_z = 0;
            hornSlotItemEntity.field_70127_C = 0;
            }
        return hornSlotItemEntity;
        }

    public void setDestrierSize()
        {
        this.func_213323_x_();
        }

    /**
     * Destrier bodies become 2.1 wide and 3.04 tall, or 3.36 with an alternate body type, but only
     * once field_70173_aa exceeds 5; before that, and for all other horses, the size is 1.4 by
     * 1.6. Each is scaled by func_213355_cm(). The destrier branch also sets attribute
     * field_233820_c_ to 0.4 as a side effect of the size query.
     */
    @Override
    public EntitySize func_213305_a(Pose poseIn)
        {
        if (this.hasDestrierBody() && this.field_70173_aa > 5)
            {
            EntitySize size;
            if (this.getAltBodyType() != 0)
                {
                size = new EntitySize(2.1F, 3.36F, false).func_220313_a(this.func_213355_cm());
                }
            else
                {
                size = new EntitySize(2.1F, 3.04F, false).func_220313_a(this.func_213355_cm());
                }
            this.func_110148_a(Attributes.field_233820_c_).func_111128_a(0.4D);
            return size;
            }
        else
            {
            return new EntitySize(1.4F, 1.6F, false).func_220313_a(this.func_213355_cm());
            }
        }

    /**
     * Flag bits read with func_110233_w and written with func_110208_b; bit 128 is the open mouth.
     */
    private static final DataParameter<Byte> STATUS = EntityDataManager.func_187226_a(EntityMagicalHorse.class, DataSerializers.field_187191_a);
    /**
     * Three flags in one integer: bit 0 charge, bit 1 wing buffet, bit 4 breathe, each written
     * through mix by setCharge, setBuffet and setBreathe.
     */
    private static final DataParameter<Integer> CHARGE_WING_BUFFET = EntityDataManager.func_187226_a(EntityMagicalHorse.class, DataSerializers.field_187192_b);
    public static final DataParameter<Integer> SETTINGS = EntityDataManager.func_187226_a(EntityMagicalHorse.class, DataSerializers.field_187192_b);
    /**
     * Holds the raw numeric item id of the horn slot stack, not a small table index like the other
     * equipment.
     */
    private static final DataParameter<Integer> HORN_SLOT = EntityDataManager.func_187226_a(EntityMagicalHorse.class, DataSerializers.field_187192_b);
    private static final DataParameter<Integer> DNA1 = EntityDataManager.func_187226_a(EntityMagicalHorse.class, DataSerializers.field_187192_b);
    private static final DataParameter<Integer> DNA2 = EntityDataManager.func_187226_a(EntityMagicalHorse.class, DataSerializers.field_187192_b);
    private static final DataParameter<Integer> DNA3 = EntityDataManager.func_187226_a(EntityMagicalHorse.class, DataSerializers.field_187192_b);
    /**
     * Packed equipment indices at ARMOR_OFFSET, HORSESHOES_OFFSET, HELM_OFFSET and
     * WINGTIPS_OFFSET.
     */
    private static final DataParameter<Integer> HORSE_ARMOR = EntityDataManager.func_187226_a(EntityMagicalHorse.class, DataSerializers.field_187192_b);

    @Override
    protected void func_70088_a()
        {
        // Every parameter defined here starts at 0; dnaArray is refreshed at the end so the cache
        // exists and matches those zero values.
        super.func_70088_a();
        field_70180_af.func_187214_a(STATUS, Byte.valueOf((byte) 0));
        field_70180_af.func_187214_a(CHARGE_WING_BUFFET, Integer.valueOf(0));
        field_70180_af.func_187214_a(SETTINGS, Integer.valueOf(0));
        field_70180_af.func_187214_a(HORN_SLOT, Integer.valueOf(0));
        field_70180_af.func_187214_a(DNA1, Integer.valueOf(0));
        field_70180_af.func_187214_a(DNA2, Integer.valueOf(0));
        field_70180_af.func_187214_a(DNA3, Integer.valueOf(0));
        field_70180_af.func_187214_a(HORSE_ARMOR, Integer.valueOf(0));
        cacheDnaArray();
        }

    @Override
    public void func_82196_d(LivingEntity target, float distanceFactor)
        {
        // Fires only when slot 4 holds a HornShootable, the helm is slotted and HELM is enabled;
        // the item is removed right after the shot that brings its damage to func_77612_l().
        ItemStack hornSlotStack = this.field_110296_bG.func_70301_a(4);
        Item hornSlotItem = hornSlotStack.func_77973_b();
        if ((hornSlotItem instanceof HornShootable) && this.isWearingSlottedHelm() && powerSettings.isEnabled(OrderedPower.HELM))
            {
            ((HornShootable) hornSlotItem).shootTargetEntity(hornSlotStack, this.field_70170_p, this, target);
            if (hornSlotItem.getDamage(hornSlotStack) >= hornSlotItem.func_77612_l())
                {
                this.destroyCurrentHornEquippedItem();
                }
            }
        }

    public int getDna1()
        {
        return dnaArray[0];
        }

    public int getDna2()
        {
        return dnaArray[1];
        }

    public int getDna3()
        {
        return dnaArray[2];
        }

    public void cacheDnaArray()
        {
        // Allocates only once; later calls just copy the three synced values, which is how DNA
        // changes received from the other side reach getDna1..3.
        if (null == dnaArray)
            {
            dnaArray = new int[3];
            }
        dnaArray[0] = field_70180_af.func_187225_a(DNA1).intValue();
        dnaArray[1] = field_70180_af.func_187225_a(DNA2).intValue();
        dnaArray[2] = field_70180_af.func_187225_a(DNA3).intValue();
        }

    public int[] getDnaArray()
        {
        return dnaArray;
        }

    public void setDna1(int dna1)
        {
        // Writes the synced parameter and the cache together, keeping getDna1 consistent within
        // the tick before cacheDnaArray runs again.
        field_70180_af.func_187227_b(DNA1, Integer.valueOf(dna1));
        dnaArray[0] = dna1;
        }

    public void setDna2(int dna2)
        {
        field_70180_af.func_187227_b(DNA2, Integer.valueOf(dna2));
        dnaArray[1] = dna2;
        }

    public void setDna3(int dna3)
        {
        field_70180_af.func_187227_b(DNA3, Integer.valueOf(dna3));
        dnaArray[2] = dna3;
        }

    @Override
    protected void func_184651_r()
        {
        // Movement goals sit at priorities 0 to 8, and the single target goal picks LivingEntity
        // targets through UnicornAttackPredicate. Attack goals are not added here; setCombatTask
        // adds them.
        this.field_70714_bg.func_75776_a(0, new SwimGoal(this));
        this.field_70714_bg.func_75776_a(2, new BreedGoal(this, 1.0D, AbstractHorseEntity.class));
        this.field_70714_bg.func_75776_a(4, new EntityAIMagicalHorseMate(this, 1.0D));
        this.field_70714_bg.func_75776_a(5, new FollowParentGoal(this, 1.0D));
        this.field_70714_bg.func_75776_a(6, new WaterAvoidingRandomWalkingGoal(this, 0.7D));
        this.field_70714_bg.func_75776_a(7, new LookAtGoal(this, PlayerEntity.class, 6.0F));
        this.field_70714_bg.func_75776_a(8, new LookRandomlyGoal(this));
        this.field_70715_bh.func_75776_a(1, new NearestAttackableTargetGoal<LivingEntity>(this, LivingEntity.class, 10, false, false, new UnicornAttackPredicate(this)));
        // Grants fire immunity from flaming hooves as soon as goals are set up.
        setDestrierSize();
        
        if (hasFlamingHooves())
            {
            this.isImmuneToFire = true;
            }
        }

    public void setFleeOnMountTask()
        {
        // Removes the other variant before adding the chosen one, so gaining or losing wings swaps
        // the flee goal.
        if (hasWings())
            {
            this.field_70714_bg.func_85156_a(aiRunAroundLikeCrazy);
            this.field_70714_bg.func_75776_a(2, aiFlyAroundLikeCrazy);
            }
        else
            {
            this.field_70714_bg.func_85156_a(aiFlyAroundLikeCrazy);
            this.field_70714_bg.func_75776_a(2, aiRunAroundLikeCrazy);
            }
        }

    public void setCombatTask()
        {
        // Both attack goals are removed first, then at most one is added back at priority 3:
        // ranged when the horn carries a shootable item under a slotted helm with HELM enabled,
        // melee for other horned horses unless a power is non-combatant. Hornless horses, winged
        // or not, end with neither.
        this.field_70714_bg.func_85156_a(aiAttackOnCollide);
        this.field_70714_bg.func_85156_a(aiArrowAttack);

        boolean nonCombatant = false;
        for (Power power : this.powers)
            {
            if (power.isNonCombatant()) 
                { 
                nonCombatant = true; 
                break; 
                }
            }

        if (this.hasHorn())
            {
            // A null inventory is treated as an empty horn slot.
            ItemStack itemstack = this.field_110296_bG == null ? ItemStack.field_190927_a : this.field_110296_bG.func_70301_a(4);
            if (!(itemstack.func_190926_b()) 
                && (itemstack.func_77973_b() instanceof HornShootable) 
                && this.isWearingSlottedHelm() 
                && powerSettings.isEnabled(OrderedPower.HELM))
                {
                this.field_70714_bg.func_75776_a(3, aiArrowAttack);
                }
            else if (!nonCombatant)
                {
                this.field_70714_bg.func_75776_a(3, aiAttackOnCollide);
                }
            }
        else if (this.hasWings())
            {
            }
        }

    public void setHorseArmorStack(ItemStack stack)
        {
        // Stores the armor index and drops the texture cache so the armor layer is rebuilt.
        setArmor(this.getHorseArmorIndex(stack));
        resetTexturePrefix();
        }

    protected void resetTexturePrefix()
        {
        texturePrefix = null;
        }

    protected int getHorseArmorIndex(ItemStack armorStack)
        {
        // Null stacks and unmapped items give index 0, no armor.
        if (armorStack == null)
            {
            return 0;
            }
        Item item = armorStack.func_77973_b();
        Integer retValue = armorMap.get(item);
        if (null == retValue)
            return 0;
        return retValue.intValue();
        }

    @Override
    public void func_70636_d()
        {
        // Refreshes the DNA cache first, so every DNA check during this call sees the synced
        // values.
        cacheDnaArray();
        auraCounter++;
        // Aura powers run every 10 calls, at auraCounter 10, 20, 30 and so on; the counter is
        // passed so a power can space its own work further.
        if ((auraCounter % 10) == 0)
            {
            for (Power power : this.powers)
                {
                power.doAuraPower(this, auraCounter);
                }
            }
        
        this.prevAnimTime = this.animTime;
        this.prevFishTailAnimTime = this.fishTailAnimTime;
        // Animation advances only while func_110143_aJ() is above 0.
        if (!(func_110143_aJ() <= 0))
            {
            Vector3d motion = func_213322_ci();
            // Wing flap rate falls with horizontal speed and rises when climbing. At rest it is 0.2,
            // adding 0.04 per tick with big wings and 0.112 otherwise. At a horizontal speed of
            // 0.1, it halves.
            float flapRate = (0.2f) / ((MathHelper.func_76133_a(motion.field_72450_a * motion.field_72450_a + motion.field_72449_c * motion.field_72449_c) * 10.0F) + 1.0f);
            // Scales by 2 raised to the vertical motion: climbing at 0.5 multiplies by about 1.41,
            // falling at -1 halves it.
            flapRate *= (float) Math.pow(2.0D, motion.field_72448_b);
            if (hasBigWings())
                {
                this.animTime += flapRate * (0.5F) * (0.4);
                }
            else
                {
                this.animTime += flapRate * (1.4F) * (0.4);
                }

            // Tail rate is negative and grows with horizontal speed: -0.2 at rest and -1.4 at
            // horizontal speed 0.1. After the 1.6^y factor and the 0.2 scale on the next lines,
            // the phase moves by -0.04 per tick at rest.
            float tailRate = -(MathHelper.func_76133_a(motion.field_72450_a * motion.field_72450_a + motion.field_72449_c * motion.field_72449_c) * (12.0F) + 0.2f);
            tailRate *= (float) Math.pow(1.6D, motion.field_72448_b);
            this.fishTailAnimTime += tailRate * 0.5F * (0.4);
            }

        // About one chance in 150 per call, while field_70725_aQ is 0, of func_70691_i(2).
        if (this.field_70146_Z.nextInt(150) == 0 && this.field_70725_aQ == 0)
            {
            this.func_70691_i(2);
            }

        super.func_70636_d();
        }
    
    public static AttributeModifierMap.MutableAttribute setCustomAttributes()
        {
        // Default attribute set; func_230273_eI_ later overrides field_233818_a_, field_233821_d_
        // and field_233823_f_ for each horse.
        return MobEntity.func_233666_p_()
            .func_233815_a_(Attributes.field_233818_a_, 35D)
            .func_233815_a_(Attributes.field_233821_d_, 0.24D)
            .func_233815_a_(Attributes.field_233823_f_, 3D)
            .func_233815_a_(Attributes.field_233830_m_, 2D)
            .func_233815_a_(Attributes.field_233820_c_, 0D);
        }
    
    @Override
    protected void func_230273_eI_()
        {
        super.func_230273_eI_();
        // Base value of field_233818_a_ is 73 when config use_old_horse_health_max is on,
        // otherwise getRandomBaseHealth() + 4, which spans 20 to 37.
        if ((Boolean) Config.COMMON.use_old_horse_health_max.get())
            {
            this.func_110148_a(Attributes.field_233818_a_).func_111128_a(73D);
            }
        else
            {
            this.func_110148_a(Attributes.field_233818_a_).func_111128_a(this.getRandomBaseHealth() + 4.0F);
            }
        this.func_110148_a(Attributes.field_233821_d_).func_111128_a(0.24D);
        this.func_110148_a(Attributes.field_233823_f_).func_111128_a(3.0D);
        }

    @Override
    public int func_70641_bl()
        {
        return 2;
        }

    @Override
    public int func_190676_dC() // getMaxTemper
        {
        return 110;
        }

    @Override
    public boolean func_70652_k(Entity targetEntity)
        {
        // Any melee hit starts the charge timer. Damage is attribute field_233823_f_ plus the
        // EnchantmentHelper.func_152377_a bonus of the held item against a living target's
        // func_70668_bt().
        this.chargeCounter = 1;
        float damage = (float) this.func_110148_a(Attributes.field_233823_f_).func_111126_e();
        int knockbackLevel = 0;

        if (targetEntity instanceof LivingEntity)
            {
            damage += EnchantmentHelper.func_152377_a(this.func_184586_b(Hand.MAIN_HAND), ((LivingEntity) targetEntity).func_70668_bt());
            knockbackLevel += EnchantmentHelper.func_77501_a(this);
            }

        boolean hit = targetEntity.func_70097_a(DamageSource.func_76358_a(this), damage);
        if (hit)
            {
            // Pushes the target along the facing (-sin, cos of field_70177_z in degrees) by 0.6
            // per knockback level with 0.11 upward, and pushes the horse by a fixed (0.7, 0, 0.7)
            // whatever its facing.
            if (knockbackLevel > 0)
                {
                targetEntity.func_70024_g((-MathHelper.func_76126_a(this.field_70177_z * (float) Math.PI / 180.0F) * (float) knockbackLevel * 0.6F), 0.11D, (MathHelper.func_76134_b(this.field_70177_z * (float) Math.PI / 180.0F) * (float) knockbackLevel * 0.6F));
                this.func_70024_g(0.7D, 0.0D, 0.7D);
                }

            int fireAspect = EnchantmentHelper.func_90036_a(this);
            if (fireAspect > 0)
                {
                // Burns the target for 4 seconds per level from EnchantmentHelper.func_90036_a.
                targetEntity.func_70015_d(fireAspect * 4);
                }

            this.func_174815_a(this, targetEntity);
            }

        return hit;
        }

    @Override
    public void func_70624_b(@Nullable LivingEntity target)
        {
        // Every target assignment, including null, also starts the charge timer;
        // setRiderChargeTarget sets a target without doing so.
        this.chargeCounter = 1;
        super.func_70624_b(target);
        }

    public void setRiderChargeTarget(@Nullable LivingEntity target)
        {
        super.func_70624_b(target);
        }

    public void setCharge(int val)
        {
        // mix with mask 1 and offset 0 rewrites only bit 0; val is reduced to its lowest bit, so 2
        // would store 0.
        int val2 = mix(val, field_70180_af.func_187225_a(CHARGE_WING_BUFFET).intValue(), 1, 0);
        field_70180_af.func_187227_b(CHARGE_WING_BUFFET, Integer.valueOf(val2));
        }

    public boolean getCharge()
        {
        int val = field_70180_af.func_187225_a(CHARGE_WING_BUFFET).intValue();
        return (val & 1) != 0;
        }

    public int getArmor()
        {
        int val = field_70180_af.func_187225_a(HORSE_ARMOR).intValue();
        // Shifts the packed word down and keeps six bits; a word of 2097344 gives (2097344 >> 6) &
        // 63 = 3.
        return (val >> ARMOR_OFFSET) & EQUIP_MASK;
        }

    public ItemStack getArmorItemStack()
        {
        return func_184582_a(EquipmentSlotType.CHEST);
        }

    public void setArmor(int val)
        {
        int val2 = mix(val, field_70180_af.func_187225_a(HORSE_ARMOR).intValue(), EQUIP_MASK, ARMOR_OFFSET);
        field_70180_af.func_187227_b(HORSE_ARMOR, Integer.valueOf(val2));
        }

    /**
     * Replaces one bit field inside a packed integer: (part & partMask) is moved to partOffset and
     * that field is cleared in all. Example: part 5, all 0xFFF, mask 63, offset 6 gives (5 << 6) |
     * (0xFFF & ~0xFC0) = 320 | 63 = 383.
     */
    public int mix(int part, int all, int partMask, int partOffset)
        {
        return ((part & partMask) << partOffset) | (all & ~(partMask << partOffset));
        }

    public void setBuffet(int val)
        {
        // Same scheme on bit 1.
        int val2 = mix(val, 
            field_70180_af.func_187225_a(CHARGE_WING_BUFFET).intValue(), 
            1, 1);
        field_70180_af.func_187227_b(CHARGE_WING_BUFFET, Integer.valueOf(val2));
        }

    public boolean getBuffet()
        {
        int val = field_70180_af.func_187225_a(CHARGE_WING_BUFFET).intValue();
        return (val >> 1 & 1) != 0;
        }
    
    public void setBreathe(int val)
        {
        // Bit 4; bits 2 and 3 of CHARGE_WING_BUFFET are never written in this class.
        int val2 = mix(val, field_70180_af.func_187225_a(CHARGE_WING_BUFFET).intValue(), 1, 4);
        field_70180_af.func_187227_b(CHARGE_WING_BUFFET, Integer.valueOf(val2));
        }

    public boolean getBreathe()
        {
        int val = field_70180_af.func_187225_a(CHARGE_WING_BUFFET).intValue();
        return (val >> 4 & 1) != 0;
        }

    public void setHorseshoes(int val)
        {
        int val2 = mix(val, field_70180_af.func_187225_a(HORSE_ARMOR).intValue(), EQUIP_MASK, HORSESHOES_OFFSET);
        field_70180_af.func_187227_b(HORSE_ARMOR, Integer.valueOf(val2));
        }

    public int getHorseshoes()
        {
        int val = field_70180_af.func_187225_a(HORSE_ARMOR).intValue();
        return (val >> HORSESHOES_OFFSET) & EQUIP_MASK;
        }

    public void setHelm(int val)
        {
        int val2 = mix(val, field_70180_af.func_187225_a(HORSE_ARMOR).intValue(), EQUIP_MASK, HELM_OFFSET);
        field_70180_af.func_187227_b(HORSE_ARMOR, Integer.valueOf(val2));
        }

    public int getHelm()
        {
        int val = field_70180_af.func_187225_a(HORSE_ARMOR).intValue();
        return (val >> HELM_OFFSET) & EQUIP_MASK;
        }

    public boolean isWearingSlottedHelm()
        {
        // Slotted helms have indices 6 to 10 in helmMap.
        return this.getHelm() > 5;
        }

    public void setHornSlot(int hornVal)
        {
        // Holds the raw item id from getHornSlotIndex; getItem treats 0 as an empty slot.
        field_70180_af.func_187227_b(HORN_SLOT, Integer.valueOf(hornVal));
        }

    public int getHornSlot()
        {
        return field_70180_af.func_187225_a(HORN_SLOT).intValue();
        }

    public void setWingTips(int val)
        {
        int val2 = mix(val, field_70180_af.func_187225_a(HORSE_ARMOR).intValue(), EQUIP_MASK, WINGTIPS_OFFSET);
        field_70180_af.func_187227_b(HORSE_ARMOR, Integer.valueOf(val2));
        }

    public int getWingTips()
        {
        int val = field_70180_af.func_187225_a(HORSE_ARMOR).intValue();
        return (val >> WINGTIPS_OFFSET) & EQUIP_MASK;
        }

    public void leanHeadForCharge()
        {
        // Snaps the lean to full; the easing in func_70071_h_ pulls it back unless this is called
        // again each tick, as the breath and charge branches do.
        this.headLean = 1.0f;
        }

    @OnlyIn(Dist.CLIENT)
    public float getMouthOpennessAngle(float partialTicks)
        {
        return this.prevMouthOpenness + (this.mouthOpenness - this.prevMouthOpenness) * partialTicks;
        }
    
	@Override
    public void func_70071_h_()
        {
        // Runs only on the client of the player riding, while func_110209_cd() holds and no kick
        // is pending. Setting the counter to 1 here blocks a resend until the countdown below
        // resets it, so at most one KickMessage goes out per cooldown.
        if (this.field_70170_p.field_72995_K && func_110209_cd() 
            && 0 == this.rearingKickCounter && func_184207_aI() && func_184179_bs() == Minecraft.func_71410_x().field_71439_g) 
            {
            this.rearingKickCounter = 1;
            PacketHandler.sendToServer(new KickMessage());
            }
        
        // Give a tame water breathing horse's rider effects while in water
        if (this.func_110248_bS() && func_70648_aU() && null != func_184179_bs() && field_70173_aa % 20 == 0 && func_184179_bs().func_70090_H())
            {
            ((LivingEntity) func_184179_bs()).func_195064_c(new EffectInstance(Effect.func_188412_a(13), 260));
            ((LivingEntity) func_184179_bs()).func_195064_c(new EffectInstance(Effect.func_188412_a(16), 260));
            }

        // Applies goal changes requested by setVisibleAccessories.
        if (this.attackEquipmentChanged)
            {
            this.setCombatTask();
            this.attackEquipmentChanged = false;
            }
        // Landing powers fire when a descent has just begun (descendCounter 1 or 2), field_70122_E
        // is true after more than 4 airborne ticks, and no landing cooldown runs. This runs before
        // offGroundCounter is updated below, so the landing tick still sees the airborne count.
        if ((descendCounter > 0) && (descendCounter < 3) && field_70122_E && (this.offGroundCounter > 4) && this.landingPowerCooldownCounter == 0)
            {
            for (Power power : powers)
                {
                power.doLandingPower(this);
                }
            this.landingPowerCooldownCounter = 1;
            }

        if (!field_70122_E && !func_70090_H() && !func_180799_ab())
            {
            this.offGroundCounter++;
            }
        else
            {
            this.offGroundCounter = 0;
            }

        // Once started, the counters keep counting until something outside this class sets them
        // again.
        if (descendCounter > 0)
            {
            descendCounter++;
            }
        if (ascendCounter > 0)
            {
            ascendCounter++;
            }

        // Refresh texture and size when synced data changed on the client
        if (this.field_70170_p.field_72995_K && this.field_70180_af.func_187223_a())
            {
            resetTexturePrefix();
            setDestrierSize();
            }

        // Recomputed before setPowers, which may grant immunity again from a power.
        this.isImmuneToFire = false;
        if (this.hasFlamingHooves())
            {
            this.isImmuneToFire = true;
            }

        // Rebuilds powers from the current name every tick, so a rename or new custom horse data
        // takes effect within a tick.
        this.setPowers();
        
        super.func_70071_h_();

        if (!field_70170_p.field_72995_K)
            {

            // Runs the kick once: the counter moves to 2 before the kick, and the shared countdown
            // below moves it on.
            if (1 == this.rearingKickCounter)
                {
                this.rearingKickCounter++;
                this.doRearingKick();
                }
            // Pre-increment: a counter set to 1 becomes 2 here and the charge bit stays on through
            // 30; on the tick it would reach 31, both reset.
            if ((chargeCounter > 0) && (++chargeCounter <= 30))
                {
                setCharge(1);
                }
            else
                {
                chargeCounter = 0;
                setCharge(0);
                }
            if ((breatheCounter > 0) && (++breatheCounter <= 30))
                {
                setBreathe(1);
                }
            else
                {
                breatheCounter = 0;
                setBreathe(0);
                }
            // Clears the buffet once the counter passes 20; the buffet bit was set by
            // makeHorseBuffet.
            if ((buffetCounter > 0) && (++buffetCounter > 20))
                {
                buffetCounter = 0;
                setBuffet(0);
                }
            if ((buffetCooldownCounter > 0) && (++buffetCooldownCounter > 20))
                {
                buffetCooldownCounter = 0;
                }
            if ((landingPowerCooldownCounter > 0) && (++landingPowerCooldownCounter > 18))
                {
                landingPowerCooldownCounter = 0;
                }
            // cooldown for horn powers
            if (this.powerCooldownCounter.value > 0 && ++this.powerCooldownCounter.value > 400)
                {
                this.powerCooldownCounter.value = 0;
                }
            }

        // Runs on both sides and returns to 0 once the counter passes 20. On the server the kick
        // branch above already added 1, so the countdown there ends one tick sooner than on the
        // client.
        if (rearingKickCounter > 0)
            {
            if (++rearingKickCounter > rearingKickCooldown)
                {
                rearingKickCounter = 0;
                }
            }

        // reset mouth open to false after 1.5 seconds
        if ((this.openMouthCounter > 0) && (++openMouthCounter > 30))
            {
            openMouthCounter = 0;
            this.func_110208_b(128, false);
            }

        this.prevHeadLean = this.headLean;
        if (func_110204_cc()) // eating haystack
            {
            // Eases toward 1 by 40% of the gap plus 0.05: from 0 it goes 0.45, 0.72, 0.88, 0.98,
            // then clamps at 1.
            this.headLean += (1.0F - this.headLean) * 0.4F + 0.05F;
            if (this.headLean > 1.0F)
                {
                this.headLean = 1.0F;
                }
            }
        else
            {
            // Mirrors the rise: from 1 it drops to 0.55, 0.28, 0.12, 0.02, then clamps at 0.
            this.headLean += (0.0F - this.headLean) * 0.4F - 0.05F;
            if (this.headLean < 0.0F)
                {
                this.headLean = 0.0F;
                }
            }

        this.prevRearingAmount = this.rearingAmount;
        if (func_110209_cd())
            {
            // Rearing overrides any head lean; both values are zeroed so no interpolated lean
            // remains.
            this.headLean = 0.0F;
            this.prevHeadLean = 0.0F;
            // Rises like the head lean: 0.45, 0.72, 0.88, 0.98, then 1.
            this.rearingAmount += (1.0F - this.rearingAmount) * 0.4F + 0.05F;
            if (this.rearingAmount > 1.0F)
                {
                this.rearingAmount = 1.0F;
                }
            }
        else
            {
            this.field_110294_bI = false;
            // Falls along 0.8r³ − r: from 1 it goes to 0.83, then about 0.56, dropping faster as
            // the cubic term shrinks, and clamps at 0.
            this.rearingAmount += (0.8F * this.rearingAmount * this.rearingAmount * this.rearingAmount - this.rearingAmount) * 0.6F - 0.05F;
            if (this.rearingAmount < 0.0F)
                {
                this.rearingAmount = 0.0F;
                }
            }

        if (func_110209_cd())
            {
            this.headLean = 0.0F;
            this.prevHeadLean = 0.0F;
            }
        // Buffets happen on the server every third count of buffetCounter while the synced flag is
        // on; with the 20-tick window that is six buffets.
        if (getBuffet() && hasWings() && (buffetCounter % 3) == 0)
            {
            if (!field_70170_p.field_72995_K)
                {
                doWingBuffet();
                }
            }
        // The breath weapon is called every tick while the breathe bit is on and the horse is not
        // rearing; doBreathWeapon's own counter test limits spawns to every fourth tick.
        if (this.getBreathe() && !this.func_110209_cd())
            {
            this.leanHeadForCharge();
            this.openHorseMouth();
            this.doBreathWeapon();
            }

        // While charging on the server, stabs land at counts 6, 11, 16, 21 and 26; hide type 5
        // fires the rainbow beam at every third count from 4 when RAINBOW_BEAM is enabled;
        // on-click powers run once, at count 2.
        if (this.isCharging())
            {
            this.leanHeadForCharge();
            if (!field_70170_p.field_72995_K && (chargeCounter % 5) == 1)
                {
                doHornStab();
                }
            if (!field_70170_p.field_72995_K && (getHideType() == 5) && (chargeCounter % 3) == 1 && powerSettings.isEnabled(OrderedPower.RAINBOW_BEAM))
                {
                AbstractPower.allSuperchargedPowers[7].doHornPower(this);
                }
            if (!field_70170_p.field_72995_K && chargeCounter == 2)
                {
                for (Power power : powers)
                    {
                    power.doHornPowerOnClick(this, powerCooldownCounter);
                    }
                }
            }

        this.prevBuffetAmount = this.buffetAmount;
        if (this.getBuffet())
            {
            // Rises by about 0.055 per tick (0.05 plus 0.5% of the gap to 1), reaching about 1
            // after 20 ticks; no clamp is applied. It drops straight to 0 when the bit clears.
            this.buffetAmount += (1.0F - this.buffetAmount) * 0.005F + 0.05F;
            }
        else
            {
            this.buffetAmount = 0.0F;
            }

        this.prevMouthOpenness = this.mouthOpenness;
        // Follows STATUS bit 128, easing by 70% of the gap plus 0.05: opening goes 0.75, 0.975,
        // then clamps at 1; closing goes 0.25, 0.025, then 0.
        if (func_110233_w(128))
            {
            this.mouthOpenness += (1.0F - this.mouthOpenness) * 0.7F + 0.05F;
            if (this.mouthOpenness > 1.0F)
                {
                this.mouthOpenness = 1.0F;
                }
            }
        else
            {
            this.mouthOpenness += (0.0F - this.mouthOpenness) * 0.7F - 0.05F;
            if (this.mouthOpenness < 0.0F)
                {
                this.mouthOpenness = 0.0F;
                }
            }
        // While immune, refreshes effect Effects.field_76426_n for 210 ticks with its three flags
        // false and calls func_70066_B, and does the same for a living rider.
        if (this.isImmuneToFire)
            {
            this.func_195064_c(new EffectInstance(Effects.field_76426_n, 210, 0, false, false, false));
            this.func_70066_B();
            if (this.func_184179_bs() != null && this.func_184179_bs() instanceof LivingEntity)
                {
                this.func_184179_bs().func_70066_B();
                ((LivingEntity) this.func_184179_bs()).func_195064_c(new EffectInstance(Effects.field_76426_n, 210, 0, false, false, false));
                }
            }
        }

    @Override
    public void func_241209_g_(int remainingTicks)
        {
        // Skipped entirely while immune.
        if (!isImmuneToFire)
            {
            super.func_241209_g_(remainingTicks);
            }
        }

    @Override
    public boolean func_70097_a(DamageSource source, float amount)
        {
        // func_180431_b is tested first, so armor index 6 and the suffocation config block damage
        // before anything else; fire sources (func_76347_k) are then ignored while immune.
        if (func_180431_b(source))
            {
            return false;
            }

        if (source.func_76347_k() && isImmuneToFire)
            {
            return false;
            }

        return super.func_70097_a(source, amount);
        }

    /**
     * Spawns a breath weapon projectile in front of the horse's head.
     */
    private void doBreathWeapon()
        {
        // Spawns only when breatheCounter is 2, 6, 10, ..., 30, eight projectiles per breath.
        // Where the counter stays 0 the call returns at once; it only advances on the server.
        if ((breatheCounter % 4) != 2)
            {
            return;
            }
        Vector3d lookVec = func_70040_Z(); // getLookVec();
        // Forward offset is 2.3 normally and 4.1 for destriers. The drop below eye height is 0.34,
        // or 0.28 with an alternate body, for normal horses and 0.31 or 0.85 for destriers, with
        // EntityTyphonTheDestroyer adding 0.8 or 0.3.
        float offsetMult = 2.3F;

        float heightOffset = 0.0f;

        if (this.hasDestrierBody())
            {
            offsetMult = 4.1F;
            if (this.getAltBodyType() == 0)
                {
                heightOffset = (0.31F);

                if (this instanceof EntityTyphonTheDestroyer) { heightOffset += (0.8F); }
                }
            else
                {
                heightOffset = (0.85F);

                if (this instanceof EntityTyphonTheDestroyer) { heightOffset += (0.3F); }
                }
            }
        else if (this.getAltBodyType() == 0)
            {
            heightOffset = (0.34F);
            }
        else
            {
            heightOffset = (0.28F);
            }
        // Random spread: Gaussian sideways terms scaled by 0.4 and an upward term from 0 to 1.4,
        // added to the look vector and multiplied by 3.5 in the constructor's direction arguments.
        float randX = 0.4f * (float) this.field_70170_p.field_73012_v.nextGaussian();
        float randY = 1.4f * this.field_70170_p.field_73012_v.nextFloat();
        float randZ = 0.4f * (float) this.field_70170_p.field_73012_v.nextGaussian();
        Vector3d pos = this.func_213303_ch();

        double posX = pos.func_82615_a();
        double posY = pos.func_82617_b();
        double posZ = pos.func_82616_c();

        EntityBreathWeapon breath = new EntityBreathWeapon(this.field_70170_p, posX + (lookVec.field_72450_a * offsetMult), posY + this.func_70047_e() + (lookVec.field_72448_b * offsetMult) - heightOffset, posZ + (lookVec.field_72449_c * offsetMult), (lookVec.field_72450_a + randX) * 3.5D, (lookVec.field_72448_b + randY) * 3.5D, (lookVec.field_72449_c + randZ) * 3.5D, 8);

        breath.func_212361_a(this);
        Vector3d motion = this.func_213322_ci();
        // The projectile's motion is then set to the horse's own motion plus 0.3 of the look
        // vector, so it carries the horse's velocity.
        breath.func_213293_j(motion.field_72450_a + (lookVec.field_72450_a * 0.3D), motion.field_72448_b + (lookVec.field_72448_b * 0.3D), motion.field_72449_c + (lookVec.field_72449_c * 0.3D));

        this.field_70170_p.func_217376_c(breath);
        }

    @OnlyIn(Dist.CLIENT)
    public float getBuffetAmount(float partialTickTime)
        {
        return this.buffetAmount;
        }

    public void makeHorseBuffet()
        {
        if (!field_70170_p.field_72995_K)
            {
            // Starts only on the server, for a winged horse with func_233570_aj_() true and
            // func_70090_H() false, once the previous cooldown has ended; counter, cooldown and
            // synced flag start together.
            if (this.hasWings() && this.func_233570_aj_() && !this.func_70090_H() && this.buffetCooldownCounter == 0)
                {
                this.buffetCounter = 1;
                this.buffetCooldownCounter = 1;
                this.setBuffet(1);
                }
            }
        }

    public void doHornStab()
        {
        // Every power's doHornPower runs; any returning true suppresses the default horn damage
        // below, while the horn slot shot still fires.
        boolean powerReplaced = false;
        for (Power power : this.powers)
            {
            powerReplaced |= power.doHornPower(this);
            }

        float reach = 1.0F;

        // Shoot the equipped projectile
        ItemStack hornSlotStack = this.field_110296_bG.func_70301_a(4);
        // The horn slot shot needs a rider and aims at shootTargetPos; an item worn down by it is
        // removed.
        if (this.hasHorn() && !(hornSlotStack.func_190926_b()))
            {
            Item hornSlotItem = hornSlotStack.func_77973_b();
            if ((hornSlotItem instanceof HornShootable) && this.isWearingSlottedHelm() && powerSettings.isEnabled(OrderedPower.HELM))
                {
                if (null != this.func_184179_bs())
                    {
                    ((HornShootable) hornSlotItem).shoot(hornSlotStack, this.field_70170_p, this, shootTargetPos);
                    if (hornSlotStack.func_77952_i() >= hornSlotStack.func_77958_k())
                        {
                        this.destroyCurrentHornEquippedItem();
                        }
                    }
                }
            }

        if (powerReplaced || (!powerSettings.isEnabled(OrderedPower.HORN_DAMAGE)))
            {
            return;
            }

        // Damage multiplier comes from the helm's damageMultipler(); without horn or antlers it
        // drops to 30% for plain helms and 53% for slotted ones, and horn plus antlers adds 0.2.
        // Slot 3 is cast to ItemHorseHelm, so it must only ever hold helms.
        float helmMultiplier = 1.0F;
        ItemStack helmStack = this.field_110296_bG.func_70301_a(3);
        ItemHorseHelm helmItem = null;
        if (!helmStack.func_190926_b())
            {
            helmItem = (ItemHorseHelm) helmStack.func_77973_b();
            helmMultiplier = helmItem.damageMultipler();
            if (!this.hasHorn() && !this.hasAntlers())
                {
                if (!helmItem.isSlotted())
                    {
                    helmMultiplier *= 0.3F;
                    }
                else
                    {
                    helmMultiplier *= 0.53F;
                    }
                }
            }

        if (this.hasAntlers() && this.hasHorn())
            {
            helmMultiplier += 0.2f;
            }

        // Hits living entities in the bounding box moved 1 block (reach) along the facing,
        // skipping the horse and its rider. Example: attack 3 with no helm and both horn and
        // antlers gives multiplier 1.2 and 3.6 damage before the enchantment bonus.
        for (Object e : this.field_70170_p.func_217357_a(LivingEntity.class, this.func_174813_aQ().func_72317_d(-MathHelper.func_76126_a(this.field_70177_z * (float) Math.PI / 180.0F) * reach, 0.0D, MathHelper.func_76134_b(this.field_70177_z * (float) Math.PI / 180.0F) * reach)))
            {
            LivingEntity targetEntity = (LivingEntity) e;
            if ((e == this) || (e == this.func_184179_bs()))
                {
                continue;
                }

            float damage = (float) this.func_110148_a(Attributes.field_233823_f_).func_111126_e();
            damage *= helmMultiplier;
            damage += EnchantmentHelper.func_152377_a(this.func_184586_b(Hand.MAIN_HAND), targetEntity.func_70668_bt());
            int knockback = 0;

            knockback += EnchantmentHelper.func_77501_a(this);

            boolean hit = targetEntity.func_70097_a(DamageSource.func_76358_a(this), damage);
            if (hit)
                {
                // Knockback comes only from EnchantmentHelper.func_77501_a, pushing 0.5 per level
                // along the facing; each pushed target also cuts the horse's horizontal motion to
                // 60%.
                if (knockback > 0)
                    {
                    targetEntity.func_70024_g((-MathHelper.func_76126_a(this.field_70177_z * (float) Math.PI / 180.0F) * (float) knockback * 0.5F), 0.1D, (MathHelper.func_76134_b(this.field_70177_z * (float) Math.PI / 180.0F) * (float) knockback * 0.5F));
                    Vector3d motion = this.func_213322_ci();
                    this.func_213293_j(motion.field_72450_a * 0.6D, motion.field_72448_b, motion.field_72449_c * 0.6D);
                    }

                int fireAspect = EnchantmentHelper.func_90036_a(this);
                if (fireAspect > 0)
                    {
                    targetEntity.func_70015_d(fireAspect * 4);
                    }

                this.func_174815_a(this, targetEntity);
                }
            }
        }

    public ItemStack getCurrentEquippedHornSlotItem()
        {
        return this.field_110296_bG.func_70301_a(4);
        }

    public void destroyCurrentHornEquippedItem()
        {
        this.field_110296_bG.func_70299_a(4, ItemStack.field_190927_a);
        }

    public void doWingBuffet()
        {
        // With WING_BUFFET off, wingtip effects and buffet powers are skipped as well.
        if (!powerSettings.isEnabled(OrderedPower.WING_BUFFET))
            {
            return;
            }
        // Reach of the buffet area in blocks forward, sideways and up; big wings widen the sides
        // to 2.56 and small wings lengthen forward to 2.08.
        float forward = 1.6F;
        float sides = 1.6F;
        float up = 1.8F;

        if (this.hasBigWings())
            {
            sides *= 1.6F;
            }
        else
            {
            forward *= 1.3F;
            // Small-winged horses near Material.field_151581_o spawn two fire winds on buffets
            // where buffetCooldownCounter is 6 modulo 9, that is at counts 6 and 15.
            if ((this.buffetCooldownCounter % 9) == 6 && this.isNearFire(func_233580_cy_()))
                {// Fire whirlwind time

                Vector3d lookVec = null;
                if (null != func_184179_bs())
                    {
                    lookVec = func_184179_bs().func_70040_Z(); // getLookVec();
                    }
                else
                    {
                    lookVec = func_70040_Z(); // getLookVec();
                    }

                // sin and cos of the facing plus 90 degrees give a sideways unit vector. With ext
                // 0.12 times 8, each wind starts 0.96 blocks (1.536 for destriers) left or right
                // of a point 1.8 blocks along the rider's look, or the horse's if riderless, from
                // eye height.
                float sinYaw = MathHelper.func_76126_a(1.5707964F + (this.field_70177_z * 3.1415927F / 180.0F));
                float cosYaw = MathHelper.func_76134_b(1.5707964F + (this.field_70177_z * 3.1415927F / 180.0F));
                float ext = 0.12F;

                if (this.hasDestrierBody())
                    {
                    ext *= 1.6F;
                    }

                double offsetX = ext * sinYaw * 8.0;
                double offsetZ = ((-ext) * cosYaw * 8.0f);

                Vector3d pos = this.func_213303_ch();

                double posX = pos.func_82615_a();
                double posY = pos.func_82617_b();
                double posZ = pos.func_82616_c();

                EntityFireWind windLeft = new EntityFireWind(this.field_70170_p, posX + (lookVec.field_72450_a) * 1.8f + offsetX, posY + this.func_70047_e() + (lookVec.field_72448_b) * 1.8f, posZ + (lookVec.field_72449_c) * 1.8f + offsetZ, (lookVec.field_72450_a) * 2.5D, (lookVec.field_72448_b) * 2.5D, (lookVec.field_72449_c) * 2.5D);

                Vector3d motion = this.func_213322_ci();
                windLeft.func_213293_j(motion.field_72450_a + (lookVec.field_72450_a * 0.2D), motion.field_72448_b + (lookVec.field_72448_b * 0.2D), motion.field_72449_c + (lookVec.field_72449_c * 0.2D));

                field_70170_p.func_217376_c(windLeft);

                EntityFireWind windRight = new EntityFireWind(this.field_70170_p, posX + (lookVec.field_72450_a) * 1.8f - offsetX, posY + this.func_70047_e() + (lookVec.field_72448_b) * 1.8f, posZ + (lookVec.field_72449_c) * 1.8f - offsetZ, (lookVec.field_72450_a) * 2.5D, (lookVec.field_72448_b) * 2.5D, (lookVec.field_72449_c) * 2.5D);

                windRight.func_213293_j(motion.field_72450_a + (lookVec.field_72450_a * 0.2D), motion.field_72448_b + (lookVec.field_72448_b * 0.2D), motion.field_72449_c + (lookVec.field_72449_c * 0.2D));

                field_70170_p.func_217376_c(windRight);
                }
            }
        // Destriers scale all three reaches by 1.4, and every power then multiplies them by its
        // own factors.
        if (this.hasDestrierBody())
            {
            sides *= 1.4F;
            forward *= 1.4F;
            up *= 1.4F;
            }
        for (Power power : this.powers)
            {
            sides *= power.getBuffetSideSizeMultiplier();
            forward *= power.getBuffetForwardSizeMultiplier();
            up *= power.getBuffetUpSizeMultiplier();
            }
        
        // Turns forward and sideways reach into world x and z growth of the box: at facing 0, xExp
        // = sides and zExp = forward; at 90 degrees they swap. The box grows by these and by up,
        // then shifts forward by the forward reach.
        float xExp = (MathHelper.func_76135_e((-MathHelper.func_76126_a(this.field_70177_z * (float) Math.PI / 180.0F) * forward) + (MathHelper.func_76134_b(this.field_70177_z * (float) Math.PI / 180.0F) * sides)));
        float zExp = (MathHelper.func_76135_e((MathHelper.func_76134_b(this.field_70177_z * (float) Math.PI / 180.0F) * forward) - (MathHelper.func_76126_a(this.field_70177_z * (float) Math.PI / 180.0F) * sides)));
        ItemStack wingTipsStack = this.field_110296_bG.func_70301_a(5);

        ItemWingTips wingTipsItem = null;
        // Slot 5 is cast to ItemWingTips, so it must only hold wingtips; the wingtip effect, and
        // its force multiplier, apply only with WINGTIPS enabled.
        if (!wingTipsStack.func_190926_b() 
            && powerSettings.isEnabled(OrderedPower.WINGTIPS))
            {
            wingTipsItem = (ItemWingTips) wingTipsStack.func_77973_b();
            wingTipsItem.doEffect(this);
            }
        
        float wingBuffetForce = this.calculateWingBuffetForce(wingTipsItem);
        boolean icy = false;
        // EntityAleaBringerOfDawn pushes only entities that are not living or that are IMob.
        boolean pushOnlyEnemies = this instanceof EntityAleaBringerOfDawn;
        for (Power power : powers)
            {
            power.doBuffetPower(this, buffetCooldownCounter, forward, sides, up);
            // Any IcyWingBuffet power makes the buffet icy: func_70066_B is then called on the
            // horse, its rider and each pushed target.
            icy |= (power instanceof IcyWingBuffet);
            }
        
        if (icy)
            {
            func_70066_B();
            if (null != func_184179_bs())
                {
                func_184179_bs().func_70066_B();
                }
            }

        for (Object e : this.field_70170_p.func_217357_a(Entity.class, this.func_174813_aQ().func_72314_b(xExp, up, zExp).func_72317_d(-MathHelper.func_76126_a(this.field_70177_z * (float) Math.PI / 180.0F) * forward, 0.0D, MathHelper.func_76134_b(this.field_70177_z * (float) Math.PI / 180.0F) * forward)))
            {
            Entity targetEntity = (Entity) e;

            boolean dontPush = pushOnlyEnemies && (targetEntity instanceof LivingEntity) && !(targetEntity instanceof IMob);
            
            if ((targetEntity == this) || (targetEntity == func_184179_bs()) || dontPush)
                {
                continue;
                }

            // Damage is the buffet force plus the enchantment bonus for living targets; zero force
            // means push only. EntityTyphonTheDestroyer never damages an EntityZombieMinion.
            float force = wingBuffetForce;
            if (targetEntity instanceof LivingEntity)
                {
                force += EnchantmentHelper.func_152377_a(this.func_184586_b(Hand.MAIN_HAND), ((LivingEntity) targetEntity).func_70668_bt());
                }

            int knockback = 1;
            knockback += EnchantmentHelper.func_77501_a(this);
            boolean hit = false;
            if ((force > 0) && !((this instanceof EntityTyphonTheDestroyer) && (targetEntity instanceof EntityZombieMinion)))
                {
                hit = targetEntity.func_70097_a(DamageSource.func_76358_a(this), force);
                }
            // knockback is at least 1, so every target in range is pushed: (knockback + force) ×
            // 0.2 along the facing and knockback × 0.15 up. Each push also multiplies the horse's
            // horizontal motion by 0.6, so two targets leave 0.36.
            if (knockback > 0)
                {
                targetEntity.func_70024_g((-MathHelper.func_76126_a(this.field_70177_z * (float) Math.PI / 180.0F) * ((float) knockback + force) * 0.2F), (float) knockback * 0.15D, (MathHelper.func_76134_b(this.field_70177_z * (float) Math.PI / 180.0F) * ((float) knockback + force) * 0.2F));
                Vector3d motion = this.func_213322_ci();
                this.func_213293_j(motion.field_72450_a * 0.6D, motion.field_72448_b, motion.field_72449_c * 0.6D);
                if (icy)
                    {
                    targetEntity.func_70066_B();
                    }
                }
            if (hit)
                {
                int fireAspect = EnchantmentHelper.func_90036_a(this);
                if (fireAspect > 0)
                    {
                    targetEntity.func_70015_d(fireAspect * 4);
                    }

                this.func_174815_a(this, targetEntity);
                }
            }
        }

    /**
     * Force starts at 2.2% of attribute field_233823_f_ and is scaled by wingtips, 0.6 for small
     * wings, 1.6 for destriers and each power. Anything under 0.2 becomes 0: attack 3 with big
     * wings gives 0.066, so buffets only push, while attack 10 on a big-winged destrier gives
     * 0.352 and also hurts.
     */
    protected float calculateWingBuffetForce(ItemWingTips wingTipsItem)
        {
        float force = 0.022f * (float) this.func_110148_a(Attributes.field_233823_f_).func_111126_e();
        if (null != wingTipsItem)
            {
            force *= wingTipsItem.getBuffetMultiplier();
            }
        if (!this.hasBigWings())
            {
            force *= 0.6;
            }
        if (this.hasDestrierBody())
            {
            force *= 1.6;
            }
        for (Power power : this.powers)
            {
            force *= power.getBuffetStrengthMultiplier();
            }
        if (force < 0.2f)
            {
            force = 0.0f;
            }
        return force;
        }

    /**
     * Scans 125 blocks, x and z from -2 to 2 and y from -1 to 3 around position, returning at the
     * first block of Material.field_151581_o.
     */
    protected boolean isNearFire(BlockPos position)
        {
        int i;
        int j;
        int k;
        for (i = -2; i < 3; i++)
            {
            for (j = -2; j < 3; j++)
                {
                for (k = -1; k < 4; k++)
                    {
                    BlockPos bPos = position.func_177982_a(i, k, j);
                    if (this.field_70170_p.func_180495_p(bPos).func_185904_a() == Material.field_151581_o)
                        {
                        return true;
                        }
                    }
                }
            }
        return false;
        }

    /**
     * kickPower is 1 for destriers and gains 1 from powered horseshoes with HORSESHOES enabled;
     * knockback starts at 0.3 for destriers plus enchantment and horseshoe modifiers. Slot 2 is
     * cast to ItemHorseshoes, so it must only hold horseshoes.
     */
    public void doRearingKick()
        {
        float reach = 2.0F;
        float horseshoeDamageModifier = 0.0f;
        float horseshoeKnockbackModifier = 0.0f;
        int kickPower = this.hasDestrierBody() ? 1 : 0;
        float kickKnockback = this.hasDestrierBody() ? 0.3F : 0.0F;

        kickKnockback += (float) EnchantmentHelper.func_77501_a(this);

        boolean poweredHooves = false;
        ItemStack horseshoesStack = this.field_110296_bG.func_70301_a(2);
        if (!(horseshoesStack.func_190926_b()))
            {
            ItemHorseshoes horseshoesItem = (ItemHorseshoes) horseshoesStack.func_77973_b();
            horseshoeDamageModifier = horseshoesItem.getDamageModifier();
            horseshoeKnockbackModifier = horseshoesItem.getKickKnockbackModifier();
            kickKnockback += horseshoeKnockbackModifier;
            if (horseshoesItem.hasPower() && powerSettings.isEnabled(OrderedPower.HORSESHOES))
                {
                kickPower++;
                poweredHooves = true;
                }
            }

        // Hits living entities within 2 blocks in each direction except the horse and rider;
        // non-IMob targets only when config horse_rearing_hurts_friendlies is on. Damage is attack
        // plus the horseshoe modifier plus the enchantment bonus.
        if (powerSettings.isEnabled(OrderedPower.KICK_DAMAGE))
            {
            for (Object e : this.field_70170_p.func_217357_a(LivingEntity.class, func_174813_aQ().func_72314_b(reach, reach, reach)))
                {
                LivingEntity targetEntity = (LivingEntity) e;
                if ((e == this) || (e == func_184179_bs()) || !((Boolean)Config.COMMON.horse_rearing_hurts_friendlies.get() || (e instanceof IMob)))
                    {
                    continue;
                    }

                float damage = (float) this.func_110148_a(Attributes.field_233823_f_).func_111126_e();
                damage += horseshoeDamageModifier;
                damage += EnchantmentHelper.func_152377_a(this.func_184586_b(Hand.MAIN_HAND), targetEntity.func_70668_bt());

                boolean hit = targetEntity.func_70097_a(DamageSource.func_76358_a(this), damage);
                if (hit)
                    {
                    if (kickKnockback > 0.0F)
                        {
                        targetEntity.func_70024_g((-MathHelper.func_76126_a(this.field_70177_z * (float) Math.PI / 180.0F) * kickKnockback * 1.2F), (kickKnockback * 0.06D), (MathHelper.func_76134_b(this.field_70177_z * (float) Math.PI / 180.0F) * kickKnockback * 1.2F));

                        // The horse itself is nudged by a fixed 0.6 along z on each hit, whatever
                        // its facing.
                        this.func_70024_g(0, 0, 0.6);
                        }

                    int fireAspect = EnchantmentHelper.func_90036_a(this);
                    if (fireAspect > 0)
                        {
                        targetEntity.func_70015_d(fireAspect * 4);
                        }

                    this.func_174815_a(this, targetEntity);
                    }
                }
            }

        // A riderless horse breaks no blocks unless config unridden_horses_break_blocks is on.
        if ((null == func_184179_bs()) && !(Boolean)Config.COMMON.unridden_horses_break_blocks.get())
            return;

        // Needs KICK_DESTRUCTION and kickPower above 0, so non-destriers break blocks only with
        // powered horseshoes.
        if (powerSettings.isEnabled(OrderedPower.KICK_DESTRUCTION) && kickPower > 0)
            {
            // Break blocks in front of the horse
            double dirX = -MathHelper.func_76126_a(this.field_70177_z * (float) Math.PI / 180.0F);
            double dirZ = MathHelper.func_76134_b(this.field_70177_z * (float) Math.PI / 180.0F);
            float hardness = 0.0f;

            // Loops start one block behind the horse and step toward its facing signs until |i| or
            // |j| reaches maxDir, through heights 0 to maxDir + 1. At facing exactly 0 the x sign
            // is 0, so a single column is scanned: j from -1 to 2 with kickPower 1, 4 × 5 = 20
            // blocks. Facings with both signs nonzero scan a 4 by 4 area, or 5 by 5 with kickPower
            // 2.
            int iInc = (int) Math.signum(dirX);
            int jInc = (int) Math.signum(dirZ);

            int maxDir = 2 + kickPower;

            // kickPower 2 or more uses the wider power set, which also contains the ordinary kick
            // materials.
            Set kicksSet = kickPower > 1 ? destrierPowerKicksMaterials : destrierKicksMaterials;
            
            for (int i = -(iInc); Math.abs(i) < maxDir; i += iInc)
                {
                for (int j = -(jInc); Math.abs(j) < maxDir; j += jInc)
                    {
                    for (int k = 0; k < maxDir + 2; k++)
                        {
                        BlockPos bPos = func_233580_cy_().func_177982_a(i, k, j);
                        BlockState bState = field_70170_p.func_180495_p(bPos);
                        hardness = bState.func_185887_b(field_70170_p, bPos);
                        Material material = bState.func_185904_a();
                        
                        // Breaks blocks whose material is in the set and whose hardness is above
                        // -1 and below 3.1; poweredHooves is passed as func_175655_b's flag.
                        if (kicksSet.contains(material) && hardness > -1.0f && hardness < 3.1f)
                            {
                            field_70170_p.func_175655_b(bPos, poweredHooves);
                            }
                        }
                    if (0 == jInc)
                        {
                        break;
                        }
                    }
                if (0 == iInc)
                    {
                    break;
                    }
                }
            }
        }
    
    @Override
    public void func_70015_d(int seconds) 
        {
        // Ignored while immune.
        if (!isImmuneToFire)
            {
            super.func_70015_d(seconds);
            }
        }

    private boolean handleRiddenByKV(double strafeMovement, double forwardMovement)
        {
        if (riddenByKV)
            {
            return true;
            }
        return false;
        }

    /**
     * auraCounter divides the work: on two calls in three the movement powers run; on the third,
     * horseshoe effects, hoof fire and destrier walking destruction run.
     */
    protected void handleWalkingEffects(Vector3d travelVec)
        {
        double forwardMovement = travelVec.field_72449_c;
        if (auraCounter % 3 != 0)
            {
            for (Power power : powers)
                {
                power.doMovementPower(this);
                }
            }
        if (auraCounter % 3 == 0)
            {
            boolean gentling = false;
            
            ItemStack horseshoesStack = this.field_110296_bG.func_70301_a(2);
            ItemHorseshoes horseshoesItem = null;
            if (!(horseshoesStack.func_190926_b()))
                {
                horseshoesItem = (ItemHorseshoes) horseshoesStack.func_77973_b();
                }
            // Horseshoe effects need HORSESHOES enabled; gentling shoes also suppress hoof fire
            // and walking destruction below.
            if (null != horseshoesItem && powerSettings.isEnabled(OrderedPower.HORSESHOES))
                {
                horseshoesItem.doEffect(this);
                if (horseshoesItem.isGentling())
                    { 
                    gentling = true; 
                    }
                }
            
            // Places ModBlocks.NIGHTMARE_FIRE at the horse's block on the server when config
            // suppress_nightmare_fire is off, FLAMING_HOOVES is enabled, hooves are flaming, and
            // func_70880_s(), func_70090_H() and func_180799_ab() are all false.
            if (!field_70170_p.field_72995_K && !(Boolean)Config.COMMON.suppress_nightmare_fire.get() && powerSettings.isEnabled(OrderedPower.FLAMING_HOOVES) && this.hasFlamingHooves() && !this.func_70880_s() && !func_70090_H() && !func_180799_ab()
                && !gentling)
                {
                this.field_70170_p.func_175656_a(this.func_233580_cy_(), ModBlocks.NIGHTMARE_FIRE.get().func_176223_P()); 
                }
            double forwardMove;
            // Forward input comes from the rider's field_191988_bg when ridden, controlled and
            // saddled, otherwise from the travel vector's z.
            if (func_184207_aI() && func_82171_bF() && func_110257_ck())
                {
                forwardMove = ((LivingEntity) func_184179_bs()).field_191988_bg;
                }
            else
                {
                forwardMove = forwardMovement;
                }
            // Runs on the server while moving forward, strafing, or on every 15th aura count even
            // at rest; riderless horses also need config unridden_destriers_break_leaves. It
            // clears destrierBreaksMaterials blocks in the same 5 by 5 by 5 volume isNearFire
            // scans, passing false as the flag.
            if (!field_70170_p.field_72995_K && (forwardMove > 0 || this.field_70702_br != 0.0F || (auraCounter % 15 == 0)) 
                && this.hasDestrierBody() 
                && powerSettings.isEnabled(OrderedPower.DESTRIER_WALK_DESTRUCTION) 
                && ((Boolean)Config.COMMON.unridden_destriers_break_leaves.get() || null != func_184179_bs()) && !gentling)
                {
                for (int i = -2; i < 3; i++)
                    {
                    for (int j = -2; j < 3; j++)
                        {
                        for (int k = -1; k < 4; k++)
                            {
                            BlockPos bPos = this.func_233580_cy_().func_177982_a(i, k, j);
                            Material material = this.field_70170_p.func_180495_p(bPos).func_185904_a();
                            if (destrierBreaksMaterials.contains(material))
                                {
                                field_70170_p.func_175655_b(bPos, false);
                                }
                            }
                        }
                    }
                }
            }
        }

    @Override
    public void func_213352_e(Vector3d travelVec)
        {
        // A ridden, controlled and saddled horse steers from its rider; every other living case
        // uses a flat 0.02 air factor and the raw travel vector.
        if (func_70089_S())
            {
            handleWalkingEffects(travelVec);

            if (this.func_184207_aI() && this.func_82171_bF() && this.func_110257_ck())
                {
                LivingEntity livingentity = (LivingEntity) this.func_184179_bs();
                // The horse takes the rider's facing and half its pitch, and body and head follow
                // the same facing.
                this.field_70177_z = livingentity.field_70177_z;
                this.field_70126_B = this.field_70177_z;
                this.field_70125_A = livingentity.field_70125_A * 0.5F;
                this.func_70101_b(this.field_70177_z, this.field_70125_A);
                this.field_70761_aq = this.field_70177_z;
                this.field_70759_as = this.field_70761_aq;
                // Strafe is halved and backward input quartered; any input that is not forward
                // also zeroes field_110285_bP.
                float strafe = (livingentity.field_70702_br * 0.5F);
                float forward = livingentity.field_191988_bg;
                if (forward <= 0.0F)
                    {
                    forward *= 0.25F;
                    this.field_110285_bP = 0;
                    }

                // Precedence makes this field_110277_bt > 0 and either (func_110246_bZ() false and
                // on ground or swimming) or an air jump, so tiny-wing air jumps ignore
                // func_110246_bZ().
                if (this.field_110277_bt > 0.0F && (!this.func_110246_bZ() && (this.field_70122_E || this.canWaterJump()) || this.canAirJump()))
                    {
                    // Jump speed is func_110215_cj() × field_110277_bt × func_226269_ah_(), e.g.
                    // 0.7 × 1.0 × 1.0 = 0.7, plus 0.1 per level (amplifier + 1) of effect
                    // field_76430_j.
                    double jumpStrength = this.func_110215_cj() * (double) this.field_110277_bt * (double) this.func_226269_ah_();
                    double jumpMotion;
                    if (this.func_70644_a(Effects.field_76430_j))
                        {
                        jumpMotion = jumpStrength + (double) ((float) (this.func_70660_b(Effects.field_76430_j).func_76458_c() + 1) * 0.1F);
                        }
                    else
                        {
                        jumpMotion = jumpStrength;
                        }

                    Vector3d motion = this.func_213322_ci();
                    this.func_213293_j(motion.field_72450_a, jumpMotion, motion.field_72449_c);
                    this.func_213309_a(0.0F, new Vector3d(motion.field_72450_a, jumpMotion, motion.field_72449_c));
                    this.func_110255_k(true);
                    this.field_110275_br = true;
                    // A forward jump also adds 0.4 × field_110277_bt along the facing.
                    if (forward > 0.0F)
                        {
                        float sinYaw = MathHelper.func_76126_a(this.field_70177_z * ((float) Math.PI / 180F));
                        float cosYaw = MathHelper.func_76134_b(this.field_70177_z * ((float) Math.PI / 180F));
                        this.func_213317_d(this.func_213322_ci().func_72441_c((-0.4F * sinYaw * this.field_110277_bt), 0.0D, (0.4F * cosYaw * this.field_110277_bt)));
                        this.func_205715_ee();
                        }

                    this.field_110277_bt = 0.0F;
                    }

                // Air control field_70747_aH as a fraction of func_70689_ay(): eagle heads 1.12
                // with tiny wings or 0.85 while diving, 0.55 or 0.38 otherwise; other horses 0.43
                // with tiny wings, 0.24 with big wings, 0.2 without. getRelevantMoveFactor uses it
                // off the ground.
                if (this.hasEagleHead())
                    {
                    if ((this.isDiving()))
                        {
                        if (this.hasTinyWings())
                            {
                            this.field_70747_aH = this.func_70689_ay() * 1.12F;
                            }
                        else
                            {
                            this.field_70747_aH = this.func_70689_ay() * 0.85F;
                            }
                        }
                    else
                        {
                        if (this.hasTinyWings())
                            {
                            this.field_70747_aH = this.func_70689_ay() * 0.55F;
                            }
                        else
                            {
                            this.field_70747_aH = this.func_70689_ay() * 0.38F;
                            }
                        }
                    }
                else
                    {
                    if (this.hasTinyWings())
                        {
                        this.field_70747_aH = this.func_70689_ay() * 0.43F;
                        }
                    else if (this.hasBigWings())
                        {
                        this.field_70747_aH = this.func_70689_ay() * 0.24F;
                        }
                    else
                        {
                        this.field_70747_aH = this.func_70689_ay() * 0.2F;
                        }
                    }

                // Where func_184186_bw() holds, speed comes from attribute field_233821_d_ and
                // movement runs through livingEntity_travel; otherwise a horse ridden by a player
                // gets zero motion.
                if (this.func_184186_bw())
                    {
                    this.func_70659_e((float) this.func_110148_a(Attributes.field_233821_d_).func_111126_e());

                    this.livingEntity_travel(new Vector3d(strafe, travelVec.field_72448_b, forward));
                    }
                else if (livingentity instanceof PlayerEntity)
                    {
                    this.func_213317_d(Vector3d.field_186680_a);
                    }

                // Landing, or being in water while able to swim well, ends the jump state.
                if (this.field_70122_E || (this.canSwimWell() && this.func_70090_H()))
                    {
                    this.field_110277_bt = 0.0F;
                    this.func_110255_k(false);
                    }

                // Limb animation: horizontal distance × 4, capped at 1, eased by 40% per tick;
                // moving 0.1 blocks gives a target of 0.4.
                this.field_184618_aE = this.field_70721_aZ;
                double deltaX = this.func_226277_ct_() - this.field_70142_S;
                double deltaZ = this.func_226281_cx_() - this.field_70136_U;
                float movedDistance = MathHelper.func_76133_a(deltaX * deltaX + deltaZ * deltaZ) * 4.0F;
                if (movedDistance > 1.0F)
                    {
                    movedDistance = 1.0F;
                    }

                this.field_70721_aZ += (movedDistance - this.field_70721_aZ) * 0.4F;
                this.field_184619_aG += this.field_70721_aZ;
                }
            else
                {
                this.field_70747_aH = 0.02F;
                this.livingEntity_travel(travelVec);
                }
            }
        }

    @Override
    public void func_110255_k(boolean jumping)
        {
        // Starting a jump resets the tiny-wing jump counter, so canAirJump is evaluated afresh for
        // the new jump.
        super.func_110255_k(jumping);
        if (jumping) 
            {
            this.tinyWingFlightModel.resetJumpCounter();
            }
        }

    private boolean canAirJump()
        {
        return (this.hasTinyWings() && this.tinyWingFlightModel.canAirJump());
        }
    
    private boolean canWaterJump()
        {
        // Same condition that ends the jump state in func_213352_e: on ground, or in water while
        // able to swim well.
        return this.field_70122_E || (this.canSwimWell() && this.func_70090_H());
        }

    public void livingEntity_travel(Vector3d travelInputVec)
        {
        // Momentum is updated from forward input, ground flag, facing, position and diving on
        // every call, before any other movement.
        this.tinyWingFlightModel.updateMomentum(travelInputVec.field_72449_c, 
            this.field_70122_E, this.field_70177_z, 
            this.func_226277_ct_(), this.func_226281_cx_(), this.isDiving());
    
        if (this.func_70613_aW() || this.func_184186_bw())
            {
            // Gravity starts at 0.08 but is replaced by the ENTITY_GRAVITY attribute value after
            // the slow-falling modifier is added or removed; with the -0.07 modifier, a base of
            // 0.08 becomes 0.01.
            double gravForce = 0.08D;
            ModifiableAttributeInstance gravity = this.func_110148_a(ForgeMod.ENTITY_GRAVITY.get());
            boolean falling = this.func_213322_ci().field_72448_b <= 0.0D;
            // The modifier stays only while falling under effect field_204839_B, which also zeroes
            // field_70143_R; in every other case it is removed.
            if (falling && this.func_70644_a(Effects.field_204839_B))
                {
                if (!gravity.func_180374_a(SLOW_FALLING))
                    {
                    gravity.func_233767_b_(SLOW_FALLING);
                    }
                this.field_70143_R = 0.0F;
                }
            else if (gravity.func_180374_a(SLOW_FALLING))
                {
                gravity.func_111124_b(SLOW_FALLING);
                }
            gravForce = gravity.func_111126_e();
            if (!this.func_70090_H())
                {
                // Out of water: func_180799_ab() selects the slow 0.02-scale path,
                // func_184613_cA() the gliding path, and everything else the normal land and air
                // path.
                if (this.func_180799_ab())
                    {
                    double posY = this.func_226278_cu_();
                    this.func_213309_a(0.02F, travelInputVec);
                    this.func_213315_a(MoverType.SELF, this.func_213322_ci());
                    // Motion is halved each tick and a quarter of gravity subtracted unless
                    // func_189652_ae(); a horizontal collision with room 0.6 higher sets an upward
                    // 0.3.
                    this.func_213317_d(this.func_213322_ci().func_186678_a(0.5D));
                    if (!this.func_189652_ae())
                        {
                        this.func_213317_d(this.func_213322_ci().func_72441_c(0.0D, -gravForce / 4.0D, 0.0D));
                        }

                    Vector3d motion = this.func_213322_ci();
                    if (this.field_70123_F && this.func_70038_c(motion.field_72450_a, motion.field_72448_b + (double) 0.6F - this.func_226278_cu_() + posY, motion.field_72449_c))
                        {
                        this.func_213293_j(motion.field_72450_a, 0.3F, motion.field_72449_c);
                        }
                    }
                else if (this.func_184613_cA())
                    {
                    // Gliding adds gravity × (−1 + 0.75 cos²pitch) to y, with cos² reduced when
                    // the look vector is shorter than 0.4; level flight thus cancels 75% of
                    // gravity.
                    Vector3d velocity = this.func_213322_ci();
                    if (velocity.field_72448_b > -0.5D)
                        {
                        this.field_70143_R = 1.0F;
                        }
                    Vector3d look = this.func_70040_Z(); // this.getLookVec();
                    float pitchRad = this.field_70125_A * ((float) Math.PI / 180F);
                    double lookHoriz = Math.sqrt(look.field_72450_a * look.field_72450_a + look.field_72449_c * look.field_72449_c);
                    double horizSpeed = Math.sqrt(this.func_213296_b(velocity));
                    double lookLength = look.func_72433_c();
                    float cosPitch = MathHelper.func_76134_b(pitchRad);
                    cosPitch = (float) ((double) cosPitch * (double) cosPitch * Math.min(1.0D, lookLength / 0.4D));
                    velocity = this.func_213322_ci().func_72441_c(0.0D, gravForce * (-1.0D + (double) cosPitch * 0.75D), 0.0D);

                    // While sinking, 10% of the downward speed times cos² pitch is converted into
                    // lift and motion along the look.
                    if (velocity.field_72448_b < 0.0D && lookHoriz > 0.0D)
                        {
                        double lift = velocity.field_72448_b * -0.1D * (double) cosPitch;
                        velocity = velocity.func_72441_c(look.field_72450_a * lift / lookHoriz, lift, look.field_72449_c * lift / lookHoriz);
                        }

                    // Pitching up (negative pitch) trades horizontal speed for climb: 4% of
                    // horizontal speed times the sine of the angle, with 3.2 times that added
                    // upward.
                    if (pitchRad < 0.0F && lookHoriz > 0.0D)
                        {
                        double climb = horizSpeed * (double) (-MathHelper.func_76126_a(pitchRad)) * 0.04D;
                        velocity = velocity.func_72441_c(-look.field_72450_a * climb / lookHoriz, climb * 3.2D, -look.field_72449_c * climb / lookHoriz);
                        }

                    // Steers horizontal velocity 10% per tick toward the look direction at the
                    // current horizontal speed.
                    if (lookHoriz > 0.0D)
                        {
                        velocity = velocity.func_72441_c((look.field_72450_a / lookHoriz * horizSpeed - velocity.field_72450_a) * 0.1D, 0.0D, (look.field_72449_c / lookHoriz * horizSpeed - velocity.field_72449_c) * 0.1D);
                        }

                    this.func_213317_d(velocity.func_216372_d(0.99F, 0.98F, 0.99F));
                    this.func_213315_a(MoverType.SELF, this.func_213322_ci());
                    // On the server, speed lost in a collision hurts: (lost × 10 − 3) damage, so
                    // 0.5 lost gives 2 while losses up to 0.3 give none.
                    if (this.field_70123_F && !this.field_70170_p.field_72995_K)
                        {
                        double newHorizSpeed = Math.sqrt(this.func_213296_b(this.func_213322_ci()));
                        double speedLost = horizSpeed - newHorizSpeed;
                        float impactDamage = (float) (speedLost * 10.0D - 3.0D);
                        if (impactDamage > 0.0F)
                            {
                            this.func_184185_a(this.func_184588_d((int) impactDamage), 1.0F, 1.0F);
                            this.func_70097_a(DamageSource.field_188406_j, impactDamage);
                            }
                        }

                    // Touching ground clears STATUS bits 1, 2 and 4 (mask 7) on the server.
                    if (this.field_70122_E && !this.field_70170_p.field_72995_K)
                        {
                        this.func_110208_b(7, false);
                        }
                    }
                else
                    {
                    BlockPos blockpos = this.func_226270_aj_();
                    // Ground motion decays by the block's slipperiness × 0.91, air motion by 0.91.
                    float slipFactor = this.field_70170_p.func_180495_p(blockpos).getSlipperiness(this.field_70170_p,blockpos, this);
                    float motionSlowFactor = this.field_70122_E ? slipFactor * 0.91F : 0.91F;
                    this.func_213309_a(this.getRelevantMoveFactor(slipFactor), travelInputVec);
                    this.func_213317_d(this.func_213322_ci());
                    this.func_213315_a(MoverType.SELF, this.func_213322_ci());
                    Vector3d motion = this.func_213322_ci();
                    // func_70617_f_() with a horizontal collision or field_110275_br set forces
                    // 0.2 upward.
                    if ((this.field_70123_F || this.field_110275_br) && this.func_70617_f_())
                        {
                        motion = new Vector3d(motion.field_72450_a, 0.2D, motion.field_72449_c);
                        }

                    double yMotion = motion.field_72448_b;
                    // Effect field_188424_y eases y 20% toward 0.05 per level (amplifier + 1) and
                    // zeroes field_70143_R; on the client an unloaded block position gives -0.1
                    // above y 0 and 0 otherwise; in all other cases gravity applies unless
                    // func_189652_ae().
                    if (this.func_70644_a(Effects.field_188424_y))
                        {
                        yMotion += ((0.05D * (double) (this.func_70660_b(Effects.field_188424_y).func_76458_c() + 1)) - motion.field_72448_b) * 0.2D;
                        this.field_70143_R = 0.0F;
                        }
                    else if (this.field_70170_p.field_72995_K && !this.field_70170_p.func_175667_e(blockpos))
                        {
                        if (this.func_226278_cu_() > 0.0D)
                            {
                            yMotion = -0.1D;
                            }
                        else
                            {
                            yMotion = 0.0D;
                            }
                        }
                    else if (!this.func_189652_ae())
                        {
                        yMotion -= gravForce;
                        }

                    // Wing lift from getFlyingYModifier is added after gravity, then x and z are
                    // multiplied by the decay factor and y by 0.98.
                    yMotion += this.getFlyingYModifier(yMotion, gravForce);

                    this.func_213293_j(motion.field_72450_a * (double) motionSlowFactor, yMotion * (double) 0.98F, motion.field_72449_c * (double) motionSlowFactor);
                    }
                }
            else
                {
                double posY = this.func_226278_cu_();

                // In water, decay is 0.9 or func_189749_co(); depthStriderModifier (capped at 3,
                // halved off ground) blends decay toward 0.546 and the scale toward
                // func_70689_ay(), so level 3 on ground gives decay 0.546.
                float motionSlowFactor = this.func_70051_ag() ? 0.9F : this.func_189749_co();
                float movementScale = 0.02F;
                float depthStriderModifier = EnchantmentHelper.func_185294_d(this);
                if (depthStriderModifier > 3.0F)
                    {
                    depthStriderModifier = 3.0F;
                    }

                if (!this.field_70122_E)
                    {
                    depthStriderModifier *= 0.5F;
                    }

                if (depthStriderModifier > 0.0F)
                    {
                    motionSlowFactor += (0.54600006F - motionSlowFactor) * depthStriderModifier / 3.0F;
                    movementScale += (this.func_70689_ay() - movementScale) * depthStriderModifier / 3.0F;
                    }

                // Effect field_206827_D sets decay to 0.96; the SWIM_SPEED attribute then scales
                // movement, and charging adds 30%.
                if (this.func_70644_a(Effects.field_206827_D))
                    {
                    motionSlowFactor = 0.96F;
                    }

                movementScale *= (float) this.func_110148_a(ForgeMod.SWIM_SPEED.get()).func_111126_e();

                if (getCharge())
                    {
                    movementScale *= 1.3;
                    }

                this.func_213309_a(movementScale, travelInputVec);
                this.func_213315_a(MoverType.SELF, this.func_213322_ci());
                // Horses able to swim well get the ascend or descend boost from
                // getSwimmingYModifier and y damping of 0.8 instead of sinking.
                if (canSwimWell())
                    {
                    Vector3d motionVec = this.func_213322_ci();
                    double motionY2 = motionVec.field_72448_b + getSwimmingYModifier(motionVec.field_72448_b);
                    Vector3d newMotionVec = new Vector3d(motionVec.field_72450_a, motionY2, motionVec.field_72449_c);

                    this.func_213317_d(newMotionVec.func_216372_d((double) motionSlowFactor, 0.8F, (double) motionSlowFactor));
                    }
                else
                    {
                    Vector3d motion = this.func_213322_ci();
                    if (this.field_70123_F && this.func_70617_f_())
                        {
                        motion = new Vector3d(motion.field_72450_a, 0.2D, motion.field_72449_c);
                        }

                    this.func_213317_d(motion.func_216372_d((double) motionSlowFactor, 0.8F, (double) motionSlowFactor));

                    if (!this.func_189652_ae() && !this.func_70051_ag())
                        {

                        Vector3d motionVec = this.func_213322_ci();
                        double motionY;
                        // With gravity 0.08, gravForce / 16 is 0.005, so the two distance tests
                        // cannot both hold and y always drops by 0.005 per tick; the -0.003 case
                        // applies only with other gravity values.
                        if (falling && Math.abs(motionVec.field_72448_b - 0.005) >= 0.003D && Math.abs(motionVec.field_72448_b - (gravForce / 16.0D)) < 0.003D)
                            {
                            motionY = -0.003D;
                            }
                        else
                            {
                            motionY = motionVec.field_72448_b - (gravForce / 16.0D);
                            }
                        this.func_213293_j(motionVec.field_72450_a, motionY, motionVec.field_72449_c);
                        }
                    Vector3d motionVec = this.func_213322_ci();
                    if (this.field_70123_F && this.func_70038_c(motionVec.field_72450_a, motionVec.field_72448_b + (double) 0.6F - this.func_226278_cu_() + posY, motionVec.field_72449_c))
                        {
                        this.func_213293_j(motionVec.field_72450_a, 0.3F, motionVec.field_72449_c);
                        }
                    }
                }
            }

        // Limb distance here includes y only for IFlyingAnimal instances.
        this.field_184618_aE = this.field_70721_aZ;
        double deltaX = this.func_226277_ct_() - this.field_70142_S;
        double deltaZ = this.func_226281_cx_() - this.field_70136_U;
        double deltaY = this instanceof IFlyingAnimal ? this.func_226278_cu_() - this.field_70137_T : 0.0D;
        float movedDistance = MathHelper.func_76133_a(deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ) * 4.0F;
        if (movedDistance > 1.0F)
            {
            movedDistance = 1.0F;
            }

        this.field_70721_aZ += (movedDistance - this.field_70721_aZ) * 0.4F;
        this.field_184619_aG += this.field_70721_aZ;
        }

    /**
     * Counts 1 and 2 give +0.15 per tick while ascending or -0.15 while descending; ascending
     * takes precedence.
     */
    protected double getSwimmingYModifier(double motionY)
        {
        double yModifier = 0.0D;
        if ((ascendCounter > 0) && (ascendCounter < 3))
            {
            yModifier += 0.15D;
            }
        else if ((descendCounter > 0) && (descendCounter < 3))
            {
            yModifier -= 0.15D;
            }
        return yModifier;
        }

    protected double getFlyingYModifier(double motionY, double gravForce)
        {
        // Slow your descent
        double yModifier = 0.0D;

        // Big wings nearly cancel gravity, leaving 0.0005; the first two ascend ticks add 0.07
        // (0.12 for EntityAleaBringerOfDawn) plus 0.4 if on ground, and the first two descend
        // ticks subtract 0.1 (0.18).
        if (hasBigWings())
            {
            yModifier += gravForce - 0.0005F;
            if ((ascendCounter > 0) && (ascendCounter < 3))
                {
                if (this.field_70122_E)
                    {
                    yModifier += 0.4D;
                    }// moves you from standing position to off the ground
                if (this instanceof EntityAleaBringerOfDawn)
                    {
                    yModifier += 0.12D;
                    }
                else
                    {
                    yModifier += 0.07D;
                    }
                }
            else if ((descendCounter > 0) && (descendCounter < 3))
                {
                if (this instanceof EntityAleaBringerOfDawn)
                    {
                    yModifier -= 0.18D;
                    }
                else
                    {
                    yModifier -= 0.1D;
                    }
                }

            // The 0.8 damping applies when descendCounter exceeds 7, when ascendCounter exceeds 7
            // without wingtips, or when func_184207_aI() is false. Since descendCounter starts at
            // 7, it applies unless that counter was reset to 0. Example: (0.08 − 0.0005) × 0.8 =
            // 0.0636, a net fall of 0.0164 per tick before the 0.98 factor.
            if ((descendCounter > 7 | ((ascendCounter > 7) & (getWingTips() == 0))) || !func_184207_aI())
                {
                yModifier *= 0.8;
                }
            }
        else if (this.hasTinyWings() && this.tinyWingFlightModel.hasMomentum())
            {
            // Tiny wings with momentum leave a net 0.008 of gravity per tick.
            yModifier += gravForce - 0.008F;
            }
        return yModifier;
        }

    protected float getRelevantMoveFactor(float slipFactor)
        {
        // On ground the factor is speed × 0.216 / slip³: slip 0.6 gives exactly 1 × speed and slip
        // 0.98 about 0.23 × speed. Off ground it is field_70747_aH.
        return this.field_70122_E ? this.func_70689_ay() * (0.21600002F / (slipFactor * slipFactor * slipFactor)) : this.field_70747_aH;
        }

    private boolean canWalkOnWater()
        {
        // Any nonzero magical power level lets the horse walk on water and counts toward swimming
        // well.
        return getMagicalPowers() != 0;
        }

    private boolean canSwimWell()
        {
        return canWalkOnWater() || this.hasBackFin();
        }

    @Override
    public AgeableEntity func_241840_a(ServerWorld world, AgeableEntity ageable)
        {
        // The cast assumes every mate is an AbstractHorseEntity.
        AbstractHorseEntity horseMate = (AbstractHorseEntity) ageable;
        if (horseMate instanceof EntityMagicalHorse)
            {
            EntityMagicalHorse mate = (EntityMagicalHorse) horseMate;

            int ownDna1 = this.getDna1();
            int mateDna1 = mate.getDna1();
            // The five 4-bit genes in bits 0 to 19 mix allele by allele; the hide gene mixes
            // separately and is ORed in, so DNA1 bits outside those two are not inherited.
            int dna1Base = combineDNA(ownDna1, mateDna1, 20);
            int dna1HideBits = combineTwoDNA(ownDna1, mateDna1, GeneEnum.HIDE.offset, GeneEnum.HIDE.size);
            int childDna1 = dna1Base | dna1HideBits;
            int ownDna2 = this.getDna2();
            int mateDna2 = mate.getDna2();
            // DNA2 genes mixed: water breathing, back fin, long tail, antlers, alternate body and
            // magic powers; DNA3: front claws, back claws and head type. Each combineTwoDNA call
            // draws two random booleans.
            int childDna2 = combineTwoDNA(ownDna2, mateDna2, GeneEnum.WATER_BREATHING.offset, GeneEnum.WATER_BREATHING.size);
            childDna2 |= combineTwoDNA(ownDna2, mateDna2, GeneEnum.BACK_FIN.offset, GeneEnum.BACK_FIN.size);
            childDna2 |= combineTwoDNA(ownDna2, mateDna2, GeneEnum.LONG_TAIL.offset, GeneEnum.LONG_TAIL.size);
            childDna2 |= combineTwoDNA(ownDna2, mateDna2, GeneEnum.ANTLERS.offset, GeneEnum.ANTLERS.size);
            childDna2 |= combineTwoDNA(ownDna2, mateDna2, GeneEnum.ALT_BODY_TYPE.offset, GeneEnum.ALT_BODY_TYPE.size);
            childDna2 |= combineTwoDNA(ownDna2, mateDna2, GeneEnum.MAGIC_POWERS.offset, GeneEnum.MAGIC_POWERS.size);
            int ownDna3 = this.getDna3();
            int mateDna3 = mate.getDna3();
            int childDna3 = combineTwoDNA(ownDna3, mateDna3, GeneEnum.FRONT_CLAWS.offset, GeneEnum.FRONT_CLAWS.size);
            childDna3 |= combineTwoDNA(ownDna3, mateDna3, GeneEnum.BACK_CLAWS.offset, GeneEnum.BACK_CLAWS.size);
            childDna3 |= combineTwoDNA(ownDna3, mateDna3, GeneEnum.HEAD_TYPE.offset, GeneEnum.HEAD_TYPE.size);
            
            // 80% of the time, a child matching the checks below falls back to dna1Base or gets a special hide
            boolean randomRoll = field_70170_p.field_73012_v.nextInt(10) > 1;
            // A child with no opposite hide bits, a hide value above 16 and no DNA2 or DNA3 genes
            // loses its hide bits, keeping dna1Base, in 8 rolls out of 10.
            boolean loserNoOppHide = (childDna1 & GeneEnum.HIDE.oppMask) == 0;
            boolean loserLowHide = (childDna1 & GeneEnum.HIDE.mask) > 16;
            boolean loserNoDna2 = childDna2 == 0;
            boolean loserNoDna3 = childDna3 == 0;
            if (loserNoOppHide && loserLowHide && loserNoDna2 && loserNoDna3 && randomRoll)
                {
                childDna1 = dna1Base;
                }
            else if (EntityMagicalHorse.hasWings(childDna1) && EntityMagicalHorse.hasHorn(childDna1) && EntityMagicalHorse.hasDestrierBody(childDna1) && randomRoll)
                {
                // A winged, horned, destrier child gets a special hide on the same 8-in-10 roll,
                // set in both hide halves: 10 when this parent has a back fin and water breathing
                // and the hide is 5 or more; 12 with this parent's antlers, long tail, alternate
                // body and magic and hide 11; otherwise hides 1, 2, 3 and 4 become 5, 7, 6 and 8,
                // and others stay.
                int hideType = getHideType(childDna1);
                if (this.hasBackFin() && this.func_70648_aU() && hideType >= 5)
                    {
                    childDna1 = dna1Base | (10 << GeneEnum.HIDE.offset) | (10 << GeneEnum.HIDE.offset2);
                    }
                else if (this.hasAntlers() && this.hasLongTail() && this.getAltBodyType() != 0 && getMagicalPowers() != 0 && hideType == 11)
                    {
                    childDna1 = dna1Base | (12 << GeneEnum.HIDE.offset) | (12 << GeneEnum.HIDE.offset2);
                    }
                else
                    {
                    switch (hideType)
                        {
                        case 1:
                            childDna1 = dna1Base | (5 << GeneEnum.HIDE.offset) | (5 << GeneEnum.HIDE.offset2);
                            break;
                        case 2:
                            childDna1 = dna1Base | (7 << GeneEnum.HIDE.offset) | (7 << GeneEnum.HIDE.offset2);
                            break;
                        case 3:
                            childDna1 = dna1Base | (6 << GeneEnum.HIDE.offset) | (6 << GeneEnum.HIDE.offset2);
                            break;
                        case 4:
                            childDna1 = dna1Base | (8 << GeneEnum.HIDE.offset) | (8 << GeneEnum.HIDE.offset2);
                            break;
                        }
                    }
                }
            EntityMagicalHorse child;
            // An exact match with a breed's archetype DNA1 creates that subclass from its entity
            // type alone; anything else becomes a plain EntityMagicalHorse carrying all three DNA
            // values.
            if (childDna1 == EntityUnicorn.archetypeDna1)
                {
                child = new EntityUnicorn(ModEntities.UNICORN.get() , this.field_70170_p);
                }
            else if (childDna1 == EntityPegasus.archetypeDna1)
                {
                child =  new EntityPegasus(ModEntities.PEGASUS.get(), this.field_70170_p);
                }
            else if (childDna1 == EntityNightmare.archetypeDna1)
                {
                child =  new EntityNightmare(ModEntities.NIGHTMARE.get(), this.field_70170_p);
                }
            else if (childDna1 == EntityDestrier.archetypeDna1)
                {
                child =  new EntityDestrier(ModEntities.DESTRIER.get(), this.field_70170_p);
                }
            else
                {
                child =  new EntityMagicalHorse(ModEntities.MAGICAL_HORSE.get(), this.field_70170_p, childDna1, childDna2, childDna3);
                }
            // func_190681_a receives the mate and the new child.
            this.func_190681_a(mate, child);
            return child;
            }
        else
            {
            // With any other horse as mate, the child copies this parent's DNA1 and DNA2 unchanged
            // and DNA3 stays 0; archetypes need DNA2 of 0, or the deer its own DNA2, to become a
            // subclass.
            int dna1 = this.getDna1();
            int dna2 = this.getDna2();
            EntityMagicalHorse child;
            if ((dna1 == EntityUnicorn.archetypeDna1) && (dna2 == 0))
                {
                child = new EntityUnicorn(ModEntities.UNICORN.get() , this.field_70170_p);
                }
            else if ((dna1 == EntityPegasus.archetypeDna1) && (dna2 == 0))
                {
                child = new EntityPegasus(ModEntities.PEGASUS.get(), this.field_70170_p);
                }
            else if ((dna1 == EntityNightmare.archetypeDna1) && (dna2 == 0))
                {
                child = new EntityNightmare(ModEntities.NIGHTMARE.get(), this.field_70170_p);
                }
            else if ((dna1 == EntityDestrier.archetypeDna1) && (dna2 == 0))
                {
                child = new EntityDestrier(ModEntities.DESTRIER.get(), this.field_70170_p);
                }
            else if ((dna1 == EntityDeer.archetypeDna1) && (dna2 == EntityDeer.archetypeDna2))
                {
                child = new EntityDeer(ModEntities.DEER.get(), this.field_70170_p);
                }
            else
                {
                child = new EntityMagicalHorse(ModEntities.MAGICAL_HORSE.get(), this.field_70170_p, dna1, dna2);
                }
            this.func_190681_a(horseMate, child);
            return child;
            }

        }

    /**
     * For each 4-bit gene, takes one 2-bit allele from each parent.
     */
    public int combineDNA(int dna1, int dna2, int bits)
        {
        // For each 4-bit group at i = 0, 4, and so on, the low two bits come from dna1 (its own
        // low pair, or its high pair shifted down) and the high two from dna2 (its own high pair,
        // or its low pair shifted up). Example with dna1 nibble 1101 and dna2 nibble 0110: low is
        // 01 or 11, high is 01 or 10. Bits at or above bits stay 0.
        int result = 0;

        for (int i = 0; i < bits; i += 4)
            {
            boolean selectorA = field_70170_p.field_73012_v.nextBoolean();
            boolean selectorB = field_70170_p.field_73012_v.nextBoolean();

            if (selectorA)
                {
                result |= (dna1) & (3 << i);
                }
            else
                {
                result |= (dna1 >> 2) & (3 << i);
                }

            if (selectorB)
                {
                result |= (dna2) & (3 << (2 + i));
                }
            else
                {
                result |= (dna2 << 2) & (3 << (2 + i));
                }
            }
        return result;
        }

    /**
     * Same scheme for one gene at offset made of two numBitsPer halves: low half from dna1 (low or
     * high), high half from dna2 (high or low). With numBitsPer 4 and offset 20, lowMask is 0xF <<
     * 20 = 0x00F00000 and highMask 0x0F000000.
     */
    public int combineTwoDNA(int dna1, int dna2, int offset, int numBitsPer)
        {
        int result = 0;
        boolean selectorA = field_70170_p.field_73012_v.nextBoolean();
        boolean selectorB = field_70170_p.field_73012_v.nextBoolean();

        int lowMask = ((1 << numBitsPer) - 1) << offset;
        int highMask = lowMask << numBitsPer;

        if (selectorA)
            {
            result |= dna1 & lowMask;
            }
        else
            {
            result |= dna1 >> numBitsPer & lowMask;
            }

        if (selectorB)
            {
            result |= dna2 & highMask;
            }
        else
            {
            result |= dna2 << numBitsPer & highMask;
            }
        return result;
        }

    @Override
    public void func_110199_f(PlayerEntity playerEntity)
        {
        // Opens only on the server for a tame horse that is unridden or carries this player
        // (func_184196_w). A different open container is closed first; the packet and the
        // ContainerMagicalHorseInventory both read field_71139_cq after func_71117_bO, so they
        // share one window id, and OpenUnicornInventory is posted last.
        if (!field_70170_p.field_72995_K && (!this.func_184207_aI() || this.func_184196_w(playerEntity)) && this.func_110248_bS())
            {
            if ((playerEntity instanceof ServerPlayerEntity))
                {
                ServerPlayerEntity serverPlayerEntity = (ServerPlayerEntity) playerEntity;
                if (playerEntity.field_71070_bA != playerEntity.field_71069_bz)
                    {
                    playerEntity.func_71053_j();
                    }

                serverPlayerEntity.func_71117_bO();
                serverPlayerEntity.field_71135_a.func_147359_a(new SOpenHorseWindowPacket(serverPlayerEntity.field_71139_cq, this.field_110296_bG.func_70302_i_(), this.func_145782_y()));
                playerEntity.field_71070_bA = new ContainerMagicalHorseInventory(serverPlayerEntity.field_71139_cq, serverPlayerEntity.field_71071_by, this.field_110296_bG, this);
                playerEntity.field_71070_bA.func_75132_a(serverPlayerEntity);
                MinecraftForge.EVENT_BUS.post(new OpenUnicornInventory(serverPlayerEntity, playerEntity.field_71070_bA));
                }

            }
        }

    @OnlyIn(Dist.CLIENT)
    public float func_110258_o(float partialTickTime)
        {
        return this.prevHeadLean + (this.headLean - this.prevHeadLean) * partialTickTime;
        }

    @Override
    public void func_213281_b(CompoundNBT tagCompound)
        {
        super.func_213281_b(tagCompound);
        // Writes DNA, temper, tame state, owner and power settings; with a chest, every non-empty
        // slot, equipment included, goes into "Items", while slots 0 to 5 are also saved under
        // their own tags below.
        tagCompound.func_74757_a("EatingHaystack", this.func_110204_cc());
        tagCompound.func_74757_a("ChestedHorse", this.func_190695_dh());
        tagCompound.func_74757_a("Bred", this.func_110205_ce());
        tagCompound.func_74768_a("Dna1", getDna1());
        tagCompound.func_74768_a("Dna2", getDna2());
        tagCompound.func_74768_a("Dna3", getDna3());
        tagCompound.func_74768_a("Temper", this.func_110252_cg());
        tagCompound.func_74757_a("Tame", this.func_110248_bS());
        tagCompound.func_74768_a("PowerSettings", this.powerSettings.valuesToBits());
        if (this.func_184780_dh() != null)
            {
            tagCompound.func_186854_a("OwnerUUID", this.func_184780_dh());
            }

        if (this.func_190695_dh())
            {
            ListNBT itemList = new ListNBT();

            for (int i = 0; i < this.field_110296_bG.func_70302_i_(); ++i)
                {
                ItemStack itemstack = this.field_110296_bG.func_70301_a(i);

                if (!itemstack.func_190926_b())
                    {
                    CompoundNBT slotTag = new CompoundNBT();
                    slotTag.func_74774_a("Slot", (byte) i);
                    itemstack.func_77955_b(slotTag);
                    itemList.add(slotTag);
                    }
                }

            tagCompound.func_218657_a("Items", itemList);
            }
        
        // Slot layout: 0 saddle ("SaddleItem2"), 1 armor, 2 horseshoes, 3 helm, 4 horn slot item,
        // 5 wingtips.
        if (!this.field_110296_bG.func_70301_a(0).func_190926_b())
            {
            tagCompound.func_218657_a("SaddleItem2", this.field_110296_bG.func_70301_a(0).func_77955_b(new CompoundNBT()));
            }

        if (!this.field_110296_bG.func_70301_a(1).func_190926_b())
            {
            tagCompound.func_218657_a("ArmorItem", this.field_110296_bG.func_70301_a(1).func_77955_b(new CompoundNBT()));
            }

        if (!this.field_110296_bG.func_70301_a(2).func_190926_b())
            {
            tagCompound.func_218657_a("HorseShoesItem", this.field_110296_bG.func_70301_a(2).func_77955_b(new CompoundNBT()));
            }

        if (!this.field_110296_bG.func_70301_a(3).func_190926_b())
            {
            tagCompound.func_218657_a("HelmetItem", this.field_110296_bG.func_70301_a(3).func_77955_b(new CompoundNBT()));
            }
        if (!this.field_110296_bG.func_70301_a(4).func_190926_b())
            {
            tagCompound.func_218657_a("HelmetSlotItem", this.field_110296_bG.func_70301_a(4).func_77955_b(new CompoundNBT()));
            }
        if (!this.field_110296_bG.func_70301_a(5).func_190926_b())
            {
            tagCompound.func_218657_a("WingTipsItem", this.field_110296_bG.func_70301_a(5).func_77955_b(new CompoundNBT()));
            }
        }

    @Override
    public void func_76316_a(IInventory invBasic)
        {
        // Inventory listener: reapplies slot state, then, once field_70173_aa exceeds 20, plays
        // the armor sound on any armor index change and the saddle sound when the horse becomes
        // saddled.
        int oldArmor = this.getArmor();
        boolean wasSaddled = this.func_110257_ck();
        this.updateHorseSlots();
        this.setVisibleAccessories();
        if (this.field_70173_aa > 20)
            {
            if (oldArmor == 0 && oldArmor != this.getArmor())
                {
                this.func_184185_a(SoundEvents.field_187702_cm, 0.5F, 1.0F); // ENTITY_HORSE_ARMOR
                }
            else if (oldArmor != this.getArmor())
                {
                this.func_184185_a(SoundEvents.field_187702_cm, 0.5F, 1.0F); // ENTITY_HORSE_ARMOR
                }
            if (!wasSaddled && this.func_110257_ck())
                {
                this.func_184185_a(SoundEvents.field_187726_cu, 0.5F, 1.0F); // ENTITY_HORSE_SADDLE
                }
            }
        }
    
    @Override
    public void func_70037_a(CompoundNBT tagCompound)
        {
        // DNA first defaults to the archetype, so tags without Dna keys keep the breed, then saved
        // values overwrite it; the inventory is rebuilt before any items are restored.
        super.func_70037_a(tagCompound);
        this.func_110227_p(tagCompound.func_74767_n("EatingHaystack"));
        this.func_110242_l(tagCompound.func_74767_n("Bred"));
        this.func_110207_m(tagCompound.func_74767_n("ChestedHorse"));
        this.setDna1(getArchetypeDna1());
        this.setDna2(getArchetypeDna2());
        this.setDna3(getArchetypeDna3());

        if (tagCompound.func_74764_b("Dna1"))
            {
            setDna1(tagCompound.func_74762_e("Dna1"));
            }
        if (tagCompound.func_74764_b("Dna2"))
            {
            setDna2(tagCompound.func_74762_e("Dna2"));
            }
        if (tagCompound.func_74764_b("Dna3"))
            {
            setDna3(tagCompound.func_74762_e("Dna3"));
            }

        this.func_110238_s(tagCompound.func_74762_e("Temper"));
        this.func_110234_j(tagCompound.func_74767_n("Tame"));

        UUID ownerUuid;

        // Prefers a string "OwnerUUID" tag (type 8); otherwise converts an "Owner" name through
        // PreYggdrasilConverter.
        if (tagCompound.func_150297_b("OwnerUUID", 8))
            {
            ownerUuid = tagCompound.func_186857_a("OwnerUUID");
            }
        else
            {
            String ownerName = tagCompound.func_74779_i("Owner");
            ownerUuid = PreYggdrasilConverter.func_187473_a(this.func_184102_h(), ownerName);
            }

        this.func_184779_b(ownerUuid);
        
        ListNBT listnbt = tagCompound.func_150295_c("Items", 10);
        this.func_110226_cD();

        // "Items" entries restore only into slots 2 and up; the named slot tags below are applied
        // afterwards and overwrite slots 2 to 5.
        for (int i = 0; i < listnbt.size(); ++i)
            {
            CompoundNBT compoundnbt = listnbt.func_150305_b(i);
            int slot = compoundnbt.func_74771_c("Slot") & 255;
            if (slot >= 2 && slot < this.field_110296_bG.func_70302_i_())
                {
                this.field_110296_bG.func_70299_a(slot, ItemStack.func_199557_a(compoundnbt));
                }
            }

        // The saddle slot accepts only stacks ItemHelper.isSaddle approves; a boolean "Saddle" tag
        // instead yields a new Items.field_151141_av stack.
        if (tagCompound.func_150297_b("SaddleItem2", 10))
            {
            ItemStack itemstack = ItemStack.func_199557_a(tagCompound.func_74775_l("SaddleItem2"));
            if (!itemstack.func_190926_b() && ItemHelper.isSaddle(itemstack.func_77973_b()))
                {
                this.field_110296_bG.func_70299_a(0, itemstack);
                }
            }
        else if (tagCompound.func_74767_n("Saddle"))
            {
            this.field_110296_bG.func_70299_a(0, new ItemStack(Items.field_151141_av));
            }

        if (tagCompound.func_150297_b("ArmorItem", 10))
            {
            ItemStack itemstack = ItemStack.func_199557_a(tagCompound.func_74775_l("ArmorItem"));
            // Armor is checked with ItemHelper.isHorseArmor; horseshoe, helm, horn slot and
            // wingtip tags are restored without a type check.
            if (!itemstack.func_190926_b() && ItemHelper.isHorseArmor(itemstack.func_77973_b()))
                {
                this.field_110296_bG.func_70299_a(1, itemstack);
                }
            }

        if (tagCompound.func_150297_b("HorseShoesItem", 10))
            {
            ItemStack itemstack = ItemStack.func_199557_a(tagCompound.func_74775_l("HorseShoesItem"));
            if (!itemstack.func_190926_b())
                {
                this.field_110296_bG.func_70299_a(2, itemstack);
                }
            }

        if (tagCompound.func_150297_b("HelmetItem", 10))
            {
            ItemStack itemstack = ItemStack.func_199557_a(tagCompound.func_74775_l("HelmetItem"));
            if (!itemstack.func_190926_b())
                {
                this.field_110296_bG.func_70299_a(3, itemstack);
                }
            }

        if (tagCompound.func_150297_b("HelmetSlotItem", 10))
            {
            ItemStack itemstack = ItemStack.func_199557_a(tagCompound.func_74775_l("HelmetSlotItem"));
            if (!itemstack.func_190926_b())
                {
                this.field_110296_bG.func_70299_a(4, itemstack);
                }
            }

        if (tagCompound.func_150297_b("WingTipsItem", 10))
            {
            ItemStack itemstack = ItemStack.func_199557_a(tagCompound.func_74775_l("WingTipsItem"));
            if (!itemstack.func_190926_b())
                {
                this.field_110296_bG.func_70299_a(5, itemstack);
                }
            }
        // Settings apply only if saved; then equipment indices, goals and size are rebuilt from
        // the restored slots.
        if (tagCompound.func_74764_b("PowerSettings"))
            {
            this.powerSettings.updateSettings(tagCompound.func_74762_e("PowerSettings"));
            }
        this.setVisibleAccessories();
        }

    /**
     * Subclasses override these three to pick their breed; the base class uses the unicorn
     * archetype for DNA1 and 0 for DNA2 and DNA3.
     */
    public int getArchetypeDna1()
        {
        return EntityUnicorn.archetypeDna1;
        }

    public int getArchetypeDna2()
        {
        return 0;
        }

    public int getArchetypeDna3()
        {
        return 0;
        }

    protected int func_190686_di()
        {
        // 17 with a chest, 5 without, plus one for wings; a winged horse with a chest gets 18.
        int num = this.func_190695_dh() ? 17 : 5;
        if (this.hasWings())
            {
            num += 1;
            }
        return num;
        }

    public Inventory getHorseInventory()
        {
        return field_110296_bG;
        }

    protected void func_110226_cD()
        {
        // Swaps in a new MagicalHorseInventory, copies the overlapping non-empty stacks, moves the
        // listener from the old inventory to the new one and refreshes slot-derived state; stacks
        // past the new size are not carried over.
        Inventory oldInventory = this.field_110296_bG;
        this.field_110296_bG = new MagicalHorseInventory(this);

        if (oldInventory != null)
            {
            oldInventory.func_110132_b(this);
            int count = Math.min(oldInventory.func_70302_i_(), this.field_110296_bG.func_70302_i_());

            for (int slot = 0; slot < count; ++slot)
                {
                ItemStack itemstack = oldInventory.func_70301_a(slot);
                if (!itemstack.func_190926_b())
                    {
                    this.field_110296_bG.func_70299_a(slot, itemstack.func_77946_l());
                    }
                }
            }

        this.field_110296_bG.func_110134_a(this);
        this.updateHorseSlots();
        }

    /**
     * Rebuilds the inventory at the current size, keeping its stacks, re-registers the inventory
     * listener and updates the visible accessories.
     */
    protected void resetChest()
        {
        // Same rebuild as func_110226_cD, except that only null stacks are skipped and it ends
        // with setVisibleAccessories, which also reruns goals and size.
        Inventory oldInventory = this.field_110296_bG;
        this.field_110296_bG = new MagicalHorseInventory(this);

        if (oldInventory != null)
            {
            oldInventory.func_110132_b(this);
            int count = Math.min(oldInventory.func_70302_i_(), this.field_110296_bG.func_70302_i_());

            for (int slot = 0; slot < count; ++slot)
                {
                ItemStack itemstack = oldInventory.func_70301_a(slot);
                if (itemstack != null)
                    {
                    this.field_110296_bG.func_70299_a(slot, itemstack.func_77946_l());
                    }
                }
            }

        this.field_110296_bG.func_110134_a(this);
        this.setVisibleAccessories();
        }

    protected void setVisibleAccessories()
        {
        // Server only: reapplies saddle state through func_230275_fc_, each equipment index, the
        // flee goal and size, grants flaming-hoof immunity, and flags setCombatTask for the next
        // tick.
        if (!this.field_70170_p.field_72995_K)
            {
            this.func_230275_fc_();
            this.setHorseArmorStack(this.field_110296_bG.func_70301_a(1));
            this.setHorseshoesStack(this.field_110296_bG.func_70301_a(2));
            this.setHelmStack(this.field_110296_bG.func_70301_a(3));
            this.setHornSlotStack(this.field_110296_bG.func_70301_a(4));
            this.setWingTipsStack(this.field_110296_bG.func_70301_a(5));
            this.setFleeOnMountTask();
            this.setDestrierSize();
            
            if (this.hasFlamingHooves())
                {
                this.isImmuneToFire = true;
                }
            
            this.attackEquipmentChanged = true;
            }
        }

    protected void updateHorseSlots()
        {
        // Lighter server-side refresh of saddle state and equipment indices only, without goals,
        // size or immunity.
        if (!this.field_70170_p.field_72995_K)
            {
            this.func_230275_fc_();
            this.setHorseArmorStack(this.field_110296_bG.func_70301_a(1));
            this.setHorseshoesStack(this.field_110296_bG.func_70301_a(2));
            this.setHelmStack(this.field_110296_bG.func_70301_a(3));
            this.setHornSlotStack(this.field_110296_bG.func_70301_a(4));
            this.setWingTipsStack(this.field_110296_bG.func_70301_a(5));
            }
        }

    @Override
    public ActionResultType func_230254_b_(PlayerEntity player, Hand hand)
        {
        ItemStack itemstack = player.func_184586_b(hand);

        // Spawn eggs go straight to the inherited handler.
        if (itemstack.func_77973_b() instanceof SpawnEggItem)
            {
            return super.func_230254_b_(player, hand);
            }

        if (!this.func_70631_g_()) // !isChild()
            {
            // For adults, sneaking on a tame horse opens the inventory and a ridden horse defers
            // to the inherited handler.
            if (this.func_110248_bS() && player.func_226563_dT_()) // isSneaking ()
                {
                this.func_110199_f(player);
                return ActionResultType.SUCCESS;
                }

            if (this.func_184207_aI()) // isBeingRidden
                {
                return super.func_230254_b_(player, hand);
                }
            }

        if (!itemstack.func_190926_b())
            {
            // func_190678_b reports whether the item was used up. If not, an untamed horse, or any
            // horse offered Items.field_151057_cb, returns SUCCESS either way, calling
            // func_190687_dF when the item's own interaction fails.
            boolean consumed = this.func_190678_b(player, itemstack);

            if (!consumed)
                {
                if (!this.func_110248_bS() || itemstack.func_77973_b() == Items.field_151057_cb)
                    {
                    if (itemstack.func_111282_a_(player, this, hand).func_226247_b_()) // interactWithEntity
                        {
                        return ActionResultType.SUCCESS;
                        }
                    else
                        {
                        this.func_190687_dF(); // makeMad
                        return ActionResultType.SUCCESS;
                        }
                    }

                // Adding a chest counts as consuming the item and rebuilds the inventory at the
                // chested size.
                if (!this.func_190695_dh() && itemstack.func_77973_b() == Blocks.field_150486_ae.func_199767_j()) // CHEST.asItem
                    {
                    this.func_110207_m(true); // setChested
                    this.func_190697_dk(); // playChestEquipSound
                    consumed = true;
                    this.resetChest();
                    }

                // An unsaddled adult offered Items.field_151141_av opens the inventory instead of
                // being mounted.
                if (!this.func_70631_g_() && !this.func_110257_ck() && itemstack.func_77973_b() == Items.field_151141_av)
                    {
                    this.func_110199_f(player); // openGUI
                    return ActionResultType.SUCCESS;
                    }
                }

            if (consumed)
                {
                // Consumed items shrink by one except when field_75098_d is set.
                if (!player.field_71075_bZ.field_75098_d) // abilities.isCreativeMode
                    {
                    itemstack.func_190918_g(1); // shrink
                    }
                return ActionResultType.SUCCESS;
                }
            } if (this.func_70631_g_()) //isChild()
            {
            // Children defer to the inherited handler; adults that reach the end are mounted
            // through func_110237_h.
            return super.func_230254_b_(player, hand);
            } this.func_110237_h(player); // mountTo

        return ActionResultType.SUCCESS;
        }

    protected void mountIfAble(PlayerEntity player)
        {
        super.func_110237_h(player);
        }

    private void makeNeigh()
        {
        this.openHorseMouth();
        if (!this.func_174814_R()) // isSilent
            {
            // Pitch is 1 plus 0.2 times the difference of two random floats, so it ranges from 0.8
            // to 1.2.
            this.func_184185_a(SoundEvents.field_187699_cl, 1.0F, 1.0F + (this.field_70146_Z.nextFloat() - this.field_70146_Z.nextFloat()) * 0.2F); // ENTITY_HORSE_AMBIENT
            }
        }

    protected void openHorseMouth()
        {
        // Server only; openMouthCounter closes the mouth again after 30 ticks.
        if (!this.field_70170_p.field_72995_K)
            {
            this.openMouthCounter = 1;
            this.func_110208_b(128, true); // openHorseMouth
            }
        }

    /**
     * Replaces the item in the given inventory slot
     */
    public boolean func_174820_d(int inventorySlot, ItemStack stack)
        {
        // Slot numbers: 499 toggles the chest, 400 and 401 are the saddle and armor slots, and 500
        // upward maps to inventory slot 2 upward (500 gives 2, 503 gives 5). A 499 call matching
        // neither chest case falls through and returns false, since 499 maps to neither range
        // below.
        if (inventorySlot == 499)
            {
            if (stack.func_190926_b() && this.func_190695_dh())
                {
                this.func_110207_m(false);
                this.resetChest();
                return true;
                }

            if (stack != null && stack.func_77973_b() == Blocks.field_150486_ae.func_199767_j() && !this.func_190695_dh()) // CHEST.asItem
                {
                this.func_110207_m(true);
                this.resetChest();
                return true;
                }
            }
        int horseSlot = inventorySlot - 400;

        if (horseSlot >= 0 && horseSlot < 2 && horseSlot < this.field_110296_bG.func_70302_i_())
            {
            // The saddle slot takes only Items.field_151141_av or Items.field_190931_a; the armor
            // slot only items ItemHelper.isHorseArmor approves.
            if (horseSlot == 0 && stack != null && stack.func_77973_b() != Items.field_151141_av && stack.func_77973_b() != Items.field_190931_a)
                {
                return false;
                }
            else if (horseSlot == 1 && stack != null && !ItemHelper.isHorseArmor(stack.func_77973_b()))
                {
                return false;
                }

            this.field_110296_bG.func_70299_a(horseSlot, stack);
            this.setVisibleAccessories();
            return true;
            }

        int chestSlot = inventorySlot - 500 + 2;

        if (chestSlot >= 2 && chestSlot < this.field_110296_bG.func_70302_i_())
            {
            this.field_110296_bG.func_70299_a(chestSlot, stack);
            return true;
            }
        return false;
        }

    /**
     * Same as func_76316_a except that updateHorseSlots is not called first.
     */
    public void onInventoryChanged()
        {
        int oldArmor = this.getArmor();
        boolean wasSaddled = this.func_110257_ck();
        this.setVisibleAccessories();
        if (this.field_70173_aa > 20)
            {
            if (oldArmor == 0 && oldArmor != this.getArmor())
                {
                this.func_184185_a(SoundEvents.field_187702_cm, 0.5F, 1.0F); // ENTITY_HORSE_ARMOR
                }
            else if (oldArmor != this.getArmor())
                {
                this.func_184185_a(SoundEvents.field_187702_cm, 0.5F, 1.0F); // ENTITY_HORSE_ARMOR
                }
            if (!wasSaddled && this.func_110257_ck())
                {
                this.func_184185_a(SoundEvents.field_187726_cu, 0.5F, 1.0F); // ENTITY_HORSE_SADDLE
                }
            }
        }
    
    /**
     * Static forms take a raw DNA word so breeding can test a child's DNA before an entity exists;
     * instance forms read the cached DNA.
     */
    public static boolean hasWings(int dna)
        {
        return (dna & GeneEnum.WINGS.mask) != 0;
        }

    public boolean hasWings()
        {
        return (getDna1() & GeneEnum.WINGS.mask) != 0;
        }

    public static boolean hasBigWings(int dna)
        {
        // Tests BIG_WING_MASK; tiny wings are any wings without those bits.
        return (dna & BIG_WING_MASK) != 0;
        }

    public boolean hasBigWings()
        {
        return ((getDna1() & BIG_WING_MASK) != 0);
        }

    public static boolean hasTinyWings(int dna)
        {
        return hasWings(dna) && !hasBigWings(dna);
        }

    public boolean hasTinyWings()
        {
        return hasWings() && !hasBigWings();
        }

    public static boolean hasBackFin(int dna2)
        {
        return ((dna2 & GeneEnum.BACK_FIN.mask) != 0);
        }

    public boolean hasBackFin()
        {
        return ((getDna2() & GeneEnum.BACK_FIN.mask) != 0);
        }

    public static boolean hasLongTail(int dna2)
        {
        return (dna2 & GeneEnum.LONG_TAIL.mask) != 0;
        }

    public boolean hasLongTail()
        {
        return ((getDna2() & GeneEnum.LONG_TAIL.mask) != 0);
        }

    public static boolean hasHorn(int dna)
        {
        return (dna & GeneEnum.HORN.mask) != 0;
        }

    public static boolean hasAntlers(int dna2)
        {
        return (dna2 & GeneEnum.ANTLERS.mask) != 0;
        }

    public static boolean hasAura(int dna)
        {
        return (dna & GeneEnum.AURA.mask) != 0;
        }

    public static boolean hasDestrierBody(int dna)
        {
        return (dna & GeneEnum.BODY_SIZE.mask) != 0;
        }

    public static boolean hasFlamingHooves(int dna)
        {
        return (dna & GeneEnum.HOOF_EFFECT.mask) != 0;
        }

    public boolean hasHorn()
        {
        return (((getDna1() & GeneEnum.HORN.mask) != 0));
        }

    public boolean hasAura()
        {
        return (((getDna1() & GeneEnum.AURA.mask) != 0));
        }

    public boolean hasDestrierBody()
        {
        return (((getDna1() & GeneEnum.BODY_SIZE.mask) != 0));
        }

    public boolean hasFlamingHooves()
        {
        return (((getDna1() & GeneEnum.HOOF_EFFECT.mask) != 0));
        }

    public boolean hasAntlers()
        {
        return ((getDna2() & GeneEnum.ANTLERS.mask) != 0);
        }

    public static int getHideType(int dna)
        {
        return GeneEnum.HIDE.getHorseValue(dna);
        }

    public int getHideType()
        {
        return getHideType(getDna1());
        }

    public static int getAltBodyType(int dna)
        {
        return GeneEnum.ALT_BODY_TYPE.getHorseValue(dna);
        }

    public int getAltBodyType()
        {
        return GeneEnum.ALT_BODY_TYPE.getHorseValue(getDnaArray());
        }

    public static int getMagicalPowers(int dna2)
        {
        // Extracts the MAGIC_POWERS field and returns the larger of its two 4-bit halves. With
        // MAGIC_POWERS.size 4, a field of 0x52 yields halves 2 and 5, so level 5.
        int mpDna = (dna2 & GeneEnum.MAGIC_POWERS.mask) >> GeneEnum.MAGIC_POWERS.offset;
        int mpDna1 = mpDna & 0xf;
        int mpDna2 = ((mpDna >> GeneEnum.MAGIC_POWERS.size) & 0xf);
        return mpDna1 > mpDna2 ? mpDna1 : mpDna2;
        }
        
    public int getMagicalPowers()
        {
        return getMagicalPowers(getDna2());
        }

    public void setHornSlotStack(ItemStack stack)
        {
        this.setHornSlot(this.getHornSlotIndex(stack));
        }

    /**
     * Stores the numeric item id, not a table index; null gives 0.
     */
    protected int getHornSlotIndex(ItemStack stack)
        {
        if (null == stack)
            {
            return 0;
            }
        return Item.func_150891_b(stack.func_77973_b());
        }

    public Inventory getHorseChest()
        {
        return this.field_110296_bG;
        }

    public void setHorseshoesStack(ItemStack stack)
        {
        this.setHorseshoes(this.getHorseshoesIndex(stack));
        resetTexturePrefix();
        }

    /**
     * Null stacks and unmapped items give 0.
     */
    protected int getHorseshoesIndex(ItemStack stack)
        {
        if (stack == null)
            {
            return 0;
            }
        Item item = stack.func_77973_b();
        Integer retValue = horseshoesMap.get(item);
        if (null == retValue)
            return 0;
        return retValue.intValue();
        }

    public void setHelmStack(ItemStack stack)
        {
        this.setHelm(this.getHelmIndex(stack));
        resetTexturePrefix();
        }

    protected int getHelmIndex(ItemStack stack)
        {
        if (stack == null)
            {
            return 0;
            }
        Item item = stack.func_77973_b();
        Integer retValue = helmMap.get(item);
        if (null == retValue)
            {
            return 0;
            }
        return retValue.intValue();
        }

    public void setWingTipsStack(ItemStack stack)
        {
        this.setWingTips(this.getWingTipsIndex(stack));
        resetTexturePrefix();
        }

    protected int getWingTipsIndex(ItemStack stack)
        {
        if (null == stack)
            {
            return 0;
            }
        Item item = stack.func_77973_b();
        // Fixed item-to-index chain 1 to 5 matching wingtipTextures; any other item gives 0.
        return item == ModItems.WINGTIPS_IRON.get() ? 1
                : item == ModItems.WINGTIPS_GOLD.get() ? 2
                        : item == ModItems.WINGTIPS_DIAMOND.get() ? 3
                                : item == ModItems.WINGTIPS_BUFFETTING.get() ? 4
                                        : item == ModItems.WINGTIPS_ALL_YOU_CAN_EAT.get() ? 5
                                                : 0;
        }

    /**
     * Returns the custom name if set, otherwise the translated name of the horse type.
     */
    @Override
    public ITextComponent func_200200_C_() 
        { 
        // A custom name wins; otherwise the first matching subclass check in this order supplies
        // the translation key.
        if (this.func_145818_k_())
            {
            return this.func_200201_e();
            } 

        if ((this instanceof EntityUnicorn))
            {
            return new TranslationTextComponent("entity.Unicorn.name");
            } else if ((this instanceof EntityPegasus))
            {
            return new TranslationTextComponent("entity.Pegasus.name");
            }
        else if ((this instanceof EntityDestrier))
            {
            return new TranslationTextComponent("entity.Destrier.name");
            }
        else if ((this instanceof EntityNightmare))
            {
            return new TranslationTextComponent("entity.Nightmare.name");
            }
        else if ((this instanceof EntityHippocamp))
            {
            return new TranslationTextComponent("entity.Hippocamp.name");
            }
        else if ((this instanceof EntityKirin))
            {
            return new TranslationTextComponent("entity.Kirin.name");
            }
        else if ((this instanceof EntityDeer))
            {
            return new TranslationTextComponent("entity.Reindeer.name");
            }            
        return new TranslationTextComponent("entity.Magical Horse.name");
        }

    /**
     * Gives the mob a custom name and refreshes its texture and powers.
     */
    @Override
    public void func_200203_b(@Nullable ITextComponent name)
        {
        // Custom data is keyed by name, so renaming refreshes texture and powers at once.
        super.func_200203_b(name);
        this.resetTexturePrefix();
        this.setPowers();
        }

    /**
     * Sets the name without refreshing texture and powers
     */
    protected void setBareCustomName(@Nullable ITextComponent name)
        { 
        // Changes only the name; the texture cache and powers keep their state until the next
        // tick's setPowers.
        super.func_200203_b(name); 
        }

    @Override
    public boolean func_225503_b_(float distance, float damageMultiplier)
        {
        // Plays the sound for any fall over 1 block; winged horses return false and skip the
        // inherited handling entirely.
        if (distance > 1.0F)
            {
            this.func_184185_a(SoundEvents.field_187723_ct, 0.4F, 1.0F);
            }

        if (this.hasWings()) 
            { 
            return false; 
            }
        else
            {
            return super.func_225503_b_(distance, damageMultiplier);
            }
        }

    @Override
    protected int func_225508_e_(float distance, float damageMultiplier)
        {
        // Destriers subtract 6 instead of 3 from half the distance: distance 10 gives ceil(-1) =
        // -1 for a destrier and 2 otherwise; distance 20 gives 4 and 7.
        if (this.hasDestrierBody())
            {
            return MathHelper.func_76123_f((distance * 0.5F - 6F) * damageMultiplier);
            }
        return MathHelper.func_76123_f((distance * 0.5F - 3.0F) * damageMultiplier);
        }

    @OnlyIn(Dist.CLIENT)
    public String[] getVariantTexturePaths()
        {
        // Rebuilds lazily when the cache is stale or a custom texture is still pending.
        if (this.texturePrefix == null || this.waitingForTextureUpdate) 
            {
            setHorseTexturePaths();
            }
        return this.textureLayers;
        }
    
    @OnlyIn(Dist.CLIENT)
    public String getBaseTexture()
        {
        int hideType = this.getHideType();
        // Custom textures need a custom name, CUSTOM_COLOR enabled and a data entry. Ready or
        // bundled (isInMod) entries return their texture; pending ones set waitingForTextureUpdate
        // and fall back to the hide texture; defunct ones fall back without waiting.
        if (this.func_145818_k_() && powerSettings.isEnabled(OrderedPower.CUSTOM_COLOR))
            {
            String lowercase = this.func_200201_e().func_150261_e().toLowerCase();
            CustomHorseInfo info = CommonProxy.customHorseData.get(lowercase);
            if (null != info)
                {
                if (!info.isDefunct())
                    {
                    if (info.isReady() || info.isInMod())
                        { 
                        waitingForTextureUpdate = false; 
                        return info.texture; 
                        }
                    // not ready yet: use the default until it is
                    else
                        { 
                        waitingForTextureUpdate = true;
                        }
                    }
                // defunct entries use the default texture
                else
                    {
                    waitingForTextureUpdate = false;
                    }
                }
            }
        // Hide types past the table use entry 1.
        if (hideType >= horseTextures.length)
            {
            return horseTextures[1];
            }
        return horseTextures[hideType];
        }
        
    @OnlyIn(Dist.CLIENT)
    public String getBaseTexturePrefix()
        {
        int hideType = this.getHideType();

        // Ready or bundled custom entries give "c_" plus TextUtil.getPathSafeName of the
        // lowercased name plus "_", so "Star" gives "c_" + getPathSafeName("star") + "_". Pending
        // entries mark waitingForTextureUpdate and fall back to the hide code.
        if (this.func_145818_k_() && powerSettings.isEnabled(OrderedPower.CUSTOM_COLOR))
            {
            String lowercase = this.func_200201_e().func_150261_e().toLowerCase();
            CustomHorseInfo info = CommonProxy.customHorseData.get(lowercase);
            if ((null != info) && (info.isReady() || info.isInMod()))
                { 
                waitingForTextureUpdate = false;
                return ("c_" + TextUtil.getPathSafeName(lowercase) + "_"); 
                }
            else if ((null != info) && !info.isReady())
                {
                waitingForTextureUpdate = true;
                }
            }

        if (hideType >= horseBaseTextureAbbreviations.length)
            {
            return horseBaseTextureAbbreviations[1];
            }
        return horseBaseTextureAbbreviations[hideType];
        }

    @OnlyIn(Dist.CLIENT)
    private void setHorseTexturePaths()
        {
        // Clears all six layers, then sets the base layer and prefix, then each equipment layer in
        // the order armor, horseshoes, helm, wingtips, appending its code.
        this.texturePrefix = "horse/";
        this.textureLayers[0] = null;
        this.textureLayers[1] = null;
        this.textureLayers[2] = null;
        this.textureLayers[3] = null;
        this.textureLayers[4] = null;
        this.textureLayers[5] = null;
        String baseTexture = this.getBaseTexture();
        // Without a base texture the layers stay cleared and incomplete layers are reported.
        if (null == baseTexture)
            {
            this.hasAllTextureLayers = false;
            return;
            }
        this.textureLayers[0] = baseTexture;
        this.texturePrefix += getBaseTexturePrefix();

        int index = getArmor();

        if (index >= armorTextures.length)
            {
            this.hasAllTextureLayers = false;
            }
        else
            {
            this.textureLayers[2] = armorTextures[index];
            this.texturePrefix += armorTextureAbbreviations[index];
            }
        index = getHorseshoes();

        if (index >= horseshoeTextures.length)
            {
            this.hasAllTextureLayers = false;
            }
        else
            {
            this.textureLayers[3] = horseshoeTextures[index];
            this.texturePrefix += horseshoeTextureAbbreviations[index];
            }
        index = getHelm();

        if (index >= helmTextures.length)
            {
            this.hasAllTextureLayers = false;
            }
        else
            {
            this.textureLayers[4] = helmTextures[index];
            this.texturePrefix += helmTextureAbbreviations[index];
            }

        index = getWingTips();

        if (index >= wingtipTextures.length)
            {
            this.hasAllTextureLayers = false;
            }
        else
            {
            this.textureLayers[5] = wingtipTextures[index];
            this.texturePrefix += wingtipTextureAbbreviations[index];
            this.hasAllTextureLayers = true;
            }
        }

    @OnlyIn(Dist.CLIENT)
    public String getHorseTexture()
        {
        // Same lazy rebuild as getVariantTexturePaths; either getter refreshes both prefix and
        // layers.
        if (this.texturePrefix == null || this.waitingForTextureUpdate) 
            {
            setHorseTexturePaths();
            }
        return this.texturePrefix;
        }

    @OnlyIn(Dist.CLIENT)
    public boolean func_175507_cI()
        {
        return this.hasAllTextureLayers;
        }

    @Override
    public ILivingEntityData func_213386_a(IServerWorld worldIn, DifficultyInstance difficulty, SpawnReason reason,
        @Nullable ILivingEntityData livingData, @Nullable CompoundNBT dataTag) 
        {
        // After the inherited setup, DNA is reset to the archetype, goals and size are rebuilt,
        // flaming-hoof immunity is granted, and attribute field_233830_m_ is set to
        // getBaseJumpStrength().
        ILivingEntityData data = super.func_213386_a(worldIn, difficulty, reason, livingData, dataTag);
        this.setDna1(getArchetypeDna1());
        this.setDna2(getArchetypeDna2());
        this.setDna3(getArchetypeDna3());
        this.setFleeOnMountTask();
        this.setCombatTask();
        this.setDestrierSize();
        if (this.hasFlamingHooves())
            {
            this.isImmuneToFire = true;
            }
        this.func_110148_a(Attributes.field_233830_m_).func_111128_a(this.getBaseJumpStrength());
        return data;
        }
    
    public double getBaseJumpStrength()
        {
        return 0.7D;
        }

    @Override
    public boolean func_70878_b(AnimalEntity otherAnimal)
        {
        // Both horses must pass canMate; itself and non-horse animals never qualify.
        if (otherAnimal == this)
            {
            return false;
            }
        else if (otherAnimal instanceof AbstractHorseEntity)
            {
            AbstractHorseEntity otherHorse = (AbstractHorseEntity) otherAnimal;
            if (this.canMate() && canMate(otherHorse))
                {
                return true;
                }
            else
                {
                return false;
                }
            }
        else
            {
            return false;
            }
        }

    public static boolean canMate(AbstractHorseEntity horse)
        {
        // Needs no entity in func_184179_bs or func_184187_bx, tame, not func_70631_g_(), health
        // at least func_110138_aP(), and func_70880_s().
        return horse.func_184179_bs() == null && horse.func_184187_bx() == null && horse.func_110248_bS() && !horse.func_70631_g_() && horse.func_110143_aJ() >= horse.func_110138_aP() && horse.func_70880_s();
        }

    protected boolean canMate()
        {
        return this.func_184179_bs() == null && this.func_184187_bx() == null && this.func_110248_bS() && !this.func_70631_g_() && this.func_110143_aJ() >= this.func_110138_aP() && this.func_70880_s();
        }

    @Override
    public void func_184232_k(Entity passenger)
        {
        // While a destrier rears, the rider moves backward and up: horizontal 0.92 × rear × m
        // applied to sin and cos already scaled by m, vertical 0.49 × rear × m, with m 1.4, or 1.1
        // for alternate bodies. Fully reared at m 1.4 that is about 1.8 blocks back and 0.69 up.
        if (this.prevRearingAmount > 0.0F && this.hasDestrierBody())
            {
            Vector3d pos = this.func_213303_ch();
            double posX = pos.func_82615_a();
            double posY = pos.func_82617_b();
            double posZ = pos.func_82616_c();

            float multiplier = 1.4F;
            if (this.getAltBodyType() != 0)
                {
                multiplier = 1.1F;
                }
            float sinYaw = MathHelper.func_76126_a(this.field_70761_aq * 3.1415927F / 180.0F) * multiplier;
            float cosYaw = MathHelper.func_76134_b(this.field_70761_aq * 3.1415927F / 180.0F) * multiplier;

            float offsetXZ = 0.92F * this.prevRearingAmount * multiplier;
            float offsetY = 0.49F * this.prevRearingAmount * multiplier;

            if (passenger != null)
                {
                passenger.func_70107_b(posX + (offsetXZ * sinYaw), posY + this.func_70042_X() + passenger.func_70033_W() + offsetY, posZ - (offsetXZ * cosYaw));
                if ((passenger instanceof LivingEntity))
                    {
                    ((LivingEntity) passenger).field_70761_aq = this.field_70761_aq;
                    }
                }
            }
        else
            {
            super.func_184232_k(passenger);
            }
        }

    @Override
    public double func_70042_X()
        {
        // Scales the inherited mount height by 1.45 for alternate bodies (then 0.82 for destriers)
        // and 1.11 for regular destriers, and by 1.4 more while func_110209_cd() holds on those
        // paths. An alternate-body destrier at rest gets 1.45 × 0.82, about 1.19.
        double offset = super.func_70042_X();
        if (this.getAltBodyType() != 0)
            {
            offset *= 1.45D;
            if (this.hasDestrierBody())
                {
                offset *= 0.82D;
                if (func_110209_cd())
                    {
                    offset *= 1.4D;
                    }
                }
            else if (func_110209_cd())
                {
                offset *= 1.4D;
                }
            }
        else if (this.hasDestrierBody())
            {
            offset *= 1.11D;
            if (func_110209_cd())
                {
                offset *= 1.4D;
                }
            }
        return offset;
        }
    
    @Override
    public void func_70664_aZ() // jump
        {
        super.func_70664_aZ();
        }

    @Override
    public int func_70658_aO()
        {
        // Indices come from armorMap and helmMap values, which stay inside these tables.
        return armorValues[this.getArmor()] + helmArmorValues[this.getHelm()];
        }

    public boolean func_70648_aU()
        {
        // Water breathing gene in DNA2; together with canSwimWell it also decides
        // canBeRiddenInWater.
        return ((this.getDna2() & GeneEnum.WATER_BREATHING.mask) != 0);
        }

    public boolean canBeRiddenInWater(Entity rider)
        { return this.func_70648_aU() || this.canSwimWell(); }

    public void setHorseSaddled()
        {
        super.func_230275_fc_();
        }

    @Override
    public ITextComponent func_145748_c_()
        {
        String name;
        // Custom names with a title show the name, ", " and the title in gold; unnamed special
        // hides use ViewableBreedNames. The component then gets func_174823_aP() style and the
        // UUID string through func_240714_a_.
        if (this.func_145818_k_())
            {
            CustomHorseInfo info = CommonProxy.customHorseData.get((this.func_200201_e().func_150261_e().toLowerCase()));
            if ((null != info) && (null != info.title))
                {
                name = this.func_200200_C_().getString() + ", " + ChatFormatting.GOLD + info.title;
                }
            else
                {
                name = this.func_200200_C_().getString();
                }
            }
        else if (ViewableBreedNames.getSpecialBreedName(getHideType()) != null)
            {
            name = ViewableBreedNames.getSpecialBreedName(getHideType());
            }
        else
            {
            name = this.func_200200_C_().getString();
            }

        StringTextComponent chatcomponenttext = new StringTextComponent(name);
        chatcomponenttext.func_230530_a_(chatcomponenttext.func_150256_b().func_240716_a_(this.func_174823_aP()));
        chatcomponenttext.func_230530_a_(chatcomponenttext.func_150256_b().func_240714_a_(this.func_110124_au().toString()));

        return chatcomponenttext;
        }

    @Override
    protected void func_213337_cE()
        {
            super.func_213337_cE();
        }

    @Override
    protected void func_213333_a(DamageSource source, int looting, boolean recentlyHitIn)
        {
        super.func_213333_a(source, looting, recentlyHitIn);
        // Each body feature independently drops its item with chance 4 in 5 (nextInt(5) != 0).
        if (this.hasDestrierBody())
            {
            if (this.field_70146_Z.nextInt(5) != 0) { this.func_199702_a(ModItems.DESTRIER_HIDE.get(), 1); }
            }
        if (this.hasBigWings())
            {
            if (this.field_70146_Z.nextInt(5) != 0) { this.func_199702_a(ModItems.PEGASUS_FEATHER.get(), 1); }
            }
        if (this.hasFlamingHooves())
            {
            if (this.field_70146_Z.nextInt(5) != 0) { this.func_199702_a(ModItems.NIGHTMARE_HOOF.get(), 1); }
            }
        if (this.hasHorn())
            {
            if (this.field_70146_Z.nextInt(5) != 0) { this.func_199702_a(ModItems.UNICORN_HORN.get(), 1); }
            }
        }
    
    @OnlyIn(Dist.CLIENT)
    public RayTraceResult rayTraceHorn(double beamLength, float partialTicks)
        {
        // Casts from eye height lowered by 1.8 for destriers or 1.0 otherwise, along getLevelLook,
        // for beamLength; blocks are traced with VISUAL shape and ANY fluid, and an entity wins
        // only if nearer than the block hit.
        EntityMagicalHorse entityIn = this;

        Vector3d entityPosVec = entityIn.func_213303_ch();
        float eyeHeight = entityIn.func_70047_e();

        if (entityIn.hasDestrierBody())
            {
            eyeHeight -= 1.8F;
            }
        else
            {
            eyeHeight -= 1.0F;
            }
        entityPosVec = entityPosVec.func_72441_c(0, eyeHeight, 0);
            
        // look vector without a vertical component
        Vector3d entityLookVec = this.getLevelLook(partialTicks);
        Vector3d endBeamPos = entityPosVec.func_72441_c((entityLookVec.field_72450_a * beamLength), 
                                (entityLookVec.field_72448_b * beamLength), 
                                (entityLookVec.field_72449_c * beamLength));
        World worldIn = field_70170_p;
        Entity pointedEntity = null;
        RayTraceResult hitResult = null;

        if (entityIn != null && worldIn != null)
            {
            pointedEntity = null;
            double maxDistance = beamLength;
            Vector3d vec3Copy = new Vector3d(entityPosVec.field_72450_a, entityPosVec.field_72448_b, entityPosVec.field_72449_c);
            RayTraceContext context = new RayTraceContext(vec3Copy, endBeamPos, RayTraceContext.BlockMode.VISUAL, RayTraceContext.FluidMode.ANY, this);
            
            hitResult = this.field_70170_p.func_217299_a(context);
                
            double hitBlockDist = maxDistance;
            if (hitResult != null)
                {
                hitBlockDist = hitResult.func_216347_e().func_72438_d(entityPosVec);
                }
            
            pointedEntity = null;
            Vector3d hitVec = null;
            float inflate = 1.0F;
            // Candidates lie in the bounding box stretched along the beam and grown by 1; the
            // rider and entities failing func_241845_aY() are skipped, and each box is inflated by
            // func_70111_Y().
            List list = worldIn.func_72839_b(entityIn, entityIn.func_174813_aQ().func_72321_a((entityLookVec.field_72450_a * maxDistance), (entityLookVec.field_72448_b * maxDistance), (entityLookVec.field_72449_c * maxDistance)).func_72314_b(inflate, inflate, inflate));
            double hitEntityDist = hitBlockDist;

            for (int i = 0; i < list.size(); ++i)
                {
                Entity candidate = (Entity) list.get(i);

                if (candidate != entityIn.func_184179_bs() && candidate.func_241845_aY())
                    {
                    float borderSize = candidate.func_70111_Y();
                    AxisAlignedBB candidateBox = candidate.func_174813_aQ().func_72314_b(borderSize, borderSize, borderSize);
                    Optional<Vector3d> boxHit = candidateBox.func_216365_b(entityPosVec, endBeamPos);

                    if (boxHit.isPresent())
                        {
                        // An entity whose box contains the start counts at distance 0 and cannot
                        // be beaten by a later one. The func_184187_bx entity, when
                        // canRiderInteract() is false, is taken only if hitEntityDist is already
                        // 0, and then without changing it.
                        if (candidateBox.func_72318_a(entityPosVec))
                            {
                            if (0.0D < hitEntityDist || hitEntityDist == 0.0D)
                                {
                                pointedEntity = candidate;
                                hitVec = boxHit == null ? entityPosVec : boxHit.get();
                                hitEntityDist = 0.0D;
                                }
                            }
                        else if (boxHit != null)
                            {
                            double distToHit = entityPosVec.func_72438_d(boxHit.get());

                            if (distToHit < hitEntityDist || hitEntityDist == 0.0D)
                                {
                                if (candidate == entityIn.func_184187_bx() && !entityIn.canRiderInteract())
                                    {
                                    if (hitEntityDist == 0.0D)
                                        {
                                        pointedEntity = candidate;
                                        hitVec = boxHit.get();
                                        }
                                    }
                                else
                                    {
                                    pointedEntity = candidate;
                                    hitVec = boxHit.get();
                                    hitEntityDist = distToHit;
                                    }
                                }
                            }
                        }
                    }
                }
            // The entity result replaces the block result only when it is nearer.
            if (pointedEntity != null && (hitEntityDist < hitBlockDist || hitResult == null))
                {
                hitResult = new EntityRayTraceResult(pointedEntity, hitVec);
                }
            }
        return hitResult;
        }
    
    public Vector3d getLevelLook(float partialTicks)
        {
        // Horizontal facing scaled by cos(pitch) with y forced to 0: facing 0 and pitch 0 give (0,
        // 0, 1) and pitch 60 gives (0, 0, 0.5), so pitching shortens the horizontal beam.
        // partialTicks 1 uses current angles; other values interpolate from field_70127_C and
        // field_70126_B.
        if (partialTicks == 1.0F)
            {
            float cosYaw = MathHelper.func_76134_b(-this.field_70177_z * ((float) Math.PI / 180F) - (float) Math.PI);
            float sinYaw = MathHelper.func_76126_a(-this.field_70177_z * ((float) Math.PI / 180F) - (float) Math.PI);
            float pitchScale = -MathHelper.func_76134_b(-this.field_70125_A * ((float) Math.PI / 180F));
            float levelY = 0.0f;
            return new Vector3d(sinYaw * pitchScale, levelY, cosYaw * pitchScale);
            }
        else
            {
            float interpPitch = this.field_70127_C + (this.field_70125_A - this.field_70127_C) * partialTicks;
            float interpYaw = this.field_70126_B + (this.field_70177_z - this.field_70126_B) * partialTicks;
            float cosYaw = MathHelper.func_76134_b(-interpYaw * ((float) Math.PI / 180F) - (float) Math.PI);
            float sinYaw = MathHelper.func_76126_a(-interpYaw * ((float) Math.PI / 180F) - (float) Math.PI);
            float pitchScale = -MathHelper.func_76134_b(-interpPitch * ((float) Math.PI / 180F));
            float levelY = 0;
            return new Vector3d(sinYaw * pitchScale, levelY, cosYaw * pitchScale);
            }
        }

    @Override
    public boolean func_180431_b(DamageSource source)
        {
        // Also invulnerable to DamageSource.field_76368_d when config horses_cannot_suffocate is
        // on, and to everything while armor index 6 is worn.
        return super.func_180431_b(source) || (source == DamageSource.field_76368_d && (Boolean) Config.COMMON.horses_cannot_suffocate.get()) || this.getArmor() == 6;
        }

    @Override
    protected boolean func_70610_aX() // isMovementBlocked
        {
        // Java precedence groups this as (rider and saddled) or func_110204_cc() or
        // func_110209_cd().
        return this.func_184179_bs() != null && this.func_110257_ck() || this.func_110204_cc() || this.func_110209_cd();
        }

    public boolean hideWings()
        {
        return false;
        }

    protected boolean func_110233_w(int mask)
        {
        return (this.field_70180_af.func_187225_a(STATUS).byteValue() & mask) != 0;
        }

    protected void func_110208_b(int bitfield, boolean value)
        {
        byte status = this.field_70180_af.func_187225_a(STATUS).byteValue();

        // Bit 128 is the byte's sign bit: setting it on status 0 stores -128, and
        // func_110233_w(128) still finds it because -128 & 128 is 128 after widening.
        if (value)
            {
            this.field_70180_af.func_187227_b(STATUS, Byte.valueOf((byte) (status | bitfield)));
            }
        else
            {
            this.field_70180_af.func_187227_b(STATUS, Byte.valueOf((byte) (status & ~bitfield)));
            }
        }

    protected float getRandomBaseHealth()
        {
        // 16 plus 0 to 8 plus 0 to 9, so 16 to 33 with middle values most likely.
        return 16f + (float) this.field_70146_Z.nextInt(9) + (float) this.field_70146_Z.nextInt(10);
        }

    public void setSwingingArms(boolean value)
        {
        // unused for horses
        }
        
    /**
     * A fixed id lets livingEntity_travel test for, add and remove the same modifier on the
     * gravity attribute.
     */
    private final static UUID SLOW_FALLING_ID = UUID.fromString("A5B6CF2A-2F7C-31EF-9022-7C3E7D5E6ABA");

    /**
     * Subtracts 0.07 from gravity while slow falling.
     */
    private final static AttributeModifier SLOW_FALLING = new AttributeModifier(SLOW_FALLING_ID, "Slow falling acceleration reduction", -0.07D,
        AttributeModifier.Operation.ADDITION);
        
    /** @return the entity name as string or null */
    public String getStringName()
        {
        // Null when the horse has no custom name.
        ITextComponent component = this.func_200201_e();
        if (component == null)
            {
            return null;
            }
        else
            {
            return component.getString();
            }
        }
        
    public String getStringTypeName()
        {
        return super.func_225513_by_().getString();
        }
        
    public String getDialogKey()
        {
        // A horse named "Star" gives "custom.star"; unnamed horses use the lowercased name from
        // func_225513_by_().
        String name = this.getStringName();
        if (name != null)
            {
            return "custom." + name.toLowerCase();
            }
        
        name = this.getStringTypeName();
        if (name != null)
            {
            return name.toLowerCase();
            }
        return null;
        }
    }
