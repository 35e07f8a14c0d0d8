// Stand-in for CommandSyntaxException (com.mojang.brigadier.exceptions): skeleton, members added where the mod calls them.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException {}
