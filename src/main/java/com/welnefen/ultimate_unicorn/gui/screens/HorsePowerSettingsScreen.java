/*
 * Lets the player switch a MagicalHorse's powers on and off in a scrolling list, then apply or
 * discard the changes. The constructor keeps the result of copy() on the horse's power settings,
 * along with the horse's list of powers. m_7856_ centres a 176 by 166 panel, adds Done and Cancel,
 * and builds a PowerList whose entries read and toggle that local settings object. Done hands the
 * local settings to diffAndMessage before returning to the previous screen, while Cancel just
 * returns. Each entry shows its power's name with ON or OFF and carries a tooltip of that name.
 */
package com.welnefen.ultimate_unicorn.gui.screens;

import com.welnefen.ultimate_unicorn.entity.horses.MagicalHorse;
import com.welnefen.ultimate_unicorn.entity.horses.parts.powers.LocalPowerSettings;
import com.welnefen.ultimate_unicorn.entity.horses.parts.powers.Powers;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.ObjectSelectionList;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class HorsePowerSettingsScreen extends Screen {
   protected MagicalHorse unicorn;
   private Button cancelBtn;
   private final Screen last;
   protected int xSize = 176;
   protected int ySize = 166;
   protected int guiLeft;
   protected int guiTop;
   protected Button[] buttonArray = new Button[Powers.OrderedPower.values().length];
   protected LocalPowerSettings localPowerSettings;
   private HorsePowerSettingsScreen.PowerList powerListBox;
   private ArrayList<Powers.OrderedPower> powerList;
   private static final int BUTTON_HEIGHT = 13;
   private static final int LIST_WIDTH = 144;
   private static final int SCROLL_BAR_WIDTH = 6;
   private static final ResourceLocation panelImage = new ResourceLocation("ultimate_unicorn_mod:textures/gui/container/power_settings.png");

   public HorsePowerSettingsScreen(MagicalHorse pHorse, Screen pLastScreen) {
      super(pHorse.m_5446_());
      this.unicorn = pHorse;
      this.last = pLastScreen;
      this.localPowerSettings = pHorse.getPowers().getPowerSettings().copy();
      this.powerList = pHorse.getPowers().getAllPowerStrings(pHorse);
   }

   public void m_7856_() {
      super.m_7856_();
      // With f_96543_ at 400, guiLeft is (400 - 176) / 2 = 112; guiTop is found the same way from
      // ySize 166.
      this.guiLeft = (this.f_96543_ - this.xSize) / 2;
      this.guiTop = (this.f_96544_ - this.ySize) / 2;

      // Done: apply the edited copy of the settings, then go back
      this.m_142416_(Button.m_253074_(CommonComponents.f_130655_, (button) -> {
         this.unicorn.getPowers().getPowerSettings().diffAndMessage(this.localPowerSettings);
         this.f_96541_.m_91152_(this.last);
      }).m_252987_(this.f_96543_ / 2 - 4 - 150, this.f_96544_ * 10/ 11 - 13, 150, 20).m_253136_());
      // Cancel mirrors Done: both are 150 wide, Done ending 4 left of centre and Cancel starting 4
      // right of it. Multiplying before dividing keeps precision, so 240 gives 2400 / 11 = 218,
      // minus 13 is 205. Cancel returns without applying the edited settings.
      this.m_142416_(Button.m_253074_(CommonComponents.f_130656_, (button) -> {
         this.f_96541_.m_91152_(this.last);
      }).m_252987_(this.f_96543_ / 2 + 4, this.f_96544_ * 10/ 11 - 13, 150, 20).m_253136_());

      // PowerList is built last because its constructor reads guiTop and powerList; built earlier,
      // it would be placed from the old guiTop.
      this.m_7787_(this.powerListBox = new HorsePowerSettingsScreen.PowerList());
   }

   public void m_88315_(GuiGraphics graphics, int pMouseX, int pMouseY, float pPartialTick) {
      this.m_280273_(graphics);

      // The order sets the layering: the panel first, then the list over it, then super draws Done
      // and Cancel on top. guiLeft + 7 is passed to m_93507_ each frame before the list draws.
      this.renderConfigBackground(graphics);
      this.powerListBox.m_93507_(this.guiLeft + 7);
      this.powerListBox.m_88315_(graphics, pMouseX, pMouseY, pPartialTick);
      super.m_88315_(graphics, pMouseX, pMouseY, pPartialTick);
   }

   public void renderConfigBackground(GuiGraphics pGuiGraphics) {
      pGuiGraphics.m_280218_(panelImage, this.guiLeft, this.guiTop, 0, 0, this.xSize, this.ySize);
   }

   @OnlyIn(Dist.CLIENT)
   class PowerList extends ObjectSelectionList<HorsePowerSettingsScreen.PowerList.PowerEntry> {
      private static final Component LIST_TITLE = Component.m_237115_("horseSettingsUI.topTitle");
      protected boolean renderHeader;

      private PowerList() {
         // The band runs from guiTop + 16 to guiTop + 160, which is 144 high, with entries
         // BUTTON_HEIGHT (13) apart. That fits 11 whole entries (143) before scrolling is needed.
         super(HorsePowerSettingsScreen.this.f_96541_, 162, HorsePowerSettingsScreen.this.f_96544_,
               HorsePowerSettingsScreen.this.guiTop +16, HorsePowerSettingsScreen.this.guiTop +16 + 144, HorsePowerSettingsScreen.BUTTON_HEIGHT);
         for (Powers.OrderedPower power : HorsePowerSettingsScreen.this.powerList) {
            // The tooltip holds only the power's name and is stored on the entry for m_88315_ to
            // show.
            HorsePowerSettingsScreen.PowerList.PowerEntry powerEntry = new HorsePowerSettingsScreen.PowerList.PowerEntry(power, Tooltip.m_257868_(Minecraft.m_91087_(), Component.m_237113_(power.getName())));
            this.m_7085_(powerEntry);
         }

         this.m_93496_(false);
      }

      public int m_5759_() {
         return super.m_5759_() + 50;
      }

      protected int m_5756_() {
         return this.getLeft() + 100 + this.f_93388_ / 2;
      }


      protected void m_93473_(boolean pHasHeader, int pHeaderHeight) {
         super.m_93473_(pHasHeader, pHeaderHeight);
         this.renderHeader = pHasHeader;
      }

      protected void m_7415_(GuiGraphics pGuiGraphics, int pX, int pY) {
         Component component = Component.m_237119_().m_7220_(LIST_TITLE).m_130944_(ChatFormatting.UNDERLINE, ChatFormatting.BOLD);
         // Centred over the list: with f_93388_ 162 and a title 60 wide, x is pX + 81 - 30 = pX +
         // 51. The y is pY, but never more than f_93390_ + 3.
         pGuiGraphics.m_280614_(this.f_93386_.f_91062_,component, pX + this.f_93388_ / 2 - this.f_93386_.f_91062_.m_92852_(component) / 2, Math.min(this.f_93390_ + 3, pY), 16777215, false);

      }

      public void m_88315_(GuiGraphics graphics, int pX, int pY, float pPartialTicks) {
         super.m_88315_(graphics, pX, pY, pPartialTicks);
         // The title is drawn again, centred on the panel 10 above f_93390_, after super so it
         // sits over the list. The selected entry's tooltip is then set every frame.
         graphics.m_280614_(HorsePowerSettingsScreen.this.f_96547_, LIST_TITLE, HorsePowerSettingsScreen.this.guiLeft + HorsePowerSettingsScreen.this.xSize / 2 - HorsePowerSettingsScreen.this.f_96547_.m_92852_(LIST_TITLE) / 2, this.f_93390_ - 10, 4210752, false);
         PowerEntry selected = m_168795_();
         if (selected != null) {
            if (selected.tooltip != null) {
               HorsePowerSettingsScreen.this.m_257959_(selected.tooltip);
            }
         }
      }

      public int m_93518_() {
         // Never below zero: if m_5775_() is 200 and the band less 4 is 140, the result is 60,
         // while 100 gives 0.
         return Math.max(0, this.m_5775_() - (this.f_93391_ - this.f_93390_ - 4));
      }

      @OnlyIn(Dist.CLIENT)
      public class PowerEntry extends ObjectSelectionList.Entry<PowerEntry> {
         @Nullable
         final List<FormattedCharSequence> tooltip;
         private final Powers.OrderedPower power;

         public PowerEntry(Powers.OrderedPower power, List<FormattedCharSequence> tooltip) {
            this.power = power;
            this.tooltip = tooltip;
         }

         public void m_6311_(GuiGraphics pGuiGraphics, int pIndex, int pTop, int pLeft, int pWidth, int pHeight, int pMouseX, int pMouseY, boolean pIsMouseOver, float pPartialTick) {
            int color;
            if (pIsMouseOver) {
               color = 16777120;
            } else {
               color = 16777215;
            }
            // Reads the local settings, so a toggle shows at once although nothing reaches the
            // horse until Done. The x ignores pLeft and stays at guiLeft + 12.
            String label = this.power.getName() + (HorsePowerSettingsScreen.this.localPowerSettings.isEnabled(this.power) ? ": ON" : ": OFF");
            pGuiGraphics.m_280488_(HorsePowerSettingsScreen.this.f_96547_, label, HorsePowerSettingsScreen.this.guiLeft + 12, pTop + 1, color);
         }

         public boolean m_6375_(double mouseX, double mouseY, int mouseButton) {
            // Only button 0 toggles and consumes the click; any other button returns false and
            // leaves the click unconsumed.
            if (mouseButton == 0) {
               HorsePowerSettingsScreen.this.localPowerSettings.toggle(power);
               return true;
            } else {
               return false;
            }
         }

         public Component m_142172_() {
            return Component.m_237110_("narrator.select", this.power);
         }
      }
   }
}
