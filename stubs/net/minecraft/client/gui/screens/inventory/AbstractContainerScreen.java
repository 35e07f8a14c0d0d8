// Stand-in for AbstractContainerScreen (net.minecraft.client.gui.screens.inventory): skeleton, members added where the mod calls them.
package net.minecraft.client.gui.screens.inventory;

public abstract class AbstractContainerScreen<T extends net.minecraft.world.inventory.AbstractContainerMenu> {}
