/*
 * Lets the player switch a horse's powers on or off and commit the changes only on Done. The
 * constructor copies the horse's powerSettings into localPowerSettings and captures the ordered
 * power list. Each init recomputes the panel position, adds Done and Cancel buttons, and builds a
 * fresh PowerList with one clickable row per power showing ON or OFF. Clicking a row toggles only
 * the local copy. Done passes the copy to diffAndMessage on the horse's real settings and goes
 * back to last; Cancel goes back without that call, so the edits are lost. Each frame draws the
 * background, the panel texture, the list and then the buttons.
 */
package com.welnefen.ultimate_unicorn.gui;

import com.welnefen.ultimate_unicorn.blocks.TileEntityMagicalHorseInventory;
import com.welnefen.ultimate_unicorn.mobs.EntityMagicalHorse;
import com.welnefen.ultimate_unicorn.mobs.LocalPowerSettings;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;

import net.minecraft.client.gui.AbstractGui;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.client.gui.widget.list.ExtendedList;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.GuiScreenEvent;
import net.minecraftforge.common.MinecraftForge;

/**
 * Class to render GUI for power configuration
 * Uses the power list provided by the EntityMagicalHorse class to access available powers
 */
public class GuiHorseConfig extends Screen
{
    /** Reference to horse entity **/
    protected EntityMagicalHorse unicorn;
    /** Button types for this GUI **/
    private Button doneBtn;
    /** Button types for this GUI **/
    private Button cancelBtn;

    /** Reference to GUI screen to return to on exit (usually the one that opened the GUI) **/
    private final Screen last;
    /** Tile entity **/
    protected TileEntityMagicalHorseInventory tileEntity;

    /** Dimension of GUI **/
    protected int xSize = 176;
    /**
     * The panel size is used both to centre the panel and as the size of the region copied from
     * panelImage at texture position 0,0.
     */
    protected int ySize = 166;
    /** Left and top edge bounds of GUI **/
    protected int guiLeft;
    /**
     * Recomputed on every init as (screen size − panel size) / 2; for a 400 px wide screen,
     * guiLeft = (400 − 176) / 2 = 112.
     */
    protected int guiTop;
    /** Preload array of buttons **/
    protected Button[] buttonArray = new Button[EntityMagicalHorse.OrderedPower.values().length];

    /**
     * Copy of the local power settings used to split off menu state from the real data in the unicorn entity
     * This will be synchronized with the actual data when Done is pressed
     * @see LocalPowerSettings
     */
    protected LocalPowerSettings localPowerSettings;

    /**
     * Replaced by a new PowerList on every init; func_230430_a_ dereferences it, so init must run
     * before the first frame.
     */
    private PowerList powerListBox;
    private ArrayList<EntityMagicalHorse.OrderedPower> powerList;
    private int selectedIndex;


    /**
     * Serves as the row height of the power list and also lifts both buttons 13 px above the 10/11
     * line of the screen.
     */
    private static final int BUTTON_HEIGHT = 13;
    private static final int LIST_WIDTH = 144;
    private static final int SCROLL_BAR_WIDTH = 6;

    /**
     * Bound to the texture manager just before each blit in renderConfigBackground.
     */
    private static final ResourceLocation panelImage = new ResourceLocation("ultimate_unicorn_mod:textures/gui/container/power_settings.png");

    /**
     * GuiHorseConfig constructor
     * @param unicorn: entity object that can access the list of available powers
     * @param tileEntity: tile entity
     * @param last: screen path to get back
     */
    public GuiHorseConfig(EntityMagicalHorse unicorn, TileEntityMagicalHorseInventory tileEntity, Screen last) {
        // unicorn is dereferenced here for the title, so it must be non-null.
        super(unicorn.func_145748_c_());
        this.unicorn = unicorn;
        this.last = last;
        this.tileEntity = tileEntity;
        // Toggles edit this copy only; the horse's own settings stay unchanged until Done calls
        // diffAndMessage.
        this.localPowerSettings = unicorn.powerSettings.copy();
        // Captured once here. Every PowerList built at init adds one row per entry, in this order.
        this.powerList = unicorn.getAllPowerStrings();
    }

