// Stand-in for Dist (net.minecraftforge.api.distmarker): skeleton, members added where the mod calls them.
package net.minecraftforge.api.distmarker;

public enum Dist {
}
