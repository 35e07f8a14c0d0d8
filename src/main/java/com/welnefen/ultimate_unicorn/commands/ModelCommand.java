/*
 * Registers the md command and its modelDebug alias, which edit the named ModelData entries held
 * in ModelDataEditor.modelData and run a few actions on nearby EntityMagicalHorse mobs. Brigadier
 * parses one to three arguments and calls execute with that count. execute first handles the fixed
 * horse keywords, then finds a SubCommands constant by its keyword and runs its Strat. Each
 * constant pairs that keyword with a Strat, which writes parsed numbers into entries, and a
 * Completion, which formats current values back as text. Series sub-commands treat the target as a
 * prefix and walk the numbered keys target0, target1 and so on.
 */
package com.welnefen.ultimate_unicorn.commands;

import com.welnefen.ultimate_unicorn.mobs.EntityMagicalHorse;
import com.welnefen.ultimate_unicorn.mobs.model.ModelData;
import com.welnefen.ultimate_unicorn.mobs.model.ModelDataEditor;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import com.mojang.brigadier.tree.LiteralCommandNode;

import java.util.Map;

import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.text.StringTextComponent;

public class ModelCommand {

    /**
     * Sub-command table. The text is the keyword matched exactly against user input, so keywords
     * are case-sensitive, and find returns the first constant whose text matches.
     */
    enum SubCommands {
        SIZE("setSize", new Completion() {

            // Formats the first entry's size as "width height depth", the same order setSize reads
            // its three integers in.
            @Override
            String doIt(ModelData... modelData) {
                return "" +
                    modelData[0].width+" "+
                    modelData[0].height+" "+
                    modelData[0].depth;
            }
        }, new Strat() {
            // Overwrites one entry's three integer sizes. The target must already be a key in
            // ModelDataEditor.modelData, and args must hold at least three integers in width,
            // height, depth order.
            @Override
            void doIt(String target, String cmd, String... args) {
                ModelData data = ModelDataEditor.modelData.get(target);
                data.width = Integer.parseInt(args[0]);
                data.height = Integer.parseInt(args[1]);
                data.depth = Integer.parseInt(args[2]);
                data.dirtyCount = 0;
            }
        }),
        SERIES_SIZE("setSeriesSize", new Completion() {
            // With a second entry, appends its size minus the first's. Widths 4 and 6, for
            // example, give a step of 2 in the fourth field. Without a second entry, only the
            // three base values are returned.
            @Override
            String doIt(ModelData... modelData) {
                if(modelData.length > 1 && modelData[1] != null){
                    int eX = modelData[1].width - modelData[0].width;
                    int eY = modelData[1].height - modelData[0].height;
                    int eZ = modelData[1].depth - modelData[0].depth;
                    return ""+
                            modelData[0].width+" "+
                            modelData[0].height+" "+
                            modelData[0].depth+" "+
                            eX + " " +
                            eY + " "+
                            eZ;
                }
                return ""+
                        modelData[0].width+" "+
                        modelData[0].height+" "+
                        modelData[0].depth;
            }
        }, new Strat() {
            // Writes the same size to target0, target1 and so on, stopping at the first missing
            // key, so a gap ends the series early. With keys leg0, leg1 and leg3, only leg0 and
            // leg1 change. If target0 is missing, nothing changes and the printed count is 0.
            @Override
            void doIt(String target, String cmd, String... args) {
                int counter = 0;
                ModelData data = ModelDataEditor.modelData.get(target+counter);
                while(data != null){
                    data.width = Integer.parseInt(args[0]);
                    data.height = Integer.parseInt(args[1]);
                    data.depth = Integer.parseInt(args[2]);
                    data.dirtyCount = 0;
                    // The pre-increment leaves counter equal to the number of entries modified
                    // when the loop exits.
                    data = ModelDataEditor.modelData.get(target+(++counter));
                }
                System.out.println("Modified "+counter+" items in series "+target);
            }
        }),
        SERIES_ROT("setSeriesRot", new Completion() {
            // Converts stored angles back to degrees rounded to two decimals. A rotX of 1.5707964
            // gives 1.5707964 / 3.1415927 * 180 * 100 = 9000, which is 90.0. The step fields are
            // differences of the rounded degrees of the first two entries, in the layout
            // setSeriesRot reads.
            @Override
            String doIt(ModelData... modelData) {
                float rotX = Math.round(modelData[0].rotX /3.1415927f * 180 * 100) / 100f;
                float rotY = Math.round(modelData[0].rotY /3.1415927f * 180 * 100) / 100f;
                float rotZ = Math.round(modelData[0].rotZ /3.1415927f * 180 * 100) / 100f;

                if(modelData.length > 1 && modelData[1] != null){
                    float rot2X = Math.round(modelData[1].rotX /3.1415927f * 180 * 100) / 100f;
                    float rot2Y = Math.round(modelData[1].rotY /3.1415927f * 180 * 100) / 100f;
                    float rot2Z = Math.round(modelData[1].rotZ /3.1415927f * 180 * 100) / 100f;
                    float eX = rot2X - rotX;
                    float eY = rot2Y - rotY;
                    float eZ = rot2Z - rotZ;
                    return ""+
                            rotX+" "+
                            rotY+" "+
                            rotZ+" "+
                            eX + " " +
                            eY + " "+
                            eZ;
                }
                return ""+
                        rotX+" "+
                        rotY+" "+
                        rotZ;
            }
        }, new Strat() {
            @Override
            void doIt(String target, String cmd, String... args) {
                int counter = 0;
                ModelData data = ModelDataEditor.modelData.get(target+counter);
                float extraX = 0;
                float extraY = 0;
                float extraZ = 0;
                // Optional per-member steps sit in args 3 to 5 and are converted to radians like
                // the base values. An axis without a step stays 0, so every member gets the same
                // angle on that axis.
                if(args.length >= 4) extraX = Float.parseFloat(args[3]) / 180f * 3.1415927f;
                if(args.length >= 5) extraY = Float.parseFloat(args[4]) / 180f * 3.1415927f;
                if(args.length >= 6) extraZ = Float.parseFloat(args[5]) / 180f * 3.1415927f;
                while(data != null){
                    // Angles arrive in degrees and are stored as degree / 180 * 3.1415927f. Member
                    // n gets base + n * step: "10 0 0 5" over three members gives 10, 15 and 20
                    // degrees on X.
                    data.rotX = Float.parseFloat(args[0]) / 180f * 3.1415927f + extraX * counter;
                    data.rotY = Float.parseFloat(args[1]) / 180f * 3.1415927f + extraY * counter;
                    data.rotZ = Float.parseFloat(args[2]) / 180f * 3.1415927f + extraZ * counter;
                    data.dirtyCount = 0;
                    data = ModelDataEditor.modelData.get(target+(++counter));
                }
                System.out.println("Modified "+counter+" items in series "+target);
            }
        }),
        SERIES_ROTP("setSeriesRotp", new Completion() {
            // Same layout as the setSeriesRot completion, but rotation-point values are used as
            // stored, with no unit conversion or rounding.
            @Override
            String doIt(ModelData... modelData) {
                if(modelData.length > 1 && modelData[1] != null){
                    float eX = modelData[1].rotPointX - modelData[0].rotPointX;
                    float eY = modelData[1].rotPointY - modelData[0].rotPointY;
                    float eZ = modelData[1].rotPointZ - modelData[0].rotPointZ;
                    return ""+
                            modelData[0].rotPointX+" "+
                            modelData[0].rotPointY+" "+
                            modelData[0].rotPointZ+" "+
                            eX + " " +
                            eY + " "+
                            eZ;
                }
                return ""+
                        modelData[0].rotPointX+" "+
                        modelData[0].rotPointY+" "+
                        modelData[0].rotPointZ;
            }
        }, new Strat() {
            @Override
            void doIt(String target, String cmd, String... args) {
                int counter = 0;
                ModelData data = ModelDataEditor.modelData.get(target+counter);
                float extraX = 0;
                float extraY = 0;
                float extraZ = 0;
                // Steps here are in stored units. "0 2 0 0 4" gives rotPointY values of 2, 6 and
                // 10 for members 0, 1 and 2, while X and Z stay 0.
                if(args.length >= 4) extraX = Float.parseFloat(args[3]);
                if(args.length >= 5) extraY = Float.parseFloat(args[4]);
                if(args.length >= 6) extraZ = Float.parseFloat(args[5]);
                while(data != null){
                    data.rotPointX = Float.parseFloat(args[0]) + extraX * counter;
                    data.rotPointY = Float.parseFloat(args[1]) + extraY * counter;
                    data.rotPointZ = Float.parseFloat(args[2]) + extraZ * counter;
                    data.dirtyCount = 0;
                    data = ModelDataEditor.modelData.get(target+(++counter));
                }
                System.out.println("Modified "+counter+" items in series "+target);
            }
        }),
        SCALE("setScale", new Completion() {

            // Rounds to two decimals for display: 1.23456 becomes Math.round(123.456) / 100f =
            // 1.23.
            @Override
            String doIt(ModelData... modelData) {
                float scale = Math.round(modelData[0].scale * 100f)/100f;
                return "" + scale;
            }
        }, new Strat() {
            // Reads one float from args[0] and ignores any further args.
            @Override
            void doIt(String target, String cmd, String... args) {
                ModelData data = ModelDataEditor.modelData.get(target);
                data.scale = Float.parseFloat(args[0]);
                data.dirtyCount = 0;
            }
        }),
        OFFSET("setOffset", new Completion() {

            @Override
            String doIt(ModelData... modelData) {
                return "" +
                        modelData[0].offsetX+" "+
                        modelData[0].offsetY+" "+
                        modelData[0].offsetZ;
            }
        }, new Strat() {
            // Three floats in X, Y, Z order replace the entry's offsets. The target must be an
            // existing key.
            @Override
            void doIt(String target, String cmd, String... args) {
                ModelData data = ModelDataEditor.modelData.get(target);
                data.offsetX = Float.parseFloat(args[0]);
                data.offsetY = Float.parseFloat(args[1]);
                data.offsetZ = Float.parseFloat(args[2]);
                data.dirtyCount = 0;
            }
        }),
        ROT_POINT("setRotp", new Completion() {

            @Override
            String doIt(ModelData... modelData) {
                return "" +
                        modelData[0].rotPointX+" "+
                        modelData[0].rotPointY+" "+
                        modelData[0].rotPointZ;
            }
        }, new Strat() {
            // Sets one entry's rotation point from three floats in stored units. setSeriesRotp
            // does the same across a numbered series.
            @Override
            void doIt(String target, String cmd, String... args) {
                ModelData data = ModelDataEditor.modelData.get(target);
                data.rotPointX = Float.parseFloat(args[0]);
                data.rotPointY = Float.parseFloat(args[1]);
                data.rotPointZ = Float.parseFloat(args[2]);
                data.dirtyCount = 0;
            }
        }),
        ROT("setRot", new Completion() {
            // Single-entry form of the degree display used by setSeriesRot, without step fields.
            @Override
            String doIt(ModelData... modelData) {
                float rotX = Math.round(modelData[0].rotX /3.1415927f * 180 * 100) / 100f;
                float rotY = Math.round(modelData[0].rotY /3.1415927f * 180 * 100) / 100f;
                float rotZ = Math.round(modelData[0].rotZ /3.1415927f * 180 * 100) / 100f;
                return ""+
                        rotX+" "+
                        rotY+" "+
                        rotZ;
            }
        }, new Strat() {
            @Override
            void doIt(String target, String cmd, String... args) {
                ModelData data = ModelDataEditor.modelData.get(target);
                // Degrees in, stored as degree / 180 * 3.1415927f; exactly three values are
                // required.
                data.rotX = Float.parseFloat(args[0]) /180f * 3.1415927f;
                data.rotY = Float.parseFloat(args[1]) /180f * 3.1415927f;
                data.rotZ = Float.parseFloat(args[2]) /180f * 3.1415927f;
            }
        }),
        TEX_OFFSET("setTexOffset", new Completion() {

            @Override
            String doIt(ModelData... modelData) {
                return "" +
                        modelData[0].texOffsetX+" "+
                        modelData[0].texOffsetY;
            }
        }, new Strat() {
            // Texture offsets are parsed as integers, so a first argument such as 1.5 makes
            // Integer.parseInt throw NumberFormatException before either field changes.
            @Override
            void doIt(String target, String cmd, String... args) {
                ModelData data = ModelDataEditor.modelData.get(target);
                data.texOffsetX = Integer.parseInt(args[0]);
                data.texOffsetY = Integer.parseInt(args[1]);
                data.dirtyCount = 0;
            }
        }),
        PRINT("print", new Completion() {

            @Override
            String doIt(ModelData... modelData) {
                return "";
            }
        }, new Strat() {
            // With an empty or null target, every entry is printed; otherwise only the named one,
            // and a key that is absent prints as null through string concatenation. In short form,
            // "md print" passes an empty target and "md print head" passes head.
            @Override
            void doIt(String target, String cmd, String... args) {
                System.out.println("MODEL DATA: ");
                if(target == null || target.equals("")){
                    for(Map.Entry<String,ModelData> e : ModelDataEditor.modelData.entrySet()){
                        System.out.println("\n"+e.getKey()+":\n"+e.getValue());
                    }
                } else {
                    ModelData d = ModelDataEditor.modelData.get(target);
                    System.out.println("\n"+target+":\n"+d);
                }
            }
        }),
        SAVE("save", new Completion() {
            @Override
            String doIt(ModelData... modelData) {
                return "";
            }
        }, new Strat() {
            // Ignores target and args and hands off to ModelDataEditor; load does the same.
            @Override
            void doIt(String target, String cmd, String... args) {
                ModelDataEditor.save();
            }
        }),
        LOAD("load", new Completion() {
            @Override
            String doIt(ModelData... modelData) {
                return "";
            }
        }, new Strat() {
            @Override
            void doIt(String target, String cmd, String... args) {
                ModelDataEditor.load();
            }
        }),
        CHECKPOINT("checkpoint", new Completion() {
            @Override
            String doIt(ModelData... modelData) {
                return "";
            }
        }, new Strat() {
            // The target is used as the checkpoint name. In short form, "md checkpoint before"
            // names it before, and with no second argument the name is empty.
            @Override
            void doIt(String target, String cmd, String... args) {
                ModelDataEditor.checkpoint(target);
            }
        }),
        RESTORE("restore", new Completion() {
            @Override
            String doIt(ModelData... modelData) {
                return "";
            }
        }, new Strat() {
            // Restores the checkpoint named by target, using the same names that checkpoint takes.
            @Override
            void doIt(String target, String cmd, String... args) {
                ModelDataEditor.restore(target);
            }
        }),
        LIST("list", new Completion() {
            @Override
            String doIt(ModelData... modelData) {
                return "";
            }
        }, new Strat() {
            @Override
            void doIt(String target, String cmd, String... args) {
                // Prints the keys of ModelDataEditor.checkpoints, which are the names checkpoint
                // and restore accept.
                System.out.println("Checkpoints: ");
                for(String s : ModelDataEditor.checkpoints.keySet()){
                    System.out.println(s);
                }
            }
        });

