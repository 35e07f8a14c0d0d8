/*
 * Client-side container screen that shows a magical horse's inventory, or the same layout backed
 * by a tile entity when no horse is given; each constructor sets exactly one of unicorn and
 * tileEntity, and most drawing and button logic branches on whether unicorn is null.
 * func_231160_c_ builds the two buttons and places the screen, moving field_147003_i right while
 * potion effects show. Each frame, the foreground pass sets the talk button's enabled flag, draws
 * the title, and draws a rotating banner below the panel. The click handler uses the same timed
 * selector to open that banner's link. A nested event subscriber swaps the vanilla horse screen
 * for this one while the player rides a magical horse.
 */
package com.welnefen.ultimate_unicorn.gui;

import com.welnefen.ultimate_unicorn.UltimateUnicornMod;
import com.welnefen.ultimate_unicorn.UpdateChecker;
import com.welnefen.ultimate_unicorn.blocks.ContainerMagicalHorseInventory;
import com.welnefen.ultimate_unicorn.blocks.TileEntityMagicalHorseInventory;
import com.welnefen.ultimate_unicorn.chat.ai.DialogAI;
import com.welnefen.ultimate_unicorn.init.ModItems;
import com.welnefen.ultimate_unicorn.items.ItemHelper;
import com.welnefen.ultimate_unicorn.mobs.EntityMagicalHorse;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import java.awt.Color;
import java.net.URI;
import java.util.Collection;
import java.util.Iterator;
import java.util.stream.Collectors;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.gui.screen.inventory.ContainerScreen;
import net.minecraft.client.gui.screen.inventory.HorseInventoryScreen;
import net.minecraft.client.gui.screen.inventory.InventoryScreen;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.client.renderer.texture.PotionSpriteUploader;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.container.HorseInventoryContainer;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.EffectUtils;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.LanguageMap;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.GuiOpenEvent;
import net.minecraftforge.client.event.GuiScreenEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Restricted to the client distribution, so it must never be loaded on a dedicated server.
 */
@OnlyIn(value= Dist.CLIENT)
public class GuiMagicalHorseInventory extends ContainerScreen<ContainerMagicalHorseInventory> {
   private static final ResourceLocation HORSE_GUI_TEXTURES = new ResourceLocation("ultimate_unicorn_mod:textures/gui/container/unicorn_inventory.png");
   /**
    * Null when the screen was built for a tile entity; the code treats that null as the
    * tile-entity mode.
    */
   private final EntityMagicalHorse unicorn;
   /**
    * Mouse position saved by func_230430_a_ before the superclass draws, so the background pass
    * can aim the entity model at the cursor.
    */
   private float mousePosX;
   private float mousePosY;
   /**
    * Set by updateActivePotionEffects; func_230430_a_ draws the effect list only while this is
    * true.
    */
   private boolean hasActivePotionEffects;
   /**
    * Centred left position, half of field_230708_k_ minus field_146999_f, taken before any potion
    * shift so the banner and its click area stay fixed when field_147003_i moves.
    */
   private int origGuiLeft;
   private Button talkBtn;
   private Button horseConfigBtn;
   /**
    * Null when the screen was built for a horse; it is passed on to the chat and config screens.
    */
   private final TileEntityMagicalHorseInventory tileEntity;

   /**
    * Titles cycled by the foreground pass for hide type 0, one every two minutes.
    */
   private static final String zebraIsms[] = {
      "I voted for you, Kevin.",
      "Love the beard, Kevin.",
      "Oh, it gets much stranger, Kevin."
   };

   /**
    * These translated strings are looked up once, when the class initializes, and then shared by
    * every instance.
    */
   private static final String newVersion = LanguageMap.func_74808_a().func_230503_a_("inventoryUI.newVersion");
   private static final String newVersion2 = LanguageMap.func_74808_a().func_230503_a_("inventoryUI.newVersion2") + " ";
   /**
    * Link opened when the update banner, selector 1, is clicked.
    */
   private static final String newVersion3 = "http://modmaker.example/download";
   private static final String welnefenAd = new TranslationTextComponent("inventoryUI.whatsNew").getString() + " ";
   /**
    * Link opened when the default banner, selector 0, is clicked.
    */
   private static final String welnefenAd2 = "http://modmaker.example/new";
   private static final String customUnicornText1 = LanguageMap.func_74808_a().func_230503_a_("inventoryUI.customUnicornText1") + " ";
   private static final String customUnicornText2 = LanguageMap.func_74808_a().func_230503_a_("inventoryUI.customUnicornText2");
   private static final String customUnicornText3 = LanguageMap.func_74808_a().func_230503_a_("inventoryUI.customUnicornText3") + " ";
   private static final String magicalHorseInventoryText = LanguageMap.func_74808_a().func_230503_a_("inventoryUI.inventoryTitleText");

