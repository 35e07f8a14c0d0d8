// Stand-in for Holder (net.minecraft.core): skeleton, members added where the mod calls them.
package net.minecraft.core;

public interface Holder<T> {}