        private final String text;
        /**
         * Formats the current values of one or two entries as text in the layout the matching
         * setter accepts.
         */
        private final Completion comp;
        /**
         * Applies the parsed arguments; execute calls it after find matches the keyword.
         */
        private final Strat strat;

        SubCommands(String text, Completion comp, Strat strat) {
            this.text = text;
            this.comp = comp;
            this.strat = strat;
        }

        public String getText() {
            return text;
        }

        /**
         * Overload taking a String, so it does not override Object.equals. It compares exactly and
         * case-sensitively, and a null name throws NullPointerException.
         */
        public boolean equals(String name){
            return name.equals(text);
        }

        /**
         * Scans values() in declaration order and returns null when no keyword matches, which
         * execute turns into a CommandSyntaxException.
         */
        public static SubCommands find(String name){
            for(SubCommands s : SubCommands.values()){
                if(s.getText().equals(name)) return s;
            }
            return null;
        }

        /**
         * target is the entry key or series prefix, cmd is the keyword in the full form and empty
         * in short form, and args is the space-split remainder.
         */
        static abstract class Strat {
            abstract void doIt(String target, String cmd, String... args);
        }
        /**
         * Receives the first entry and, optionally, a second one to derive per-member steps from.
         */
        static abstract class Completion {
            abstract String doIt(ModelData... modelData);
        }
    }

