// Stand-in for EntityRendererProvider (net.minecraft.client.renderer.entity): skeleton, members added where the mod calls them.
package net.minecraft.client.renderer.entity;

public interface EntityRendererProvider {}
