// Stand-in for Minecraft's MultiBufferSource: hands out the buffer for a render type; the host's BufferSource records every draw of a frame.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.world.entity.Entity;

public interface MultiBufferSource {
    /** getBuffer */
    VertexConsumer m_6299_(RenderType type);

    /** Host: one buffer asked for while drawing an entity: the render type (bound texture) and the parts drawn into it. */
    record Draw(Entity entity, RenderType type, List<String> parts) {}

    /** Host: the buffers of one frame, in the order they were asked for. Nothing is rasterized. */
    class BufferSource implements MultiBufferSource {
        private final List<Draw> draws = new ArrayList<>();
        /** The entity being drawn (set by the frame loop). */
        public Entity entity;

        @Override
        public VertexConsumer m_6299_(RenderType type) {
            Draw draw = new Draw(entity, type, new ArrayList<>());
            draws.add(draw);
            // The returned consumer only collects part names; Minecraft's buffers take vertices.
            return draw.parts()::add;
        }

        /** Host: the draws made for one entity. */
        public List<Draw> drawsOf(Entity e) {
            return draws.stream().filter(d -> d.entity() == e).toList();
        }
    }
}
