// Stand-in for GeckoLib's BakedGeoModel: the bone tree of a geo model file.
package software.bernie.geckolib.cache.object;

import java.util.List;
import java.util.Optional;

public record BakedGeoModel(List<GeoBone> topLevelBones) {
    /** The bone of that name anywhere in the tree. */
    public Optional<GeoBone> getBone(String name) {
        return find(topLevelBones, name);
    }

    private static Optional<GeoBone> find(List<GeoBone> bones, String name) {
        for (GeoBone bone : bones) {
            if (bone.getName().equals(name))
                return Optional.of(bone);
            Optional<GeoBone> found = find(bone.getChildBones(), name);
            if (found.isPresent())
                return found;
        }
        return Optional.empty();
    }
}
