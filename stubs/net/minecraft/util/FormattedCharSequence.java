// Stand-in for FormattedCharSequence (net.minecraft.util): skeleton, members added where the mod calls them.
package net.minecraft.util;

public interface FormattedCharSequence {}