    @Override
    public void func_231160_c_()
    {
        super.func_231160_c_();
        this.guiLeft = (this.field_230708_k_ - this.xSize) / 2;
        this.guiTop = (this.field_230709_l_ - this.ySize) / 2;
        this.field_230706_i_.field_195559_v.func_197967_a(true);
        // Done sits left of centre (x = width/2 − 154, 150 px wide). Its y is height*10/11 − 13 in
        // integer arithmetic: for a 240 px high screen, 2400 / 11 = 218, and 218 − 13 = 205.
        this.func_230480_a_(this.doneBtn = new Button(this.field_230708_k_ / 2 - 4 - 150, this.field_230709_l_ * 10 / 11 - BUTTON_HEIGHT, 150, 20, new TranslationTextComponent("gui.done"), new Button.IPressable()
        {
            /**
             * If done was pressed, sync the config change and return to last screen
             * @param button: object reference to button type that was pressed
             */
            public void onPress(Button button)
            {
                // Must run before switching screens, because the local copy lives only in this
                // screen and is lost once it is left.
                unicorn.powerSettings.diffAndMessage(localPowerSettings);
                GuiHorseConfig.this.field_230706_i_.func_147108_a(GuiHorseConfig.this.last);
            }
        }));
        // Cancel starts 4 px right of centre at the same y as Done, leaving an 8 px gap between
        // the two buttons.
        this.func_230480_a_(this.cancelBtn = new Button(this.field_230708_k_ / 2 + 4, this.field_230709_l_ * 10 / 11 - BUTTON_HEIGHT, 150, 20, new TranslationTextComponent("gui.cancel"), new Button.IPressable()
        {
            /**
             * If cancel was pressed, return to last screen
             * @param button: object reference to button type that was pressed
             */
            public void onPress(Button button)
            {
                GuiHorseConfig.this.field_230706_i_.func_147108_a(GuiHorseConfig.this.last);
            }
        }));
        // Must come after guiLeft and guiTop are set, because the PowerList constructor reads guiTop
        // for its bounds. A new list is built on every init.
        this.field_230705_e_.add(this.powerListBox = new PowerList());
    }

