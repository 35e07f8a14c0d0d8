// Stand-in for Forge's FMLEnvironment: the side this run is, set by ForgeLoader before the mod is constructed.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public class FMLEnvironment {
    public static Dist dist = Dist.CLIENT;
}
