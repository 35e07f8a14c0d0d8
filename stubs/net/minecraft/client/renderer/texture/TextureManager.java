// Stand-in for Minecraft's TextureManager: keeps textures by location and loads each one when it is registered.
package net.minecraft.client.renderer.texture;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class TextureManager {
    private static final Logger LOGGER = LogManager.getLogger();
    private final Map<ResourceLocation, AbstractTexture> byPath = new HashMap<>();
    private final ResourceManager resourceManager;

    public TextureManager(ResourceManager resourceManager) {
        this.resourceManager = resourceManager;
    }

    // Registering loads the texture at once; a texture that fails to load stays registered, unloaded.
    public void m_118495_(ResourceLocation location, AbstractTexture texture) {
        try {
            texture.m_6704_(resourceManager);
        } catch (IOException e) {
            // A failed load keeps this texture; Minecraft registers its missing texture instead.
            LOGGER.warn("Failed to load texture {}", location, e);
        }
        AbstractTexture old = byPath.put(location, texture);
        if (old != null && old != texture) old.m_117964_();
    }
}
