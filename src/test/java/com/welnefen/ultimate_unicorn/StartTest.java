/*
 * Starts the game with a config file written beforehand and checks what the mod sets up: its
 * entity types, items, fire block, creative tab and the values it read from that file. The file
 * sets gentleNightmareFire and two speech_urls and is deleted in a finally block, so it does not
 * outlive the start whether start succeeds or throws. The test looks each thing up in the Forge
 * registries by its id in the ultimate_unicorn_mod namespace. It then checks each one is the same
 * object the mod's own holders return.
 */
package com.welnefen.ultimate_unicorn;

import static org.junit.jupiter.api.Assertions.*;

import com.welnefen.ultimate_unicorn.blocks.NightmareFireBlock;
import com.welnefen.ultimate_unicorn.entity.ModEntities;
import com.welnefen.ultimate_unicorn.item.ModCreativeModTabs;
import com.welnefen.ultimate_unicorn.item.ModItems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fml.loading.ForgeLoader;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class StartTest {
    @BeforeAll
    static void start() throws Exception {
        // createDirectories does not fail when the config folder already exists.
        Files.createDirectories(Path.of("config"));
        // Two keys, a boolean and a comma-separated list; the test expects the list split at the
        // comma with the surrounding space dropped.
        Files.writeString(Path.of("config", "ultimate_unicorn_mod.properties"), "gentleNightmareFire = true\nspeech_urls = http://127.0.0.1/a.json, http://127.0.0.1/b.json\n");
        try {
            ForgeLoader.start(false);
        } finally {
            Files.delete(Path.of("config", "ultimate_unicorn_mod.properties")); // read once; other test JVMs keep the defaults
        }
    }

    static ResourceLocation id(String path) {
        return new ResourceLocation("ultimate_unicorn_mod", path);
    }

    @Test
    void modRegistersItsTypesItemsTabAndFireBlockAndReadsItsConfig() {
        // Every breed id, including the base magical_horse type, must resolve in the entity
        // registry, and the breed name is the failure message.
        for (String breed : new String[] {"magical_horse", "unicorn", "pegasus", "destrier", "nightmare", "hippocamp", "kirin", "reindeer"}) {
            assertNotNull(ForgeRegistries.ENTITY_TYPES.getValue(id(breed)), breed);
        }
        assertSame(ModEntities.UNICORN.get(), ForgeRegistries.ENTITY_TYPES.getValue(id("unicorn")));
        assertSame(ModItems.UNICORN_EGG.get(), ForgeRegistries.ITEMS.getValue(id("unicorn_spawn_egg")));
        assertSame(ModItems.DNA_TESTER.get(), ForgeRegistries.ITEMS.getValue(id("dna_tester")));
        assertInstanceOf(NightmareFireBlock.class, ForgeRegistries.BLOCKS.getValue(id("nightmare_fire_block")));
        assertSame(UltimateUnicornMod.NIGHTMARE_FIRE_BLOCK.get(), ForgeRegistries.BLOCKS.getValue(id("nightmare_fire_block")));
        // The tab's first display item must be the unicorn egg, while the DNA tester only has to
        // appear somewhere in it.
        var tab = ModCreativeModTabs.ULTIMATE_UNICORN_TAB.get().getDisplayItems();
        assertSame(ModItems.UNICORN_EGG.get(), tab.get(0).m_41720_());
        assertTrue(tab.stream().anyMatch(s -> s.m_41720_() == ModItems.DNA_TESTER.get()));
        // The mod's customHorseData must be the client implementation in this game.
        assertInstanceOf(CustomHorseDataClient.class, UltimateUnicornMod.customHorseData);
        assertTrue(Config.gentleNightmareFire);
        // disableNightmareFire is absent from the file, so it keeps its default, which must be
        // false.
        assertFalse(Config.disableNightmareFire);
        assertEquals(List.of("http://127.0.0.1/a.json", "http://127.0.0.1/b.json"), Config.speech_urls);
    }
}
