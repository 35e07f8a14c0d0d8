/*
 * Wraps another Style and forwards the shown reads and setters to it, so the wrapped style holds
 * the formatting state while callers keep a UrlOpenStyle. The only read it answers itself is
 * func_150235_h, which reports no click event. Each setter writes into the wrapped style and
 * returns the wrapper, so chained calls stay on it. The two copy methods wrap the wrapped style's
 * copy in a new UrlOpenStyle with the same url.
 */
package com.welnefen.ultimate_unicorn.gui;

import net.minecraft.util.text.Style;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.event.ClickEvent;
import net.minecraft.util.text.event.HoverEvent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class UrlOpenStyle extends Style {
    /**
     * Every setter below writes into this object instead of a copy, so any other holder of the
     * same Style sees those changes.
     */
    private Style orig;
    /**
     * Passed unchanged into each copy built by func_150232_l and func_150206_m.
     */
    private String url;

    public UrlOpenStyle(Style orig, String url){
        this.orig = orig;
        this.url = url;
    }

    /**
     * Returns null whatever click event the wrapped style holds, so an event stored through
     * setChatClickEvent is not reported by this read.
     */
    public ClickEvent func_150235_h() {
        return null;
    }

    @Override
    public TextFormatting func_150215_a() {
        return orig.func_150215_a();
    }

    @Override
    public boolean func_150223_b() {
        return orig.func_150223_b();
    }

    @Override
    public boolean func_150242_c() {
        return orig.func_150242_c();
    }

    @Override
    public boolean func_150236_d() {
        return orig.func_150236_d();
    }

    @Override
    public boolean func_150234_e() {
        return orig.func_150234_e();
    }

    @Override
    public boolean func_150233_f() {
        return orig.func_150233_f();
    }


    @Override
    public HoverEvent func_150210_i() {
        return orig.func_150210_i();
    }

    @Override
    public String func_179986_j() {
        return orig.func_179986_j();
    }

    @Override
    public Style func_150238_a(TextFormatting color) {
        // Returns this rather than orig's result, so a chain of setter calls keeps the wrapper
        // type.
        orig.func_150238_a(color);
        return this;
    }

    @Override
    public Style func_150227_a(Boolean boldIn) {
        orig.func_150227_a(boldIn);
        return this;
    }

    @Override
    public Style func_150217_b(Boolean italic) {
        orig.func_150217_b(italic);
        return this;
    }

    @Override
    public Style func_150225_c(Boolean strikethrough) {
        orig.func_150225_c(strikethrough);
        return this;
    }

    @Override
    public Style func_150228_d(Boolean underlined) {
        orig.func_150228_d(underlined);
        return this;
    }

    @Override
    public Style func_150237_e(Boolean obfuscated) {
        orig.func_150237_e(obfuscated);
        return this;
    }

    public Style setChatClickEvent(ClickEvent event) {
        orig.func_150241_a(event);
        return this;
    }

    public Style setChatHoverEvent(HoverEvent event) {
        orig.func_150209_a(event);
        return this;
    }

    @Override
    public Style func_150221_a(Style parent) {
        // The parent is handed to the wrapped style as well, following the same write-through
        // pattern as the setters.
        orig.func_150221_a(parent);
        return this;
    }


    @Override
    public String toString() {
        // For an inner style printing as X, this gives "UrlOpenStyle: (X)".
        return "UrlOpenStyle: (" + orig.toString() + ")";
    }

    @Override
    public Style func_150232_l() {
        // Wraps the copy again so that copies keep this wrapper type and the same url.
        return new UrlOpenStyle(orig.func_150232_l(), this.url);
    }

    @Override
    public Style func_150206_m() {
        return new UrlOpenStyle(orig.func_150206_m(), this.url);
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public String func_150218_j() {
        return orig.func_150218_j();
    }
}
