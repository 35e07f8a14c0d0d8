/*
 * Renders unicorns with the equipment mod loaded and checks that equipment adds draw layers only
 * to the horse that wears it. One horse gets a Barding in slot 0 of its extra inventory, reached
 * through ModCompat, and an item in slot 2 of its horse inventory, while a second horse stays
 * plain. After two frames, the dressed horse must have a draw with the barding texture covering
 * normalBody and a draw whose part names the item. The plain horse must have exactly two draws.
 */
package com.welnefen.ultimate_unicorn;

import static org.junit.jupiter.api.Assertions.*;

import com.welnefen.horse_equipment_api.IHorseEquipmentItem;
import com.welnefen.ultimate_unicorn.entity.ModEntities;
import com.welnefen.ultimate_unicorn.entity.horses.MagicalHorse;
import com.welnefen.ultimate_unicorn.mixin.AbstractHorseAccessor;
import java.util.List;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.fml.loading.ForgeLoader;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** With the equipment mod loaded (ModCompat reads the mod list once per JVM, hence its own class). */
class RenderingWithEquipmentTest {
    /**
     * Compared by value with the texture of each recorded draw, which is how the barding's layer
     * is found.
     */
    static final ResourceLocation BARDING_TEXTURE = new ResourceLocation("new_horse_equipment_mod", "textures/entity/barding.png");
    static ForgeLoader game;

    /** A piece of horse armor as the equipment mod makes them: drawn over the horse with its big texture. */
    static class Barding extends Item implements IHorseEquipmentItem {
        /**
         * Built with default properties and put straight into an ItemStack by the test.
         */
        Barding() {
            super(new Item.Properties());
        }

        @Override
        public ResourceLocation getBigTexture() {
            return BARDING_TEXTURE;
        }
    }

    @BeforeAll
    static void start() {
        // The extra argument names the equipment mod, so this game starts with it among the loaded
        // mods.
        game = ForgeLoader.start(false, "new_horse_equipment_mod");
    }

    @Test
    void aHorseWearingArmorAndAHornItemGetsBothLayersDrawnAndAPlainHorseNone() {
        MagicalHorse dressed = ModEntities.UNICORN.get().m_20615_(game.level);
        MagicalHorse plain = ModEntities.UNICORN.get().m_20615_(game.level);
        game.level.m_7967_(dressed);
        game.level.m_7967_(plain);
        // ModCompat.getHorseData returns the equipment data attached to the horse, and the barding
        // goes in slot 0 of its extra inventory.
        ModCompat.getHorseData(dressed).getExtraInventory().setStackInSlot(0, new ItemStack(new Barding()));
        ((AbstractHorseAccessor) dressed).ultimate_unicorn$getInventory().m_6836_(2, new ItemStack(Items.f_42677_));
        // As in RenderingTest, the first frame only loads the model, and the checks read the
        // second.
        game.client.renderFrame();
        MultiBufferSource.BufferSource frame = game.client.renderFrame();

        List<MultiBufferSource.Draw> draws = frame.drawsOf(dressed);
        // Both conditions must hold on the same draw: the barding texture and the normalBody part.
        assertTrue(draws.stream().anyMatch(d -> d.type().texture.equals(BARDING_TEXTURE) && d.parts().contains("normalBody")), draws.toString());
        // The expected part is "item:" followed by the value of a fresh stack of the item placed
        // in slot 2, so it matches what that item's draw records.
        assertTrue(draws.stream().anyMatch(d -> d.parts().contains("item:" + new ItemStack(Items.f_42677_).m_41778_())), draws.toString());
        // Only the renderer's own draw and the skin layer's redraw.
        assertEquals(2, frame.drawsOf(plain).size(), frame.drawsOf(plain).toString());
    }
}
