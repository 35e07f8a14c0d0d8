// Stand-in for Brigadier's CommandSyntaxException: thrown when text (e.g. an NBT string) fails to parse.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
    public CommandSyntaxException(String message) {
        super(message);
    }
}