   //Cached text widths for the footer banners
   private static int CUSTOM_UNICORN_OFFSET = 0;
   /**
    * Shares the static cache with CUSTOM_UNICORN_OFFSET; it is filled only on the first draw of
    * the creator banner.
    */
   private static int URL_OFFSET = 0;
   /**
    * Stays 0 until the creator banner has been drawn once. The click handler uses it to size the
    * two clickable banner bands.
    */
   private static int FONT_SIZE = 0;
   /**
    * Fallback link for clicks when no case in the click handler sets a different one.
    */
   private static final String baseUrl = "http://www.modmaker.example";
   /**
    * Link shown in, and opened from, the creator banner, selector 2.
    */
   private static final String unicornUrl = "http://www.modmaker.example/unicorn";
   /**
    * Count of announcement messages read in func_231160_c_; it widens the selector cycle in
    * getMessageSelector and stays 0 when no update properties exist.
    */
   private int numMessages = 0;

   public GuiMagicalHorseInventory(ContainerMagicalHorseInventory containerIn, PlayerInventory playerInv, EntityMagicalHorse horse) {
      // The horse's func_145748_c_ result becomes the screen title.
      super(containerIn, playerInv, horse.func_145748_c_());
      this.unicorn = horse;
      // field_230711_n_ is cleared here and in the tile-entity constructor alike.
      this.field_230711_n_ = false;
      this.tileEntity = null;
   }

   public GuiMagicalHorseInventory(ContainerMagicalHorseInventory containerIn, PlayerInventory playerInv, TileEntityMagicalHorseInventory tileEnt) {
      // Tile-entity mode uses a fixed title, and unicorn is set to null below, which the rest of
      // the class reads as this mode.
      super(containerIn, playerInv, new StringTextComponent("The Oracle"));
      this.tileEntity = tileEnt;
      this.field_230711_n_ = false;
      this.unicorn = null;
   }

   @Override
   public void func_231160_c_(){
      // The superclass runs first, then updateActivePotionEffects may move field_147003_i; the
      // buttons below are placed from that possibly shifted value.
      super.func_231160_c_();
      this.updateActivePotionEffects();
      // Example: with field_230708_k_ 400 and field_146999_f 176, this gives 112. A potion shift
      // then sets field_147003_i to 160 + (400 - 176 - 200) / 2 = 172.
      origGuiLeft = (field_230708_k_ - field_146999_f) / 2;
      // If no update properties exist, numMessages stays at its previous value, 0 on a fresh
      // screen.
      UpdateChecker.UpdateProperties props = UpdateChecker.getProperties();
      if(null != props){
         numMessages = props.getMessageCount();
      }
      
      // Placed 94 to the left of the panel. Its enabled flag starts false here and is set again on
      // every foreground pass.
      talkBtn = new Button(field_147003_i - 94, field_147009_r + 6, 82, 20, new TranslationTextComponent("inventoryUI.talkButton"), new Button.IPressable() {
         public void onPress(Button button) {
            // In tile-entity mode the spearhead check wins over the full set of artifacts. If
            // neither holds, pressing does nothing.
            if(GuiMagicalHorseInventory.this.unicorn == null){
               //checks the slots for unicorn artifacts.
               if(GuiMagicalHorseInventory.this.hasSpearhead()){
                  GuiMagicalHorseInventory.this.field_230706_i_.func_147108_a(new GuiAIChat(GuiMagicalHorseInventory.this.tileEntity, "block.incomplete_oracle", GuiMagicalHorseInventory.this.field_147002_h, GuiMagicalHorseInventory.this.field_213127_e, GuiMagicalHorseInventory.this));
               }
               else if(GuiMagicalHorseInventory.this.isTragicallyAdorned()){
                  GuiMagicalHorseInventory.this.field_230706_i_.func_147108_a(new GuiAIChat(GuiMagicalHorseInventory.this.tileEntity, "block.tragic_oracle", GuiMagicalHorseInventory.this.field_147002_h, GuiMagicalHorseInventory.this.field_213127_e, GuiMagicalHorseInventory.this));
               }
            }
            else{
               // Horse mode opens chat only when a dialog key exists, lower-cased before it is
               // passed on.
               String name = GuiMagicalHorseInventory.this.unicorn.getDialogKey();
               if(name != null){
                  name = name.toLowerCase();
                  GuiMagicalHorseInventory.this.field_230706_i_.func_147108_a(new GuiAIChat(GuiMagicalHorseInventory.this.unicorn, name, GuiMagicalHorseInventory.this.field_147002_h, GuiMagicalHorseInventory.this.field_213127_e, GuiMagicalHorseInventory.this));
               }
            }
         }
      });
      
      // Sits one row, 22, below the talk button. The config screen gets both references, and one
      // of them is null.
      horseConfigBtn = new Button(field_147003_i - 94, field_147009_r + 6 + 22, 82, 20, new TranslationTextComponent("inventoryUI.horsePowerSettingsButton"), new Button.IPressable() {
         public void onPress(Button button) {
            GuiMagicalHorseInventory.this.field_230706_i_.func_147108_a(new GuiHorseConfig(GuiMagicalHorseInventory.this.unicorn, GuiMagicalHorseInventory.this.tileEntity, GuiMagicalHorseInventory.this));
         }
      });
      
      func_230480_a_(talkBtn);
      func_230480_a_(horseConfigBtn);
      // Talk starts disabled until the first foreground pass checks for dialog or artifacts.
      talkBtn.field_230693_o_ = false; 
      // The config button is enabled only for a real horse and stays disabled in tile-entity mode.
      if(null != unicorn){
         horseConfigBtn.field_230693_o_ = true; 
      }
      else{
         horseConfigBtn.field_230693_o_ = false; 
      }
   }
   
