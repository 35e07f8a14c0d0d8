/*
 * Lets the player type a message for the dialog AI chosen by `name`, and shows a reply area. Each
 * constructor ties the screen to either a horse or a tile entity, and looks up the DialogAI for
 * the name. Init builds the speak and cancel buttons and both text fields, keeping any text the
 * old fields held. Pressing speak, or Enter in the send field, sends a DialogMessage to the server
 * and then empties the send field. The message carries the typed text, the name, a code taken from
 * the horse and tempToken. Cancel reopens the screen passed in as last.
 */
package com.welnefen.ultimate_unicorn.gui;

import com.welnefen.ultimate_unicorn.DialogMessage;
import com.welnefen.ultimate_unicorn.UpdateChecker;
import com.welnefen.ultimate_unicorn.blocks.TileEntityMagicalHorseInventory;
import com.welnefen.ultimate_unicorn.chat.ai.DialogAI;
import com.welnefen.ultimate_unicorn.mobs.EntityMagicalHorse;
import com.welnefen.ultimate_unicorn.network.PacketHandler;
import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.gui.widget.TextFieldWidget;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.util.text.IFormattableTextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TranslationTextComponent;

/**
 * Chat screen for talking to the dialog AI
 */
public class GuiAIChat<T extends Container> extends Screen
{
    /** Horse being talked to (may be null) **/
    protected EntityMagicalHorse unicorn;
    /**
     * Set only by the tile-entity constructor; the horse constructor leaves it null, just as the
     * tile-entity constructor leaves unicorn null.
     */
    protected TileEntityMagicalHorseInventory tileEntity;
    /** Text field for sending message **/
    private TextFieldWidget sendTextField;
    /** Text field for receiving message (Supports multi-line) **/
    public GuiMultilineTextField receiveTextField;
    /**
     * Sent unchanged with every DialogMessage. It starts empty and nothing in this class assigns
     * it, so any other value must be set from outside.
     */
    public String tempToken = "";
    /** Button types for this GUI **/
    private Button doneBtn;
    /** Button types for this GUI **/
    private Button cancelBtn;

    /** GUI at which this one was opened (so that on close it can be returned to) **/
    private Screen last;
    /** Initial text of the input field **/
    private String defaultInputFieldText = "";

    /**
     * Looked up once from name in the constructor; init reads it only for the opening text when no
     * receive field exists yet.
     */
    protected DialogAI dialogAI;
    T container;
    PlayerInventory playerInventory;
    /**
     * Serves as the DialogAI key, as part of each outgoing message, and as the translation key for
     * the title when there is no horse; if null, the speak button sends nothing.
     */
    String name;

    /**
     * With no horse, the speak button sends code 0 and the title is the translated name.
     */
    public GuiAIChat(TileEntityMagicalHorseInventory tileEntity, String name, T container, PlayerInventory playerInventory, Screen last)
    {
        super(new StringTextComponent("Talk"));
        this.name = name;
        this.tileEntity = tileEntity;
        this.last = last;
        this.dialogAI = DialogAI.getDialogAI(name);
        this.container = container;
        this.playerInventory = playerInventory;
    }

    /**
     * With a horse, the speak button derives its code from the horse and the title shows the
     * horse's name.
     */
    public GuiAIChat(EntityMagicalHorse unicorn, String name, T container, PlayerInventory playerInventory, Screen last)
    {
        super(new StringTextComponent("Talk"));
        this.name = name;
        this.unicorn = unicorn;
        this.last = last;
        this.dialogAI = DialogAI.getDialogAI(name);
        this.container = container;
        this.playerInventory = playerInventory;
    }

