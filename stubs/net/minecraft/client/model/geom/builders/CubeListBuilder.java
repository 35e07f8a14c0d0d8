// Stand-in for CubeListBuilder (net.minecraft.client.model.geom.builders): skeleton, members added where the mod calls them.
package net.minecraft.client.model.geom.builders;

public class CubeListBuilder {}
