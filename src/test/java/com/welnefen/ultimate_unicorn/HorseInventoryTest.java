/*
 * Client-side tests of the magical horse inventory screen and menu. The helpers spawn a horse of a
 * given type, mount the player on it and request its inventory, click at positions relative to the
 * GUI's top-left, and record the blits a screen draws. The tests cover the horn slot and its
 * survival through save and load, the armor slot's item filter and armor value, the packet that
 * syncs extra equipment to the client, the banner link, and the power settings screen opened from
 * the inventory. A click at (8,142) picks up the first hotbar stack, and the next click puts it
 * down. All tests share one game started once, so each spawns its own horse.
 */
package com.welnefen.ultimate_unicorn;

import static org.junit.jupiter.api.Assertions.*;

import com.welnefen.horse_equipment_api.IHorseItemStackHandler;
import com.welnefen.ultimate_unicorn.entity.ModEntities;
import com.welnefen.ultimate_unicorn.entity.horses.MagicalHorse;
import com.welnefen.ultimate_unicorn.entity.horses.parts.powers.Powers;
import com.welnefen.ultimate_unicorn.gui.AdDisplay;
import com.welnefen.ultimate_unicorn.gui.screens.HornOnlyMagicalHorseInventoryScreen;
import com.welnefen.ultimate_unicorn.gui.screens.HorsePowerSettingsScreen;
import com.welnefen.ultimate_unicorn.item.HorseEquipmentItem;
import com.welnefen.ultimate_unicorn.item.ModItems;
import com.welnefen.ultimate_unicorn.menus.inventory.MagicalHorseInventoryMenu;
import com.welnefen.ultimate_unicorn.mixin.AbstractHorseAccessor;
import com.welnefen.ultimate_unicorn.network.HorseEquipmentSynchronizeMessage;
import com.welnefen.ultimate_unicorn.network.PacketHandler;
import com.welnefen.ultimate_unicorn.network.UpdateHorseSettingsMessage;
import java.net.URI;
import java.util.List;
import net.minecraft.Util;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.HorseArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.fml.loading.ForgeLoader;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class HorseInventoryTest {
    static ForgeLoader game;

    @BeforeAll
    static void start() {
        game = ForgeLoader.start(false);
    }

    /** The player mounts a new horse of the type and asks to open its inventory; returns the screen shown. */
    static AbstractContainerScreen<?> rideAndOpen(ForgeLoader game, EntityType<? extends MagicalHorse> type) {
        MagicalHorse horse = type.m_20615_(game.level);
        game.level.m_7967_(horse);
        game.player.m_20329_(horse);
        // The returned screen is whatever the client shows after the request; the cast fails if it
        // is not a container screen.
        game.client.f_91074_.sendOpenInventory();
        return (AbstractContainerScreen<?>) game.client.f_91080_;
    }

    static void click(AbstractContainerScreen<?> screen, int x, int y) {
        // Button 0; x and y are offsets from the GUI's top-left corner.
        screen.m_6375_(screen.getGuiLeft() + x, screen.getGuiTop() + y, 0);
    }

    static List<GuiGraphics.Blit> draw(AbstractContainerScreen<?> screen) {
        GuiGraphics graphics = new GuiGraphics();
        screen.m_88315_(graphics, 0, 0, 0);
        // The blits come back in draw order, each with its texture column, position and size.
        return graphics.blits;
    }

    static boolean hornSlotDrawn(AbstractContainerScreen<?> screen) {
        // The horn background is texture column 54 drawn at x 79 inside a 176-wide panel centred
        // on the screen; for a 427-wide screen that is (427-176)/2+79 = 125+79 = 204.
        return draw(screen).stream().anyMatch(b -> b.u() == 54 && b.x() == (screen.f_96543_ - 176) / 2 + 79);
    }

    @Test
    void unicornInventoryOpensWithHornSlotAndKeepsTheHornItemThroughSavingAndAHornlessHorseHasNone() {
        AbstractContainerScreen<?> screen = rideAndOpen(game, ModEntities.UNICORN.get());
        MagicalHorse horse = (MagicalHorse) game.player.m_20202_();
        // The player's open menu must be the magical horse menu, and the screen must show that
        // same menu (same value on both sides).
        MagicalHorseInventoryMenu menu = assertInstanceOf(MagicalHorseInventoryMenu.class, game.player.f_36096_);
        assertInstanceOf(HornOnlyMagicalHorseInventoryScreen.class, screen);
        assertEquals(menu.f_38840_, screen.m_6262_().f_38840_);
        assertTrue(hornSlotDrawn(screen));

        // pick the item up from the first hotbar slot and put it down in the horn slot
        game.player.m_150109_().m_6836_(0, new ItemStack(Items.f_42521_));
        click(screen, 8, 142);
        click(screen, 80, 36);
        // Hotbar slot 0 is now empty and the item sits in slot 2 of the horse's own inventory.
        assertTrue(game.player.m_150109_().m_8020_(0).m_41619_());
        assertSame(Items.f_42521_, ((AbstractHorseAccessor) horse).ultimate_unicorn$getInventory().m_8020_(2).m_41720_());
        // Writes the same item into extra inventory slot 2 as well, so the save below covers both
        // stores.
        ModCompat.getHorseData(horse).getExtraInventory().setStackInSlot(2, new ItemStack(Items.f_42521_));

        MagicalHorse loaded = ModEntities.UNICORN.get().m_20615_(game.level);
        // Saves the horse into a fresh tag and loads that tag into a new unicorn.
        loaded.m_20258_(horse.m_20240_(new CompoundTag()));
        assertSame(Items.f_42521_, ((AbstractHorseAccessor) loaded).ultimate_unicorn$getInventory().m_8020_(2).m_41720_());
        assertSame(Items.f_42521_, ModCompat.getHorseData(loaded).getExtraInventory().getStackInSlot(2).m_41720_());

        // a horse without horn or antlers gets no horn slot
        AbstractContainerScreen<?> pegasus = rideAndOpen(game, ModEntities.PEGASUS.get());
        assertFalse(hornSlotDrawn(pegasus));
        // No menu slot stands at (80,36), where the horn slot would be.
        assertTrue(pegasus.m_6262_().f_38839_.stream().noneMatch(s -> s.f_40220_ == 80 && s.f_40221_ == 36));
    }

    @Test
    void horseArmorClickedIntoTheArmorSlotCountsAtOnceAndOtherItemsAreRefused() {
        AbstractContainerScreen<?> screen = rideAndOpen(game, ModEntities.UNICORN.get());
        MagicalHorse horse = (MagicalHorse) game.player.m_20202_();
        // Built and registered inside the test with protection 5, the value the attribute check
        // below expects.
        Item iron = new HorseArmorItem(5, "iron", new Item.Properties());
        ForgeRegistries.ITEMS.register(new ResourceLocation("iron_horse_armor"), iron);
        game.player.m_150109_().m_6836_(0, new ItemStack(iron));
        game.player.m_150109_().m_6836_(1, new ItemStack(Items.f_42521_));
        click(screen, 8, 142);
        click(screen, 8, 36);
        // The armor value changes at once, with no tick in between.
        assertEquals(5.0, horse.m_21051_(Attributes.f_22284_).m_22135_());
        // Clicking the armor slot again takes the armor back onto the cursor, and the value drops
        // to 0.
        click(screen, 8, 36);
        assertEquals(0.0, horse.m_21051_(Attributes.f_22284_).m_22135_());
        // Puts the armor back in hotbar slot 0, picks up the other item from hotbar slot 1 at
        // (26,142) and tries the armor slot with it; horse inventory slot 1 stays empty.
        click(screen, 8, 142);
        click(screen, 26, 142);
        click(screen, 8, 36);
        assertTrue(((AbstractHorseAccessor) horse).ultimate_unicorn$getInventory().m_8020_(1).m_41619_());
    }

    @Test
    void extraEquipmentReachesTheClientAndCountsAsArmor() {
        rideAndOpen(game, ModEntities.UNICORN.get());
        MagicalHorse horse = (MagicalHorse) game.player.m_20202_();
        IHorseItemStackHandler extra = ModCompat.getHorseData(horse).getExtraInventory();
        // an equipment item as another mod would register it
        Item plate = new HorseEquipmentItem(4, new Item.Properties());
        ForgeRegistries.ITEMS.register(new ResourceLocation("test", "plate"), plate);
        // Setting the stack on the server-side handler is enough to send the sync packet checked
        // below.
        extra.setStackInSlot(1, new ItemStack(plate));

        List<Object> delivered = PacketHandler.INSTANCE.delivered;
        // The newest delivered packet must be the equipment sync.
        HorseEquipmentSynchronizeMessage sync = (HorseEquipmentSynchronizeMessage) delivered.get(delivered.size() - 1);
        assertEquals(horse.m_19879_(), sync.getEntityId());
        // List type 10 is the NBT compound tag type; the first entry records slot 1.
        assertEquals(1, sync.getInventoryNbt().m_128437_("Items", 10).m_128728_(0).m_128451_("Slot"));
        // The client world's copy of the same entity id holds the item in slot 1.
        assertSame(plate, ModCompat.getHorseData((MagicalHorse) game.client.f_91073_.m_6815_(horse.m_19879_())).getExtraInventory().getStackInSlot(1).m_41720_());
        // The equipment's armor value of 4 counts with nothing in the armor slot.
        assertEquals(4.0, horse.m_21051_(Attributes.f_22284_).m_22135_());
    }

    @Test
    void bannerClickOpensTheStoreAddressAndOtherClicksDoNot() {
        AbstractContainerScreen<?> screen = rideAndOpen(game, ModEntities.UNICORN.get());
        List<URI> opened = Util.m_137581_().opened;
        // The list of opened addresses is shared across tests, so it is cleared first.
        opened.clear();
        // A click near the top of the panel opens nothing.
        click(screen, 100, 10);
        assertTrue(opened.isEmpty());
        // Clicks 7 pixels below the bottom of the 166-pixel panel, inside the banner area.
        click(screen, 100, 166 + 2 + 5);
        assertEquals(List.of(URI.create(AdDisplay.unicornUrl)), opened);
    }

    @Test
    void powerSettingsDoneSendsTheToggleAndCancelChangesNothing() {
        AbstractContainerScreen<?> inventoryScreen = rideAndOpen(game, ModEntities.UNICORN.get());
        MagicalHorse horse = (MagicalHorse) game.player.m_20202_();
        // Fitting horseshoes makes the HORSESHOES line appear in the settings screen.
        ModCompat.getHorseData(horse).getExtraInventory().setStackInSlot(2, new ItemStack(ModItems.HORSESHOES_IRON.get()));
        Powers.OrderedPower first = horse.getPowers().getAllPowerStrings(horse).get(0);
        boolean before = horse.getPowers().getPowerSettings().isEnabled(first);

        // The first pass closes with Cancel and the second with Done; each reopens the settings
        // screen from the inventory.
        for (boolean done : new boolean[] {false, true}) {
            // The settings button sits left of the panel, 5 pixels into the area at (-94,28).
            click(inventoryScreen, -94 + 5, 28 + 5);
            HorsePowerSettingsScreen settings = assertInstanceOf(HorsePowerSettingsScreen.class, game.client.f_91080_);
            GuiGraphics graphics = new GuiGraphics();
            settings.m_88315_(graphics, 0, 0, 0);
            assertTrue(graphics.texts.stream().anyMatch(t -> t.text().startsWith(first.getName() + ": ")));
            assertTrue(graphics.texts.stream().anyMatch(t -> t.text().startsWith(Powers.OrderedPower.HORSESHOES.getName() + ": ")));
            assertTrue(graphics.blits.stream().anyMatch(b -> b.texture().equals(new ResourceLocation("ultimate_unicorn_mod:textures/gui/container/power_settings.png"))));
            int guiTop = (settings.f_96544_ - 166) / 2;
            // Clicks the first row's toggle at panel left + 20 and panel top + 16 + 4 + 3.
            settings.m_6375_((settings.f_96543_ - 176) / 2 + 20, guiTop + 16 + 4 + 3, 0);
            // Done is at the screen centre - 150 and Cancel at centre + 10, both at height*10/11 -
            // 10; for a height of 240 that is 218 - 10 = 208.
            int x = done ? settings.f_96543_ / 2 - 150 : settings.f_96543_ / 2 + 10;
            settings.m_6375_(x, settings.f_96544_ * 10 / 11 - 10, 0);
            assertSame(inventoryScreen, game.client.f_91080_);
            // After Cancel the setting equals its start value; after Done it is flipped.
            assertEquals(done != before, horse.getPowers().getPowerSettings().isEnabled(first));
        }
        List<Object> delivered = PacketHandler.INSTANCE.delivered;
        // The last packet sent is the settings update from the Done pass.
        assertInstanceOf(UpdateHorseSettingsMessage.class, delivered.get(delivered.size() - 1));
    }
}
