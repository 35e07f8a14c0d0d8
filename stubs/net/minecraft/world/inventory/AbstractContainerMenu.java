// Stand-in for Minecraft's AbstractContainerMenu: skeleton, members added where the mod calls them.
package net.minecraft.world.inventory;

public abstract class AbstractContainerMenu {
}
