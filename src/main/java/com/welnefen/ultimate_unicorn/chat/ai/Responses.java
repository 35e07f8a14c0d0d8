/*
 * Turns a list of parsed speech mappings into lookup tables that map single words, phrases and
 * required word sets to groups of conditional NPC replies, together with action lists, a default
 * reply, an opener and a pool of names. Each Response checks a required temporary token, then
 * variable conditions, then held items, and picks a negative text for the first kind of failure.
 * On success it returns a BooleanText whose Strategy, once executed, runs the dialog actions and
 * then writes the variables. The NPC name comes from the shared randomNames list, picked by the
 * NPC's unique id.
 */
package com.welnefen.ultimate_unicorn.chat.ai;

import com.welnefen.ultimate_unicorn.QuestConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.regex.Pattern;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;

class Responses {

    // map from words to Responses
    public final HashMap<String, Responses.LogicalResponses> wordsToResponses = new HashMap<>();

    // map from each action string to the full action list of its mapping
    public final HashMap<String, String[]> wordsToActions = new HashMap<>();

    // map from phrases to Responses
    public final HashMap<String, Responses.LogicalResponses> phrasesToResponses = new HashMap<>();

    // map from required word sets to Responses
    public final HashMap<String[], Responses.LogicalResponses> setsToResponses = new HashMap<>();

    // if no words match, we send a default response. That's tracked here
    public final String defaultResponse;

    // you can define what a mob says as soon as it notices a player, that's tracked here
    public final String opener;

    // our entities can pick from any of the names inside of this list
    public final ArrayList<String> randomNames;

    // if word/phrase mapping fail, it's nice to be able to rely on a generic path
    public final Responses.LogicalResponses defaultLogicalChecks;

    /**
     * Records where a held-item requirement was matched, so actions can act on that slot; pos
     * stays -1 for locations that have no index, such as "offhand" or "selected".
     */
    static class InvPosition {
        public final String loc;
        public final int pos;

        public InvPosition(String loc) {
            this.loc = loc;
            this.pos = -1;
        }

        public InvPosition(String loc, int pos) {
            this.loc = loc;
            this.pos = pos;
        }
    }

    /**
     * Groups the candidate Response objects for one key with the tie-breaker string from its
     * mapping; the built-in defaults use "ordered".
     */
    static class LogicalResponses {
        public String tieBreaker;
        public ArrayList<Responses.Response> responses;

        public LogicalResponses(String tieBreaker, ArrayList<Responses.Response> responses) {
            this.tieBreaker = tieBreaker;
            this.responses = responses;
        }
    }

    /**
     * Result of a response check: positive tells success from failure, pair holds the text and
     * token to hand back, and strategy, when set, holds deferred side effects that run on execute.
     */
    static class BooleanText {
        public BooleanText(boolean positive, String text, String token) {
            this.positive = positive;

            // Failure paths pass negativeText, which can be null, so this turns a missing negative
            // text into an empty string instead of null.
            if (null == text) {text = "";}
            if (null == token) {token = "";}

            this.pair = new StringPair(text, token);
        }

        public BooleanText(boolean positive, String text, String token, Strategy strategy) {
            this.positive = positive;

            // Only success paths use this constructor, so a response without its own text gets
            // this placeholder in pair.
            if (null == text) {text = "(There is no response.)";}
            if (null == token) {token = "";}

            this.pair = new StringPair(text, token);
            this.strategy = strategy;
        }

        boolean positive;
        StringPair pair;

        Responses.Strategy strategy;

        /**
         * With a strategy, the returned pair is either an action's failure message or the resolved
         * text; execute must be called for the actions and variable writes to take place.
         */
        public StringPair execute() {
            if (null != strategy) {
                StringPair executed = strategy.execute();
                // A success without text gets the placeholder set in the constructor.
                return null != executed.text ? executed : pair;
            } else {
                return pair;
            }
        }

        /**
         * Returns the same pair as the no-strategy path of execute, which for a failed check holds
         * the negative text.
         */
        public StringPair getNegativeText() {
            return pair;
        }
    }

