// Stand-in for Minecraft (net.minecraft.client): skeleton, members added where the mod calls them.
package net.minecraft.client;

public class Minecraft {}
