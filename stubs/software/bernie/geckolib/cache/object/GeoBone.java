// Stand-in for GeckoLib's GeoBone: a named bone of a baked geo model with its children, hidden flag and scale.
package software.bernie.geckolib.cache.object;

import java.util.ArrayList;
import java.util.List;

public class GeoBone {
    private final String name;
    private final List<GeoBone> children = new ArrayList<>();
    private boolean hidden;
    private float scaleX = 1, scaleY = 1, scaleZ = 1;

    public GeoBone(GeoBone parent, String name) {
        this.name = name;
        if (parent != null)
            parent.children.add(this);
    }

    public String getName() {
        return name;
    }

    public List<GeoBone> getChildBones() {
        return children;
    }

    /** A hidden bone is not drawn, nor is anything below it. */
    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public float getScaleX() {
        return scaleX;
    }

    public float getScaleY() {
        return scaleY;
    }

    public float getScaleZ() {
        return scaleZ;
    }

    public void setScaleX(float scale) {
        scaleX = scale;
    }

    public void setScaleY(float scale) {
        scaleY = scale;
    }

    public void setScaleZ(float scale) {
        scaleZ = scale;
    }
}
