/*
 * Serves skins and index files from a local SkinIndexSite, points the config at it and at a
 * temporary download folder, then starts one client game for all the tests. Each test spawns named
 * unicorns and ticks until CustomHorseData holds an entry under the lowercased name. It then
 * checks that entry, the cached files, the request counts and the textures a rendered frame uses.
 * The site, the game and CustomHorseData are shared, so an entry made by one test stays visible to
 * the others.
 */
package com.welnefen.ultimate_unicorn;

import static org.junit.jupiter.api.Assertions.*;

import com.welnefen.ultimate_unicorn.custom.CustomHorseInfo;
import com.welnefen.ultimate_unicorn.entity.ModEntities;
import com.welnefen.ultimate_unicorn.entity.horses.MagicalHorse;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.function.BooleanSupplier;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fml.loading.ForgeLoader;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CustomHorseClientTest {
    /**
     * Static, so one folder serves every test, and a skin cached by one test is still there for
     * the next.
     */
    @TempDir
    static Path downloadDir;
    static SkinIndexSite site;
    static ForgeLoader game;
    static byte[] skin;

    @BeforeAll
    static void start() throws Exception {
        site = new SkinIndexSite();
        skin = SkinIndexSite.png(4, 2);
        // Only starlight.png is served, and every s entry below points at that one file.
        site.files.put("skins/starlight.png", skin);
        // Names are grouped into index files by their first letter. Starlight's line is well
        // formed; sunburst's is stored with 1 instead of 0 and is expected to fail its checksum;
        // sparkle's puts the power before the title.
        site.index("s", Map.of(
            "starlight", SkinIndexSite.stored(site.base + "skins/starlight.png,Starlight the Bright,3,1,1", 0),
            "sunburst", SkinIndexSite.stored(site.base + "skins/starlight.png,Sunburst,3", 1),
            "sparkle", SkinIndexSite.stored(site.base + "skins/starlight.png,3,Sparkle", 0)));
        site.index("m", Map.of("moonbeam", SkinIndexSite.stored(site.base + "skins/moonbeam.png,Moonbeam,3", 0)));
        // Both values are set before ForgeLoader.start, so the started game sees the local site
        // and folder.
        Config.customHorseIndexUrl = site.base;
        Config.downloadDir = downloadDir.toFile();
        game = ForgeLoader.start(false);
    }

    static MagicalHorse namedHorse(String name) {
        MagicalHorse horse = ModEntities.UNICORN.get().m_20615_(game.level);
        horse.m_6593_(Component.m_237113_(name));
        game.level.m_7967_(horse);
        return horse;
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        // Allows up to 100 ticks, 50 ms apart (about 5 seconds), before failing with "timed out".
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            game.tick(1);
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean(), "timed out");
    }

    @Test
    void aListedNameDownloadsItsSkinOnceAndTheHorseIsDrawnWithIt() throws Exception {
        MagicalHorse horse = namedHorse("Starlight");
        // Waiting on superchargedPowers as well as the key means the entry's fields are filled in,
        // not just that the entry exists.
        await(() -> CustomHorseData.data.containsKey("starlight")
            && CustomHorseData.data.get("starlight").superchargedPowers.length > 0);
        CustomHorseInfo info = CustomHorseData.data.get("starlight");

        assertTrue(info.isReady());
        assertFalse(info.isDefunct());
        assertEquals("Starlight the Bright", info.title);
        // From "…,Starlight the Bright,3,1,1" come the title, powers {3} and supercharged powers
        // {1}.
        assertArrayEquals(new int[]{3}, info.powers);
        assertArrayEquals(new int[]{1}, info.superchargedPowers);
        assertEquals(4, info.getNativeImage().m_84982_());
        assertEquals(ByteBuffer.wrap(skin), info.getByteBuffer());
        assertArrayEquals(skin, Files.readAllBytes(downloadDir.resolve("starlight.png")));
        assertTrue(new File(Config.downloadDir, "s.txt").isFile());
        assertEquals(1, site.requests("skins/starlight.png").get());
        // The skin layer draws the horse again with the downloaded skin.
        game.client.renderFrame();
        // Only the second frame's draws are read, and draw 1 must use the served path as its
        // texture.
        assertEquals(new ResourceLocation("skins/starlight.png"), game.client.renderFrame().drawsOf(horse).get(1).type().texture);

        int before = site.total();
        namedHorse("Starlight");
        game.tick(5);
        Thread.sleep(200);
        // A second horse with the same name causes no further requests within 5 ticks and 200 ms.
        assertEquals(before, site.total());
    }

    @Test
    void anUnlistedNameOrAFailedChecksumIsDefunctAndKeepsItsOwnSkin() throws Exception {
        MagicalHorse unlisted = namedHorse("Stardust");
        MagicalHorse badChecksum = namedHorse("Sunburst");
        await(() -> CustomHorseData.data.containsKey("stardust") && CustomHorseData.data.get("stardust").isDefunct()
            && CustomHorseData.data.containsKey("sunburst") && CustomHorseData.data.get("sunburst").isDefunct());

        game.client.renderFrame();
        MultiBufferSource.BufferSource frame = game.client.renderFrame();
        for (MagicalHorse horse : new MagicalHorse[]{unlisted, badChecksum}) {
            // The map key is the lowercased name, matching the keys awaited above.
            String name = horse.m_7770_().getString().toLowerCase();
            assertFalse(CustomHorseData.data.get(name).isReady());
            // No png is cached for either name, and every draw of either horse in the second frame
            // uses that horse's own base texture.
            assertFalse(new File(Config.downloadDir, name + ".png").exists());
            ResourceLocation own = new ResourceLocation(horse.getBaseTexture());
            assertTrue(frame.drawsOf(horse).stream().allMatch(draw -> own.equals(draw.type().texture)), name);
        }
    }

    @Test
    void aMalformedEntryForACachedSkinIsDefunct() throws Exception {
        // The skin is cached before the horse is named, so the entry is expected to be defunct
        // because of its malformed line even though the file already exists.
        Files.write(downloadDir.resolve("sparkle.png"), skin);
        namedHorse("Sparkle");
        await(() -> CustomHorseData.data.containsKey("sparkle") && CustomHorseData.data.get("sparkle").isDefunct());
    }
}
