// Stand-in for Minecraft's CubeDeformation: how much a cube grows, handed to CubeListBuilder's addBox (no cubes are built here).
package net.minecraft.client.model.geom.builders;

public class CubeDeformation {
    /**
     * The grow amount is dropped here; Minecraft's class keeps it for each axis.
     */
    public CubeDeformation(float grow) {
    }
}
