// Stand-in for Minecraft's ModelPart: a named part with its pose and child parts; drawing records the part names.
package net.minecraft.client.model.geom;

import java.util.Map;
import java.util.NoSuchElementException;
import java.util.stream.Stream;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

public final class ModelPart {
    /** xRot, yRot */
    public float f_104203_, f_104204_;
    private final String name;
    private final PartPose initialPose;
    private final Map<String, ModelPart> children;

    public ModelPart(String name, PartPose initialPose, Map<String, ModelPart> children) {
        this.name = name;
        this.initialPose = initialPose;
        this.children = children;
        m_233569_();
    }

    /** getChild: throws when there is no child of that name. */
    public ModelPart m_171324_(String childName) {
        ModelPart child = children.get(childName);
        if (child == null)
            throw new NoSuchElementException("Can't find part " + childName);
        return child;
    }

    /** getAllParts: this part and every part below it. */
    public Stream<ModelPart> m_171331_() {
        return Stream.concat(Stream.of(this), children.values().stream().flatMap(ModelPart::m_171331_));
    }

    /** resetPose: back to the pose the part was built with. */
    public void m_233569_() {
        f_104203_ = initialPose.xRot;
        f_104204_ = initialPose.yRot;
    }

    /** render: draws this part, then its children. */
    public void m_104306_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // Visibility and pose are ignored here; Minecraft's part skips hidden parts and pushes its
        // own transform.
        buffer.drawPart(name);
        for (ModelPart child : children.values())
            child.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
