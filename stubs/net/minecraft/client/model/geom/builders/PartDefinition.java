// Stand-in for Minecraft's PartDefinition: a model part definition that adds named children (nothing bakes them here).
package net.minecraft.client.model.geom.builders;

import net.minecraft.client.model.geom.PartPose;

public class PartDefinition {
    /** addOrReplaceChild */
    public PartDefinition m_171599_(String name, CubeListBuilder cubes, PartPose pose) {
        // The child is not kept; Minecraft stores it under its name.
        return new PartDefinition();
    }
}
