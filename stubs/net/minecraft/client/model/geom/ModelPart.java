// Stand-in for ModelPart (net.minecraft.client.model.geom): skeleton, members added where the mod calls them.
package net.minecraft.client.model.geom;

public class ModelPart {}
