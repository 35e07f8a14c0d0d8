// Stand-in for Util (net.minecraft): skeleton, members added where the mod calls them.
package net.minecraft;

public class Util {}
