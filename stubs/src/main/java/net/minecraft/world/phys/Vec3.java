// Stand-in for Minecraft's Vec3: an immutable double-precision 3D vector.
package net.minecraft.world.phys;

import net.minecraft.core.*;

/**
 * Has no equals, unlike Minecraft's Vec3, so equal coordinates compare unequal.
 */
public final class Vec3 {
    public static final Vec3 ZERO = new Vec3(0, 0, 0);
    public final double x, y, z;

    public Vec3(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public static Vec3 atCenterOf(Vec3i pos) { return new Vec3(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5); }

    public Vec3 add(double dx, double dy, double dz) { return new Vec3(x + dx, y + dy, z + dz); }
}
