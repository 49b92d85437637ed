package com.brararen.tfcoffsetsmoker.common.block;

import com.brararen.tfcoffsetsmoker.common.data.OffsetSmokerModelData;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Shapes of both halves for every facing, built once from the north-facing boxes in
 * OffsetSmokerModelData.
 */
public final class OffsetSmokerBlockShapes {
    private static final Map<OffsetSmokerPart, Map<Direction, VoxelShape>> SHAPES = new EnumMap<>(OffsetSmokerPart.class);

    static {
        for (OffsetSmokerPart part : OffsetSmokerPart.values()) {
            Map<Direction, VoxelShape> byFacing = new EnumMap<>(Direction.class);
            for (Direction facing : Direction.Plane.HORIZONTAL) {
                byFacing.put(facing, buildShape(part == OffsetSmokerPart.LEFT
                        ? OffsetSmokerModelData.NORTH_LEFT_CLOSED_SHAPE_BOXES
                        : OffsetSmokerModelData.NORTH_RIGHT_CLOSED_SHAPE_BOXES, facing));
            }
            SHAPES.put(part, byFacing);
        }
    }

    private OffsetSmokerBlockShapes() {
    }

    static VoxelShape shapeForState(BlockState state) {
        return SHAPES.get(state.getValue(OffsetSmokerBlock.PART)).get(state.getValue(OffsetSmokerBlock.FACING));
    }

    private static VoxelShape buildShape(double[][] northBoxes, Direction facing) {
        VoxelShape shape = Shapes.empty();
        for (double[] box : northBoxes) {
            double[] turned = turnFromNorth(box[0], box[2], box[3], box[5], 16.0D, facing);
            shape = Shapes.or(shape, Block.box(turned[0], box[1], turned[1], turned[2], box[4], turned[3]));
        }
        return shape;
    }

    /**
     * Turns a north-facing box's {minX, minZ, maxX, maxZ}, measured in a block of the given size,
     * to the facing. Each quarter turn clockwise about the block centre maps (x, z) to
     * (size - z, x), so north takes no turn, east one, south two and west three.
     */
    public static double[] turnFromNorth(double minX, double minZ, double maxX, double maxZ, double size, Direction facing) {
        for (int turn = (facing.get2DDataValue() + 2) % 4; turn > 0; turn--) {
            double turnedMinX = size - maxZ;
            double turnedMaxX = size - minZ;
            minZ = minX;
            maxZ = maxX;
            minX = turnedMinX;
            maxX = turnedMaxX;
        }
        return new double[] {minX, minZ, maxX, maxZ};
    }
}
