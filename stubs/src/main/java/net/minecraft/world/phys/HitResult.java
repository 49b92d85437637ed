// Stand-in for Minecraft's HitResult: the result of a look or click.
package net.minecraft.world.phys;

public abstract class HitResult {
    protected HitResult(Vec3 location) {}
}
