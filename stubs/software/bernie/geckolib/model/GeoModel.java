// Stand-in for GeckoLib's GeoModel: names an animatable's geo model, texture and animation files and gives the bones of the baked model by name.
package software.bernie.geckolib.model;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.core.animatable.GeoAnimatable;

public abstract class GeoModel<T extends GeoAnimatable> {
    /** Baked models are shared by every GeoModel naming the same file, as GeckoLib's cache does. */
    private static final Map<ResourceLocation, BakedGeoModel> BAKED = new HashMap<>();
    /** The model last handed out by getBakedModel: getBone reads its bones (none before the first render). */
    private BakedGeoModel currentModel;

    public abstract ResourceLocation getModelResource(T animatable);

    public abstract ResourceLocation getTextureResource(T animatable);

    public abstract ResourceLocation getAnimationResource(T animatable);

    public BakedGeoModel getBakedModel(ResourceLocation location) {
        currentModel = BAKED.computeIfAbsent(location, GeoModel::load);
        return currentModel;
    }

    public Optional<GeoBone> getBone(String name) {
        return currentModel == null ? Optional.empty() : currentModel.getBone(name);
    }

    /** Reads the bones of a Bedrock geometry file (assets/<namespace>/<path>) from the classpath. */
    private static BakedGeoModel load(ResourceLocation location) {
        // Reads the geometry on first request and keeps only bone names and parent links, whereas
        // GeckoLib bakes models when resources load and keeps their cubes, pivots and rotations.
        String path = "assets/" + location.m_135827_() + "/" + location.m_135815_();
        try (InputStream in = GeoModel.class.getClassLoader().getResourceAsStream(path)) {
            if (in == null)
                throw new IllegalArgumentException("No geo model file at " + path);
            JsonObject geometry = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject()
                    .getAsJsonArray("minecraft:geometry").get(0).getAsJsonObject();
            Map<String, JsonObject> byName = new LinkedHashMap<>();
            for (JsonElement e : geometry.getAsJsonArray("bones"))
                byName.put(e.getAsJsonObject().get("name").getAsString(), e.getAsJsonObject());
            Map<String, GeoBone> made = new HashMap<>();
            List<GeoBone> top = new ArrayList<>();
            for (String name : byName.keySet())
                make(name, byName, made, top);
            return new BakedGeoModel(top);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static GeoBone make(String name, Map<String, JsonObject> byName, Map<String, GeoBone> made, List<GeoBone> top) {
        GeoBone bone = made.get(name);
        if (bone != null)
            return bone;
        JsonObject json = byName.get(name);
        if (json == null)
            throw new IllegalArgumentException("Geo model names a missing parent bone: " + name);
        GeoBone parent = json.has("parent") ? make(json.get("parent").getAsString(), byName, made, top) : null;
        bone = new GeoBone(parent, name);
        if (parent == null)
            top.add(bone);
        made.put(name, bone);
        return bone;
    }
}
