// Stand-in for Screen (net.minecraft.client.gui.screens): skeleton, members added where the mod calls them.
package net.minecraft.client.gui.screens;

public abstract class Screen {}
