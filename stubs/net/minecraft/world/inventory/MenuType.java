// Stand-in for Minecraft's MenuType: the registered kind of a menu (horse menus pass none, as vanilla's do).
package net.minecraft.world.inventory;

public class MenuType<T extends AbstractContainerMenu> {
}
