// Stand-in for Minecraft's VoxelShape: an immutable union of boxes in block units.
package net.minecraft.world.phys.shapes;

import java.util.*;
import net.minecraft.world.phys.*;

/**
 * Keeps the boxes as given; bounds() takes the minimum and maximum over all of them.
 */
public final class VoxelShape {
    private final List<AABB> boxes;

    VoxelShape(List<AABB> boxes) { this.boxes = List.copyOf(boxes); }

    public List<AABB> toAabbs() { return boxes; }

    public AABB bounds() {
        if (boxes.isEmpty()) throw new UnsupportedOperationException("No bounds for empty shape.");
        AABB b = boxes.get(0);
        double x0 = b.minX, y0 = b.minY, z0 = b.minZ, x1 = b.maxX, y1 = b.maxY, z1 = b.maxZ;
        for (AABB a : boxes) {
            x0 = Math.min(x0, a.minX);
            y0 = Math.min(y0, a.minY);
            z0 = Math.min(z0, a.minZ);
            x1 = Math.max(x1, a.maxX);
            y1 = Math.max(y1, a.maxY);
            z1 = Math.max(z1, a.maxZ);
        }
        return new AABB(x0, y0, z0, x1, y1, z1);
    }
}
