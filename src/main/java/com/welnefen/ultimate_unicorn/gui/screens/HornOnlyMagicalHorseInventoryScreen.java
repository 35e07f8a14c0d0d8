/*
 * Shows a horse's inventory menu as a centred textured panel. Slot cells are laid over the panel
 * according to the horse, the horse model follows the mouse, and a MagicalHorse gets three buttons
 * stacked left of the panel. Besides the chest strip and the cell at (7, 35), the only other cell
 * drawn is the horn cell, for horned or antlered horses that are not headless. The horse may be
 * null, which leaves the bare panel. Messages and clicks under the panel go through AdDisplay.
 */
package com.welnefen.ultimate_unicorn.gui.screens;

import com.welnefen.ultimate_unicorn.entity.horses.MagicalHorse;
import com.welnefen.ultimate_unicorn.entity.horses.parts.Dna;
import com.welnefen.ultimate_unicorn.gui.AdDisplay;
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

public class HornOnlyMagicalHorseInventoryScreen extends AbstractContainerScreen<MagicalHorseInventoryMenu> {
   private static final Logger LOGGER = LogUtils.getLogger();
   private static final ResourceLocation HORSE_INVENTORY_LOCATION = new ResourceLocation("ultimate_unicorn_mod:textures/gui/container/unicorn_inventory.png");
   private final AbstractHorse horse;
   private float xMouse;
   private float yMouse;

   public HornOnlyMagicalHorseInventoryScreen(MagicalHorseInventoryMenu menu, Inventory playerInventory, AbstractHorse horse) {
      super(menu, playerInventory, horse.m_5446_());
      this.horse = horse;
   }

   /**
    * Leaves horse null, so the background drawing shows only the panel for a screen built this way.
    */
   public HornOnlyMagicalHorseInventoryScreen(MagicalHorseInventoryMenu menu, Inventory playerInventory, Component title) {
      super(menu, playerInventory, title);
      this.horse = null;
   }

   /**
    * Each button is added only for a MagicalHorse, 82 by 20 and 94 left of f_97735_. They sit at
    * f_97736_ plus 6, 28 and 50, leaving 2 between them. Talk and stay get f_93623_ set to false,
    * and the settings button opens HorsePowerSettingsScreen with this screen as the one to return
    * to.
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
      // Centring example: if f_96543_ is 400 and f_97726_ is 176, left is (400 - 176) / 2 = 112.
      int left = (this.f_96543_ - this.f_97726_) / 2;
      int top = (this.f_96544_ - this.f_97727_) / 2;
      guiGraphics.m_280218_(HORSE_INVENTORY_LOCATION, left, top, 0, 0, this.f_97726_, this.f_97727_);
      if (this.horse == null) {
         return;
      }
      if (this.horse instanceof AbstractChestedHorse chestedHorse) {
         if (chestedHorse.m_30502_()) {
            // The strip comes from the texture row just below the panel and is m_7488_() times 18
            // wide, so a value of 5 copies a 90 by 54 area.
            guiGraphics.m_280218_(HORSE_INVENTORY_LOCATION, left + 79, top + 17, 0, this.f_97727_, chestedHorse.m_7488_() * 18, 54);
         }
      }

      if (this.horse.m_7482_()) {
         guiGraphics.m_280218_(HORSE_INVENTORY_LOCATION, left + 7, top + 35, 0, this.f_97727_ + 54, 18, 18);
      }
      // Headless horses never show the horn cell; otherwise it is copied from texture x 54, in the
      // row 54 below the panel.
      if (!Dna.isHeadless(this.horse)) {
         if (Dna.hasHorn(this.horse) || Dna.hasAntlers(this.horse)) {
            guiGraphics.m_280218_(HORSE_INVENTORY_LOCATION, left + 79, top + 35, 54, this.f_97727_ + 54, 18, 18);
         }
      }
      // With left 100 and xMouse 180 the first difference is 100 + 51 - 180 = -29; top + 75 - 50
      // equals top + 25.
      InventoryScreen.m_274545_(guiGraphics, left + 51, top + 60, 17, left + 51 - this.xMouse, top + 75 - 50 - this.yMouse, this.horse);
   }

   public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
      this.m_280273_(graphics);
      // Stored before super.m_88315_ runs, so the horse model drawn during it follows this frame's
      // mouse position.
      this.xMouse = mouseX;
      this.yMouse = mouseY;
      super.m_88315_(graphics, mouseX, mouseY, partialTick);
      this.m_280072_(graphics, mouseX, mouseY);
   }

   public void m_280003_(GuiGraphics pGuiGraphic, int mouseX, int mouseY){
      super.m_280003_(pGuiGraphic, mouseX, mouseY);
      // Labels are drawn relative to leftPos, so shift the messages back to the centred panel position
      int origGuiLeft = (this.f_96543_ - this.f_97726_) / 2;
      int offset = origGuiLeft - this.f_97735_;
      AdDisplay.renderCustomUnicornMessages(pGuiGraphic, this.f_96547_, this.f_97727_+2, offset-20);
   }

   @Override
   public boolean m_6375_(double mouseX, double mouseY, int mouseButton) {
      // The AdDisplay result is not used, so every click also reaches super.
      AdDisplay.mouseClicked(mouseX, mouseY, mouseButton, this.f_96547_, this.f_97736_+this.f_97727_+2, this.f_97735_, this.f_97726_);

      return super.m_6375_(mouseX, mouseY, mouseButton);
   }
}