    /**
     * One conditional reply: its requirements (token, variables, held items), its texts for each
     * kind of failure, and the token, variables and actions it applies on success.
     */
    static class Response {
        private final Responses parent;

        public final String text;
        public final String requiresToken;
        public final String negativeText;

        public final String negativeTextVar;
        public final String negativeTextHolding;

        public final String setsToken;

        public final AILoader.VarPair[] requiresVars;

        public final AILoader.LocPair[] requiresHolding;

        public final AILoader.VarPair[] setsVars;

        public final AILoader.Action[] actions;

        Response(Responses parent, String text, String requiresToken, String setsToken,
                 AILoader.VarPair[] requiresVars, AILoader.LocPair[] requiresHolding, String negativeText, String negativeTextVar,
                 String negativeTextHolding, AILoader.VarPair[] setsVars, AILoader.Action[] actions) {
            this.parent = parent;
            this.text = text;
            this.requiresToken = requiresToken;
            this.setsToken = setsToken;
            this.requiresVars = requiresVars;
            this.requiresHolding = requiresHolding;
            this.negativeText = negativeText;
            this.negativeTextVar = negativeTextVar;
            this.negativeTextHolding = negativeTextHolding;
            this.setsVars = setsVars;
            this.actions = actions;
        }

        /**
         * Math.abs keeps a negative id in range, for example id -7 with size 3 gives -7 % 3 = -1,
         * so index 1; size must not be zero, which the Responses constructor ensures.
         */
        int getHashedVal(int npcUniqueId, int size) {
            return Math.abs(npcUniqueId % size);
        }

        private final static Pattern varRegex = Pattern.compile("\\$\\w+");

        String replaceVars(String template, int npcUniqueId) {

            int hashedIndex = getHashedVal(npcUniqueId, this.parent.randomNames.size());

            String chosenName = this.parent.randomNames.get(hashedIndex);

            return template.replaceAll("\\$name", chosenName);
        }

