/*
 * Rides magical horse breeds with the shared player and drives their powers by holding the mod's
 * key bindings for a set number of game ticks. It then checks the effect on nearby mobs, on blocks
 * or on the horse's height. The helpers build each scene: fill lays a floor of blocks, ride places
 * a tame saddled horse under the player, blaze adds a target mob, and press holds a key for a tick
 * count. Each test works in its own x or z range of the one shared level, so scenes from earlier
 * tests stay out of reach. After each test, releaseKeys lets go of every key the tests use.
 */
package com.welnefen.ultimate_unicorn;

import static org.junit.jupiter.api.Assertions.*;

import com.welnefen.ultimate_unicorn.entity.ModEntities;
import com.welnefen.ultimate_unicorn.entity.horses.MagicalHorse;
import com.welnefen.ultimate_unicorn.entity.horses.Pegasus;
import com.welnefen.ultimate_unicorn.entity.horses.Unicorn;
import com.welnefen.ultimate_unicorn.entity.horses.parts.GeneEnum;
import com.welnefen.ultimate_unicorn.entity.horses.parts.powers.DestroyRules;
import com.welnefen.ultimate_unicorn.input.KeyBindings;
import com.welnefen.ultimate_unicorn.mixin.AbstractHorseAccessor;
import com.welnefen.ultimate_unicorn.network.KickMessage;
import com.welnefen.ultimate_unicorn.network.PacketHandler;
import com.welnefen.ultimate_unicorn.projectile.BreathWeapon;
import net.minecraft.client.KeyMapping;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Blaze;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.fml.loading.ForgeLoader;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class RidingControlsTest {
    /**
     * One game for all tests, so blocks and mobs placed by one test are still in the level during
     * the next.
     */
    static ForgeLoader game;

    @BeforeAll
    static void start() {
        game = ForgeLoader.start(false);
    }

    @AfterEach
    void releaseKeys() {
        // Lists every key any test holds, so a test that fails mid-press cannot leave a key down
        // for the next test.
        for (KeyMapping key : new KeyMapping[] {KeyBindings.chargeUnicorn, KeyBindings.ascendPegasus, KeyBindings.descendPegasus, KeyBindings.breatheKirin}) {
            key.setDown(false);
            // Calls m_90859_ until it returns false, emptying whatever it still reports for this
            // key before the next test starts.
            while (key.m_90859_()) { }
        }
        game.player.m_8127_();
    }

    /** Fills the box of blocks (inclusive) with the block. */
    static void fill(Block block, int x0, int y0, int z0, int x1, int y1, int z1) {
        // Both bounds are inclusive on every axis: fill(b, -3, 63, -3, 3, 63, 5) sets 7 × 1 × 9 =
        // 63 blocks.
        for (int x = x0; x <= x1; x++)
            for (int y = y0; y <= y1; y++)
                for (int z = z0; z <= z1; z++)
                    game.level.m_46597_(new BlockPos(x, y, z), block.m_49966_());
    }

    /** A tame, saddled horse of the type at the block position, facing +z, with the player riding it. */
    static <T extends MagicalHorse> T ride(RegistryObject<EntityType<T>> type, int x, int y, int z) {
        T horse = type.get().m_20615_(game.level);
        // Adding 0.5 centres the horse on the block, so ride(type, 0, 64, 0) places it at (0.5,
        // 64, 0.5).
        horse.m_7678_(x + 0.5, y, z + 0.5, 0.0F, 0.0F);
        horse.m_30651_(true);
        ((AbstractHorseAccessor) horse).ultimate_unicorn$getInventory().m_6836_(0, new ItemStack(Items.f_42450_));
        // The horse is added to the level before the player mounts it.
        game.level.m_7967_(horse);
        game.player.m_20329_(horse);
        return horse;
    }

    static Blaze blaze(double x, double y, double z) {
        Blaze blaze = new Blaze(EntityType.f_20551_, game.level);
        blaze.m_6034_(x, y, z);
        game.level.m_7967_(blaze);
        return blaze;
    }

    /**
     * The key is down for exactly the given number of ticks and released afterwards, so any effect
     * a test checks comes from those ticks.
     */
    static void press(KeyMapping key, int ticks) {
        key.setDown(true);
        game.tick(ticks);
        key.setDown(false);
    }

    @Test
    void unicornChargeHurtsTheMobInFront() {
        fill(Blocks.f_50069_, -3, 63, -3, 3, 63, 5);
        ride(ModEntities.UNICORN, 0, 64, 0);
        // Placed at z 2.0, 1.5 blocks ahead of the horse at z 0.5 in the direction it faces.
        Blaze target = blaze(0.5, 64, 2.0);
        game.tick(2);
        // The blaze must be at full health before the charge, so the later drop follows the
        // charge.
        assertEquals(target.m_21233_(), target.m_21223_());
        press(KeyBindings.chargeUnicorn, 8);
        assertTrue(target.m_21223_() < target.m_21233_());
    }

    @Test
    void rainbowHideUnicornChargeShootsTheBeamPastTheHorn() {
        fill(Blocks.f_50069_, -3, 63, 40, 3, 63, 50);
        MagicalHorse unicorn = ride(ModEntities.UNICORN, 0, 64, 40);
        // Keeps every DNA1 field of the archetype except HIDE; oppMask clears that field first so
        // the OR cannot mix with old bits, then 5 is written into both HIDE slots, offset and
        // offset2.
        unicorn.getDna().setDna1(Unicorn.archetypeDna1 & GeneEnum.HIDE.oppMask | 5 << GeneEnum.HIDE.offset | 5 << GeneEnum.HIDE.offset2);
        // Placed at z 45.5, 5 blocks ahead of the horse at 40.5, much farther than the 1.5 blocks
        // of the plain charge test.
        Blaze target = blaze(0.5, 64, 45.5);
        game.tick(2);
        press(KeyBindings.chargeUnicorn, 8);
        assertTrue(target.m_21223_() < target.m_21233_());
    }

    @Test
    void pegasusAscendsDescendsAndBuffetsTheMobBesideIt() {
        fill(Blocks.f_50069_, 17, 63, -3, 23, 63, 3);
        MagicalHorse pegasus = ride(ModEntities.PEGASUS, 20, 64, 0);
        Blaze beside = blaze(22.5, 64, 0.5);
        game.tick(2);
        // Taken after two ticks; this is the baseline that the ascend and descend checks compare
        // with.
        double ground = pegasus.m_20186_();
        press(KeyBindings.ascendPegasus, 8);
        double high = pegasus.m_20186_();
        // Eight ticks of ascend must lift the horse more than a whole block above the baseline.
        assertTrue(high > ground + 1.0, "ascend lifts: " + ground + " -> " + high);
        // Ascending alone must leave the blaze's coordinate exactly at the 0.5 it was placed at.
        assertEquals(0.5, beside.m_20189_(), 1e-9);
        // Descending brakes the climb, brings the pegasus down and, on the ground, starts the
        // buffet that pushes the blaze beside it forward.
        press(KeyBindings.descendPegasus, 25);
        // After 25 ticks of descend, the pegasus must be back at the baseline within 1e-6.
        assertEquals(ground, pegasus.m_20186_(), 1e-6);
        // The coordinate must have moved past 0.6, more than 0.1 from where the blaze was placed.
        assertTrue(beside.m_20189_() > 0.6, "pushed: " + beside.m_20189_());
    }

    @Test
    void tinyWingedEagleHeadedHorseDivesWhileDescendIsHeldInTheAir() {
        // Runs once with the eagle head and once without, at x 140 and 160 so the two horses stay
        // apart.
        for (boolean eagle : new boolean[] {true, false}) {
            // Nothing is filled at this height, so the horse starts in the air, where the dive is
            // tested.
            MagicalHorse horse = ride(ModEntities.PEGASUS, eagle ? 140 : 160, 80, 0);
            // Writes 1 into both WINGS slots and keeps the rest of the archetype's DNA1.
            horse.getDna().setDna1(Pegasus.archetypeDna1 & GeneEnum.WINGS.oppMask | 1 << GeneEnum.WINGS.offset | 1 << GeneEnum.WINGS.offset2);
            // DNA3 is replaced whole: HEAD_TYPE 1 in both slots for the eagle run, and all zero
            // otherwise.
            horse.getDna().setDna3(eagle ? 1 << GeneEnum.HEAD_TYPE.offset | 1 << GeneEnum.HEAD_TYPE.offset2 : 0);
            game.tick(2);
            KeyBindings.descendPegasus.setDown(true);
            game.tick(3);
            // Only the eagle-headed horse may be diving while descend is held.
            assertEquals(eagle, horse.isDiving());
            assertTrue(horse.descendCounter <= 2, "descends");
            KeyBindings.descendPegasus.setDown(false);
            game.tick(1);
            assertFalse(horse.m_20096_());
            // One tick after descend is released, the dive must be over.
            assertFalse(horse.isDiving());
            game.player.m_8127_();
        }
    }

    @Test
    void kirinBreathesFireAheadUnlessSuppressed() {
        fill(Blocks.f_50069_, 37, 63, -3, 43, 63, 8);
        MagicalHorse kirin = ride(ModEntities.KIRIN, 40, 64, 0);
        MagicalHorse target = ModEntities.UNICORN.get().m_20615_(game.level);
        target.m_7678_(40.5, 64, 4.5, 0.0F, 0.0F);
        game.level.m_7967_(target);
        // The box spans z 1 to 8 in front of the kirin at z 0.5, where breath projectiles must
        // appear once fire is allowed.
        AABB ahead = new AABB(38, 63, 1, 43, 68, 8);
        // Config is static and shared by the whole JVM, so the flag is switched back off below.
        Config.suppressKirinFire = true;
        press(KeyBindings.breatheKirin, 10);
        // Suppressed fire must leave no BreathWeapon in the searched box and must leave the target
        // at full health.
        assertTrue(game.level.m_45976_(BreathWeapon.class, kirin.m_20191_().m_82400_(10)).isEmpty());
        assertEquals(target.m_21233_(), target.m_21223_());
        Config.suppressKirinFire = false;
        press(KeyBindings.breatheKirin, 3);
        // Three held ticks are enough for a breath to be inside the box ahead.
        assertFalse(game.level.m_45976_(BreathWeapon.class, ahead).isEmpty());
        // Ten more ticks give the breaths time to reach the target, which stands 4 blocks ahead.
        game.tick(10);
        assertTrue(target.m_21223_() < target.m_21233_());
        // Breaths that hit the mob set fire where it stands, one chance in three each.
        BlockPos under = target.m_20183_();
        // Fire is chance-based, so this retries for up to 10 rounds of 30 held ticks and stops as
        // soon as the block at the target's position matches.
        for (int i = 0; i < 10 && !game.level.m_8055_(under).m_60713_(Blocks.f_50083_); i++) {
            target.m_21153_(target.m_21233_());
            press(KeyBindings.breatheKirin, 30);
        }
        assertSame(Blocks.f_50083_, game.level.m_8055_(under).m_60734_());
    }

    @Test
    void rearingKickHurtsTheMobNextToItAndADestrierBreaksOnlyAllowedBlocks() {
        fill(Blocks.f_50069_, 57, 63, -3, 63, 63, 3);
        MagicalHorse unicorn = ride(ModEntities.UNICORN, 60, 64, 0);
        // Placed 1.3 blocks to the side of the horse at x 60.5, next to it rather than ahead.
        Blaze next = blaze(61.8, 64, 0.5);
        game.tick(2);
        // The count of messages delivered so far, so only those sent during this rear are counted
        // below.
        int sent = PacketHandler.INSTANCE.delivered.size();
        // The rider starts a jump: the horse rears.
        unicorn.m_7888_(90);
        game.tick(10);
        assertTrue(next.m_21223_() < next.m_21233_());
        assertTrue(unicorn.rearingKickCounter > 0);
        // The armed counter keeps the rear to one KickMessage.
        assertEquals(1, PacketHandler.INSTANCE.delivered.subList(sent, PacketHandler.INSTANCE.delivered.size()).stream().filter(m -> m instanceof KickMessage).count());

        fill(Blocks.f_50069_, 77, 63, -3, 83, 63, 5);
        MagicalHorse destrier = ride(ModEntities.DESTRIER, 80, 64, 0);
        Block breakable = Blocks.f_50493_;
        // The level-1 list must include the block used as breakable and exclude the floor block,
        // so the placed blocks test both sides of the rule.
        assertTrue(DestroyRules.getBreaksBlocksForPowerLevel(1).contains(breakable));
        assertFalse(DestroyRules.getBreaksBlocksForPowerLevel(1).contains(Blocks.f_50069_));
        // One block above the horse's feet and 1.5 blocks ahead of the destrier at z 0.5.
        BlockPos ahead = new BlockPos(80, 65, 2);
        game.level.m_46597_(ahead, breakable.m_49966_());
        // A block of the excluded kind placed next to ahead, which must survive the kick.
        game.level.m_46597_(ahead.m_7494_(), Blocks.f_50069_.m_49966_());
        // One column beside the kick's reach.
        game.level.m_46597_(ahead.m_122029_(), breakable.m_49966_());
        destrier.m_7888_(90);
        game.tick(2);
        // Only the allowed block within reach breaks; the excluded block and the block in the
        // neighbouring column stay.
        assertTrue(game.level.m_8055_(ahead).m_60795_());
        assertSame(Blocks.f_50069_, game.level.m_8055_(ahead.m_7494_()).m_60734_());
        assertSame(breakable, game.level.m_8055_(ahead.m_122029_()).m_60734_());
    }

    @Test
    void hippocampAndKirinRiseAndSinkInWater() {
        for (RegistryObject<? extends EntityType<? extends MagicalHorse>> type : java.util.List.of(ModEntities.HIPPOCAMP, ModEntities.KIRIN)) {
            // Each breed gets its own column, at x 100 or x 120.
            int x = type == ModEntities.HIPPOCAMP ? 100 : 120;
            fill(Blocks.f_50069_, x - 3, 49, -3, x + 3, 49, 3);
            // Fills y 50 to 70 over the floor at y 49, and the horse is placed at y 60 inside this
            // volume.
            fill(Blocks.f_49990_, x - 3, 50, -3, x + 3, 70, 3);
            @SuppressWarnings("unchecked")
            MagicalHorse horse = ride((RegistryObject<EntityType<MagicalHorse>>) type, x, 60, 0);
            game.tick(5);
            double start = horse.m_20186_();
            // The pegasus ascend key also drives these horses, and 4 ticks must raise them.
            press(KeyBindings.ascendPegasus, 4);
            double risen = horse.m_20186_();
            assertTrue(risen > start, type.getId() + " rises: " + start + " -> " + risen);
            // Held descend first brakes the rise, then sinks the horse (a kirin slowly).
            KeyBindings.descendPegasus.setDown(true);
            game.tick(12);
            double braked = horse.m_20186_();
            game.tick(5);
            // Only the 5 ticks after the 12-tick brake must show sinking, so a horse still
            // coasting upward at first does not fail.
            assertTrue(horse.m_20186_() < braked, type.getId() + " sinks: " + braked + " -> " + horse.m_20186_());
            game.player.m_8127_();
        }
    }
}
