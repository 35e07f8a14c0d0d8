// Stand-in for Minecraft's MutableComponent: a text that can be appended to (and styled, which only shows when drawn).
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public class MutableComponent implements Component {
    private final String literal;
    private final String key;
    private final Object[] args;
    private final List<Component> siblings = new ArrayList<>();

    MutableComponent(String literal, String key, Object[] args) {
        this.literal = literal;
        this.key = key;
        this.args = args;
    }

    public MutableComponent m_7220_(Component other) {
        siblings.add(other);
        return this;
    }

    /** styles only show when drawn, so they are not kept */
    public MutableComponent m_130944_(ChatFormatting... formats) {
        return this;
    }

    @Override
    public String getString() {
        StringBuilder sb = new StringBuilder();
        if (key != null) {
            String pattern = Language.m_128107_().m_6834_(key);
            Object[] shown = new Object[args.length];
            for (int i = 0; i < args.length; i++) {
                shown[i] = args[i] instanceof Component c ? c.getString() : String.valueOf(args[i]);
            }
            // String.format applies Java's rules to every specifier, while Minecraft's translated
            // text accepts only %s-style placeholders.
            sb.append(args.length == 0 ? pattern : String.format(pattern, shown));
        } else {
            sb.append(literal);
        }
        for (Component c : siblings) sb.append(c.getString());
        return sb.toString();
    }

    @Override
    public String toString() { return getString(); }
}
