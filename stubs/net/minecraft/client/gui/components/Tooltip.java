// Stand-in for Tooltip (net.minecraft.client.gui.components): skeleton, members added where the mod calls them.
package net.minecraft.client.gui.components;

public class Tooltip {}
