// Stand-in for Forge's ModifiableBiomeInfo: the biome data a BiomeModifier edits (nothing to edit here).
package net.minecraftforge.common.world;

public class ModifiableBiomeInfo {
    public record BiomeInfo() {
        public static class Builder {
        }
    }
}