    /**
     * Override default screen renderer
     * @param matrixStack
     * @param mouseX
     * @param mouseY
     * @param partialTicks
     */
    @Override
    public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
        // Order matters: the background and panel go first, then the list over the panel, then
        // super draws the buttons last so they stay on top.
        this.func_230446_a_(matrixStack);
        this.renderConfigBackground(matrixStack);
        // Resets the list's x to 7 px inside the panel's left edge before every draw.
        this.powerListBox.func_230959_g_(this.guiLeft + 7);
        this.powerListBox.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);
        super.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);
    }

    /**
     * Draws the configuration background panel
     * @param matrixStack
     */
    public void renderConfigBackground(MatrixStack matrixStack){
        int k = this.guiLeft;
        int l = this.guiTop;
        float modifierFloat;
        modifierFloat = 0;

        // The texture must be bound before the blit, which copies a xSize × ysSize region from
        // texture position 0,0 to guiLeft, guiTop.
        this.field_230706_i_.func_110434_K().func_110577_a(panelImage);
        this.func_238474_b_(matrixStack, k, l, 0, 0, this.xSize, this.ySize);
        // Posts the event on the Forge bus after the panel is drawn, so listeners can draw on top
        // of it.
        MinecraftForge.EVENT_BUS.post(new GuiScreenEvent.BackgroundDrawnEvent(this, matrixStack));
    }

    /**
     * Scrollable list box of the powers
     */
    @OnlyIn(Dist.CLIENT)
    class PowerList extends ExtendedList<GuiHorseConfig.PowerList.PowerEntry> {
        /**
         * Records the flag passed to func_230944_a_ so the render method knows whether to call
         * func_230448_a_.
         */
        protected boolean field_230680_q_;

        private PowerList()
        {
            // Arguments after the screen height are guiTop + 16, guiTop + 160 and a row height of
            // 13. With guiTop 37 that gives 53 and 197: 144 px, room for about 11 rows.
            super(GuiHorseConfig.this.field_230706_i_, 162, GuiHorseConfig.this.field_230709_l_, GuiHorseConfig.this.guiTop+16, GuiHorseConfig.this.guiTop+160, BUTTON_HEIGHT);
            // One entry per power, in the order captured in the constructor; the same list object
            // is reused by each new PowerList.
            for (EntityMagicalHorse.OrderedPower power : powerList)
            {
                GuiHorseConfig.PowerList.PowerEntry powerEntry = new GuiHorseConfig.PowerList.PowerEntry(power);
                this.func_230513_b_(powerEntry);
            }
        }

        /**
         * Adds 50 to whatever the base list returns for this value.
         */
        public int func_230949_c_(){
            return super.func_230949_c_() + 50;
        }

        protected void func_230944_a_(boolean hasHeader, int headerHeight)
        {
            super.func_230944_a_(hasHeader, headerHeight);
            this.field_230680_q_ = hasHeader;
        }

        /**
         * Main logic to draw the list
         * @param matrixStack
         * @param mouseX
         * @param mouseY
         * @param partialTicks
         */
        public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
            func_230433_a_(matrixStack);
            String title = (new TranslationTextComponent("horseSettingsUI.topTitle")).getString();
            // The x is guiLeft + xSize/2 minus half the string width, which centres the title on
            // the panel. With guiLeft 112 and a 60 px title: 112 + 88 − 30 = 170. The y is 10 px
            // above field_230672_i_.
            GuiHorseConfig.this.field_230712_o_.func_238421_b_(matrixStack, title, GuiHorseConfig.this.guiLeft+GuiHorseConfig.this.xSize/2 - GuiHorseConfig.this.field_230712_o_.func_78256_a(title) / 2, this.field_230672_i_ - 10, 4210752);
            int i = this.func_230952_d_();
            // The strip from i to j, 6 px wide, is where the track and thumb quads are drawn
            // below.
            int j = i + 6;
            Tessellator tessellator = Tessellator.func_178181_a();
            BufferBuilder bufferbuilder = tessellator.func_178180_c();
            this.field_230668_b_.func_110434_K().func_110577_a(AbstractGui.field_230663_f_);
            RenderSystem.color4f(1.0F, 1.0F, 1.0F, 1.0F);
            float f = 32.0F;
            bufferbuilder.func_181668_a(7, DefaultVertexFormats.field_181709_i);
            // The quad's UVs divide pixel positions by 32, so the bound texture repeats every 32
            // px. Adding func_230966_l_ to v moves the pattern with the scroll; the 32,32,32
            // vertex colour darkens it.
            bufferbuilder.func_225582_a_(this.field_230675_l_, this.field_230673_j_, 0.0D).func_225583_a_((float)this.field_230675_l_ / 32.0F, (float)(this.field_230673_j_ + (int)this.func_230966_l_()) / 32.0F).func_225586_a_(32, 32, 32, 255).func_181675_d();
            bufferbuilder.func_225582_a_(this.field_230674_k_, this.field_230673_j_, 0.0D).func_225583_a_((float)this.field_230674_k_ / 32.0F, (float)(this.field_230673_j_ + (int)this.func_230966_l_()) / 32.0F).func_225586_a_(32, 32, 32, 255).func_181675_d();
            bufferbuilder.func_225582_a_(this.field_230674_k_, this.field_230672_i_, 0.0D).func_225583_a_((float)this.field_230674_k_ / 32.0F, (float)(this.field_230672_i_ + (int)this.func_230966_l_()) / 32.0F).func_225586_a_(32, 32, 32, 255).func_181675_d();
            bufferbuilder.func_225582_a_(this.field_230675_l_, this.field_230672_i_, 0.0D).func_225583_a_((float)this.field_230675_l_ / 32.0F, (float)(this.field_230672_i_ + (int)this.func_230966_l_()) / 32.0F).func_225586_a_(32, 32, 32, 255).func_181675_d();
            tessellator.func_78381_a();
            int k = this.func_230968_n_();
            // The first row's y is 4 px below field_230672_i_ and moves up by the scroll amount,
            // so rows move as the list scrolls.
            int l = this.field_230672_i_ + 4 - (int)this.func_230966_l_();
            if (this.field_230680_q_) {
                this.func_230448_a_(matrixStack, k, l, tessellator);
            }

            this.func_238478_a_(matrixStack, k, l, mouseX, mouseY, partialTicks);
            RenderSystem.disableDepthTest();
            RenderSystem.enableBlend();
            // Alpha blending is set up for the edge-shade quads below, whose vertex alpha runs
            // from 255 to 0.
            RenderSystem.blendFuncSeparate(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA, GlStateManager.SourceFactor.ZERO, GlStateManager.DestFactor.ONE);
            RenderSystem.disableAlphaTest();
            RenderSystem.shadeModel(7425);
            RenderSystem.disableTexture();
            int i1 = 1;
            bufferbuilder.func_181668_a(7, DefaultVertexFormats.field_181709_i);
            // A 4 px band at field_230672_i_ goes from opaque black to transparent downward; the
            // next quad does the same upward from field_230673_j_.
            bufferbuilder.func_225582_a_((double)this.field_230675_l_, (double)(this.field_230672_i_ + 4), 0.0D).func_225583_a_(0.0F, 1.0F).func_225586_a_(0, 0, 0, 0).func_181675_d();
            bufferbuilder.func_225582_a_((double)this.field_230674_k_, (double)(this.field_230672_i_ + 4), 0.0D).func_225583_a_(1.0F, 1.0F).func_225586_a_(0, 0, 0, 0).func_181675_d();
            bufferbuilder.func_225582_a_((double)this.field_230674_k_, (double)this.field_230672_i_, 0.0D).func_225583_a_(1.0F, 0.0F).func_225586_a_(0, 0, 0, 255).func_181675_d();
            bufferbuilder.func_225582_a_((double)this.field_230675_l_, (double)this.field_230672_i_, 0.0D).func_225583_a_(0.0F, 0.0F).func_225586_a_(0, 0, 0, 255).func_181675_d();
            tessellator.func_78381_a();
            bufferbuilder.func_181668_a(7, DefaultVertexFormats.field_181709_i);
            bufferbuilder.func_225582_a_((double)this.field_230675_l_, (double)this.field_230673_j_, 0.0D).func_225583_a_(0.0F, 1.0F).func_225586_a_(0, 0, 0, 255).func_181675_d();
            bufferbuilder.func_225582_a_((double)this.field_230674_k_, (double)this.field_230673_j_, 0.0D).func_225583_a_(1.0F, 1.0F).func_225586_a_(0, 0, 0, 255).func_181675_d();
            bufferbuilder.func_225582_a_((double)this.field_230674_k_, (double)(this.field_230673_j_ - 4), 0.0D).func_225583_a_(1.0F, 0.0F).func_225586_a_(0, 0, 0, 0).func_181675_d();
            bufferbuilder.func_225582_a_((double)this.field_230675_l_, (double)(this.field_230673_j_ - 4), 0.0D).func_225583_a_(0.0F, 0.0F).func_225586_a_(0, 0, 0, 0).func_181675_d();
            tessellator.func_78381_a();
            // j1 is the maximum scroll from the func_230955_e_ override; the bar is drawn only
            // when it is positive, meaning the rows overflow the visible area.
            int j1 = this.func_230955_e_();
            if (j1 > 0) {
                // The thumb length is visible² / func_230945_b_, clamped to between 32 and visible
                // − 8. For visible 144 and content 260: 20736 / 260 = 79.75, cast to 79, which
                // lies inside [32, 136].
                int k1 = (int)((float)((this.field_230673_j_ - this.field_230672_i_) * (this.field_230673_j_ - this.field_230672_i_)) / (float)this.func_230945_b_());
                k1 = MathHelper.func_76125_a(k1, 32, this.field_230673_j_ - this.field_230672_i_ - 8);
                // The thumb top moves from field_230672_i_ at scroll 0 to visible − thumb further
                // down at full scroll. With max scroll 120 and scroll 60: 60 × (144 − 79) / 120 =
                // 3900 / 120, truncated to 32 px below the top.
                int l1 = (int)this.func_230966_l_() * (this.field_230673_j_ - this.field_230672_i_ - k1) / j1 + this.field_230672_i_;
                if (l1 < this.field_230672_i_) {
                    l1 = this.field_230672_i_;
                }

                bufferbuilder.func_181668_a(7, DefaultVertexFormats.field_181709_i);
                // Three quads: a black track over the full height, a grey thumb, then a lighter
                // thumb one pixel narrower and shorter on its right and bottom edges.
                bufferbuilder.func_225582_a_((double)i, (double)this.field_230673_j_, 0.0D).func_225583_a_(0.0F, 1.0F).func_225586_a_(0, 0, 0, 255).func_181675_d();
                bufferbuilder.func_225582_a_((double)j, (double)this.field_230673_j_, 0.0D).func_225583_a_(1.0F, 1.0F).func_225586_a_(0, 0, 0, 255).func_181675_d();
                bufferbuilder.func_225582_a_((double)j, (double)this.field_230672_i_, 0.0D).func_225583_a_(1.0F, 0.0F).func_225586_a_(0, 0, 0, 255).func_181675_d();
                bufferbuilder.func_225582_a_((double)i, (double)this.field_230672_i_, 0.0D).func_225583_a_(0.0F, 0.0F).func_225586_a_(0, 0, 0, 255).func_181675_d();
                tessellator.func_78381_a();
                bufferbuilder.func_181668_a(7, DefaultVertexFormats.field_181709_i);
                bufferbuilder.func_225582_a_((double)i, (double)(l1 + k1), 0.0D).func_225583_a_(0.0F, 1.0F).func_225586_a_(128, 128, 128, 255).func_181675_d();
                bufferbuilder.func_225582_a_((double)j, (double)(l1 + k1), 0.0D).func_225583_a_(1.0F, 1.0F).func_225586_a_(128, 128, 128, 255).func_181675_d();
                bufferbuilder.func_225582_a_((double)j, (double)l1, 0.0D).func_225583_a_(1.0F, 0.0F).func_225586_a_(128, 128, 128, 255).func_181675_d();
                bufferbuilder.func_225582_a_((double)i, (double)l1, 0.0D).func_225583_a_(0.0F, 0.0F).func_225586_a_(128, 128, 128, 255).func_181675_d();
                tessellator.func_78381_a();
                bufferbuilder.func_181668_a(7, DefaultVertexFormats.field_181709_i);
                bufferbuilder.func_225582_a_((double)i, (double)(l1 + k1 - 1), 0.0D).func_225583_a_(0.0F, 1.0F).func_225586_a_(192, 192, 192, 255).func_181675_d();
                bufferbuilder.func_225582_a_((double)(j - 1), (double)(l1 + k1 - 1), 0.0D).func_225583_a_(1.0F, 1.0F).func_225586_a_(192, 192, 192, 255).func_181675_d();
                bufferbuilder.func_225582_a_((double)(j - 1), (double)l1, 0.0D).func_225583_a_(1.0F, 0.0F).func_225586_a_(192, 192, 192, 255).func_181675_d();
                bufferbuilder.func_225582_a_((double)i, (double)l1, 0.0D).func_225583_a_(0.0F, 0.0F).func_225586_a_(192, 192, 192, 255).func_181675_d();
                tessellator.func_78381_a();
            }

            this.func_230447_a_(matrixStack, mouseX, mouseY);
            // Restores the state changed before the edge shading, because super draws the buttons
            // after this list within the same frame.
            RenderSystem.enableTexture();
            RenderSystem.shadeModel(7424);
            RenderSystem.enableAlphaTest();
            RenderSystem.disableBlend();
        }

        public int func_230955_e_() {
            // Max scroll is func_230945_b_ minus (field_230673_j_ − field_230672_i_ − 4), floored
            // at 0. The 4 matches the row offset at the top: 260 − (144 − 4) = 120.
            return Math.max(0, this.func_230945_b_() - (this.field_230673_j_ - this.field_230672_i_ - 4));
        }

        @OnlyIn(Dist.CLIENT)
        public class PowerEntry extends ExtendedList.AbstractListEntry<GuiHorseConfig.PowerList.PowerEntry> {
            private final EntityMagicalHorse.OrderedPower power;

            public PowerEntry(EntityMagicalHorse.OrderedPower powerIn) {
                this.power = powerIn;
            }

            /**
             * Text label
             * Original function gives slot index, top position, left position etc
             * @param matrixStack
             * @param index: slot index
             * @param top
             * @param left
             * @param width
             * @param height
             * @param mouseX
             * @param mouseY
             * @param isHovering
             * @param partialTicks
             */
            public void func_230432_a_(MatrixStack matrixStack, int index, int top, int left, int width, int height, int mouseX, int mouseY, boolean isHovering, float partialTicks) {
                // White-valued 16777215 is replaced by 16777120 while the row is hovered.
                int i = 16777215;
                if (isHovering) {
                    i = 16777120;
                }
                // Reads localPowerSettings, so the label shows pending toggles at once, e.g. a
                // power name followed by ": ON", rather than the horse's committed state.
                String s = this.power.getName() + (localPowerSettings.isEnabled(this.power) ? ": ON" : ": OFF");
                // Drawn at guiLeft + 12 whatever left is passed in, 1 px below the row's top.
                GuiHorseConfig.PowerList.this.func_238476_c_(matrixStack, field_230712_o_, s, guiLeft+12, top + 1, i);
            }

            /**
             * Toggles the power when clicked with the left button
             * @param mouseX
             * @param mouseY
             * @param button
             * @return
             */
            public boolean func_231044_a_(double mouseX, double mouseY, int button)
            {
                // Only button 0 toggles and reports the click as handled; other buttons return
                // false so the click is not consumed here.
                if(button == 0) {
                    localPowerSettings.toggle(power);
                    return true;
                }
                else
                {
                    return false;
                }
            }
        }
    }
}
