// Stand-in for LocalPlayer (net.minecraft.client.player): skeleton, members added where the mod calls them.
package net.minecraft.client.player;

public class LocalPlayer {}