   /**
    * Draw the foreground layer for the GuiContainer (everything in front of the items)
    * @param matrixStack
    */
   protected void func_230451_b_(MatrixStack matrixStack, int mouseX, int mouseY) {
      // The talk button's enabled state is recomputed every frame, so it follows slot changes and
      // dialog availability without extra events.
      if(null == unicorn){ //tile entity means it's the Oracle.
         boolean tragicallyAdorned = isTragicallyAdorned();
         if(tragicallyAdorned || hasSpearhead()){
            talkBtn.field_230693_o_ = true; 
         }
         else{
            talkBtn.field_230693_o_ = false; 
         }
      }
      else{
         String dialogKey = this.unicorn.getDialogKey();
         if(dialogKey != null){
            // A horse with a dialog key still gets a disabled button unless DialogAI has a dialog
            // for that key.
            if(DialogAI.hasDialogAI(dialogKey))
               talkBtn.field_230693_o_ = true; 
            else
               talkBtn.field_230693_o_ = false; 
         }
         else{
            talkBtn.field_230693_o_ = false; 
         }
      }
      
      // A horse with func_145818_k_ true shows its func_200201_e text. A title, if present,
      // follows after ", " in its own colour, placed at the pixel offset returned by func_78256_a
      // for the name part.
      if(null != unicorn && this.unicorn.func_145818_k_()) {
         String nameTag = this.unicorn.func_200201_e().func_150261_e();
         if(this.unicorn.hasTitle()){
            nameTag = nameTag + ", ";
            this.field_230712_o_.func_238421_b_(matrixStack, nameTag, 8.0F, 6.0F, 4210752);
            int titleOffset = this.field_230712_o_.func_78256_a(nameTag);
            this.field_230712_o_.func_238421_b_(matrixStack, this.unicorn.getTitle(), 8.0F + titleOffset, 6.0F, 0xffe054);
         }
         else{
            this.field_230712_o_.func_238421_b_(matrixStack, nameTag, 8.0F, 6.0F, 4210752);
         }
      }
      else if(null != unicorn && EntityMagicalHorse.getHideType(unicorn.getDna1()) == 0) {
         // Example: 120000 ms per step, so at 600000 ms the index is 5 % 3 = 2; it advances each
         // two minutes and wraps over the three entries.
         int i = (int) ((System.currentTimeMillis() / (1000L * 60L * 2L)) % zebraIsms.length); //change message every two minutes
         this.field_230712_o_.func_238421_b_(matrixStack, zebraIsms[i], 8.0F, 6.0F, 4210752);
      }
      else if(null != unicorn && EntityMagicalHorse.getHideType(unicorn.getDna1()) == 5) {
         this.field_230712_o_.func_238421_b_(matrixStack, "Rainbow Smash", 8.0F, 6.0F, 4210752);
      }
      else if(null != unicorn && EntityMagicalHorse.getHideType(unicorn.getDna1()) == 6) {
         this.field_230712_o_.func_238421_b_(matrixStack, "Blue Belle", 8.0F, 6.0F, 4210752);
      }
      else if(null != unicorn && EntityMagicalHorse.getHideType(unicorn.getDna1()) == 7) {
         this.field_230712_o_.func_238421_b_(matrixStack, "Redrum", 8.0F, 6.0F, 4210752);
      }
      else if(null != unicorn && EntityMagicalHorse.getHideType(unicorn.getDna1()) == 8) {
         this.field_230712_o_.func_238421_b_(matrixStack, "Red-winged Blackbird", 8.0F, 6.0F, 4210752);
      }
      else if(null != unicorn && EntityMagicalHorse.getHideType(unicorn.getDna1()) == 10) {
         this.field_230712_o_.func_238421_b_(matrixStack, "Celestial Sea Horse", 8.0F, 6.0F, 4210752);
      }
      else if(null != unicorn && EntityMagicalHorse.getHideType(unicorn.getDna1()) == 12) {
         this.field_230712_o_.func_238421_b_(matrixStack, "Golden Kirin", 8.0F, 6.0F, 4210752);
      }
      else {
         this.field_230712_o_.func_238421_b_(matrixStack, magicalHorseInventoryText, 8.0F, 6.0F, 4210752);
      }

      // The inventory label is drawn at field_147000_g minus 94.
      this.field_230712_o_.func_238421_b_(matrixStack, LanguageMap.func_74808_a().func_230503_a_("container.inventory"), 8.0F, (float)(this.field_147000_g - 96 + 2), 4210752);
      
      //Show messages from the creator and/or URLs.
      int messageSelector = getMessageSelector();
      // Zero when the screen is unshifted, negative when potion effects moved it right. Adding it
      // keeps the banner anchored to origGuiLeft instead of following the shift. Example: 112 -
      // 172 = -60.
      int offset = origGuiLeft - field_147003_i;
      // Cases 0 and 1 appear only while an update is available, 2 is the creator banner, and 3 and
      // up index announcement messages from 0.
      switch(messageSelector){
         case 0: {
            //From the default banner.
            int urlOffset = this.field_230712_o_.func_78256_a(welnefenAd);
            // The second piece starts at the width of the first piece, so the two pieces read as
            // one line.
            this.field_230712_o_.func_238421_b_(matrixStack, welnefenAd, offset - 50, this.field_147000_g + 3, Color.LIGHT_GRAY.getRGB());
            this.field_230712_o_.func_238421_b_(matrixStack, welnefenAd2, offset - 50 + urlOffset, this.field_147000_g + 3, Color.RED.getRGB());
         }
         break;
         case 1: {
            //From the updates banner.
            int urlOffset = this.field_230712_o_.func_78256_a(newVersion2);
            this.field_230712_o_.func_238421_b_(matrixStack, newVersion, offset - 50, this.field_147000_g + 3, Color.LIGHT_GRAY.getRGB());
            // The second line sits 13 below the first, at field_147000_g + 9 + 4, and the link
            // follows the width of newVersion2.
            this.field_230712_o_.func_238421_b_(matrixStack, newVersion2, offset - 50, this.field_147000_g + 9 + 4, Color.LIGHT_GRAY.getRGB());
            this.field_230712_o_.func_238421_b_(matrixStack, newVersion3, offset - 50 + urlOffset, this.field_147000_g + 9 + 4, Color.RED.getRGB());
         }
         break;
         case 2: {
            //From the creator banner.
            if(CUSTOM_UNICORN_OFFSET == 0) {
               CUSTOM_UNICORN_OFFSET = this.field_230712_o_.func_78256_a(customUnicornText1);
               URL_OFFSET = this.field_230712_o_.func_78256_a(customUnicornText3);
               FONT_SIZE = field_230712_o_.field_78288_b;
            }
            this.field_230712_o_.func_238421_b_(matrixStack, customUnicornText1, offset - 20, this.field_147000_g + 3, Color.LIGHT_GRAY.getRGB());
            this.field_230712_o_.func_238421_b_(matrixStack, customUnicornText2, offset - 20 + CUSTOM_UNICORN_OFFSET, this.field_147000_g + 3, Color.RED.getRGB());
            this.field_230712_o_.func_238421_b_(matrixStack, customUnicornText3, offset - 20, this.field_147000_g + 9 + 4, Color.LIGHT_GRAY.getRGB());
            this.field_230712_o_.func_238421_b_(matrixStack, unicornUrl, offset - 20 + URL_OFFSET, this.field_147000_g + 9 + 4, Color.RED.getRGB());
         }
         break;
         default: {
            //From an announcement (possibly an updater banner thing).
            String[] messageLines = UpdateChecker.getProperties().getMessage(messageSelector - 3);
            int messageOffset = UpdateChecker.getProperties().getMessageOffset(messageSelector - 3);
            // Each line sits field_78288_b + 1 below the previous one, starting at field_147000_g
            // + 3.
            for (int i = 0; i < messageLines.length; i++) {
               // Only the first <url>...</url> pair on a line is picked out; lines without the
               // opening tag are drawn whole.
               int urlStart = messageLines[i].indexOf("<url>");
               int urlEnd = messageLines[i].indexOf("</url>");
               if (-1 == urlStart) {
                  //no url found
                  this.field_230712_o_.func_238421_b_(matrixStack, messageLines[i], messageOffset + offset - 50, this.field_147000_g + 3 + (i * (this.field_230712_o_.field_78288_b + 1)), Color.LIGHT_GRAY.getRGB());
               } else {
                  String start = messageLines[i].substring(0, urlStart);
                  // The 5 and 6 skip the tag lengths. Example: "See <url>x</url> now" splits into
                  // "See ", "x" and " now", and the three pieces are drawn side by side.
                  String urlStr = messageLines[i].substring(urlStart + 5, urlEnd);
                  String end = messageLines[i].substring(urlEnd + 6);
                  this.field_230712_o_.func_238421_b_(matrixStack, start, messageOffset + offset - 50, this.field_147000_g + 3 + (i * (this.field_230712_o_.field_78288_b + 1)), Color.LIGHT_GRAY.getRGB());
                  int urlOffset = this.field_230712_o_.func_78256_a(start);
                  this.field_230712_o_.func_238421_b_(matrixStack, urlStr, messageOffset + offset - 50 + urlOffset, this.field_147000_g + 3 + (i * (this.field_230712_o_.field_78288_b + 1)), Color.RED.getRGB());
                  // Trailing text is drawn only when something follows the closing tag, offset by
                  // the width of start and url together.
                  if (null != end && !"".equals(end)) {
                     urlOffset = this.field_230712_o_.func_78256_a(start + urlStr);
                     this.field_230712_o_.func_238421_b_(matrixStack, end, messageOffset + offset - 50 + urlOffset, this.field_147000_g + 3 + (i * (this.field_230712_o_.field_78288_b + 1)), Color.LIGHT_GRAY.getRGB());
                  }
               }
            }
         }
      }
   }

