// Stand-in for VertexConsumer (com.mojang.blaze3d.vertex): skeleton, members added where the mod calls them.
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {}