    @Override
    public void func_231160_c_()
    {
        super.func_231160_c_();
        // Set to true here and back to false in func_231164_f_, so the two calls stay paired
        // across the screen's life.
        this.field_230706_i_.field_195559_v.func_197967_a(true);
        UpdateChecker.getProperties();
        // A resize runs init again: the texts of the fields it replaces are kept.
        String sendText = this.sendTextField == null ? this.defaultInputFieldText : this.sendTextField.func_146179_b();
        // On the first init the reply area opens with the AI's conversation starter; on later
        // inits it keeps whatever it showed.
        String receiveText = this.receiveTextField == null ? dialogAI.getConversationStarter() : this.receiveTextField.func_146179_b();
        this.func_230480_a_(this.doneBtn = new Button(this.field_230708_k_ / 2 - 4 - 150, this.field_230709_l_ / 4 + 120 +16, 150, 20, new TranslationTextComponent("chatAIGui.speakButton"), new Button.IPressable()
        {
            public void onPress(Button button)
            {
                // A message is sent when last is not a GuiMagicalHorseInventory, or when that
                // inventory screen reports isTragicallyAdorned or hasSpearhead. Otherwise nothing
                // goes out, but the send field is still cleared below.
                if(last == null || !(last instanceof GuiMagicalHorseInventory) || ((GuiMagicalHorseInventory)last).isTragicallyAdorned() || ((GuiMagicalHorseInventory)last).hasSpearhead()) {
                    if(name != null) {
                        int code = 0;
                        if(unicorn != null) {
                            // The long from getLeastSignificantBits is narrowed by the int cast to
                            // its low 32 bits; without a horse, code stays 0.
                            code = (int)unicorn.func_110124_au().getLeastSignificantBits();
                        }
                        PacketHandler.sendToServer(new DialogMessage(GuiAIChat.this.sendTextField.func_146179_b(), name, code, tempToken));
                    }
                }
                // Runs whether or not a message was sent, so typed text is dropped even when the
                // gate above blocks sending.
                GuiAIChat.this.sendTextField.func_146180_a("");
            }
        }));

        this.func_230480_a_(this.cancelBtn = new Button(this.field_230708_k_ / 2 + 4, this.field_230709_l_ / 4 + 120 +16, 150, 20, new TranslationTextComponent("gui.cancel"), new Button.IPressable()
        {
            public void onPress(Button button)
            {
                GuiAIChat.this.field_230706_i_.func_147108_a(GuiAIChat.this.last);
            }
        }));

        // The field spans width/2 − 170 to width/2 + 170, centred, with its top 50 px down; its
        // label is drawn at y 37.
        this.sendTextField = new TextFieldWidget(this.field_230712_o_, this.field_230708_k_ / 2 - 170, 50, 340, 20, new TranslationTextComponent("chat.editBox")){
            protected IFormattableTextComponent func_230442_c_()
            {
                return super.func_230442_c_();
            }

            /**
             * When clicking enter in text field, send chat
             */
            @Override
            public boolean func_231046_a_(int keyCode, int scanCode, int modifiers){
                // Enter goes through the speak button's own press path, so Enter and clicking
                // share one gate and one send step.
                if(keyCode == 257) {
                    GuiAIChat.this.doneBtn.func_230930_b_();

                    return true;   // consume enter
                }
                else{
                    return super.func_231046_a_(keyCode, scanCode, modifiers);
                }
            }

        };


        this.sendTextField.func_146203_f(32767);
        this.sendTextField.func_146180_a(sendText);
        // Added to the child list directly rather than through func_230480_a_, and drawn by hand
        // in func_230430_a_.
        this.field_230705_e_.add(this.sendTextField);
        this.func_212928_a(this.sendTextField);


        // Sits 40 px below the send field and is 101 px tall; it is not put in the child list
        // here, only drawn in func_230430_a_.
        this.receiveTextField = new GuiMultilineTextField(this.field_230712_o_, this.field_230708_k_ / 2 - 170, 90, 340, 101, I18n.func_135052_a("chat.editBox"));
        this.receiveTextField.func_146203_f(32767);
        this.receiveTextField.func_146184_c(false);
        this.receiveTextField.func_146180_a(receiveText);
    }

    @Override
    public void func_231164_f_()
    {
        this.field_230706_i_.field_195559_v.func_197967_a(false);
    }

    /**
     * Updates the screen (the GUI, not the in-game screen).
     */
    public void func_231023_e_()
    {
        super.func_231023_e_();
        // Runs on every tick, so focus always returns to the send field and typed keys land there.
        this.sendTextField.func_146195_b(true);
        this.func_231035_a_(this.sendTextField);
    }

    /**
     * Draws the screen and all the components in it.
     */
    public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks)
    {
        // Draw order: background, then super (which draws the buttons), then the title, labels and
        // the two fields on top.
        this.func_230446_a_(matrixStack);
        super.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);
        if(unicorn != null) {
            this.func_238472_a_(matrixStack, this.field_230712_o_, unicorn.func_200200_C_(), this.field_230708_k_ / 2, 20, 16777215);
        }
        else{
            this.func_238472_a_(matrixStack, this.field_230712_o_, new TranslationTextComponent(name), this.field_230708_k_ / 2, 20, 16777215);
        }
        this.func_238475_b_(matrixStack, this.field_230712_o_, new TranslationTextComponent("chatAIGui.sendTitle"), this.field_230708_k_ / 2 - 170, 37, 10526880);
        sendTextField.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);
        this.func_238475_b_(matrixStack, this.field_230712_o_, new TranslationTextComponent("chatAIGui.receiveTitle"), this.field_230708_k_ / 2 - 170, 77, 10526880);
        receiveTextField.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);
    }

    @Override
    public boolean func_231046_a_(int keyCode, int scanCode, int modifiers)
    {
        // Keys go to the screen's own handlers first; only if none of them consumes a key is it
        // passed to the send field, whose override turns Enter into a speak press.
        if (super.func_231046_a_(keyCode, scanCode, modifiers))
        {
            return true;
        }
        else
        {
            return this.sendTextField.func_231046_a_(keyCode, scanCode, modifiers);
        }
    }


}
