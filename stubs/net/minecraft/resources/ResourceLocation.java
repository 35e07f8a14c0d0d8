// Stand-in for ResourceLocation (net.minecraft.resources): skeleton, members added where the mod calls them.
package net.minecraft.resources;

public class ResourceLocation {}
