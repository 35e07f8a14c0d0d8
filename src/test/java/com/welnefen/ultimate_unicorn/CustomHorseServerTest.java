/*
 * Starts a dedicated-server game that reads its custom horse list from a local index site, then
 * checks that a horse named after an index entry takes that entry's title and powers. The index is
 * published under "b" and fetched as "b.txt". The two Config fields are set before
 * ForgeLoader.start, and a tick gives the server its chance to look the name up. A second,
 * malformed entry checks that a failed lookup is recorded on the horse's data once, not fetched
 * again on every tick.
 */
package com.welnefen.ultimate_unicorn;

import static org.junit.jupiter.api.Assertions.*;

import com.welnefen.ultimate_unicorn.custom.CustomHorseInfo;
import com.welnefen.ultimate_unicorn.entity.ModEntities;
import com.welnefen.ultimate_unicorn.entity.horses.MagicalHorse;
import com.welnefen.ultimate_unicorn.entity.horses.parts.powers.AbstractPower;
import com.welnefen.ultimate_unicorn.entity.horses.parts.powers.Power;
import java.io.File;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Map;
import net.minecraft.network.chat.Component;
import net.minecraftforge.fml.loading.ForgeLoader;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CustomHorseServerTest {
    @TempDir
    static Path downloadDir;

    @Test
    void aListedNameGetsItsTitleAndPowersOnTheServer() throws Exception {
        SkinIndexSite site = new SkinIndexSite();
        // For "Blaze Runner,5,3,3" the assertions below expect title Blaze Runner, powers {5} and
        // supercharged powers {3}. The bramble entry puts a number where the title stands, and
        // that is the malformed case.
        site.index("b", Map.of("blaze runner", SkinIndexSite.stored(site.base + "skins/blaze_runner.png,Blaze Runner,5,3,3", 0),
            "bramble", SkinIndexSite.stored(site.base + "skins/bramble.png,5,Bramble", 0)));
        Config.customHorseIndexUrl = site.base;
        Config.downloadDir = downloadDir.toFile();
        ForgeLoader game = ForgeLoader.start(true);

        MagicalHorse horse = ModEntities.UNICORN.get().m_20615_(game.level);
        horse.m_6593_(Component.m_237113_("Blaze Runner"));
        game.level.m_7967_(horse);
        game.tick(1);

        CustomHorseInfo info = CustomHorseData.data.get("blaze runner");
        assertEquals("Blaze Runner", info.title);
        assertArrayEquals(new int[]{5}, info.powers);
        assertArrayEquals(new int[]{3}, info.superchargedPowers);
        // The skin listed in the entry is not written into the download folder on the server.
        assertFalse(new File(Config.downloadDir, "blaze_runner.png").exists());
        // The horse's power list holds the regular power first, then the supercharged one: index 5
        // of allPowers, then index 3 of allSuperchargedPowers.
        assertEquals(Arrays.asList(AbstractPower.allPowers[5].getName(), AbstractPower.allSuperchargedPowers[3].getName()),
            Arrays.stream(horse.getPowers().getPowers()).map(Power::getName).toList());
        assertTrue(horse.isImmuneToFire());

        // A malformed entry marks the horse defunct once, instead of fetching the index again each tick.
        MagicalHorse malformed = ModEntities.UNICORN.get().m_20615_(game.level);
        malformed.m_6593_(Component.m_237113_("Bramble"));
        game.level.m_7967_(malformed);
        // Three ticks give the server several chances to fetch the index again for the defunct
        // name.
        game.tick(3);
        assertTrue(CustomHorseData.data.get("bramble").isDefunct());
        // Two requests in all: one for the blaze runner lookup and one for bramble, with none
        // added by the later ticks.
        assertEquals(2, site.requests("b.txt").get());
    }
}
