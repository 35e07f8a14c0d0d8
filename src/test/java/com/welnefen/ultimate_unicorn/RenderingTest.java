/*
 * Checks, in one started game shared by both tests, that each magical horse breed renders with the
 * bone parts its DNA and body-type traits call for and with its base texture. Each test adds
 * horses to the shared level and renders two frames, because the first only loads the geo model.
 * It then reads the parts and render type of the first draw each horse's renderer asked for in the
 * second frame. The second test first gives a unicorn the rooster-tailed body type and checks that
 * no other tail shows in its draw.
 */
package com.welnefen.ultimate_unicorn;

import static org.junit.jupiter.api.Assertions.*;

import com.welnefen.ultimate_unicorn.entity.ModEntities;
import com.welnefen.ultimate_unicorn.entity.horses.BodyTypeTraits;
import com.welnefen.ultimate_unicorn.entity.horses.MagicalHorse;
import com.welnefen.ultimate_unicorn.entity.horses.parts.Dna;
import com.welnefen.ultimate_unicorn.entity.horses.parts.GeneEnum;
import java.util.List;
import java.util.function.Supplier;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.fml.loading.ForgeLoader;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class RenderingTest {
    /**
     * Shared by both tests, so horses added in one test are still in the level during the next;
     * each test looks only at the draws of its own horses.
     */
    static ForgeLoader game;

    @BeforeAll
    static void start() {
        // Started once before any test; every test goes through the level and client of this game.
        game = ForgeLoader.start(false);
    }

    /**
     * Takes a supplier so callers can pass a registry entry's get as a method reference; the horse
     * is added to the level before it is returned, and only then do later frames record draws for
     * it.
     */
    static MagicalHorse spawn(Supplier<? extends EntityType<? extends MagicalHorse>> type) {
        MagicalHorse horse = type.get().m_20615_(game.level);
        game.level.m_7967_(horse);
        return horse;
    }

    /** The entity's own draw: the first buffer its renderer asked for. */
    static MultiBufferSource.Draw main(MultiBufferSource.BufferSource frame, MagicalHorse horse) {
        // Throws IndexOutOfBoundsException if the frame recorded no draw for this horse.
        return frame.drawsOf(horse).get(0);
    }

    @Test
    void eachBreedShowsTheBonesItsDnaSaysAndItsBaseTexture() {
        MagicalHorse unicorn = spawn(ModEntities.UNICORN::get);
        MagicalHorse pegasus = spawn(ModEntities.PEGASUS::get);
        MagicalHorse kirin = spawn(ModEntities.KIRIN::get);
        MagicalHorse reindeer = spawn(ModEntities.REINDEER::get);
        // The first frame loads the geo model (until then the renderer finds no bones).
        game.client.renderFrame();
        // Only this second frame is inspected; every lookup below reads from it.
        MultiBufferSource.BufferSource frame = game.client.renderFrame();

        for (MagicalHorse horse : List.of(unicorn, pegasus, kirin, reindeer)) {
            Dna dna = horse.getDna();
            List<String> parts = main(frame, horse).parts();
            // Passed as the assertion message so a failure names the breed.
            String name = horse.getClass().getSimpleName();
            // Each part check runs both ways: the part must be drawn exactly when the DNA or trait
            // says so, so a stray horn fails just as a missing one does.
            assertEquals(dna.hasHorn(), parts.contains("horn"), name);
            // Wings count only when both sides are drawn, and whiskers likewise need both whiskerL
            // and whiskerR.
            assertEquals(dna.hasWings(), parts.contains("leftWing") && parts.contains("rightWing"), name);
            assertEquals(BodyTypeTraits.hasWhiskers(horse), parts.contains("whiskerL") && parts.contains("whiskerR"), name);
            assertEquals(BodyTypeTraits.hasDragonTail(horse), parts.contains("kirinTail"), name);
            assertEquals(dna.hasAntlers(), parts.contains("antlers"), name);
            ResourceLocation texture = new ResourceLocation(horse.getBaseTexture());
            // Compared with the render type of the main draw, so an extra layer with another
            // texture cannot satisfy it.
            assertEquals(texture, main(frame, horse).type().texture);
            // Builds a classpath path under /assets from two parts of the location, so the texture
            // must exist as a resource and not only be referred to.
            assertNotNull(getClass().getResource("/assets/" + texture.m_135827_() + "/" + texture.m_135815_()), texture.toString());
        }
        // The equality checks above also pass when neither the DNA nor the draw has the part, so
        // these pin each breed's signature part as actually present.
        assertTrue(main(frame, unicorn).parts().contains("horn"));
        assertTrue(main(frame, pegasus).parts().contains("leftWing"));
        assertTrue(main(frame, kirin).parts().containsAll(List.of("whiskerL", "kirinTail")));
        assertTrue(main(frame, reindeer).parts().contains("antlers"));
    }

    @Test
    void aRoosterTailedHorseDrawnAfterOthersShowsNoneOfTheirTails() {
        MagicalHorse kirin = spawn(ModEntities.KIRIN::get);
        MagicalHorse rooster = spawn(ModEntities.UNICORN::get);
        // Replaces the whole second DNA word with the HIPPALECTRYON gene shifted into the
        // ALT_BODY_TYPE field, so every other field of that word becomes zero.
        rooster.getDna().setDna2(BodyTypeTraits.BodyType.HIPPALECTRYON.gene << GeneEnum.ALT_BODY_TYPE.offset);
        game.client.renderFrame();
        MultiBufferSource.BufferSource frame = game.client.renderFrame();
        // The kirin's tail must really be drawn in this frame, otherwise the absence check on the
        // rooster below could pass trivially.
        assertTrue(main(frame, kirin).parts().contains("kirinTail"));
        assertTrue(BodyTypeTraits.hasRoosterTail(rooster));
        List<String> parts = main(frame, rooster).parts();
        // All three tail names are checked at once, and the part list is the failure message.
        assertFalse(parts.contains("tail") || parts.contains("horseTail") || parts.contains("kirinTail"), parts.toString());
    }
}
