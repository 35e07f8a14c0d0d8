// Stand-in for ResourceManager (net.minecraft.server.packs.resources): skeleton, members added where the mod calls them.
package net.minecraft.server.packs.resources;

public interface ResourceManager {}