    /**
     * Builds the md tree with three nested levels: target, command and args. Each level's executes
     * passes how many arguments were parsed, so "md save" runs execute with 1, "md checkpoint a"
     * with 2 and "md head setSize 4 6 2" with 3. target and command take one word or a quoted
     * string, while args is greedy and takes the rest of the line.
     */
    public static void register(CommandDispatcher<CommandSource> dispatcher) {
        LiteralCommandNode<CommandSource> modelDebugNode = dispatcher.register(Commands.func_197057_a("md")
                .requires(commandSource -> commandSource.func_197034_c(2))
                .then(
                        Commands.func_197056_a("target", StringArgumentType.string())
                                .executes((commandContext -> {
                                    return execute(commandContext, 1);
                                }))
                                .then(Commands.func_197056_a("command", StringArgumentType.string())
                                        .executes((commandContext -> {
                                            return execute(commandContext, 2);
                                        }))
                                        .then(Commands.func_197056_a("args", StringArgumentType.greedyString())
                                                        .executes((commandContext -> {
                                                            return execute(commandContext, 3);
                        }))))));
        // "modelDebug" redirects to the "md" node, so both names share one argument tree. A
        // redirect skips the target node's own requirement, so the alias repeats it.
        dispatcher.register(Commands.func_197057_a("modelDebug").requires(commandSource -> commandSource.func_197034_c(2)).redirect(modelDebugNode));
    }