   /**
    * Draws the background layer of this container (behind the items).
    * @param matrixStack
    */
   protected void func_230450_a_(MatrixStack matrixStack, float partialTicks, int mouseX, int mouseY) {
      // The colour is reset before binding so an earlier tint does not carry over to the panel
      // texture.
      RenderSystem.color4f(1.0F, 1.0F, 1.0F, 1.0F);
      this.field_230706_i_.func_110434_K().func_110577_a(HORSE_GUI_TEXTURES);
      int i = this.field_147003_i;
      int j = this.field_147009_r;
      // Draws the panel region at the top-left of the texture; the slot pieces below come from
      // rows starting at field_147000_g in the same texture.
      func_238474_b_(matrixStack, i, j, 0, 0, field_146999_f, field_147000_g);
      
      // The 72 by 54 chest grid is shown in tile-entity mode, or when the horse's func_190695_dh
      // is true.
      if(null == unicorn || unicorn.func_190695_dh()) {
         func_238474_b_(matrixStack, i + 79 + 18, j + 17, 0, this.field_147000_g, 72, 54); //chest slots are 72 by 54
      }
      
      //This code is applied for the slot backgrounds.
      func_238474_b_(matrixStack, i + 7, j + 35, 0, this.field_147000_g + 54, 18, 18); //Horse Helm Slot
      func_238474_b_(matrixStack, i + 7, j + 35 + 18, 18, this.field_147000_g + 54, 18, 18); //Hoof Slot
      func_238474_b_(matrixStack, i + 79, j + 17, 36, this.field_147000_g + 54, 18, 18); //Horse Saddle Slot
      // The horn slot shows in tile-entity mode, for a horse with a horn, or when inventory slot 3
      // holds an item that ItemHelper counts as a slotted helm.
      if(null == unicorn || unicorn.hasHorn() || (unicorn.getHorseInventory().func_70301_a(3) != null && ItemHelper.isSlottedHelm(unicorn.getHorseInventory().func_70301_a(3).func_77973_b()))){
         func_238474_b_(matrixStack, i + 79, j + 35, 54, this.field_147000_g + 54, 18, 18); //Unicorn Horn Slot
      }
      // The wings slot shows in tile-entity mode or when the horse has wings.
      if(null == unicorn || unicorn.hasWings()){
         func_238474_b_(matrixStack, i + 79, j + 35 + 18, 72, this.field_147000_g + 54, 18, 18); //Pegasus Wings Slot
      }

      if(null == unicorn || unicorn.func_230276_fq_()) {
         func_238474_b_(matrixStack, i + 7, j + 35, 0, this.field_147000_g + 54, 18, 18); //Horse Helm Slot
      }

      // Only a real horse is drawn in the panel. The big-winged destrier body gets 8 instead of 17
      // as the third argument and is placed 10 higher, and both aim at the mouse position saved by
      // func_230430_a_.
      if(null != unicorn) {
         if(unicorn.hasBigWings() && unicorn.hasDestrierBody()) {
            InventoryScreen.func_228187_a_(i + 51, j + 50, 8, (float)(i + 51) - this.mousePosX, (float)(j + 75 - 50) - this.mousePosY, this.unicorn);
         } else {
            InventoryScreen.func_228187_a_(i + 51, j + 60, 17, (float)(i + 51) - this.mousePosX, (float)(j + 75 - 50) - this.mousePosY, this.unicorn);
         }
      }
   }