        /**
         * Checks run in a fixed order, token first, then variables, then held items, and the
         * result is either a negative BooleanText or the success from succeedAndReturnText.
         */
        BooleanText getText(int npcUniqueId, String tempToken, AbstractContainerMenu container, Player player) {

            // The player's name personalizes variable keys, both when reading them here and when
            // writing them on success.
            String name = player.m_7755_().getString();

            boolean varsMatch = true;

            // var 1 == var 2
            // + (negative text when fails)
            // + (text when works)

            // var 1 == var 2
            // var x == var z
            // + negative var text (when fails)
            // + (text when works)

            // holding sword
            // holding axe
            // + negative holding text (when fails)
            // + (text when works)

            // var 1 == var 2 && holding axe
            // + negative text (when fails)
            // + (text when works)

            // var 1 == var 2 && holding axe
            // var x == var y
            // + negative var + holding text (when fails)
            // + (text when works)

            // token requires
            // + negative text (when token is wrong)

            if (null != this.requiresToken && !this.requiresToken.equals(tempToken)) {
                // A token mismatch returns at once, before any variable or inventory checks, using
                // the general negative text.
                return new BooleanText(false, negativeText, "");
            }

            // Keys beginning "$name" compare the NPC's chosen name with the value, ignoring case;
            // every other key is personalized with the player name and checked through
            // QuestConfig.
            if (null != this.requiresVars) {
                for (AILoader.VarPair requiresVar : this.requiresVars) {
                    if (requiresVar.key.equals("$name")) {
                        String npcName = this.replaceVars("$name", npcUniqueId);

                        // TODO: I wonder if we can be smarter about this for matching, like fuzzy search or subwords or something?
                        varsMatch &= npcName.toLowerCase().equals(requiresVar.value.toLowerCase());

                    } else if (requiresVar.key.equals("$nameStartsWith")) {
                        String npcName = this.replaceVars("$name", npcUniqueId);

                        // TODO: I wonder if we can be smarter about this for matching, like fuzzy search or subwords or something?
                        varsMatch &= npcName.toLowerCase().startsWith(requiresVar.value.toLowerCase());

                    } else if (requiresVar.key.equals("$nameDoesNotStartWith")) {
                        String npcName = this.replaceVars("$name", npcUniqueId);

                        // TODO: I wonder if we can be smarter about this for matching, like fuzzy search or subwords or something?
                        varsMatch &= !npcName.toLowerCase().startsWith(requiresVar.value.toLowerCase());

                    } else {
                        AILoader.VarPair personalized = requiresVar.personalize(name);
                        varsMatch &= QuestConfig.matchesVar(personalized);
                        // Only a failed quest variable ends the loop early; a failed name check
                        // keeps looping, but the &= keeps varsMatch false.
                        if (!varsMatch) {
                            break;
                        }
                    }
                }
            }

            boolean holdingMatch = true;
            Responses.InvPosition invPosition = null;
            // Each requirement's item string may list alternatives; invPosition is overwritten by
            // each match, so it ends up pointing at the slot found for the last requirement
            // checked.
            if (null != this.requiresHolding) {
                for (AILoader.LocPair rh : this.requiresHolding) {
                    String[] itemOptions = rh.item.split("\\|"); // item options are separated by '|'; any one of them matches

                    // "any" searches the offhand stacks first and only then the main inventory
                    // list, where the slot index is recorded.
                    if (rh.loc.equals("any")) {
                        boolean anyMatch = false;
                        for (ItemStack stack : player.m_150109_().f_35976_) {
                            for (String itemOption : itemOptions) {
                                if (stack.m_41778_().equals(itemOption) && stack.m_41613_() >= rh.amount) {
                                    anyMatch = true;
                                    invPosition = new Responses.InvPosition("offhand");
                                    break;
                                }
                                if (anyMatch) {break;}
                            }
                        }

                        if (!anyMatch) {
                            // The index i is stored so a later action can find the exact inventory
                            // slot that held the matched stack.
                            for (int i = 0; i < player.m_150109_().f_35974_.size(); i++) {
                                ItemStack stack = player.m_150109_().f_35974_.get(i);
                                for (String itemOption : itemOptions) {
                                    if (stack.m_41778_().equals(itemOption) && stack.m_41613_() >= rh.amount) {
                                        anyMatch = true;
                                        invPosition = new Responses.InvPosition("inventory", i);
                                        break;
                                    }
                                }
                                if (anyMatch) {break;}
                            }
                        }

                        holdingMatch &= anyMatch;
                    } else if (rh.loc.equals("selected")) {
                        boolean selectedMatch = false;
                        ItemStack stack = player.m_150109_().m_36056_();
                        for (String itemOption : itemOptions) {
                            selectedMatch = stack.m_41778_().equals(itemOption) && stack.m_41613_() >= rh.amount;
                            if (selectedMatch) {
                                invPosition = new Responses.InvPosition("selected");
                                break;
                            }
                        }
                        holdingMatch &= selectedMatch;
                    } else if (rh.loc.equals("offhand")) {
                        boolean offhandMatch = false;
                        for (ItemStack stack : player.m_150109_().f_35976_) {
                            for (String itemOption : itemOptions) {
                                if (stack.m_41778_().equals(itemOption) && stack.m_41613_() >= rh.amount) {
                                    invPosition = new Responses.InvPosition("offhand");
                                    offhandMatch = true;
                                    break;
                                }
                            }
                            if (offhandMatch) {break;}
                        }
                        holdingMatch &= offhandMatch;

                    } else {
                        boolean offhandMatch = false;
                        for (ItemStack stack : player.m_150109_().f_35976_) {
                            for (String itemOption : itemOptions) {
                                if (stack.m_41778_().equals(itemOption) && stack.m_41613_() >= rh.amount) {
                                    invPosition = new Responses.InvPosition("offhand");
                                    offhandMatch = true;
                                    break;
                                }
                            }
                            if (offhandMatch) {break;}
                        }

                        boolean selectedMatch = false;
                        if (!offhandMatch) {
                            for (String itemOption : itemOptions) {
                                ItemStack stack = player.m_150109_().m_36056_();
                                selectedMatch = stack.m_41778_().equals(itemOption) && stack.m_41613_() >= rh.amount;
                                if (selectedMatch) {
                                    invPosition = new Responses.InvPosition("selected");
                                    break;
                                }
                            }
                        }
                        holdingMatch &= (selectedMatch || offhandMatch);
                    }

                    // Stops at the first unmet requirement, since holdingMatch cannot become true
                    // again.
                    if (!holdingMatch) {break;}
                }
            }

            // When both kinds of requirement exist, the general negative text wins only if both
            // fail and it is set; otherwise the specific text for the failed kind is used, and
            // when that is null the general text is used instead.
            if (null != this.requiresVars && null != this.requiresHolding) {

                // For example, with a failed variable, a failed holding check and negativeText
                // null, this is skipped and negativeTextVar or negativeText is returned from the
                // next branch.
                if (null != this.negativeText && !varsMatch && !holdingMatch) {
                    return new BooleanText(false, this.negativeText, "");

                } else if (!varsMatch) {
                    if (null != this.negativeTextVar) {
                        return new BooleanText(false, this.negativeTextVar, "");
                    } else {
                        return new BooleanText(false, this.negativeText, "");
                    }

                } else if (!holdingMatch) {
                    if (null != this.negativeTextHolding) {
                        return new BooleanText(false, this.negativeTextHolding, "");
                    } else {
                        return new BooleanText(false, this.negativeText, "");
                    }

                } else {
                    return succeedAndReturnText(npcUniqueId, name, setsToken, invPosition, container, player.m_150109_());
                }

            } else if (null != this.requiresVars) {

                if (!varsMatch) {
                    if (null != this.negativeTextVar) {
                        return new BooleanText(false, this.negativeTextVar, "");
                    } else {
                        return new BooleanText(false, this.negativeText, "");
                    }

                } else {
                    return succeedAndReturnText(npcUniqueId, name, setsToken, invPosition, container, player.m_150109_());
                }

            } else if (null != this.requiresHolding) {
                if (!holdingMatch) {
                    if (null != this.negativeTextHolding) {
                        return new BooleanText(false, this.negativeTextHolding, "");
                    } else {
                        return new BooleanText(false, this.negativeText, "");
                    }

                } else {
                    return succeedAndReturnText(npcUniqueId, name, setsToken, invPosition, container, player.m_150109_());
                }

            } else {
                // With no variable or holding requirements, a response whose token matched always
                // succeeds.
                return succeedAndReturnText(npcUniqueId, name, setsToken, invPosition, container, player.m_150109_());
            }
        }

