// Stand-in for Minecraft's Tag: an NBT value; toString gives its SNBT text.
package net.minecraft.nbt;

public interface Tag {
    byte m_7060_();

    Tag m_6426_();
}
