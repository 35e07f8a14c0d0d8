// Stand-in for NativeImage (com.mojang.blaze3d.platform): skeleton, members added where the mod calls them.
package com.mojang.blaze3d.platform;

public class NativeImage {}
