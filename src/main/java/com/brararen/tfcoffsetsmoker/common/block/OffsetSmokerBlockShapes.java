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
final class OffsetSmokerBlockShapes {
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

    /**
     * Each quarter turn clockwise about the block centre (8, 8) maps pixel (x, z) to (16 - z, x),
     * so north takes no turn, east one, south two and west three.
     */
    private static VoxelShape buildShape(double[][] northBoxes, Direction facing) {
        int turns = (facing.get2DDataValue() + 2) % 4;
        VoxelShape shape = Shapes.empty();
        for (double[] box : northBoxes) {
            double minX = box[0];
            double minZ = box[2];
            double maxX = box[3];
            double maxZ = box[5];
            for (int turn = 0; turn < turns; turn++) {
                double turnedMinX = 16.0D - maxZ;
                double turnedMaxX = 16.0D - minZ;
                minZ = minX;
                maxZ = maxX;
                minX = turnedMinX;
                maxX = turnedMaxX;
            }
            shape = Shapes.or(shape, Block.box(minX, box[1], minZ, maxX, box[4], maxZ));
        }
        return shape;
    }
}
