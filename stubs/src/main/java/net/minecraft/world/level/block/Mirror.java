// Stand-in for Minecraft's Mirror: reflections across the X or Z axis, applied to directions.
package net.minecraft.world.level.block;

import net.minecraft.core.*;

public enum Mirror {
    NONE,
    LEFT_RIGHT,
    FRONT_BACK;

    public Rotation getRotation(Direction d) { return mirror(d) != d ? Rotation.CLOCKWISE_180 : Rotation.NONE; }

    public Direction mirror(Direction d) {
        Direction.Axis flipped = this == LEFT_RIGHT ? Direction.Axis.Z : this == FRONT_BACK ? Direction.Axis.X : null;
        return d.getAxis() == flipped ? d.getOpposite() : d;
    }
}
