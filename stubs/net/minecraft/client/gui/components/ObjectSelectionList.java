// Stand-in for Minecraft's ObjectSelectionList: a vertical list of rows with an optional header; a click selects the row under the mouse and passes the click to it.
package net.minecraft.client.gui.components;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.events.GuiEventListener;

public abstract class ObjectSelectionList<E extends ObjectSelectionList.Entry<E>> implements GuiEventListener, Renderable {
    public abstract static class Entry<E extends Entry<E>> implements GuiEventListener {
        public abstract void m_6311_(GuiGraphics graphics, int index, int top, int left, int width, int height, int mouseX, int mouseY, boolean hovered, float partialTick);
    }

    protected final Minecraft f_93386_;
    protected int f_93388_;
    protected int f_93390_;
    protected int f_93391_;
    private final int itemHeight;
    private int x0;
    private boolean renderHeader;
    private int headerHeight;
    private final List<E> entries = new ArrayList<>();
    private E selected;

    public ObjectSelectionList(Minecraft minecraft, int width, int height, int y0, int y1, int itemHeight) {
        this.f_93386_ = minecraft;
        this.f_93388_ = width;
        this.f_93390_ = y0;
        this.f_93391_ = y1;
        this.itemHeight = itemHeight;
    }

    protected int m_7085_(E entry) {
        entries.add(entry);
        return entries.size() - 1;
    }

    /** Sets whether the header is drawn, keeping its height. */
    public void m_93496_(boolean renderHeader) {
        m_93473_(renderHeader, headerHeight);
    }

    protected void m_93473_(boolean renderHeader, int headerHeight) {
        this.renderHeader = renderHeader;
        this.headerHeight = renderHeader ? headerHeight : 0;
    }

    public int m_5759_() {
        return 220;
    }

    public int getLeft() {
        return x0;
    }

    public void m_93507_(int left) {
        this.x0 = left;
    }

    protected void m_7415_(GuiGraphics graphics, int x, int y) {
    }

    protected E m_168795_() {
        return selected;
    }

    protected int m_5775_() {
        return entries.size() * itemHeight + headerHeight;
    }

    private int rowLeft() {
        return x0 + f_93388_ / 2 - m_5759_() / 2 + 2;
    }

    /**
     * Rows never scroll in this stub, whereas Minecraft subtracts the scroll amount from each row
     * top.
     */
    private int rowTop(int index) {
        return f_93390_ + 4 + headerHeight + index * itemHeight;
    }

    /**
     * Unlike Minecraft, this stub draws no background, selection outline or scrollbar, only the
     * header and the rows inside the list's top and bottom.
     */
    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        if (renderHeader) {
            m_7415_(graphics, rowLeft(), f_93390_ + 4);
        }
        for (int i = 0; i < entries.size(); i++) {
            int top = rowTop(i);
            if (top + itemHeight >= f_93390_ && top <= f_93391_) {
                boolean hovered = mouseY >= top && mouseY < top + itemHeight && mouseX >= rowLeft() && mouseX < rowLeft() + m_5759_();
                entries.get(i).m_6311_(graphics, i, top, rowLeft(), m_5759_(), itemHeight - 4, mouseX, mouseY, hovered, partialTick);
            }
        }
    }

    /**
     * Any mouse button reaches the row here, unlike Minecraft, which passes only left clicks to
     * its entries.
     */
    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        if (mouseY < f_93390_ || mouseY > f_93391_ || mouseX < rowLeft() || mouseX >= rowLeft() + m_5759_()) {
            return false;
        }
        int index = (int) Math.floor((mouseY - rowTop(0)) / itemHeight);
        if (index < 0 || index >= entries.size()) {
            return false;
        }
        selected = entries.get(index);
        return selected.m_6375_(mouseX, mouseY, button);
    }
}
