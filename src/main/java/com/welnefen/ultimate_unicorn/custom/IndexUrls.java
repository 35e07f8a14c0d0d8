package com.welnefen.ultimate_unicorn.custom;

import com.welnefen.ultimate_unicorn.Config;

import java.util.HashMap;
import java.util.Map;

/**
 * Address of each first letter's skin index file: "<letter>.txt" under the base address set in
 * Config.customHorseIndexUrl.
 */
public class IndexUrls {

   public static final Map<String, String> urls = new HashMap<>();

   static {
      // Runs once, when the class is first used. A later change to customHorseIndexUrl is not
      // seen, and only lowercase letter keys exist.
      for (char letter = 'a'; letter <= 'z'; letter++) {
         urls.put(String.valueOf(letter), Config.customHorseIndexUrl + letter + ".txt");
      }
   }
}
