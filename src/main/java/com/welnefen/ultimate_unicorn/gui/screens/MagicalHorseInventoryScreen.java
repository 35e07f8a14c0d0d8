/*
 * Draws a horse's inventory menu as a centred textured panel. It overlays the slot cells the horse
 * can use, draws the horse model toward the mouse, and adds three buttons left of the panel for a
 * MagicalHorse. Which cells appear depends on the chest, m_7482_(), the head, horn or antlers,
 * wings, and the item in slot 1 of the extra inventory from ModCompat. A null horse, from the
 * title-only constructor, leaves the bare panel. AdDisplay draws messages under the panel and sees
 * clicks before super does.
 */
package com.welnefen.ultimate_unicorn.gui.screens;

import com.welnefen.horse_equipment_api.IHorseItemStackHandler;
import com.welnefen.ultimate_unicorn.ModCompat;
import com.welnefen.ultimate_unicorn.entity.horses.MagicalHorse;
import com.welnefen.ultimate_unicorn.entity.horses.parts.Dna;
import com.welnefen.ultimate_unicorn.gui.AdDisplay;
import com.welnefen.ultimate_unicorn.item.ItemHelper;
import com.welnefen.ultimate_unicorn.menus.inventory.MagicalHorseInventoryMenu;
import com.mojang.logging.LogUtils;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.horse.AbstractChestedHorse;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.player.Inventory;

import org.slf4j.Logger;

public class MagicalHorseInventoryScreen extends AbstractContainerScreen<MagicalHorseInventoryMenu> {
   private static final Logger LOGGER = LogUtils.getLogger();
   /**
    * Below the panel area the texture holds two rows. The chest strip starts at the panel's
    * height, and 18 by 18 cells sit 54 lower at x 0, 18, 36, 54 and 72.
    */
   private static final ResourceLocation HORSE_INVENTORY_LOCATION = new ResourceLocation("ultimate_unicorn_mod:textures/gui/container/unicorn_inventory.png");
   private final AbstractHorse horse;
   /**
    * Written only by m_88315_ and read by m_7286_ for the horse model, so they hold the mouse
    * position of the latest frame.
    */
   private float xMouse;
   private float yMouse;

   public MagicalHorseInventoryScreen(MagicalHorseInventoryMenu menu, Inventory playerInventory, AbstractHorse horse) {
      super(menu, playerInventory, horse.m_5446_());
      this.horse = horse;
   }

   /**
    * Leaves horse null, so the background drawing shows only the panel for a screen built this way.
    */
   public MagicalHorseInventoryScreen(MagicalHorseInventoryMenu menu, Inventory playerInventory, Component title) {
      super(menu, playerInventory, title);
      this.horse = null;
   }

   /**
    * The three MagicalHorse checks are identical, so the buttons appear together or not at all.
    * They sit 94 left of f_97735_ in 22-pixel steps (6, 28, 50). Only the settings button keeps
    * f_93623_ unchanged.
    */
   public void m_7856_() {
      super.m_7856_();
      if (this.horse instanceof MagicalHorse magicHorse){
         this.m_142416_(Button.m_253074_(Component.m_237115_("inventoryUI.talkButton"), button -> {
             this.f_96541_.m_91152_(new HorsePowerSettingsScreen(magicHorse, this));
         }).m_252987_(this.f_97735_ -94, this.f_97736_+6, 82,20).m_253136_()).f_93623_ = false;
      }
      if (this.horse instanceof MagicalHorse magicHorse){
         this.m_142416_(Button.m_253074_(Component.m_237115_("inventoryUI.horsePowerSettingsButton"), button -> {
            this.f_96541_.m_91152_(new HorsePowerSettingsScreen(magicHorse, this));
         }).m_252987_(this.f_97735_ -94, this.f_97736_+28, 82,20).m_253136_());
      }
      if (this.horse instanceof MagicalHorse magicHorse){
         this.m_142416_(Button.m_253074_(Component.m_237115_("inventoryUI.stayButton"), button -> {
         }).m_252987_(this.f_97735_ -94, this.f_97736_+50, 82,20).m_253136_()).f_93623_ = false;
      }
   }

