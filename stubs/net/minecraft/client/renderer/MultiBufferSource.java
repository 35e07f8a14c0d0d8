// Stand-in for MultiBufferSource (net.minecraft.client.renderer): skeleton, members added where the mod calls them.
package net.minecraft.client.renderer;

public interface MultiBufferSource {}
