// Stand-in for Minecraft's RenderType: names how something is drawn and with which texture bound.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

public class RenderType {
    private final String name;
    /** Host: the texture this draw binds. */
    public final ResourceLocation texture;

    private RenderType(String name, ResourceLocation texture) {
        this.name = name;
        this.texture = texture;
    }

    /** entityCutoutNoCull: an entity model drawn with this texture. */
    public static RenderType m_110452_(ResourceLocation texture) {
        // This makes a new type on every call; Minecraft caches one per texture.
        return new RenderType("entity_cutout_no_cull", texture);
    }

    /** Host: items are drawn from the block/item atlas. */
    public static RenderType item() {
        return new RenderType("item", new ResourceLocation("minecraft", "textures/atlas/blocks.png"));
    }

    @Override
    public String toString() {
        return name + "[" + texture + "]";
    }
}
