// Stand-in for INBTSerializable (net.minecraftforge.common.util): skeleton, members added where the mod calls them.
package net.minecraftforge.common.util;

public interface INBTSerializable<T> {}
