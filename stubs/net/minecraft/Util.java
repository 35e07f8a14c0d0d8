// Stand-in for Minecraft's Util: the platform hook that opens web addresses (here it logs the address).
package net.minecraft;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class Util {
    private static final Logger LOGGER = LogManager.getLogger();
    private static final OS PLATFORM = new OS();

    public static OS m_137581_() {
        return PLATFORM;
    }

    public static class OS {
        /** Host: every address opened, in order. */
        public final List<URI> opened = new ArrayList<>();

        public void m_137648_(URI uri) {
            opened.add(uri);
            LOGGER.info("Opening address {}", uri);
        }
    }
}