        /**
         * Variables in the text are resolved now, but the actions and variable writes go into a
         * Strategy, so nothing changes until BooleanText.execute runs it.
         */
        private BooleanText succeedAndReturnText(int npcUniqueId, String name, String token, InvPosition invPos, AbstractContainerMenu container, Inventory playerInventory) {

            final String resolvedText;
            if (this.text != null) {
                resolvedText = this.replaceVars(this.text, npcUniqueId);
            } else {
                resolvedText = null;
            }

            return new BooleanText(true, resolvedText, token, () -> {

                if (this.actions != null) {
                    for (AILoader.Action action : this.actions) {
                        // Actions run in order; the first failure returns its message and skips
                        // the remaining actions and every variable write, while earlier actions
                        // have already taken effect.
                        DialogActions.Result result = DialogActions.execute(action.name, action.args, invPos, container, playerInventory);
                        if (!result.success) {
                            return new StringPair(result.failMessage, "");
                        }
                    }
                }

                if (this.setsVars != null) {
                    for (AILoader.VarPair pair : this.setsVars) {
                        AILoader.VarPair personalized = pair.personalize(name);
                        // Variables are written only after every action succeeded, with keys
                        // personalized by the same player name used for the checks.
                        QuestConfig.setVar(personalized.key, personalized.value);
                    }
                }

                // The token is the response's setsToken and is passed back together with the text.
                return new StringPair(resolvedText, token);
            });
        }
    }


    // TODO: do we really need this?
    interface Strategy {
        /**
         * Deferred work whose returned pair replaces a BooleanText's text and token.
         */
        StringPair execute();
    }

