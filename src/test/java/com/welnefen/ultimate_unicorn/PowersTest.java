/*
 * Client-started tests of horse powers in one shared world. Each test lays a floor at y 63 in its
 * own x range, spawns horses standing at y 64 facing +z, and rides by setting the player's forward
 * input or pressing key bindings while ticking the game. It then checks blocks, health, fire and
 * particles. "sparkle" and "prism" are written straight into CustomHorseData, so a horse given one
 * of those names gets that entry's powers with no index server. The Config fire flags, the forward
 * input and riding are reset after every test because the world and player outlive it.
 */
package com.welnefen.ultimate_unicorn;

import static org.junit.jupiter.api.Assertions.*;

import com.welnefen.ultimate_unicorn.custom.CustomHorseInfo;
import com.welnefen.ultimate_unicorn.entity.ModEntities;
import com.welnefen.ultimate_unicorn.entity.horses.MagicalHorse;
import com.welnefen.ultimate_unicorn.entity.horses.parts.powers.LocalPowerSettings;
import com.welnefen.ultimate_unicorn.entity.horses.parts.powers.Powers;
import com.welnefen.ultimate_unicorn.input.KeyBindings;
import com.welnefen.ultimate_unicorn.item.ModItems;
import com.welnefen.ultimate_unicorn.mixin.AbstractHorseAccessor;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Blaze;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.fml.loading.ForgeLoader;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class PowersTest {
    static ForgeLoader game;

    @BeforeAll
    static void start() {
        game = ForgeLoader.start(false);
        // As the server would store it: "Sparkle" has the flame aura (5), healing horn (3), power stomp (2) and icy wing buffet (1).
        CustomHorseData.data.put("sparkle", new CustomHorseInfo("sparkle", "skins/sparkle.png", "Sparkle", 5, 3, 2, 1));
        // "Prism" has the protection aura (6) and the rainbow aura (7).
        CustomHorseData.data.put("prism", new CustomHorseInfo("prism", "skins/prism.png", "Prism", 6, 7));
    }

    @AfterEach
    void reset() {
        // Stops forward input and dismounts, so the next test does not start already riding or
        // moving.
        game.player.f_20902_ = 0;
        game.player.m_8127_();
        Config.disableNightmareFire = false;
        Config.gentleNightmareFire = false;
    }

    /**
     * The square is inclusive on both ends and lies one block below where the horses stand.
     */
    static void floor(Block block, int x0, int z0, int x1, int z1) {
        for (int x = x0; x <= x1; x++)
            for (int z = z0; z <= z1; z++)
                game.level.m_46597_(new BlockPos(x, 63, z), block.m_49966_());
    }

    /** The rider holds the charge key for 3 ticks, then the charge runs on for 10. */
    static void charge() {
        KeyBindings.chargeUnicorn.setDown(true);
        game.tick(3);
        KeyBindings.chargeUnicorn.setDown(false);
        game.tick(10);
    }

    /** A horse of the type standing at the block position, facing +z; saddled and ridden by the player when asked. */
    static <T extends MagicalHorse> T horse(RegistryObject<EntityType<T>> type, int x, int z, boolean ridden) {
        T horse = type.get().m_20615_(game.level);
        horse.m_7678_(x + 0.5, 64, z + 0.5, 0.0F, 0.0F);
        game.level.m_7967_(horse);
        if (ridden) {
            // Set before the player mounts; inventory slot 0 receives the stack the doc calls a
            // saddle.
            horse.m_30651_(true);
            ((AbstractHorseAccessor) horse).ultimate_unicorn$getInventory().m_6836_(0, new ItemStack(Items.f_42450_));
            game.player.m_20329_(horse);
        }
        return horse;
    }

    static int nightmareFires(AABB box) {
        int n = 0;
        // Counts every position whose one-block box touches box and holds nightmare fire.
        for (BlockPos p : game.level.blockPositions())
            if (box.m_82381_(new AABB(p)) && game.level.m_8055_(p).m_60713_(UltimateUnicornMod.NIGHTMARE_FIRE_BLOCK.get())) n++;
        return n;
    }

    static void shoe(MagicalHorse horse, RegistryObject<net.minecraft.world.item.Item> horseshoes) {
        // Extra inventory slot 2 is the horseshoe slot.
        ModCompat.getHorseData(horse).getExtraInventory().setStackInSlot(2, new ItemStack(horseshoes.get()));
    }

    @Test
    void walkingNightmareLeavesNightmareFireItIsImmuneToUnlessDisabled() {
        // The floor runs to z 12 so the walk of 12 ticks stays on it.
        floor(Blocks.f_50440_, -2, -2, 2, 12);
        MagicalHorse nightmare = horse(ModEntities.NIGHTMARE, 0, 0, true);
        game.player.f_20902_ = 1.0F;
        game.tick(12);
        game.player.f_20902_ = 0;
        assertTrue(nightmare.m_20189_() > 2, "walked: " + nightmare.m_20189_());
        // The box covers the floor path one block above it; at least two fires must have been left
        // behind.
        assertTrue(nightmareFires(new AABB(-2, 64, -1, 3, 65, 13)) >= 2);
        game.tick(5);
        // After 5 more ticks the nightmare is at full health and not burning, so its own fire does
        // not harm it.
        assertEquals(nightmare.m_21233_(), nightmare.m_21223_());
        assertFalse(nightmare.m_6060_());

        Config.disableNightmareFire = true;
        floor(Blocks.f_50440_, 18, -2, 22, 2);
        // An unridden nightmare at x 20 on its own floor must leave no fire at all while the flag
        // is set.
        horse(ModEntities.NIGHTMARE, 20, 0, false);
        game.tick(12);
        assertEquals(0, nightmareFires(new AABB(17, 63, -3, 23, 66, 3)));
    }

    @Test
    void gentleNightmareFireDoesNotBurnWhatStandsInIt() {
        floor(Blocks.f_50069_, 38, -2, 42, 2);
        MagicalHorse unicorn = horse(ModEntities.UNICORN, 40, 0, false);
        Config.gentleNightmareFire = true;
        // The fire is placed in the block where the unicorn stands.
        game.level.m_46597_(new BlockPos(40, 64, 0), UltimateUnicornMod.NIGHTMARE_FIRE_BLOCK.get().m_49966_());
        game.tick(2);
        assertEquals(unicorn.m_21233_(), unicorn.m_21223_());
        assertFalse(unicorn.m_6060_());
        // With the flag cleared, the same fire hurts and ignites within 2 ticks.
        Config.gentleNightmareFire = false;
        game.tick(2);
        assertTrue(unicorn.m_21223_() < unicorn.m_21233_());
        assertTrue(unicorn.m_6060_());
    }

    @Test
    void riddenDestrierWalkingBreaksOnlyWalkBreakableBlocks() {
        floor(Blocks.f_50440_, 57, -3, 63, 12);
        MagicalHorse destrier = horse(ModEntities.DESTRIER, 60, 0, true);
        // With the horse at x 60 walking +z: tall grass straight ahead at foot level, leaves two
        // blocks to the side and one up, glass two blocks to the other side.
        BlockPos tallGrass = new BlockPos(60, 64, 6), leaves = new BlockPos(62, 65, 6), glass = new BlockPos(58, 64, 6);
        game.level.m_46597_(tallGrass, Blocks.f_50359_.m_49966_());
        game.level.m_46597_(leaves, Blocks.f_50050_.m_49966_());
        game.level.m_46597_(glass, Blocks.f_50058_.m_49966_());
        game.player.f_20902_ = 1.0F;
        game.tick(15);
        assertTrue(destrier.m_20189_() > 4, "walked: " + destrier.m_20189_());
        assertTrue(game.level.m_8055_(tallGrass).m_60795_());
        assertTrue(game.level.m_8055_(leaves).m_60795_());
        // The glass is kept and the floor under the path is unbroken; only grass and leaves are
        // broken.
        assertSame(Blocks.f_50058_, game.level.m_8055_(glass).m_60734_());
        assertSame(Blocks.f_50440_, game.level.m_8055_(new BlockPos(60, 63, 6)).m_60734_());
    }

    @Test
    void customHorsePowersActAsTheirClassesSay() {
        // Flame aura: a horse near the ridden one catches fire.
        floor(Blocks.f_50069_, 77, -3, 83, 6);
        MagicalHorse sparkle = horse(ModEntities.UNICORN, 80, 0, true);
        sparkle.m_6593_(Component.m_237113_("Sparkle"));
        MagicalHorse bystander = horse(ModEntities.UNICORN, 82, 0, false);
        // 41 ticks give the aura time to act on the horse 2 blocks to the side.
        game.tick(41);
        assertTrue(bystander.m_6060_());
        // Puts the bystander out so its fire does not carry into the checks below.
        bystander.m_20095_();

        // Healing horn: in a charge, the wounded horse in front is healed, not hurt, and clients get the particles.
        MagicalHorse wounded = horse(ModEntities.UNICORN, 80, 2, false);
        wounded.m_21153_(10.0F);
        // The particle count taken here lets the check look only at particles made during the
        // charge.
        int particles = game.level.particles().size();
        charge();
        assertTrue(wounded.m_21223_() > 10.0F, "health " + wounded.m_21223_());
        assertTrue(game.level.particles().subList(particles, game.level.particles().size()).stream().anyMatch(p -> p.type() == ParticleTypes.f_123806_));
        // Dismounts before the pegasus part.
        game.player.m_8127_();

        // Power stomp on landing after flying hurts the blaze behind (out of the buffet's reach).
        floor(Blocks.f_50069_, 97, -3, 103, 6);
        MagicalHorse flyer = horse(ModEntities.PEGASUS, 100, 0, true);
        flyer.m_6593_(Component.m_237113_("Sparkle"));
        Blaze blaze = new Blaze(EntityType.f_20551_, game.level);
        // Behind the pegasus, which faces +z, so the icy buffet ahead cannot reach it.
        blaze.m_6034_(100.5, 64, -2.5);
        game.level.m_7967_(blaze);
        BlockPos water = new BlockPos(100, 63, 2);
        // Water in the floor 2 blocks ahead, for the buffet to freeze.
        game.level.m_46597_(water, Blocks.f_49990_.m_49966_());
        KeyBindings.ascendPegasus.setDown(true);
        game.tick(15);
        KeyBindings.ascendPegasus.setDown(false);
        // Still unhurt after the climb, so any later damage comes from the landing.
        assertEquals(blaze.m_21233_(), blaze.m_21223_());
        // The rider is set burning so the buffet's putting-out of the fire can be checked.
        game.player.m_20254_(30);
        KeyBindings.descendPegasus.setDown(true);
        // 40 ticks of descending bring the pegasus down onto the floor.
        game.tick(40);
        KeyBindings.descendPegasus.setDown(false);
        assertTrue(flyer.m_20096_());
        assertTrue(blaze.m_21223_() < blaze.m_21233_());
        // The icy buffet freezes the water ahead and puts out its burning rider.
        assertSame(Blocks.f_50126_, game.level.m_8055_(water).m_60734_());
        assertFalse(game.player.m_6060_());
    }

    @Test
    void aPowerSwitchedOffInTheSettingsNoLongerActs() {
        floor(Blocks.f_50069_, 117, -3, 123, 3);
        MagicalHorse sparkle = horse(ModEntities.UNICORN, 120, 0, true);
        sparkle.m_6593_(Component.m_237113_("Sparkle"));
        MagicalHorse bystander = horse(ModEntities.UNICORN, 122, 0, false);
        // The settings screen's way: edit a copy of the word and send it to the server.
        LocalPowerSettings local = sparkle.getPowers().getPowerSettings().copy();
        local.toggle(Powers.OrderedPower.FLAME_AURA);
        sparkle.getPowers().getPowerSettings().diffAndMessage(local);
        game.tick(41);
        // After 41 ticks the aura is off on the server and the bystander has not caught fire.
        assertFalse(sparkle.getPowers().getPowerSettings().isEnabled(Powers.OrderedPower.FLAME_AURA));
        assertFalse(bystander.m_6060_());
        // Toggling the copy back and sending it again turns the aura on.
        local.toggle(Powers.OrderedPower.FLAME_AURA);
        sparkle.getPowers().getPowerSettings().diffAndMessage(local);
        game.tick(41);
        assertTrue(bystander.m_6060_());
    }

    @Test
    void iceHorseshoesFreezeWaterUnderTheWalkingHorseAndGentlingOnesStopNightmareFire() {
        floor(Blocks.f_50069_, 137, -2, 143, 10);
        BlockPos water = new BlockPos(140, 63, 3);
        game.level.m_46597_(water, Blocks.f_49990_.m_49966_());
        // A block holding water that is not water, as waterlogged stairs.
        Block waterlogged = new Block(BlockBehaviour.Properties.m_284310_().fluid(Fluids.f_76193_));
        game.level.m_46597_(water.m_122029_(), waterlogged.m_49966_());
        MagicalHorse unicorn = horse(ModEntities.UNICORN, 140, 0, true);
        shoe(unicorn, ModItems.HORSESHOES_ICE);
        game.player.f_20902_ = 1.0F;
        game.tick(12);
        assertTrue(unicorn.m_20189_() > 4, "walked: " + unicorn.m_20189_());
        // The water is frozen, the water-holding block is left as it was, and the horse is still
        // at y 64, so it walked over the ice.
        assertSame(Blocks.f_50126_, game.level.m_8055_(water).m_60734_());
        assertSame(waterlogged, game.level.m_8055_(water.m_122029_()).m_60734_());
        assertEquals(64.0, unicorn.m_20186_(), 1e-6);
        game.player.f_20902_ = 0;
        game.player.m_8127_();

        floor(Blocks.f_50440_, 158, -2, 162, 2);
        MagicalHorse nightmare = horse(ModEntities.NIGHTMARE, 160, 0, false);
        // An unridden nightmare with gentling horseshoes leaves no fire on its floor.
        shoe(nightmare, ModItems.HORSESHOES_GENTLING);
        game.tick(12);
        assertEquals(0, nightmareFires(new AABB(157, 63, -3, 163, 66, 3)));
    }

    @Test
    void kirinBreathLightsNoFireWhereMobsMayNotGrief() {
        floor(Blocks.f_50069_, 237, -3, 243, 8);
        MagicalHorse kirin = horse(ModEntities.KIRIN, 240, 0, true);
        MagicalHorse target = horse(ModEntities.UNICORN, 240, 4, false);
        // Mob griefing is switched off for the breath test and switched back on in finally even if
        // ticking fails.
        game.level.m_46469_().set(GameRules.f_46132_, false);
        try {
            // Ten 30-tick breaths at the target 4 blocks ahead, its health topped up before each.
            for (int i = 0; i < 10; i++) {
                target.m_21153_(target.m_21233_());
                KeyBindings.breatheKirin.setDown(true);
                game.tick(30);
                KeyBindings.breatheKirin.setDown(false);
            }
        } finally {
            game.level.m_46469_().set(GameRules.f_46132_, true);
        }
        assertTrue(target.m_21223_() < target.m_21233_());
        // The target was hurt, yet no fire block stands where it is.
        assertFalse(game.level.m_8055_(target.m_20183_()).m_60713_(Blocks.f_50083_));
    }

    @Test
    void protectionAuraShieldsNonMonstersAndTheRainbowBeamHitsAheadInACharge() {
        floor(Blocks.f_50069_, 177, -3, 183, 8);
        MagicalHorse prism = horse(ModEntities.UNICORN, 180, 0, true);
        prism.m_6593_(Component.m_237113_("Prism"));
        MagicalHorse bystander = horse(ModEntities.UNICORN, 182, 0, false);
        Blaze near = new Blaze(EntityType.f_20551_, game.level);
        // Stands beside the rider, close enough for the aura to reach.
        near.m_6034_(178.5, 64, 0.5);
        game.level.m_7967_(near);
        // 41 ticks give the protection aura time to act.
        game.tick(41);
        // Resistance II takes 40% off the damage; the monster gets none.
        bystander.m_6469_(game.level.m_269111_().m_269333_(prism), 10.0F);
        near.m_6469_(game.level.m_269111_().m_269333_(prism), 10.0F);
        // The bystander loses 6, that is 10 * (1 - 0.4); the blaze loses the full 10.
        assertEquals(6.0F, bystander.m_21233_() - bystander.m_21223_(), 1e-4);
        assertEquals(10.0F, near.m_21233_() - near.m_21223_(), 1e-4);

        Blaze ahead = new Blaze(EntityType.f_20551_, game.level);
        // 6 blocks ahead, for the rainbow beam in the charge.
        ahead.m_6034_(180.5, 64, 6.0);
        game.level.m_7967_(ahead);
        charge();
        assertTrue(ahead.m_21223_() < ahead.m_21233_());
    }

    @Test
    void aKnockbackHornStabPushesTheTargetALittle() {
        floor(Blocks.f_50069_, 197, -3, 203, 6);
        MagicalHorse unicorn = horse(ModEntities.UNICORN, 200, 0, true);
        ItemStack stick = new ItemStack(Items.f_42677_);
        // The knockback level 1 enchantment is written by hand into the stick's "Enchantments"
        // list.
        CompoundTag knockback = new CompoundTag();
        knockback.m_128359_("id", "minecraft:knockback");
        knockback.m_128405_("lvl", 1);
        ListTag enchantments = new ListTag();
        enchantments.add(knockback);
        stick.m_41784_().m_128365_("Enchantments", enchantments);
        // The stick is held in the horse's own main hand, so the horn stab uses its enchantment.
        unicorn.m_21008_(InteractionHand.MAIN_HAND, stick);
        Blaze target = new Blaze(EntityType.f_20551_, game.level);
        // 2 blocks ahead of the rider.
        target.m_6034_(200.5, 64, 2.0);
        game.level.m_7967_(target);
        charge();
        assertTrue(target.m_21223_() < target.m_21233_());
        // Pushed only a little: still below y 66 and short of z 6.
        assertTrue(target.m_20186_() < 66 && target.m_20189_() < 6, "at " + target.m_20182_());
    }
}