   protected void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
      // The centring is recomputed rather than read from f_97735_; with f_96544_ 300 and f_97727_
      // 166, top is (300 - 166) / 2 = 67.
      int left = (this.f_96543_ - this.f_97726_) / 2;
      int top = (this.f_96544_ - this.f_97727_) / 2;
      guiGraphics.m_280218_(HORSE_INVENTORY_LOCATION, left, top, 0, 0, this.f_97726_, this.f_97727_);
      if (this.horse == null) {
         return;
      }
      if (this.horse instanceof AbstractChestedHorse chestedHorse) {
         if (chestedHorse.m_30502_()) {
            guiGraphics.m_280218_(HORSE_INVENTORY_LOCATION, left + 79, top + 17, 0, this.f_97727_, chestedHorse.m_7488_() * 18, 54);
         }
      }

      if (this.horse.m_7482_()) {
         guiGraphics.m_280218_(HORSE_INVENTORY_LOCATION, left + 7, top + 35, 0, this.f_97727_ + 54, 18, 18);
      }
      // Drawn for every non-null horse, one cell below the one at (7, 35), from texture x 18.
      guiGraphics.m_280218_(HORSE_INVENTORY_LOCATION, left + 7, top + 35 + 18, 18, this.f_97727_ + 54, 18, 18);
      if (!Dna.isHeadless(this.horse)) {
         // Skipped for headless horses; it lands where the chest strip also starts, at (79, 17).
         guiGraphics.m_280218_(HORSE_INVENTORY_LOCATION, left + 79, top + 17, 36, this.f_97727_ + 54, 18, 18);
      }
      // Fetched only after the null return above; below, only slot 1 is consulted.
      IHorseItemStackHandler inv = ModCompat.getHorseData(horse).getExtraInventory();
      // The horn slot is shown for horned or antlered horses, or when a slotted helm is worn
      if (!Dna.isHeadless(this.horse)) {
         // Because of short-circuiting, slot 1 is inspected only when the horse has neither horn
         // nor antlers. Its item reaches ItemHelper.isSlottedHelm only when m_41619_() is false.
         if (Dna.hasHorn(this.horse) || Dna.hasAntlers(this.horse) || (!inv.getStackInSlot(1).m_41619_() && ItemHelper.isSlottedHelm(inv.getStackInSlot(1).m_41720_()))) {
            guiGraphics.m_280218_(HORSE_INVENTORY_LOCATION, left + 79, top + 35, 54, this.f_97727_ + 54, 18, 18);
         }
      }
      // The wing cell, from texture x 72, sits below the horn cell and does not depend on the
      // head.
      if (Dna.hasWings(this.horse)) {
         guiGraphics.m_280218_(HORSE_INVENTORY_LOCATION, left + 79, top + 35 + 18, 72, this.f_97727_ + 54, 18, 18);
      }
      InventoryScreen.m_274545_(guiGraphics, left + 51, top + 60, 17, left + 51 - this.xMouse, top + 75 - 50 - this.yMouse, this.horse);
   }

   public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
      this.m_280273_(graphics);
      this.xMouse = mouseX;
      // Both are set before super.m_88315_ runs, so the model drawn from m_7286_ tracks this
      // frame.
      this.yMouse = mouseY;
      super.m_88315_(graphics, mouseX, mouseY, partialTick);
      this.m_280072_(graphics, mouseX, mouseY);
   }

   public void m_280003_(GuiGraphics pGuiGraphic, int mouseX, int mouseY){
      super.m_280003_(pGuiGraphic, mouseX, mouseY);
      // Labels are drawn relative to leftPos, so shift the messages back to the centred panel position
      int origGuiLeft = (this.f_96543_ - this.f_97726_) / 2;
      int offset = origGuiLeft - this.f_97735_;
      // If f_97735_ equals the centred left, offset is 0 and AdDisplay receives -20.
      AdDisplay.renderCustomUnicornMessages(pGuiGraphic, this.f_96547_, this.f_97727_+2, offset-20);
   }

   @Override
   public boolean m_6375_(double mouseX, double mouseY, int mouseButton) {
      // The AdDisplay return value is dropped, so the click is always passed on to super as well.
      AdDisplay.mouseClicked(mouseX, mouseY, mouseButton, this.f_96547_, this.f_97736_+this.f_97727_+2, this.f_97735_, this.f_97726_);

      return super.m_6375_(mouseX, mouseY, mouseButton);
   }
}
