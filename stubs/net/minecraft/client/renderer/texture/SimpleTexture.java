// Stand-in for SimpleTexture (net.minecraft.client.renderer.texture): skeleton, members added where the mod calls them.
package net.minecraft.client.renderer.texture;

public class SimpleTexture {}
