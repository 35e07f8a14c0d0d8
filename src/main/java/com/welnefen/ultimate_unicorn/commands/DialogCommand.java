/*
 * Registers /dc, with /dialogCommand as an alias, which runs one of a fixed set of named
 * subcommands with optional space-separated words. execute looks up the first argument in
 * SubCommands by exact text and checks the word count against its minArgs. It then hands the words
 * to that constant's Strat, which calls AILoader or QuestConfig.
 */
package com.welnefen.ultimate_unicorn.commands;

import com.welnefen.ultimate_unicorn.QuestConfig;
import com.welnefen.ultimate_unicorn.chat.ai.AILoader;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import com.mojang.brigadier.tree.LiteralCommandNode;

import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.text.StringTextComponent;

public class DialogCommand
{
    public static void register(CommandDispatcher<CommandSource> dispatcher)
    {
        LiteralCommandNode<CommandSource> node = dispatcher.register(
            Commands.func_197057_a("dc")
                .requires((commandSource) -> {
                    return commandSource.func_197034_c(2);
                })
                .then(Commands.func_197056_a("command", StringArgumentType.string()).executes((commandContext) -> {
                    // A call without args gets count 1, which subcommands with minArgs above 0
                    // reject.
                    return execute(commandContext, 1);
                }).then(Commands.func_197056_a("args", StringArgumentType.greedyString()).executes((commandContext) -> {
                    // 3 only signals that the args string is present, since execute compares the
                    // count just with 0 and 1.
                    return execute(commandContext, 3);
                })))
            );
        // A redirect skips the target node's own requirement, so the alias repeats it.
        dispatcher.register(Commands.func_197057_a("dialogCommand").requires((commandSource) -> commandSource.func_197034_c(2)).redirect(node));
    }

    public static int execute(CommandContext<CommandSource> commandContext, int argCount) throws CommandSyntaxException
    {
        if(argCount == 0) throw new CommandSyntaxException(new SimpleCommandExceptionType(new StringTextComponent("Invalid arguments 2")), new StringTextComponent("Invalid arguments"));
        ServerPlayerEntity sender = (ServerPlayerEntity)commandContext.getSource().func_197035_h();
        sender.getEntity();

        String cmd = StringArgumentType.getString(commandContext, "command");
        // Matching is exact and case-sensitive, so "Reload" is rejected the same way an unknown
        // word is.
        SubCommands command = SubCommands.find(cmd);
        if(command == null) throw new CommandSyntaxException(new SimpleCommandExceptionType(new StringTextComponent("Invalid arguments 2")), new StringTextComponent("Invalid arguments"));
        // For a subcommand with minArgs 0, any trailing args are ignored, so "/dc reload extra"
        // simply reloads.
        if(command.minArgs == 0)
        {
            // With no varargs given, the Strat receives an empty args array, which RELOAD never
            // reads.
            command.strat.doIt(cmd);
        }
        else
        {
            if(argCount == 1) throw new CommandSyntaxException(new SimpleCommandExceptionType(new StringTextComponent("Invalid arguments 2")), new StringTextComponent("Invalid arguments"));
            String newArgString = StringArgumentType.getString(commandContext, "args");
            // Splitting on single spaces means double spaces give empty entries. Extra words
            // beyond what a subcommand reads are ignored, and too few words are rejected.
            String[] newArgs = newArgString.split(" ");
            // For example, "/dc set a b c" splits to three words, passes the check for 2 and sets
            // a to b, ignoring c. "/dc set a  b" sets a to the empty string. Java's split drops
            // trailing empty strings, so "a " yields one word and is rejected for set.
            if(newArgs.length < command.minArgs) throw new CommandSyntaxException(new SimpleCommandExceptionType(new StringTextComponent("Invalid arguments 2")), new StringTextComponent("Invalid arguments"));
            command.strat.doIt(cmd, newArgs);
        }
        return 1;
    }

    /**
     * minArgs is the fewest words a subcommand reads after its name; 0 means the args string is
     * not read.
     */
    enum SubCommands
    {
        RELOAD("reload", 0, new Strat() {
            void doIt(String cmd, String... args)
            {
                AILoader.loadAll();
            }
        }),
        SET("set", 2, new Strat() {
            void doIt(String cmd, String... args)
            {
                QuestConfig.setVar(args[0], args[1]);
            }
        }),
        UNSET("unset", 1, new Strat() {
            void doIt(String cmd, String... args)
            {
                QuestConfig.unsetVar(args[0]);
            }
        });

        /**
         * The exact word typed as the first /dc argument to select this constant.
         */
        public final String text;
        public final int minArgs;
        public final Strat strat;
        SubCommands(String text, int minArgs, Strat strat)
        {
            this.text = text;
            this.minArgs = minArgs;
            this.strat = strat;
        }

        public String getText()
        {
            return this.text;
        }

        /**
         * Overloads rather than overrides Object.equals, so it applies only where the argument's
         * static type is String, and it throws on a null str.
         */
        public boolean equals(String str)
        {
            return str.equals(text);
        }

        /**
         * Searches the constants in declaration order and returns null when none matches, which
         * execute turns into a syntax error.
         */
        public static SubCommands find(String str)
        {
            for(SubCommands s : SubCommands.values())
            {
                if(s.getText().equals(str)) return s;
            }
            return null;
        }

        /**
         * Each constant supplies an anonymous subclass. cmd is the subcommand word as typed, and
         * args holds at least minArgs words whenever minArgs is above 0.
         */
        abstract static class Strat
        {
            abstract void doIt(String cmd, String... args);
        }
    }
}
