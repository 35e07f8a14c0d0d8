// Stand-in for Language (net.minecraft.locale): skeleton, members added where the mod calls them.
package net.minecraft.locale;

public class Language {}
