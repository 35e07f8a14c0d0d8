// Stand-in for Minecraft's NativeImage: an image decoded from PNG bytes (javax.imageio) and its width.
package com.mojang.blaze3d.platform;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

public class NativeImage {
    private final int width;

    private NativeImage(BufferedImage image) {
        // Pixels are dropped; only width kept.
        this.width = image.getWidth();
    }

    public static NativeImage m_85058_(InputStream in) throws IOException {
        BufferedImage image = ImageIO.read(in);
        if (image == null) throw new IOException("Not a readable image");
        return new NativeImage(image);
    }

    public int m_84982_() {
        return width;
    }
}
