package com.welnefen.ultimate_unicorn.gui;

import com.mojang.logging.LogUtils;

import java.awt.Color;
import java.net.URI;

import net.minecraft.Util;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.slf4j.Logger;

public class AdDisplay {
    private static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Strings are resolved on each use, in the current language. Entries 0 and 2 end in a space
     * because another piece is drawn right after them on the same line.
     */
    private static String[] customUnicornTexts() {
        return new String[] {Component.m_237115_("inventoryUI.customUnicornText1").getString() + " ", Component.m_237115_("inventoryUI.customUnicornText2").getString(), Component.m_237115_("inventoryUI.customUnicornText3").getString() + " "};
    }
    public static String unicornUrl = "https://www.unicorn-store.example/unicorn";
    /**
     * Extra pixels between rows, added to the font's f_92710_ in lineCalc.
     */
    public static int LINE_SEPARATION = 4;

    /**
     * Builds a fresh translated array on every call; valid indexes are 0 to 2.
     */
    public static String getText(int index) {
        return customUnicornTexts()[index];
    }

    public static int lineCalc(int line, Font font) {
        return (font.f_92710_ + LINE_SEPARATION) * line;
    }

    public static void renderMessage(GuiGraphics guiGraphics, Font font, String message, int line, int top, int left, Color color) {
        guiGraphics.m_280488_(font, message, left, top + lineCalc(line, font), color.getRGB());
    }

    public static void renderCustomUnicornMessages(GuiGraphics guiGraphics, Font font, int top, int left) {
        String[] customUnicornTexts = customUnicornTexts();
        renderMessage(guiGraphics, font, customUnicornTexts[0] , 0, top, left, Color.LIGHT_GRAY);
        // The red piece starts at the measured width of the first piece, whose trailing space
        // leaves the gap between them.
        renderMessage(guiGraphics, font, customUnicornTexts[1] , 0, top, left + font.m_92895_(customUnicornTexts[0]), Color.RED);
        renderMessage(guiGraphics, font, customUnicornTexts[2] , 1, top, left, Color.LIGHT_GRAY);
        renderMessage(guiGraphics, font, unicornUrl , 1, top, left + font.m_92895_(customUnicornTexts[2]), Color.RED);
    }

    /**
     * Only button 0 is handled. With top 40 and 13-pixel rows, the band is 40 < y <= 66, covering
     * both lines, and x may lie up to 50 pixels outside left and left + width.
     */
    public static void mouseClicked(double mouseX, double mouseY, int mouseButton, Font font, int top, int left, int width) {
        if (mouseButton == 0) {
            try {
                // Parsed before the bounds check, so a malformed link throws on every left click,
                // whether or not it lands in the band.
                URI uri = new URI(unicornUrl);
                if (mouseY > top && mouseY <= top + lineCalc(2, font)) {
                    if (mouseX >= left - 50
                            && mouseX <= left + width + 50) {
                        openUrl(uri);
                    }
                }
            } catch (Throwable t) {
                // The stack trace is printed and nothing is opened.
                t.printStackTrace();
            }
        }
    }

    /**
     * Failures while opening are logged rather than passed to the caller.
     */
    @OnlyIn(Dist.CLIENT)
    public static void openUrl(URI uri) {
        try {
            Util.m_137581_().m_137648_(uri);
        } catch (Throwable throwable) {
            LOGGER.error("Couldn't open link", throwable);
        }
    }
}
