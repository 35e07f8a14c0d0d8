/*
 * Reads dialog definitions as JSON and publishes, per language, a lookup from entity name or alias
 * to a Responses object. loadAll starts a LoadRunner thread that passes user files, user URLs and
 * URLs from the update properties through load, which sorts each parsed file into a bucket by
 * language. For each supported language, the runner then merges the bundled resource with those
 * buckets, groups speech mappings per entity and builds Responses. Each finished map is swapped
 * into the shared volatile langMappings, which getResponsesFor reads from any thread; until the
 * first load finishes it finds nothing.
 */
package com.welnefen.ultimate_unicorn.chat.ai;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.welnefen.ultimate_unicorn.Config;
import com.welnefen.ultimate_unicorn.UltimateUnicornMod;
import com.welnefen.ultimate_unicorn.UpdateChecker;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.resources.ResourceLocation;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import io.gsonfire.GsonFireBuilder;

/**
 * Loads entries in JSON from resource files which speech responses for entities in the game.
 */
public class AILoader {

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();
    private static final Logger LOGGER = LogManager.getLogger();
    /**
     * Only these languages get a published map; files tagged with any other language are parsed
     * but never merged.
     */
    private static final String[] supportedLangs = {"en_us"};
    /**
     * Splits a file name or URL into a prefix, a language tag of two letters, underscore, two
     * letters, and an optional extension; the greedy first group makes the last such tag win, so
     * "quest_pack_EN_us.json" yields group 2 "EN_us", which load lowercases to "en_us".
     */
    private static final Pattern mappingFilePattern = Pattern.compile("(.*)_(\\p{Alpha}{2}_\\p{Alpha}{2})(\\..*)?");

    private static final ClassLoader resources = AILoader.class.getClassLoader();

    /**
     * Only LoadRunner writes here, and it replaces a language's whole map with put, so readers see
     * either the previous complete map or the new one. The get override falls back to the en_us
     * entry when a language has none, and returns null when en_us is absent too.
     */
    private static volatile ConcurrentHashMap<String, HashMap<String, Responses>> langMappings = new ConcurrentHashMap<String, HashMap<String, Responses>>() {
      @Override
      public HashMap<String, Responses> get(Object key) {
        if (null == super.get(key)) {
          // always return the default en_us
          return super.get("en_us");
        }
        return super.get(key);
      }
    };

    public static class VarPair {
        public String key;
        public String value;

        /**
         * Returns a copy whose key is scoped to the given name unless it starts with "$": with
         * name "unicorn", key "met" becomes "unicorn.met" while "$gold" is kept as is.
         */
        public VarPair personalize(String name) {
            VarPair newPair = new VarPair();
            if (key.startsWith("$")) {
                newPair.key = key;
            } else {
                newPair.key = name + "." + key;
            }
            newPair.value = value;
            return newPair;
        }
    }

    public static class LocPair {
        public String loc;
        public String item;
        public int amount = 1;

    }

    public static class Action {
        public String name;
        public String[] args;
    }

    static class Mapping {
        LogicalResponse[] logicalResponses;
        String tieBreaker;
        String[] simple_keys;
        String[] logic_keys;
        String[] phrase_keys;
        String[] actions;

        /**
         * Lists only the three key arrays and skips any that are null; with simple_keys
         * {"hi","hello"} and the rest null it gives Mapping:, then a new line and simple keys:
         * "hi" "hello".
         */
        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append("Mapping: ");
            if (simple_keys != null) {
                builder.append("\nsimple keys: ");
                Arrays.stream(simple_keys).forEach(x -> builder.append(" \"").append(x).append("\""));
            }
            if (logic_keys != null) {
                builder.append("\nlogic keys: ");
                Arrays.stream(logic_keys).forEach(x -> builder.append(" \"").append(x).append("\""));
            }
            if (phrase_keys != null) {
                builder.append("\nphrase keys: ");
                Arrays.stream(phrase_keys).forEach(x -> builder.append(" \"").append(x).append("\""));
            }

