// Stand-in for Button (net.minecraft.client.gui.components): skeleton, members added where the mod calls them.
package net.minecraft.client.gui.components;

public class Button {}
