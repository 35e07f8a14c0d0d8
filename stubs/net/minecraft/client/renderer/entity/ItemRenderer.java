// Stand-in for Minecraft's ItemRenderer: draws an item stack; here the drawn item is recorded in the buffer.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemRenderer {
    /** renderStatic: an empty stack draws nothing. */
    public void m_269128_(ItemStack stack, ItemDisplayContext context, int packedLight, int packedOverlay, PoseStack poseStack, MultiBufferSource bufferSource, Level level, int seed) {
        if (stack.m_41619_())
            return;
        // Context, light, overlay, pose and seed are ignored here.
        bufferSource.m_6299_(RenderType.item()).drawPart("item:" + stack.m_41778_());
    }
}
