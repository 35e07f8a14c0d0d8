/*
 * Client-started tests of the horse breeds in one shared world. useEggOn places a stone block,
 * uses a spawn egg on its top face and returns the one horse found above it; the tests then check
 * class, archetype DNA and attribute values. They also check that two tamed, fed parents give a
 * foal with genes from both that keeps its DNA and power settings through save and load, and that
 * the DNA tester names itself after the last horse it hit. Each test works at its own coordinates
 * so entities left by other tests stay out of its search boxes.
 */
package com.welnefen.ultimate_unicorn;

import static org.junit.jupiter.api.Assertions.*;

import com.welnefen.ultimate_unicorn.entity.ModEntities;
import com.welnefen.ultimate_unicorn.entity.horses.*;
import com.welnefen.ultimate_unicorn.entity.horses.parts.GeneEnum;
import com.welnefen.ultimate_unicorn.entity.horses.parts.powers.Powers;
import com.welnefen.ultimate_unicorn.item.ModItems;
import java.util.List;
import java.util.function.Supplier;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Blaze;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.loading.ForgeLoader;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class MagicalHorseTest {
    static ForgeLoader game;

    @BeforeAll
    static void start() {
        game = ForgeLoader.start(false);
    }

    /** The player uses the stack on the top face of a stone block at pos; returns the horse standing above it. */
    static MagicalHorse useEggOn(Supplier<Item> egg, BlockPos pos) {
        // A stone block is set first so the egg has a solid face to use.
        game.level.m_46597_(pos, Blocks.f_50069_.m_49966_());
        ItemStack stack = new ItemStack(egg.get());
        game.player.m_21008_(InteractionHand.MAIN_HAND, stack);
        stack.m_41661_(new UseOnContext(game.player, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.m_82512_(pos), Direction.UP, pos, false)));
        // The search box is the single block above pos, and exactly one horse must stand there.
        List<MagicalHorse> found = game.level.m_45976_(MagicalHorse.class, new AABB(pos.m_7494_()));
        assertEquals(1, found.size());
        return found.get(0);
    }

    static double attr(MagicalHorse horse, net.minecraft.world.entity.ai.attributes.Attribute attribute) {
        return horse.m_21051_(attribute).m_22135_();
    }

    @Test
    void eachSpawnEggSpawnsItsBreedWithArchetypeDnaAndAttributes() {
        // egg, breed, dna1, dna2, speed, jump
        Object[][] breeds = {
            {ModItems.UNICORN_EGG, Unicorn.class, Unicorn.archetypeDna1, 0, 0.24, 1.1},
            {ModItems.PEGASUS_EGG, Pegasus.class, Pegasus.archetypeDna1, 0, 0.21, 0.2},
            {ModItems.DESTRIER_EGG, Destrier.class, Destrier.archetypeDna1, 0, 0.24, 0.88},
            {ModItems.NIGHTMARE_EGG, Nightmare.class, Nightmare.archetypeDna1, 0, 0.24, 1.17},
            {ModItems.HIPPOCAMP_EGG, Hippocamp.class, Hippocamp.archetypeDna1, Hippocamp.archetypeDna2, 0.11, 1.04},
            {ModItems.KIRIN_EGG, Kirin.class, Kirin.archetypeDna1, Kirin.archetypeDna2, 0.24, 1.2},
            {ModItems.REINDEER_EGG, Reindeer.class, Reindeer.archetypeDna1, Reindeer.archetypeDna2, 0.24, 1.1},
        };
        for (int i = 0; i < breeds.length; i++) {
            // Steps of 10 on x keep each egg's search box clear of the horses spawned before it.
            BlockPos pos = new BlockPos(100 + 10 * i, 64, 0);
            @SuppressWarnings("unchecked")
            MagicalHorse horse = useEggOn((Supplier<Item>) breeds[i][0], pos);
            assertSame(breeds[i][1], horse.getClass());
            assertEquals(pos.m_7494_(), horse.m_20183_());
            // The DNA array has three words: the breed's two archetype words (0 where a breed has
            // none) and a zero third word.
            assertArrayEquals(new int[] {(int) breeds[i][2], (int) breeds[i][3], 0}, horse.getDna().getDnaArray().clone());
            // Every breed shares the same value of 35.0 for this attribute.
            assertEquals(35.0, attr(horse, Attributes.f_22276_), 1e-9);
            assertEquals((double) breeds[i][4], attr(horse, Attributes.f_22279_), 1e-9);
            assertEquals((double) breeds[i][5], attr(horse, Attributes.f_22288_), 1e-9);
            // The destrier is the one larger breed.
            assertEquals(horse instanceof Destrier ? 1.8F : 1.6F, horse.m_20206_(), 1e-6);
        }
    }

    @Test
    void tamedHorsesBreedAFoalWithBothParentsGenesAndTheFoalSurvivesSaveAndLoad() {
        MagicalHorse unicorn = useEggOn(ModItems.UNICORN_EGG, new BlockPos(0, 64, 50));
        MagicalHorse hippocamp = useEggOn(ModItems.HIPPOCAMP_EGG, new BlockPos(2, 64, 50));
        // ORs the donkey-ears mask into the hippocamp's second word so the foal can inherit it
        // from this parent.
        hippocamp.getDna().setDna2(hippocamp.getDna().getDna2() | GeneEnum.DONKEY_EARS.mask);
        for (MagicalHorse parent : List.of(unicorn, hippocamp)) {
            // Each parent is tamed to the player and then given the held item in the main hand.
            parent.m_30637_(game.player);
            game.player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42677_));
            parent.m_6096_(game.player, InteractionHand.MAIN_HAND);
        }
        // 200 ticks give the fed parents time to produce a foal.
        game.tick(200);
        // The box is centred between the parents at (1,65,50) and grown by 8; only baby horses are
        // kept.
        List<MagicalHorse> foals = game.level.m_45976_(MagicalHorse.class, new AABB(new BlockPos(1, 65, 50)).m_82400_(8)).stream().filter(h -> h.m_6162_()).toList();
        assertEquals(1, foals.size());
        MagicalHorse foal = foals.get(0);
        // The unicorn gives its horn (first word), the hippocamp its back fin and donkey ears (second word).
        assertTrue(foal.getDna().hasHorn() && foal.getDna().hasBackFin() && foal.getDna().hasDonkeyEars());

        // Disabling one power gives the settings a non-default value, so the round trip proves
        // they are saved.
        foal.getPowers().getPowerSettings().setDisabled(Powers.OrderedPower.HORN_DAMAGE);
        CompoundTag tag = foal.m_20240_(new CompoundTag());
        // Loaded as the generic magical horse type, so the breed comes only from the saved tag.
        MagicalHorse loaded = ModEntities.MAGICAL_HORSE.get().m_20615_(game.level);
        loaded.m_20258_(tag);
        assertArrayEquals(foal.getDna().getDnaArray(), loaded.getDna().getDnaArray());
        assertEquals(foal.getPowers().getPowerSettings().valuesToBits(), loaded.getPowers().getPowerSettings().valuesToBits());
        assertFalse(loaded.getPowers().getPowerSettings().isEnabled(Powers.OrderedPower.HORN_DAMAGE));
    }

    @Test
    void dnaTesterShowsTheLastHitHorsesLetters() {
        MagicalHorse unicorn = useEggOn(ModItems.UNICORN_EGG, new BlockPos(0, 64, -50));
        ItemStack tester = new ItemStack(ModItems.DNA_TESTER.get());
        game.player.m_21008_(InteractionHand.MAIN_HAND, tester);
        game.player.m_5706_(unicorn);
        // The tester's new name shows the archetype unicorn's DNA letters.
        String expected = "DNA Tester - DNA: HHHHHH 00000000000000 uu0000AA00HH";
        assertEquals(expected, tester.m_41786_().getString());
        // One hit leaves a damage value of 1 on the tester.
        assertEquals(1, tester.m_41773_());

        Blaze other = new Blaze(EntityType.f_20551_, game.level);
        other.m_6034_(0, 65, -45);
        game.level.m_7967_(other);
        // Hitting a non-horse raises the damage to 2 but leaves the name from the unicorn.
        game.player.m_5706_(other);
        assertEquals(expected, tester.m_41786_().getString());
        assertEquals(2, tester.m_41773_());
    }
}