    /**
     * All speech mappings are merged into one set of tables: later mappings overwrite earlier
     * entries for the same key, replace the default reply and the opener, and add to the name pool
     * and the default checks.
     */
    Responses(ArrayList<AILoader.SpeechMapping> speechMappings) {

        String tempDefaultResponse = "";
        String tempOpener = null;

        this.randomNames = new ArrayList<>();
        // Default checks from every mapping go into one list, kept in the order they appear.
        LogicalResponses builtLogicalChecks = new LogicalResponses("ordered", new ArrayList<>());

        for (AILoader.SpeechMapping speechMapping : speechMappings) {
            if (null != speechMapping.defaultLogicalChecks) {
                for (AILoader.LogicalResponse lr : speechMapping.defaultLogicalChecks) {
                    Responses.Response response = new Response(this, lr.response, lr.requiresTempToken, lr.setsTempToken,
                            lr.requiresVars, lr.requiresHolding, lr.negativeResponse, lr.negativeResponseVar,
                            lr.negativeResponseHolding, lr.setsVars, lr.actions);
                    builtLogicalChecks.responses.add(response);
                }
            }

            if (null != speechMapping) {
                for (AILoader.Mapping m : speechMapping.mappings) {

                    if (null != m) { // TODO: prevent parse hiccups from killing AI on whole screen. JSON is brittle

                        if (null != m.actions) {
                            for (String s : m.actions) {
                                // Each action string maps to the whole action array of its
                                // mapping, so any one of them finds the full list.
                                wordsToActions.put(s, m.actions);
                            }

                        } else {
                            ArrayList<Responses.Response> lrArray = new ArrayList<>();

                            if (m.logicalResponses == null) {
                                // A mapping without logical responses is still registered under
                                // its keys, with an empty response list.
                                System.out.println("Error: logicalResponses is null for mapping: " + m);
                            } else {
                                for (AILoader.LogicalResponse lr : m.logicalResponses) {
                                    Responses.Response response = new Responses.Response(this, lr.response, lr.requiresTempToken,
                                            lr.setsTempToken, lr.requiresVars, lr.requiresHolding, lr.negativeResponse,
                                            lr.negativeResponseVar, lr.negativeResponseHolding, lr.setsVars, lr.actions);
                                    lrArray.add(response);
                                }
                            }

                            Responses.LogicalResponses logicalResponses = new Responses.LogicalResponses(m.tieBreaker, lrArray);

                            if (null != m.simple_keys) {
                                for (String s : m.simple_keys) {
                                    // A key that appears in several mappings ends up pointing to
                                    // the last one processed.
                                    wordsToResponses.put(s, logicalResponses);
                                }
                            }

                            if (null != m.phrase_keys) {
                                for (String s : m.phrase_keys) {
                                    phrasesToResponses.put(s, logicalResponses);
                                }
                            }

                            if (null != m.logic_keys) {
                                for (String s : m.logic_keys) {
                                    // For example "buy && sword" becomes ["buy", "sword"]; arrays
                                    // use identity hashing, so each logic key gets its own entry
                                    // even if its terms equal another's.
                                    String[] strs = s.split("\\s*&&\\s*"); // logic keys are terms joined by "&&", whitespace around it is ignored
                                    setsToResponses.put(strs, logicalResponses);
                                }
                            }
                        }
                    }
                }

                if (speechMapping.randomNames != null) {
                    randomNames.addAll(Arrays.asList(speechMapping.randomNames));
                }

                // A blank or whitespace-only default reply or opener does not replace an earlier
                // non-blank one.
                if (speechMapping.defaultResponse != null && !speechMapping.defaultResponse.trim().equals("")) {
                    tempDefaultResponse = speechMapping.defaultResponse;
                }

                if (speechMapping.opener != null && !speechMapping.opener.trim().equals("")) {
                    tempOpener = speechMapping.opener;
                }
            }
        }
        // Keeps the name pool non-empty, so getHashedVal never takes a remainder by zero.
        if (this.randomNames.isEmpty()) {
            this.randomNames.add("... (I don't actually have a name)");
        }
        this.defaultLogicalChecks = builtLogicalChecks;
        this.defaultResponse = tempDefaultResponse;
        // With no opener in any mapping, the NPC greets with the default reply.
        if (tempOpener != null) {
            this.opener = tempOpener;
        } else {
            this.opener = this.defaultResponse;
        }
    }
}