   /**
    * Draw the management container.
    * @param matrixStack
    */
   @Override
   public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
      // func_230446_a_ runs first and the mouse is saved before the superclass draws, because the
      // superclass calls the background pass that reads mousePosX and mousePosY.
      this.func_230446_a_(matrixStack);
      this.mousePosX = (float)mouseX;
      this.mousePosY = (float)mouseY;
      super.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);
      // Effects are drawn after the superclass, then func_230459_a_ runs last.
      if (this.hasActivePotionEffects) {
         this.drawActivePotionEffects(matrixStack);
      }

      this.func_230459_a_(matrixStack, mouseX, mouseY);
   }
   
   //shifts the GUI right when potion effects are shown
   protected void updateActivePotionEffects() {
      // With no effects, field_147003_i is centred. Otherwise it shifts right unless a handler
      // cancels Forge's PotionShiftEvent, in which case post returns true and the screen stays
      // centred.
      if (this.field_230706_i_.field_71439_g.func_70651_bq().isEmpty()) {
         this.field_147003_i = (this.field_230708_k_ - this.field_146999_f) / 2;
         this.hasActivePotionEffects = false;
      } else {
         if (MinecraftForge.EVENT_BUS.post(new GuiScreenEvent.PotionShiftEvent(this)))
            this.field_147003_i = (this.field_230708_k_ - this.field_146999_f) / 2;
         else
            this.field_147003_i = 160 + (this.field_230708_k_ - this.field_146999_f - 200) / 2;
         this.hasActivePotionEffects = true;
      }

   }
   
   //draws the active potion effects to the left of the GUI
   private void drawActivePotionEffects(MatrixStack matrixStack) {
      // The effect column starts 124 left of the possibly shifted field_147003_i.
      int i = this.field_147003_i - 124;
      Collection<EffectInstance> collection = this.field_230706_i_.field_71439_g.func_70651_bq();
      if (!collection.isEmpty()) {
         RenderSystem.color4f(1.0F, 1.0F, 1.0F, 1.0F);
         int j = 33;
         // Spacing is 33 per entry up to five effects; beyond that, 132 is split over the gaps.
         // Example: 7 effects give 132 / 6 = 22. The count includes effects filtered out below.
         if (collection.size() > 5) {
            j = 132 / (collection.size() - 1);
         }

         // Only effects whose shouldRender is true are kept, sorted, and the same list feeds all
         // three passes so rows line up.
         Iterable<EffectInstance> iterable = collection.stream().filter((effectInstance) -> {
            return effectInstance.shouldRender();
         }).sorted().collect(Collectors.toList());
         // Backgrounds, icons and names are drawn in separate passes, each restarting at
         // field_147009_r + 50 and stepping by the same height.
         drawActivePotionEffectsBackgrounds(matrixStack, i, j, iterable);
         drawActivePotionEffectsIcons(matrixStack, i, j, iterable);
         drawActivePotionEffectsNames(matrixStack, i, j, iterable);
      }
   }

   private void drawActivePotionEffectsBackgrounds(MatrixStack matrixStack, int x, int height, Iterable<EffectInstance> effectsIn) {
      // Binds field_147001_a once, then copies a 140 by 32 region at v 166 for each entry.
      this.field_230706_i_.func_110434_K().func_110577_a(field_147001_a);
      int i = this.field_147009_r + 50;

      for(Iterator iterator = effectsIn.iterator(); iterator.hasNext(); i += height) {
         EffectInstance effectInstance = (EffectInstance)iterator.next();
         RenderSystem.color4f(1.0F, 1.0F, 1.0F, 1.0F);
         func_238474_b_(matrixStack, x, i, 0, 166, 140, 32);
      }

   }

   private void drawActivePotionEffectsIcons(MatrixStack matrixStack, int x, int height, Iterable<EffectInstance> effectsIn) {
      // Each icon's sprite is looked up per effect and its own atlas is bound before drawing, 6
      // right and 7 down inside the row.
      PotionSpriteUploader potionSpriteUploader = this.field_230706_i_.func_213248_ap();
      int i = this.field_147009_r + 50;

      for(Iterator iterator = effectsIn.iterator(); iterator.hasNext(); i += height) {
         EffectInstance effectInstance = (EffectInstance)iterator.next();
         Effect effect = effectInstance.func_188419_a();
         TextureAtlasSprite textureAtlasSprite = potionSpriteUploader.func_215288_a(effect);
         this.field_230706_i_.func_110434_K().func_110577_a(textureAtlasSprite.func_229241_m_().func_229223_g_());
         func_238470_a_(matrixStack, x + 6, i + 7, this.func_230927_p_(), 18, 18, textureAtlasSprite);
      }

   }

   private void drawActivePotionEffectsNames(MatrixStack matrixStack, int x, int height, Iterable<EffectInstance> effectsIn) {
      int i = this.field_147009_r + 50;

      for(Iterator<EffectInstance> iterator = effectsIn.iterator(); iterator.hasNext(); i += height) {
         EffectInstance effectInstance = iterator.next();
         // An effect hidden from inventory text still takes a row, so its background and icon keep
         // their place.
         if (effectInstance.shouldRenderInvText()) {
            String name = LanguageMap.func_74808_a().func_230503_a_(effectInstance.func_188419_a().func_76393_a());
            // Amplifiers 1 to 9 get a level suffix one above the amplifier, so amplifier 1 reads
            // as level 2. Amplifier 0, and anything above 9, get no suffix.
            if (effectInstance.func_76458_c() >= 1 && effectInstance.func_76458_c() <= 9) {
               name = name + ' ' + (new TranslationTextComponent("enchantment.level." + (effectInstance.func_76458_c() + 1))).getString();
            }

            this.field_230712_o_.func_238405_a_(matrixStack, name, (float)(x + 10 + 18), (float)(i + 6), 16777215);
            // The duration string is drawn 10 below the name at the same x.
            String duration = EffectUtils.func_188410_a(effectInstance, 1.0F);
            this.field_230712_o_.func_238405_a_(matrixStack, duration, (float)(x + 10 + 18), (float)(i + 6 + 10), 8355711);
         }
      }

   }
   
   /**
    * Checks container slots 1 to 5 for the spearhead item; a match in any one of them is enough.
    * The talk button and its press handler both call this.
    */
   public boolean hasSpearhead(){
      ItemStack hideStack = (this.field_147002_h).func_75139_a(1).func_75211_c();
      ItemStack hoofStack = (this.field_147002_h).func_75139_a(2).func_75211_c();
      ItemStack hornStack = (this.field_147002_h).func_75139_a(3).func_75211_c();
      ItemStack headStack = (this.field_147002_h).func_75139_a(4).func_75211_c();
      ItemStack wingStack = (this.field_147002_h).func_75139_a(5).func_75211_c();
      
      return hideStack.func_77973_b() == ModItems.SPEARHEAD_OF_STARS.get()
            || hoofStack.func_77973_b() == ModItems.SPEARHEAD_OF_STARS.get()
            || headStack.func_77973_b() == ModItems.SPEARHEAD_OF_STARS.get()
            || hornStack.func_77973_b() == ModItems.SPEARHEAD_OF_STARS.get()
            || wingStack.func_77973_b() == ModItems.SPEARHEAD_OF_STARS.get();
   }
   
   /**
    * Always true for a real horse. In tile-entity mode it needs the hide in slot 1, the hoof in
    * slot 2, the feather in slot 5, and the horn in slot 3, or in slot 4 when slot 3 holds no
    * horn.
    */
   public boolean isTragicallyAdorned(){
      if(null != unicorn){
         return true;
      }
      ItemStack hideStack = (this.field_147002_h).func_75139_a(1).func_75211_c();
      ItemStack hoofStack = (this.field_147002_h).func_75139_a(2).func_75211_c();
      ItemStack hornStack = (this.field_147002_h).func_75139_a(3).func_75211_c();
      
      // Falls back to slot 4 only when slot 3 is empty or holds something other than a unicorn
      // horn.
      if(hornStack.func_190926_b() || (hornStack.func_77973_b() != ModItems.UNICORN_HORN.get())){
         hornStack = (this.field_147002_h).func_75139_a(4).func_75211_c();
      }
      
      ItemStack wingStack = (this.field_147002_h).func_75139_a(5).func_75211_c();
      
      return !hornStack.func_190926_b() && hornStack.func_77973_b() == ModItems.UNICORN_HORN.get()
            && !hoofStack.func_190926_b() && hoofStack.func_77973_b() == ModItems.NIGHTMARE_HOOF.get()
            && !hideStack.func_190926_b() && hideStack.func_77973_b() == ModItems.DESTRIER_HIDE.get()
            && !wingStack.func_190926_b() && wingStack.func_77973_b() == ModItems.PEGASUS_FEATHER.get();
   }
   
   
   /**
    * Cycles every 15 seconds by wall clock, so the drawn banner and the clicked link agree when
    * both are read in the same window. Example with numMessages 2: an update available gives t /
    * 15000 % 5, values 0 to 4; otherwise t / 15000 % 3 + 2, values 2 to 4.
    */
   private int getMessageSelector(){
      int messageSelector = 0;
      if(UpdateChecker.isNewVersionAvailable()){
         messageSelector = (int)(System.currentTimeMillis() / 15000 % (numMessages+3)); //15 seconds per message
      }
      else{
         messageSelector = (int)(System.currentTimeMillis() / 15000 % (numMessages+1)) + 2;//15 seconds on creator message
      }
      return messageSelector;
   }
   
   @Override
   public boolean func_231044_a_(double mouseX, double mouseY, int mouseButton) {
      // Only button 0 is checked for banner links; other buttons go straight to the superclass.
      if(mouseButton != 0){
         return super.func_231044_a_(mouseX, mouseY, mouseButton);
      }
      int messageSelector = getMessageSelector();
      // Any failure while building a URI or opening it is printed and swallowed, so the click
      // still reaches the superclass below.
      try{
         URI uri = new URI(baseUrl); //default link
         switch(messageSelector){
            case 0: {
               uri = new URI(welnefenAd2);
            }
            break;
            case 1: {
               uri = new URI(newVersion3);
            }
            break;
            case 2: {
               uri = new URI(unicornUrl);
            }
            break;
            default: {
               // The link is the first line that formatUrlChatMessage finds a url in; without one,
               // the base link stays.
               String[] messageLines = UpdateChecker.getProperties().getMessage(messageSelector-3);
               
               for (int i = 0; i < messageLines.length; i++) {
                  TextUtil.FormattedUrlChatMessage msg = TextUtil.formatUrlChatMessage(messageLines[i]);
                  if(null != msg.url){
                     uri = new URI(msg.url);
                     break;
                  }
               }
            }
         }
         // Two horizontal bands just below the panel, each reaching 50 past both sides of the
         // unshifted panel, match the banner's first and second lines. Their height depends on
         // FONT_SIZE, and the link opens only when the click lands inside one.
         if((mouseY > this.field_147000_g + this.field_147009_r && mouseY <= this.field_147000_g + this.field_147009_r + 3 + FONT_SIZE && mouseX >= origGuiLeft - 50 && mouseX <= origGuiLeft + this.field_146999_f + 50)
              || (mouseY > this.field_147000_g + this.field_147009_r + FONT_SIZE && mouseY <= this.field_147000_g + this.field_147009_r + 7 + (FONT_SIZE * 2) && mouseX >= origGuiLeft - 50 && mouseX <= origGuiLeft + this.field_146999_f + 50)){
            
            //opens the link of the banner that was clicked.
            UltimateUnicornMod.openUrl(uri);
         }
      }
      catch(Throwable t){
         t.printStackTrace();
      }
      // The superclass always gets the click as well, so slot interaction works alongside banner
      // links.
      return super.func_231044_a_(mouseX, mouseY, mouseButton);
    }
   
   /**
    * Registered on the Forge event bus by annotation, so no manual registration appears here.
    */
   @Mod.EventBusSubscriber
   public static class CatchClientGuiEvents {
      @OnlyIn(Dist.CLIENT)
      @SubscribeEvent
      public static void openGui(GuiOpenEvent event){
         // Only the vanilla horse screen is replaced, and only while the local player is riding an
         // EntityMagicalHorse; any other screen passes through unchanged.
         if(event.getGui() instanceof HorseInventoryScreen){
            ClientPlayerEntity player = Minecraft.func_71410_x().field_71439_g;
            if(player != null){
               HorseInventoryScreen oldGui = (HorseInventoryScreen)event.getGui();
               Entity ridingEntity = player.func_184187_bx();
               if(ridingEntity instanceof EntityMagicalHorse){
                  EntityMagicalHorse unicorn = (EntityMagicalHorse)ridingEntity;
                  HorseInventoryContainer oldContainer = (HorseInventoryContainer)oldGui.func_212873_a_();
                  IInventory unicornInventory = unicorn.getHorseInventory();
                  if(unicorn != null && unicornInventory != null){
                     // The new container reuses the old container's field_75152_c. It is assigned
                     // to the player's field_71070_bA before the screen is swapped, so the open
                     // container and the shown screen match.
                     ContainerMagicalHorseInventory newContainer = new ContainerMagicalHorseInventory(oldContainer.field_75152_c, player.field_71071_by, unicornInventory, unicorn);
                     player.field_71070_bA = newContainer;
                     GuiMagicalHorseInventory newGui = new GuiMagicalHorseInventory(newContainer, player.field_71071_by, unicorn);
                     event.setGui(newGui);
                  }
               }
            }
         }
      }
   }
}
