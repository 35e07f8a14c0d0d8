// Stand-in for Font (net.minecraft.client.gui): skeleton, members added where the mod calls them.
package net.minecraft.client.gui;

public class Font {}
