/*
 * Starts one dedicated server with four speech files listed in Config.speech_texts, capturing
 * stdout and stderr in a shared buffer while it loads. The list holds a file missing a required
 * field, an empty file, a full definition of custom.starlight, and a later file that adds one more
 * mapping to the same entity. The tests then search the captured log for error lines and query
 * DialogAI for built-in and file-defined dialogs. Together they check that bad files are logged
 * and skipped without stopping later files, and that a second definition merges its mappings but
 * keeps the first file's aliases.
 */
package com.welnefen.ultimate_unicorn;

import static org.junit.jupiter.api.Assertions.*;

import com.welnefen.ultimate_unicorn.chat.ai.AILoader;
import com.welnefen.ultimate_unicorn.chat.ai.DialogAI;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import net.minecraftforge.fml.loading.ForgeLoader;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DialogLoaderTest {
    /**
     * Filled only while the server starts; every test reads the same captured text.
     */
    static final ByteArrayOutputStream log = new ByteArrayOutputStream();
    static ForgeLoader game;
    static Path bad, empty;

    @BeforeAll
    static void startDedicatedServer(@TempDir Path dir) throws Exception {
        Path good = Files.writeString(dir.resolve("ponies.json"), "{\"entityMappings\": {\"custom.starlight\": {"
            + "\"aliases\": [\"starlight\"], \"opener\": \"Hi from a file.\","
            + "\"mappings\": [{\"simple_keys\": [\"moon\"], \"logicalResponses\": [{\"response\": \"I am $name.\"}]}],"
            + "\"randomNames\": [\"Starlight\"]}}}");
        // Holds no entityMappings, so the loader rejects it.
        bad = Files.writeString(dir.resolve("broken_en_us.json"), "{\"language\": \"en_us\"}");
        empty = Files.writeString(dir.resolve("empty.json"), "");
        Path more = Files.writeString(dir.resolve("more.json"), "{\"entityMappings\": {\"custom.starlight\": {"
            + "\"mappings\": [{\"simple_keys\": [\"sun\"], \"logicalResponses\": [{\"response\": \"The sun is warm.\"}]}]}}}");
        // The bad and empty files come first, so the test shows that files after a failure still
        // load; more.json comes after ponies.json and is the later file.
        Config.speech_texts = List.of(bad.toString(), empty.toString(), good.toString(), more.toString());
        PrintStream out = System.out, err = System.err;
        // Both streams go to the one buffer, so an error line is caught whichever stream it is
        // printed to.
        System.setOut(new PrintStream(log, true));
        System.setErr(new PrintStream(log, true));
        try {
            game = ForgeLoader.start(true);
            // Polls up to 100 times, 50 ms apart (about 5 seconds), until the built-in oracle
            // dialog has responses, and takes that as the sign that loading has finished.
            for (int i = 0; i < 100 && AILoader.getResponsesFor("block.incomplete_oracle") == null; i++) Thread.sleep(50);
        } finally {
            // Restored in finally so a failed start does not leave the console redirected, then
            // the captured text is echoed to the real stdout.
            System.setOut(out);
            System.setErr(err);
            out.print(log);
        }
    }

    @Test
    void dedicatedServerAnswersForBuiltInAndConfiguredDialogsAndAliases() {
        assertEquals("The oracle is not complete yet.", DialogAI.getDialogAI("block.incomplete_oracle").getConversationStarter());
        assertEquals("Hi from a file.", DialogAI.getDialogAI("custom.starlight").getConversationStarter());
        // "the moon" matches the simple key moon, and $name in the response becomes the one random
        // name, Starlight.
        assertEquals("I am Starlight.", DialogAI.getDialogAI("starlight").getResponse("the moon", 7, "", null, game.player).text);
    }

    @Test
    void fileMissingRequiredFieldIsRejectedAndLogged() {
        assertTrue(log.toString().contains("Error loading speech file: " + bad), log.toString());
        assertTrue(DialogAI.hasDialogAI("custom.starlight"));
    }

    @Test
    void emptyFileIsRejectedAndLoggedAndTheOthersStillLoad() {
        assertTrue(log.toString().contains("Error loading speech file: " + empty), log.toString());
        assertTrue(DialogAI.hasDialogAI("custom.starlight"));
    }

    @Test
    void aLaterFileWithoutAliasesKeepsTheEarlierAliases() {
        // The sun mapping exists only in more.json, yet it is reached through the alias starlight
        // that only ponies.json declares.
        assertEquals("The sun is warm.", DialogAI.getDialogAI("starlight").getResponse("the sun", 7, "", null, game.player).text);
    }
}
