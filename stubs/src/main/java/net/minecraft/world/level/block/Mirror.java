// Stand-in for Minecraft's Mirror: reflections across the X or Z axis, applied to directions.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;

public enum Mirror {
    NONE,
    /** Swaps NORTH and SOUTH. */
    LEFT_RIGHT,
    /** Swaps EAST and WEST. */
    FRONT_BACK;

    /** CLOCKWISE_180 when this mirror flips the given direction's axis, otherwise NONE. */
    public Rotation getRotation(Direction direction) {
        return mirror(direction) != direction ? Rotation.CLOCKWISE_180 : Rotation.NONE;
    }

    public Direction mirror(Direction direction) {
        return switch (this) {
            case NONE -> direction;
            case LEFT_RIGHT -> direction.getAxis() == Direction.Axis.Z ? direction.getOpposite() : direction;
            case FRONT_BACK -> direction.getAxis() == Direction.Axis.X ? direction.getOpposite() : direction;
        };
    }
}
