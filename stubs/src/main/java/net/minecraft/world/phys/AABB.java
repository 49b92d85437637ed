// Stand-in for Minecraft's AABB: an immutable axis-aligned box with min corner inclusive, max exclusive.
package net.minecraft.world.phys;

import java.util.*;
import net.minecraft.core.*;

/**
 * Sorts each axis pair, so either pair of opposite corners gives the same box.
 */
public final class AABB {
    public final double minX, minY, minZ, maxX, maxY, maxZ;

    public AABB(double x1, double y1, double z1, double x2, double y2, double z2) {
        minX = Math.min(x1, x2);
        minY = Math.min(y1, y2);
        minZ = Math.min(z1, z2);
        maxX = Math.max(x1, x2);
        maxY = Math.max(y1, y2);
        maxZ = Math.max(z1, z2);
    }

    public AABB(BlockPos pos) { this(pos.getX(), pos.getY(), pos.getZ(), pos.getX() + 1, pos.getY() + 1, pos.getZ() + 1); }

    public AABB inflate(double d) { return new AABB(minX - d, minY - d, minZ - d, maxX + d, maxY + d, maxZ + d); }

    public boolean contains(double x, double y, double z) { return x >= minX && x < maxX && y >= minY && y < maxY && z >= minZ && z < maxZ; }

    private double[] bounds() { return new double[] {minX, minY, minZ, maxX, maxY, maxZ}; }

    public boolean equals(Object o) { return o instanceof AABB b && Arrays.equals(bounds(), b.bounds()); }

    public int hashCode() { return Arrays.hashCode(bounds()); }
}
