// Stand-in for Minecraft's VertexConsumer: the buffer a model is drawn into; here each drawn part is recorded by name.
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
    /** Host: a model part (bone, cube group or item) was drawn into this buffer. */
    void drawPart(String name);
}
