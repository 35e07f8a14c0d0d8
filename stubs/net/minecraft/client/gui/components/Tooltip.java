// Stand-in for Minecraft's Tooltip: splits a text into lines that fit the tooltip width (170 pixels of the client's font).
package net.minecraft.client.gui.components;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

public class Tooltip {
    private record Line(String text) implements FormattedCharSequence {
    }

    public static List<FormattedCharSequence> m_257868_(Minecraft minecraft, Component text) {
        List<FormattedCharSequence> lines = new ArrayList<>();
        String line = "";
        // Overlong words stay whole here; Minecraft's splitter breaks them.
        for (String word : text.getString().split(" ")) {
            String longer = line.isEmpty() ? word : line + " " + word;
            if (!line.isEmpty() && minecraft.f_91062_.m_92895_(longer) > 170) {
                lines.add(new Line(line));
                longer = word;
            }
            line = longer;
        }
        lines.add(new Line(line));
        return lines;
    }
}
