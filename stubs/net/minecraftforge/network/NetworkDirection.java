// Stand-in for NetworkDirection (net.minecraftforge.network): skeleton, members added where the mod calls them.
package net.minecraftforge.network;

public enum NetworkDirection {
}
