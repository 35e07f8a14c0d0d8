// Stand-in for Minecraft's EquipmentSlot: the hand slots of a living entity.
package net.minecraft.world.entity;

public enum EquipmentSlot {
    MAINHAND, OFFHAND
}
