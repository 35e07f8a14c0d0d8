// Stand-in for Minecraft's OverlayTexture: the packed overlay coordinates meaning "no overlay".
package net.minecraft.client.renderer.texture;

public class OverlayTexture {
    // Nothing is tinted with it here; renderers only pass it on.
    public static final int f_118083_ = 10 << 16;
}
