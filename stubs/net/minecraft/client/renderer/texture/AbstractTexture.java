// Stand-in for Minecraft's AbstractTexture: a texture's id, blur/mipmap filter and load/reset hooks (no GPU upload).
package net.minecraft.client.renderer.texture;

import java.io.IOException;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;

public abstract class AbstractTexture {
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);
    private int id = -1;
    private boolean blur;
    private boolean mipmap;
    private boolean lastBlur;
    private boolean lastMipmap;

    public abstract void m_6704_(ResourceManager resourceManager) throws IOException;

    public void m_117960_(boolean blur, boolean mipmap) {
        // Only stores the flags; Minecraft also sets the GL filter.
        this.blur = blur;
        this.mipmap = mipmap;
    }

    public void setBlurMipmap(boolean blur, boolean mipmap) {
        lastBlur = this.blur;
        lastMipmap = this.mipmap;
        m_117960_(blur, mipmap);
    }

    public void restoreLastBlurMipmap() {
        m_117960_(lastBlur, lastMipmap);
    }

    // The texture id is handed out on first use, as the GPU would name a new texture.
    public int m_117963_() {
        if (id == -1) id = NEXT_ID.getAndIncrement();
        return id;
    }

    public void m_117964_() {
        // Nothing is freed; Minecraft deletes the GL texture.
        id = -1;
    }

    // Binding draws nothing here; it only makes sure the texture has an id.
    public void m_117966_() {
        m_117963_();
    }

    // Reloading a texture registers it again under its location, which loads it.
    public void m_6479_(TextureManager textureManager, ResourceManager resourceManager, ResourceLocation location, Executor executor) {
        executor.execute(() -> textureManager.m_118495_(location, this));
    }
}
