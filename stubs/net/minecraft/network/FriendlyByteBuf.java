// Stand-in for FriendlyByteBuf (net.minecraft.network): skeleton, members added where the mod calls them.
package net.minecraft.network;

public class FriendlyByteBuf {}
