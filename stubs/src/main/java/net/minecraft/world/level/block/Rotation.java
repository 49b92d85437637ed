// Stand-in for Minecraft's Rotation: quarter turns about the vertical axis, applied to directions.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;

public enum Rotation {
    NONE,
    CLOCKWISE_90,
    CLOCKWISE_180,
    COUNTERCLOCKWISE_90;

    /** Turns a horizontal direction by this rotation (clockwise seen from above); UP and DOWN are unchanged. */
    public Direction rotate(Direction direction) {
        if (direction.getAxis() == Direction.Axis.Y) {
            return direction;
        }
        return switch (this) {
            case NONE -> direction;
            case CLOCKWISE_90 -> direction.getClockWise();
            case CLOCKWISE_180 -> direction.getOpposite();
            case COUNTERCLOCKWISE_90 -> direction.getCounterClockWise();
        };
    }

    /** The rotation equal to applying this one and then {@code other}. */
    public Rotation getRotated(Rotation other) {
        Rotation[] all = values();
        return all[(ordinal() + other.ordinal()) % all.length];
    }
}
