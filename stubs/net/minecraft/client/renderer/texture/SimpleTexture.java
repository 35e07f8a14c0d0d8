// Stand-in for Minecraft's SimpleTexture: a texture named by its resource location; the mod's textures load themselves.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.ResourceLocation;

public abstract class SimpleTexture extends AbstractTexture {
    protected final ResourceLocation f_118129_;

    public SimpleTexture(ResourceLocation location) {
        this.f_118129_ = location;
    }
}
