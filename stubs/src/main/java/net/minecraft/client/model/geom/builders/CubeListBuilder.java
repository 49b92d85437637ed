// Stand-in for Minecraft's CubeListBuilder: collects boxes with the texture offset and mirror flag current when each is added.
package net.minecraft.client.model.geom.builders;

import java.util.*;
import net.minecraft.client.model.geom.*;

public class CubeListBuilder {
    final List<CubeDefinition> cubes = new ArrayList<>();
    private int u, v;
    private boolean mirror;

    public static CubeListBuilder create() { return new CubeListBuilder(); }

    public CubeListBuilder texOffs(int u, int v) {
        this.u = u;
        this.v = v;
        return this;
    }

    public CubeListBuilder mirror() { return mirror(true); }

    public CubeListBuilder mirror(boolean mirror) {
        this.mirror = mirror;
        return this;
    }

    public CubeListBuilder addBox(float x, float y, float z, float width, float height, float depth) {
        cubes.add(new CubeDefinition(u, v, x, y, z, width, height, depth, mirror));
        return this;
    }

    record CubeDefinition(int u, int v, float x, float y, float z, float w, float h, float d, boolean mirror) {
        ModelPart.Cube bake(int texWidth, int texHeight) { return new ModelPart.Cube(u, v, x, y, z, w, h, d, mirror, texWidth, texHeight); }
    }
}
