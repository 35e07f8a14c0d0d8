// Stand-in for Minecraft's AbstractContainerScreen: a centred panel over a menu; a click on a slot runs that slot click on the server player's open menu.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
    private final T menu;
    protected int f_97726_ = 176;
    protected int f_97727_ = 166;
    protected int f_97735_;
    protected int f_97736_;

    public AbstractContainerScreen(T menu, Inventory playerInventory, Component title) {
        super(title);
        this.menu = menu;
    }

    @Override
    protected void m_7856_() {
        this.f_97735_ = (this.f_96543_ - this.f_97726_) / 2;
        this.f_97736_ = (this.f_96544_ - this.f_97727_) / 2;
    }

    protected abstract void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY);

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        m_7286_(graphics, partialTick, mouseX, mouseY);
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
        m_280003_(graphics, mouseX, mouseY);
    }

    /** Labels are drawn relative to the panel's corner. */
    protected void m_280003_(GuiGraphics graphics, int mouseX, int mouseY) {
        // Unlike Minecraft, no shift by the panel corner and no inventory label here.
        graphics.m_280614_(this.f_96547_, this.f_96539_, 8, 6, 4210752, false);
    }

    protected void m_280072_(GuiGraphics graphics, int mouseX, int mouseY) {
        // Item tooltips are not drawn here.
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        if (super.m_6375_(mouseX, mouseY, button)) {
            return true;
        }
        for (Slot slot : menu.f_38839_) {
            double x = mouseX - f_97735_ - slot.f_40220_;
            double y = mouseY - f_97736_ - slot.f_40221_;
            // Slot hit area is 16 square here; Minecraft adds one pixel each side.
            if (x >= 0 && y >= 0 && x < 16 && y < 16) {
                // Stands for the click packet: the server runs the click on the player's open menu
                // with the same id (there is no client-side prediction here).
                ServerPlayer player = this.f_96541_.f_91074_.server;
                AbstractContainerMenu open = player.f_36096_ != null && player.f_36096_.f_38840_ == menu.f_38840_ ? player.f_36096_ : menu;
                open.m_150399_(slot.f_40219_, button, ClickType.PICKUP, player);
                return true;
            }
        }
        return false;
    }

    public T m_6262_() {
        return menu;
    }

    public int getGuiLeft() {
        return f_97735_;
    }

    public int getGuiTop() {
        return f_97736_;
    }
}
