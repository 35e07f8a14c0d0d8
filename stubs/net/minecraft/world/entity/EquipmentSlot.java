// Stand-in for Minecraft's EquipmentSlot: an item slot of a living entity (the mod only names the main hand).
package net.minecraft.world.entity;

public enum EquipmentSlot {
    MAINHAND
}
