/*
 * Runs the client with "new_horse_equipment_mod" passed to ForgeLoader.start and checks the fuller
 * horse inventory screen it brings. slotsDrawn renders a screen and collects the texture columns
 * of the extra slot backgrounds, which tell which slots a breed gets. The tests reuse
 * HorseInventoryTest's helpers: click positions are relative to the GUI's top-left, and a click at
 * (8,142) picks up the first hotbar stack for the next click to put down.
 */
package com.welnefen.ultimate_unicorn;

import static org.junit.jupiter.api.Assertions.*;

import com.welnefen.ultimate_unicorn.entity.ModEntities;
import com.welnefen.ultimate_unicorn.entity.horses.MagicalHorse;
import com.welnefen.ultimate_unicorn.gui.screens.MagicalHorseInventoryScreen;
import java.util.Set;
import java.util.stream.Collectors;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.fml.loading.ForgeLoader;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class HorseInventoryEquipmentModTest {
    static ForgeLoader game;

    @BeforeAll
    static void start() {
        game = ForgeLoader.start(false, "new_horse_equipment_mod");
    }

    /** The texture columns of the extra slot backgrounds drawn: 18 horseshoes, 36 helm, 54 horn, 72 wing tips. */
    static Set<Integer> slotsDrawn(AbstractContainerScreen<?> screen) {
        GuiGraphics graphics = new GuiGraphics();
        screen.m_88315_(graphics, 0, 0, 0);
        // Keeps only 18-wide blits with u above 0, dropping the plain slot background at column 0
        // and anything of another width; the set collapses repeated draws of the same slot.
        return graphics.blits.stream().filter(b -> b.width() == 18 && b.u() > 0).map(GuiGraphics.Blit::u).collect(Collectors.toSet());
    }

    @Test
    void theHorseshoeSlotRefusesOtherItems() {
        AbstractContainerScreen<?> screen = HorseInventoryTest.rideAndOpen(game, ModEntities.UNICORN.get());
        MagicalHorse horse = (MagicalHorse) game.player.m_20202_();
        game.player.m_150109_().m_6836_(0, new ItemStack(Items.f_42521_));
        HorseInventoryTest.click(screen, 8, 142);
        // (8,54) is the horseshoe slot; extra inventory slot 2, the horseshoe store, must stay
        // empty after the click.
        HorseInventoryTest.click(screen, 8, 54);
        assertTrue(ModCompat.getHorseData(horse).getExtraInventory().getStackInSlot(2).m_41619_());
        game.tick(6);
    }

    @Test
    void fullScreenOpensWithHelmAndWingSlotsAsTheDnaAllows() {
        AbstractContainerScreen<?> unicorn = HorseInventoryTest.rideAndOpen(game, ModEntities.UNICORN.get());
        assertInstanceOf(MagicalHorseInventoryScreen.class, unicorn);
        // A unicorn gets horseshoes, helm and horn backgrounds but no wing tips.
        assertEquals(Set.of(18, 36, 54), slotsDrawn(unicorn));
        // A horn item clicked into the horn slot is drawn by the horn-item layer.
        MagicalHorse horse = (MagicalHorse) game.player.m_20202_();
        game.player.m_150109_().m_6836_(0, new ItemStack(Items.f_42677_));
        HorseInventoryTest.click(unicorn, 8, 142);
        // (80,36) is the horn slot.
        HorseInventoryTest.click(unicorn, 80, 36);
        game.client.renderFrame();
        // The horn item is matched by a draw part named "item:" followed by the stack's name,
        // taken from the second frame rendered after the click.
        assertTrue(game.client.renderFrame().drawsOf(horse).stream().anyMatch(d -> d.parts().contains("item:" + new ItemStack(Items.f_42677_).m_41778_())));

        AbstractContainerScreen<?> pegasus = HorseInventoryTest.rideAndOpen(game, ModEntities.PEGASUS.get());
        // A pegasus gets wing tips (72) in place of the horn background.
        assertEquals(Set.of(18, 36, 72), slotsDrawn(pegasus));
        // The wing-tip slot sits at (80,54), below the horn slot's place.
        assertTrue(pegasus.m_6262_().f_38839_.stream().anyMatch(s -> s.f_40220_ == 80 && s.f_40221_ == 54));
    }
}
