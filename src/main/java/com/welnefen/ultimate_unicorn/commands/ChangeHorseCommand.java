/*
 * Registers the /ch command, with /changeHorse as an alias, which rewrites the DNA values, saddle
 * state and name of EntityMagicalHorse entities fetched through the sending player. The four
 * arguments are nested, so each can be given only after the ones before it, and each level calls
 * execute with how many are present. execute turns the strings into values first and then applies
 * them to every horse in the fetched list, with "~" in any position leaving that value alone.
 * DnaArgument parses the first three arguments and offers "~" as the only suggestion.
 */
package com.welnefen.ultimate_unicorn.commands;

import com.welnefen.ultimate_unicorn.mobs.EntityMagicalHorse;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import com.mojang.brigadier.tree.LiteralCommandNode;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.command.ISuggestionProvider;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.text.StringTextComponent;

public class ChangeHorseCommand
{
    public static void register(CommandDispatcher<CommandSource> dispatcher)
    {
        // Every nested level has its own executes, so trailing arguments are optional, and the
        // count passed tells execute which named arguments exist. tamedAndSaddled reuses
        // DnaArgument, so it also takes a single unquoted word or "~".
        LiteralCommandNode<CommandSource> changeHorseNode = dispatcher.register(Commands.func_197057_a("ch")
            .requires((commandSource) -> {
                return commandSource.func_197034_c(2);
            })
            .then(Commands.func_197056_a("dna1", new DnaArgument()).executes((commandContext) -> {
                return execute(commandContext, 1);
            }).then(Commands.func_197056_a("dna2", new DnaArgument()).executes((commandContext) -> {
                return execute(commandContext, 2);
            }).then(Commands.func_197056_a("tamedAndSaddled", new DnaArgument()).executes((commandContext) -> {
                return execute(commandContext, 3);
            }).then(Commands.func_197056_a("name", StringArgumentType.greedyString()).executes((commandContext) -> {
                return execute(commandContext, 4);
            }))))));
            
        // The alias redirects to the /ch node, so both share one argument tree. A redirect skips
        // the target node's own requirement, so the alias repeats it.
        dispatcher.register(Commands.func_197057_a("changeHorse").requires((commandSource) -> commandSource.func_197034_c(2)).redirect(changeHorseNode));
    }

    /**
     * argCount guards each getString, since asking for an argument the parsed command lacks would
     * throw. For example, "/ch ~ 5" gives hasArg {false, true, false, false}, so only dna2 becomes
     * 5 on each horse.
     */
    public static int execute(CommandContext<CommandSource> commandContext, int argCount) throws CommandSyntaxException
    {
        String dna1Str = StringArgumentType.getString(commandContext, "dna1");
        String dna2Str = argCount > 1 ? StringArgumentType.getString(commandContext, "dna2") : null;
        String tamedAndSaddled = argCount > 2 ? StringArgumentType.getString(commandContext, "tamedAndSaddled") : null;
        String name = argCount > 3 ? StringArgumentType.getString(commandContext, "name") : null;
        ServerPlayerEntity sender = (ServerPlayerEntity)commandContext.getSource().func_197035_h();

        // "~" leaves the corresponding value unchanged
        boolean[] hasArg = {false, false ,false, false};
        if(dna1Str != null && !dna1Str.equals("~"))
        {
            hasArg[0] = true;
        }
        if(dna2Str != null && !dna2Str.equals("~"))
        {
            hasArg[1] = true;
        }
        if(tamedAndSaddled != null && !tamedAndSaddled.equals("~"))
        {
            hasArg[2] = true;
        }
        if(name != null && !name.equals("~"))
        {
            hasArg[3] = true;
        }
        int dna1 = 0;
        int dna2 = 0;
        boolean saddled = false;
        // All parsing happens before the loop, so a bad number such as "abc" or "3000000000",
        // which overflows int, changes no horse and surfaces as a CommandSyntaxException.
        try {
            if(hasArg[0]) dna1 = Integer.parseInt(dna1Str);
            if(hasArg[1]) dna2 = Integer.parseInt(dna2Str);
            if(hasArg[2])
            {
                // Only "0", or "false" or "no" in any case, means unsaddled; any other word, such
                // as "yes", "1" or "maybe", counts as saddled.
                if(tamedAndSaddled.equals("0") || tamedAndSaddled.toLowerCase().equals("false") || tamedAndSaddled.toLowerCase().equals("no")) saddled = false;
                else saddled = true;
            }
            // If the list is empty, nothing changes and the command still returns success.
            List<EntityMagicalHorse> horseList = sender.func_130014_f_().func_217357_a(EntityMagicalHorse.class, sender.func_174813_aQ().func_72314_b(3.0D, 1.0D, 3.0D));
            for(EntityMagicalHorse h : horseList)
            {
                if(hasArg[0]) h.setDna1(dna1);
                if(hasArg[1]) h.setDna2(dna2);
                if(hasArg[2])
                {
                    // Both branches make the same three calls, differing only in the boolean flag
                    // and the stack passed with 400.
                    if(saddled)
                    {
                        h.func_110234_j(true);
                        h.func_174820_d(400, new ItemStack(Items.field_151141_av));
                        h.setHorseSaddled();
                    }
                    else
                    {
                        h.func_110234_j(false);
                        h.func_174820_d(400, ItemStack.field_190927_a);
                        h.setHorseSaddled();
                    }
                }
                if(hasArg[3])
                {
                    // name is a greedy string, so it may contain spaces and runs to the end of the
                    // input.
                    h.func_200203_b(new StringTextComponent(name));
                }
            }
        }
        catch(NumberFormatException ex)
        {
            throw new CommandSyntaxException(new SimpleCommandExceptionType(new StringTextComponent("Invalid arguments 2")), new StringTextComponent("Invalid arguments"));
        }
        
        // Returns 1 regardless of how many horses were changed.
        return 1;
    }

    // Accepts either "~" or an unquoted string
    static class DnaArgument implements ArgumentType<String>
    {

        /**
         * "~" is consumed as its own token. Otherwise Brigadier's unquoted reader takes letters,
         * digits and the characters _ - . +, so "-12" is read here and later parsed to -12.
         */
        @Override
        public String parse(StringReader reader) throws CommandSyntaxException
        {
            if(reader.peek() == '~')
            {
                reader.skip();
                return "~";
            }
            return reader.readUnquotedString();
        }
        
        /**
         * "~" is suggested only while nothing has been typed for this argument, and never to
         * sources that are not an ISuggestionProvider.
         */
        public <S> CompletableFuture<Suggestions> listSuggestions(CommandContext<S> context, SuggestionsBuilder builder)
        {
            if(!(context.getSource() instanceof ISuggestionProvider)) return Suggestions.empty();
            String remaining = builder.getRemaining();
            if(remaining.isEmpty())
            {
                return ISuggestionProvider.func_197008_a(new String[]{"~"}, builder);
            }
            return Suggestions.empty();
        }

        @Override
        public Collection<String> getExamples()
        {
            return Collections.emptyList();
        }

        
    }
}
