// Stand-in for InventoryScreen (net.minecraft.client.gui.screens.inventory): skeleton, members added where the mod calls them.
package net.minecraft.client.gui.screens.inventory;

public class InventoryScreen {}
