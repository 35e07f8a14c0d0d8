// Stand-in for Component (net.minecraft.network.chat): skeleton, members added where the mod calls them.
package net.minecraft.network.chat;

public interface Component {}
