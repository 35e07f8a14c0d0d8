package com.welnefen.ultimate_unicorn;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

/**
 * Settings with their defaults, read once from config/ultimate_unicorn_mod.properties in the game
 * directory when that file exists (keys are the field names; lists are comma-separated). Keys absent
 * from the file keep their current value.
 */
public class Config {
   public static boolean disableCustomHorseSkins = false;
   public static File downloadDir = new File("ultimate_unicorn_mod_cache");
   public static boolean suppressKirinFire = false;
   public static String regionId = "";
   public static boolean disableFlameAura = false;
   public static boolean disableNightmareFireballs = false;
   public static boolean disableNightmareFire = false;
   public static boolean gentleNightmareFire = false;
   public static List<String> speech_texts = new ArrayList<>();
   public static List<String> speech_urls = new ArrayList<>();
   public static String customHorseIndexUrl = "";

   /** Called once by the mod's constructor, as Forge loads a mod's config when the mod is constructed. */
   static void load() {
      // A relative path, so it resolves against the process working directory.
      File file = new File("config", "ultimate_unicorn_mod.properties");
      if (!file.isFile()) {
         return;
      }
      Properties props = new Properties();
      try (Reader reader = new FileReader(file)) {
         props.load(reader);
         // getFields lists only public fields; all of them are static, hence the null target in
         // set.
         for (Field field : Config.class.getFields()) {
            String value = props.getProperty(field.getName());
            if (value == null) {
               continue;
            }
            value = value.trim();
            if (field.getType() == boolean.class) {
               // Any value other than a case-insensitive "true" reads as false.
               field.setBoolean(null, Boolean.parseBoolean(value));
            }
            else if (field.getType() == File.class) {
               field.set(null, new File(value));
            }
            else if (field.getType() == List.class) {
               // An empty value gives an empty list. split drops trailing empty items, but inner
               // ones such as "a,,b" stay as "".
               field.set(null, new ArrayList<>(value.isEmpty() ? List.of() : Arrays.asList(value.split("\\s*,\\s*"))));
            }
            else {
               // Every type not handled above lands here. Only a String field can take the value;
               // any other type makes set throw IllegalArgumentException, which is not caught.
               field.set(null, value);
            }
         }
      }
      catch (IOException | IllegalAccessException e) {
         // Fields set before the failure keep their new values.
         UltimateUnicornMod.LOGGER.error("Could not read " + file + ": " + e.getMessage());
      }
   }
}
