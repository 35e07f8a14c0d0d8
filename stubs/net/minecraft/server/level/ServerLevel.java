// Stand-in for ServerLevel (net.minecraft.server.level): skeleton, members added where the mod calls them.
package net.minecraft.server.level;

public class ServerLevel {}
