// Stand-in for PoseStack (com.mojang.blaze3d.vertex): skeleton, members added where the mod calls them.
package com.mojang.blaze3d.vertex;

public class PoseStack {}
