// Stand-in for Minecraft's OverlayTexture: the packed overlay coordinates meaning "no overlay".
package net.minecraft.client.renderer.texture;

public class OverlayTexture {
    // u 0 (no white flash) in the low half, v 10 (no red hurt tint) in the high half.
    public static final int f_118083_ = 10 << 16;
}
