/*
 * Chooses an NPC's reply to a line of player text from the Responses that AILoader has loaded for
 * the NPC's name. Each call fetches the Responses afresh, so a reload takes effect on the next
 * message. getResponse evaluates the NPC's default checks first. It then tries phrase matches, key
 * sets, "name()" action commands and single words in that order, and hands the first match to
 * evaluateLogicalResponses unless a default check has produced a blocking reply.
 */
package com.welnefen.ultimate_unicorn.chat.ai;

import com.welnefen.ultimate_unicorn.QuestConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.Random;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class DialogAI {

  final String name;
  /**
   * Shared by both tie-breaker paths to pick among several candidate replies.
   */
  final Random random = new Random();

  /**
   * Returns null when AILoader has no responses for the name, including before loading has
   * finished, so callers must check.
   */
  public static DialogAI getDialogAI(String n) {
    if (DialogAI.hasDialogAI(n)) {
      return new DialogAI(n);
    }
    else {
      return null;
    }
  }

  public static boolean hasDialogAI(String n) {
    return AILoader.getResponsesFor(n) != null;
  }

  private DialogAI(String name) {
    this.name = name;
  }

  public String getDefaultResponse() {
    Responses r = AILoader.getResponsesFor(this.name);
    if (r != null) {
      return r.defaultResponse;
    }
    else {
      return "";
    }
  }

  public String getConversationStarter() {
    Responses r = AILoader.getResponsesFor(this.name);
    if (r != null) {
      // this may be null if the author did not include a starter, so we fall back to default response
      if (r.opener != null) {
        return r.opener;
      }
      else {
        return r.defaultResponse;
      }
    }
    else {
      return "";
    }
  }

  public String getConversationEnder() {
    return "";
  }

  //
  // We pipe a lot of parameters here, in order to eventually send into proper matching parts of a parsed json.
  //
  public StringPair getResponse(String userSaid, int npcUniqueId, String tempToken, AbstractContainerMenu container, Player player) {
    Responses responses = AILoader.getResponsesFor(this.name);
    if (null == responses) {
      return new StringPair("","");
    }

    // Phrase, set and word matching use this lowercased copy, while the action command check below
    // uses the text as typed.
    String lowercase = userSaid.toLowerCase();
    String[] words = lowercase.split("\\s+");

    // Evaluate the npc's default logical checks first to see if we can provide a blocking reason
    StringPair logicalNegativeResponse = evaluateDefaultLogicalResponses(responses.defaultLogicalChecks,
      npcUniqueId, tempToken, container, player);

    // A phrase key matches anywhere in the text, so "hello there" hits a "hello" phrase; when
    // several phrases match, the first in the map's iteration order wins.
    for (Map.Entry<String,Responses.LogicalResponses> e : responses.phrasesToResponses.entrySet()) {
      if (lowercase.contains(e.getKey())) {
        if (logicalNegativeResponse != null) {
          return logicalNegativeResponse;
        }
        else {
          return evaluateLogicalResponses(e.getValue(), npcUniqueId, tempToken, container, player);
        }
      }
    }

    // A key set matches only when every one of its keys appears somewhere in the text, in any
    // order: keys {"buy","sword"} match "a sword to buy".
    for (Map.Entry<String[],Responses.LogicalResponses> e : responses.setsToResponses.entrySet()) {
      boolean found = true;
      for (String k : e.getKey()) {
        if (!lowercase.contains(k)) {
          found = false;
          break;
        }
      }
      if (found) {
        if (logicalNegativeResponse != null) {
          return logicalNegativeResponse;
        }
        else {
          return evaluateLogicalResponses(e.getValue(), npcUniqueId, tempToken, container, player);
        }
      }
    }

    Responses.LogicalResponses logicalResponses;
    // Text ending in "()" names an action entry, so "reload()" looks up "reload". "Done." is
    // returned even when none of the listed names is recognised, and default checks do not block
    // this path; it is reached only when no phrase or key set matched.
    if (userSaid.endsWith("()")) {
      String[] actions = responses.wordsToActions.get(userSaid.substring(0,userSaid.length()-2));
      if (actions != null) {
        Arrays.stream(actions).forEach(x -> {
            if (x.equals("reload")) {
              AILoader.loadAll();
            }
            if (x.equals("set")) {
              QuestConfig.setVar("magic_1","blah");
            }
          });
        return new StringPair("Done.", "");
      }
    }

    for (String word : words) {
      String trimmedWord = word.trim().toLowerCase();
      logicalResponses = responses.wordsToResponses.get(trimmedWord);
      if (null != logicalResponses) {
        if (logicalNegativeResponse != null) {
          return logicalNegativeResponse;
        }
        else {
          return evaluateLogicalResponses(logicalResponses, npcUniqueId, tempToken, container, player);
        }
      }
      // Plural forms are retried: "apples" tries "apples" then "apple", and "boxes" tries "boxes",
      // "boxe", then "box"; words are tried in the order typed.
      if (trimmedWord.endsWith("s")) {
        logicalResponses = responses.wordsToResponses.get(trimmedWord.substring(0,trimmedWord.length()-1));
        if (null != logicalResponses) {
          if (logicalNegativeResponse != null) {
            return logicalNegativeResponse;
          }
          else {
            return evaluateLogicalResponses(logicalResponses, npcUniqueId, tempToken, container, player);
          }
        }
      }
      if (trimmedWord.endsWith("es")) {
        logicalResponses = responses.wordsToResponses.get(trimmedWord.substring(0,trimmedWord.length()-2));
        if (null != logicalResponses) {
          if (logicalNegativeResponse != null) {
            return logicalNegativeResponse;
          }
          else {
            return evaluateLogicalResponses(logicalResponses, npcUniqueId, tempToken, container, player);
          }
        }
      }
    }
    // Reached only when nothing matched, and in that case a blocking reply from the default checks
    // is not used.
    return new StringPair(responses.defaultResponse, "");
  }

  /**
   * Returns null when every default check passes. With the random tie-breaker, one failing check's
   * negative text is picked at random; otherwise the last failing check whose negative text is
   * non-null wins.
   */
  private StringPair evaluateDefaultLogicalResponses(Responses.LogicalResponses logicalResponses,
    int npcUniqueId, String tempToken, AbstractContainerMenu container, Player player) {
    StringPair negativeResponse = null;
    if ("random".equals(logicalResponses.tieBreaker)) {
      ArrayList<StringPair> winners = new ArrayList<>();
      for (Responses.Response response : logicalResponses.responses) {
        Responses.BooleanText retText = response.getText(npcUniqueId, tempToken, container, player);
        if (!retText.positive) {
          winners.add(retText.getNegativeText());
        }
      }
      if (winners.size() > 0) {
        // A tie and multiple winners: choose a random one....
        int choice = random.nextInt(winners.size());
        negativeResponse = winners.get(choice);
      }
    }
    else {
      for (Responses.Response response : logicalResponses.responses) {
        Responses.BooleanText retText = response.getText(npcUniqueId, tempToken, container, player);
        if (!retText.positive && retText.getNegativeText() != null) {
          negativeResponse = retText.getNegativeText();
        }
      }
    }
    return negativeResponse;
  }

  /**
   * In ordered mode the first response whose conditions hold is executed; with the random
   * tie-breaker one of all passing responses is picked and executed. When none pass, the last
   * non-empty negative text is used, otherwise the fixed reply.
   */
  private StringPair evaluateLogicalResponses(Responses.LogicalResponses logicalResponses,
    int npcUniqueId, String tempToken, AbstractContainerMenu container, Player player) {
    StringPair negativeResponse = new StringPair("I don't know about that....","");
    if ("random".equals(logicalResponses.tieBreaker)) {
      ArrayList<Responses.BooleanText> winners = new ArrayList<>();
      for (Responses.Response response : logicalResponses.responses) {
        Responses.BooleanText retText = response.getText(npcUniqueId, tempToken, container, player);
        if (retText.positive) {
          winners.add(retText);
        }
        else if (retText.getNegativeText() != null && retText.getNegativeText().text != null && !retText.getNegativeText().text.equals("")) {
          negativeResponse = retText.getNegativeText();
        }
      }
      if (winners.size() > 0) {
        // A tie and multiple winners: choose a random one....
        int choice = random.nextInt(winners.size());
        Responses.BooleanText chosen = winners.get(choice);
        return chosen.execute();
      }
    }
    else {
      for (Responses.Response response : logicalResponses.responses) {
        Responses.BooleanText retText = response.getText(npcUniqueId, tempToken, container, player);
        if (retText.positive) {
          return retText.execute();
        }
        else if (retText.getNegativeText() != null && retText.getNegativeText().text != null && !retText.getNegativeText().text.equals("")) {
          negativeResponse = retText.getNegativeText();
        }
      }
    }
    return negativeResponse;
  }
}
