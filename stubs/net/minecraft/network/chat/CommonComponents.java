// Stand-in for CommonComponents (net.minecraft.network.chat): skeleton, members added where the mod calls them.
package net.minecraft.network.chat;

public class CommonComponents {}
