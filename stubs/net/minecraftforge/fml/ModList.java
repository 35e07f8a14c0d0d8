// Stand-in for Forge's ModList: the ids of the mods loaded in this run (filled by ForgeLoader).
package net.minecraftforge.fml;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public class ModList {
    private static final ModList INSTANCE = new ModList();
    private final Set<String> modIds = new LinkedHashSet<>();

    public static ModList get() {
        return INSTANCE;
    }

    public boolean isLoaded(String modId) {
        return modIds.contains(modId);
    }

    /** Host: ForgeLoader adds the mods of the run. */
    public void load(Collection<String> ids) {
        modIds.addAll(ids);
    }
}
