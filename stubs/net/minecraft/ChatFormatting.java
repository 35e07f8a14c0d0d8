// Stand-in for ChatFormatting (net.minecraft): skeleton, members added where the mod calls them.
package net.minecraft;

public enum ChatFormatting {
}
