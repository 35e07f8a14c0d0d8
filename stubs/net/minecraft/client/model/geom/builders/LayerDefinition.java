// Stand-in for Minecraft's LayerDefinition: what a model's layer factory returns, made from a mesh and a texture size (nothing bakes it here).
package net.minecraft.client.model.geom.builders;

public class LayerDefinition {
    /** create */
    public static LayerDefinition m_171565_(MeshDefinition mesh, int textureWidth, int textureHeight) {
        // Mesh and texture size are dropped; Minecraft's keeps both.
        return new LayerDefinition();
    }
}
