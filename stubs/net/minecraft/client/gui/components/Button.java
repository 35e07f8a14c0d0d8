// Stand-in for Minecraft's Button: a labelled rectangle that runs its action when left-clicked inside its bounds while active.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;

public class Button implements GuiEventListener, Renderable {
    public interface OnPress {
        void m_93750_(Button button);
    }

    public static class Builder {
        private final Component message;
        private final OnPress onPress;
        private int x;
        private int y;
        private int width = 150;
        private int height = 20;

        private Builder(Component message, OnPress onPress) {
            this.message = message;
            this.onPress = onPress;
        }

        public Builder m_252987_(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            return this;
        }

        public Button m_253136_() {
            return new Button(this);
        }
    }

    public static Builder m_253074_(Component message, OnPress onPress) {
        return new Builder(message, onPress);
    }

    public boolean f_93623_ = true;
    private final Builder spec;

    private Button(Builder spec) {
        this.spec = spec;
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // Button art is not drawn here.
    }

    /**
     * Unlike Minecraft, this stub has no visible flag to check and plays no click sound before
     * running the action.
     */
    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        if (f_93623_ && button == 0 && mouseX >= spec.x && mouseY >= spec.y
                && mouseX < spec.x + spec.width && mouseY < spec.y + spec.height) {
            spec.onPress.m_93750_(this);
            return true;
        }
        return false;
    }
}