    /**
     * argCount says which context arguments exist; Brigadier throws when asked for one that was
     * not parsed, so each branch reads only up to its count.
     */
    public static int execute(CommandContext<CommandSource> commandContext, int argCount) throws CommandSyntaxException {
        // A count of 0 is rejected with the same syntax error used for unknown keywords.
        if (argCount == 0) {
            throw new CommandSyntaxException(new SimpleCommandExceptionType(new StringTextComponent("Invalid arguments 2")), new StringTextComponent("Invalid arguments"));
        }

        ServerPlayerEntity sender = commandContext.getSource().func_197035_h();
        Entity entity = sender.getEntity();

        // These keywords are checked before any sub-command lookup, so an entry or series named
        // freeze, rear, charge, grass or unfreeze cannot be edited through the full form. Extra
        // arguments after the keyword are ignored.
        String target = StringArgumentType.getString(commandContext, "target");
        if (target.equals("freeze")) {
            // Acts on each EntityMagicalHorse returned by func_217357_a over
            // entity.func_174813_aQ().func_72314_b(3, 1, 3). freeze passes true to func_94061_f,
            // and unfreeze passes false.
            for (EntityMagicalHorse ho : sender.func_130014_f_().func_217357_a(EntityMagicalHorse.class,
                    entity.func_174813_aQ().func_72314_b(3, 1, 3))) {
                ho.func_94061_f(true);
            }
            return 1;
        }
        if (target.equals("rear")) {
            for (EntityMagicalHorse ho : sender.func_130014_f_().func_217357_a(EntityMagicalHorse.class,
                    entity.func_174813_aQ().func_72314_b(3, 1, 3))) {
                // Toggle: reads the current state with func_110209_cd and writes its opposite, so
                // running rear twice restores the first state.
                if (!ho.func_110209_cd()) {
                    ho.func_110219_q(true);
                } else {
                    ho.func_110219_q(false);
                }
            }
            return 1;
        }
        if (target.equals("charge")) {
            for (EntityMagicalHorse ho : sender.func_130014_f_().func_217357_a(EntityMagicalHorse.class,
                    entity.func_174813_aQ().func_72314_b(3, 1, 3))) {
                // Charge is set to 1 on every matched horse, not toggled.
                ho.setCharge(1);
            }
            return 1;
        }
        if (target.equals("grass")) {
            for (EntityMagicalHorse ho : sender.func_130014_f_().func_217357_a(EntityMagicalHorse.class,
                    entity.func_174813_aQ().func_72314_b(3, 1, 3))) {
                // Same toggle pattern as rear: reads func_110204_cc and writes the opposite
                // through func_110227_p.
                if (!ho.func_110204_cc()) {
                    ho.func_110227_p(true);
                } else {
                    ho.func_110227_p(false);
                }
            }
            return 1;
        }
        if (target.equals("unfreeze")) {
            for (EntityMagicalHorse ho : sender.func_130014_f_().func_217357_a(EntityMagicalHorse.class,
                    entity.func_174813_aQ().func_72314_b(3, 1, 3))) {
                ho.func_94061_f(false);
            }
            return 1;
        }

        // Short form: the first argument names the sub-command, the optional second one its target
        if(argCount < 3){
            // The roles swap here: the first argument is the keyword and the optional second
            // becomes the target, so "md restore before" restores checkpoint before.
            String cmd = target;
            String t = "";
            if(argCount == 2) t = StringArgumentType.getString(commandContext, "command");
            if(SubCommands.find(cmd) == null) throw new CommandSyntaxException(new SimpleCommandExceptionType(new StringTextComponent("Invalid arguments 2")), new StringTextComponent("Invalid arguments"));
            // Runs with no args, so only keywords whose Strat reads no args work in short form:
            // print, save, load, checkpoint, restore and list. Setter keywords need the full form
            // with their numbers.
            SubCommands.find(cmd).strat.doIt(t, "");
            return 1;
        }

        String cmd = StringArgumentType.getString(commandContext, "command");
        String newArgString = StringArgumentType.getString(commandContext, "args");
        // Splits on single spaces: "4 6 2" gives three args, but a double space leaves an empty
        // element that parseInt or parseFloat rejects.
        String[] newArgs = newArgString.split(" ");

        if(SubCommands.find(cmd) == null) throw new CommandSyntaxException(new SimpleCommandExceptionType(new StringTextComponent("Invalid arguments 2")), new StringTextComponent("Invalid arguments"));
        // Passes target as entry key or series prefix, cmd as the keyword, and the split values.
        // For example, "md head setSize 4 6 2" sets head to width 4, height 6 and depth 2.
        SubCommands.find(cmd).strat.doIt(target, cmd, newArgs);

        // Every path that completes returns 1 as the command result; failures surface as
        // exceptions instead.
        return 1;
    }
}