            return builder.toString();
        }
    }

    //
    // Representation of a logical response for speech mappings in the JSON
    //
    static class LogicalResponse {
        VarPair[] requiresVars;
        LocPair[] requiresHolding;
        String requiresTempToken;

        VarPair[] setsVars;
        Action[] actions;
        String response;
        String setsTempToken;

        String negativeResponse;
        String negativeResponseVar;
        String negativeResponseHolding;

    }

    //
    // Representation of entity speech mappings from the JSON
    //
    static class SpeechMapping {
        String[] randomNames;
        String opener;
        String defaultResponse;
        LogicalResponse[] defaultLogicalChecks;
        String[] aliases;
        Mapping[] mappings;
    }

    //
    // Class that holds everything in the file, which can have multiple entity mappings.
    //
    static class EntitySpeechMappings {
        /**
         * When blank or absent, load falls back to the language tag in the file name, and then to
         * ALL_LANGUAGES.
         */
        String language;
        @DeserializeNullChecker.DeserializeNonNull
        HashMap<String, SpeechMapping> entityMappings;
    }

    /**
     * Bucket key for user files that give no language in their content or name; its mappings are
     * merged into every supported language.
     */
    private static String ALL_LANGUAGES = "ALL_LANGUAGES";

    /**
     * Opens the stream for a file path or URL, so load reads local files and remote URLs the same
     * way; an IOException thrown here is caught and logged by load.
     */
    interface Loader {
        InputStream get(String s) throws IOException;
    }

    static final GsonFireBuilder builder = new GsonFireBuilder()
        .registerPostProcessor(Object.class, new DeserializeNullChecker());
    static final Gson SERIALIZER = builder.createGson();

    /**
     * Parses one user dialog file and appends it to the bucket for its language. The language
     * comes from the file's own language field when that is not blank, otherwise from a tag in the
     * name matched by mappingFilePattern, otherwise ALL_LANGUAGES. A stream that cannot be opened,
     * or JSON that Gson rejects, is logged and skipped, so these failures do not stop the other
     * sources.
     */
    static private void load(String userText,  HashMap<String, ArrayList<EntitySpeechMappings>> langToCustomMappings, Loader isLoader) {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(isLoader.get(userText), StandardCharsets.UTF_8))) {
            StringBuilder builder = readFrom(reader);
            if (builder != null) {
                EntitySpeechMappings entitySpeechMappings = SERIALIZER.fromJson(builder.toString(), EntitySpeechMappings.class);
                // An empty file parses to null and is rejected like any other unusable file.
                if (entitySpeechMappings == null) throw new JsonParseException("No speech mappings in the file");
                Matcher m = mappingFilePattern.matcher(userText);
                String lang = ALL_LANGUAGES;
                // A language given in the file is used exactly as written, without the lowercasing
                // applied to a tag taken from the name.
                if (entitySpeechMappings.language != null && !entitySpeechMappings.language.trim().equals("")) {
                    lang = entitySpeechMappings.language;
                }
                else {
                    if (m.matches()) {
                        lang = m.group(2).toLowerCase();
                    }
                }
                ArrayList<EntitySpeechMappings> speechMappings = langToCustomMappings.computeIfAbsent(lang, x -> new ArrayList<>());
                speechMappings.add(entitySpeechMappings);
            }
        }
        catch (IOException | JsonParseException e) {
            UltimateUnicornMod.LOGGER.error("Error loading speech file: " + userText + "\n Reason: "+e.getMessage());
        }
    }

    /**
     * Loads, on a background thread, any language support files for conversation patterns.
     */
    public static void loadAll() {
        // Each call starts a new thread; a reload rebuilds every map from scratch and swaps each
        // one in when it is done, while lookups keep using the old map in the meantime.
        Thread loadThread = new Thread(new LoadRunner());
        loadThread.start();
    }

    private static class LoadRunner implements  Runnable {
        @Override
        public void run() {
            System.out.println("LoadRunner started");
            HashMap<String, ArrayList<EntitySpeechMappings>> langToCustomMappings = new HashMap<>();

            // Load up user speech mappings, local files first, then remote ones
            Config.speech_texts
                .forEach(userText -> AILoader.load(userText, langToCustomMappings, x -> new FileInputStream(x)));
            Config.speech_urls
                .forEach(userText -> AILoader.load(userText, langToCustomMappings, x -> new URL(x).openStream()));

            // Load custom mappings listed in the update properties
            UpdateChecker.UpdateProperties updateProps = UpdateChecker.getProperties();
            if (updateProps != null) {
                String speechProp = updateProps.getProperty("speechUrls");
                if (speechProp != null) {
                    // The property holds URLs separated by single spaces; each one is loaded like
                    // a configured speech URL.
                    String[] speechUrls = speechProp.split(" ");
                    Arrays.stream(speechUrls)
                        .forEach(speechUrl -> AILoader.load(speechUrl, langToCustomMappings, x -> new URL(x).openStream()));
                }
            }

            // Merge order per language is the bundled resource, then ALL_LANGUAGES files, then
            // files for that language; this order decides the order of each entity's mappings and
            // which aliases win.
            for (String lang : supportedLangs) {
                ArrayList<EntitySpeechMappings> entitySpeechMappings = new ArrayList<>();
                ResourceLocation speechText = new ResourceLocation("ultimate_unicorn_mod", "texts/dialogs_" + lang + ".json");

                // Reads the bundled file from the class loader under data/, joining the two parts
                // of the ResourceLocation with a slash; a missing resource or bad JSON is printed,
                // and the language continues with user files only.
                try (InputStream r = resources.getResourceAsStream("data/" + speechText.m_135827_() + "/" + speechText.m_135815_());
                     BufferedReader reader = new BufferedReader(new InputStreamReader(r, StandardCharsets.UTF_8))) {
                    StringBuilder builder = readFrom(reader);
                    if (builder != null) {
                        entitySpeechMappings.add(SERIALIZER.fromJson(builder.toString(), EntitySpeechMappings.class));
                    }
                } catch (Exception ex) {
                    // most errors will be caught here
                    ex.printStackTrace();
                }
                ArrayList<EntitySpeechMappings> addThese = langToCustomMappings.get(ALL_LANGUAGES);
                if (addThese != null) {
                    entitySpeechMappings.addAll(addThese);
                }
                addThese = langToCustomMappings.get(lang);
                if (addThese != null) {
                    entitySpeechMappings.addAll(addThese);
                }

                //
                // Flatten out each of the initial entity speech mappings into lists per entity, each with a list
                // of speech mappings. The speech mappings can contain aliases; if so, we remember them per
                // entity name so the aliases can be filled in later.
                //
                HashMap<String, ArrayList<SpeechMapping>> nameToSpeechMappings = new HashMap<>();
                HashMap<String, String[]> nameToAliases = new HashMap<>();
                entitySpeechMappings
                    .forEach(entitySpeechMapping -> {
                            entitySpeechMapping.entityMappings.forEach((name, speechMapping) -> {
                                    ArrayList<SpeechMapping> storedMappings = nameToSpeechMappings.computeIfAbsent(name, x -> new ArrayList<>());
                                    // Store aliases, if any, for the given entity name; a later file that
                                    // gives none keeps the earlier ones.
                                    if (speechMapping.aliases != null) nameToAliases.put(name,speechMapping.aliases);
                                    // append the speech mappings for this entity to the list
                                    storedMappings.add(speechMapping);
                                });
                        });

                // Each entity gets one Responses built from all of its speech mappings in merge
                // order, stored under its name and under every alias. If any Responses constructor
                // throws, the remaining entities are skipped, but those already built are still
                // published below.
                HashMap<String, Responses> nameToResponses = new HashMap<>();
                try {
                    nameToSpeechMappings.forEach((name, speechMappings) -> {
                                Responses r = new Responses(speechMappings);
                                nameToResponses.put(name,r);
                                // If this mapping has aliases, we want to plug
                                // in the newly created Responses class so we can look up
                                // by any of the entity aliases
                                 String[] aliases = nameToAliases.get(name);
                                if (aliases != null) {
                                    Arrays.stream(aliases)
                                        .forEach(alias -> {
                                                // fill in the aliases with the corresponding Responses
                                                nameToResponses.put(alias,r);
                                            });
                                }
                            });
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
                // The map is fully built before this put, so a concurrent getResponsesFor never
                // sees a half-filled map for this language.
                langMappings.put(lang, nameToResponses);
            }
            System.out.println("LoadRunner ended");
        }
    }

    /**
     * Joins lines with no separator, so the text has no line breaks; on a read error it prints the
     * trace and returns null, which callers treat as nothing to parse.
     */
    private static StringBuilder readFrom(BufferedReader reader) {
        StringBuilder builder = new StringBuilder();
        String inputLine;
        try {
            while ((inputLine = reader.readLine()) != null)
                builder.append(inputLine);

            return builder;
        }
        catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns null before the first load publishes en_us, or when no entity or alias has exactly
     * this name, since the lookup is a case-sensitive HashMap get.
     */
    public static Responses getResponsesFor(String name) {
        // We always look up in English for now.
        String lang = "en_us";
        HashMap<String, Responses> nameToResponses = langMappings.get(lang);
        if (nameToResponses != null) {
            return nameToResponses.get(name);
        }
        return null;
    }
}
