/*
 * Works out where the two halves of a two-block-wide smoker go, and finds each half from the
 * other. Placement tries four horizontal facings in a fixed order. It takes the first facing whose
 * clockwise neighbour is inside the world border and can be replaced. Unless standalone smokers
 * are enabled in the config, the counter-clockwise neighbour must also hold a stove or stove pot
 * facing the same way. The returned state is the LEFT half, and setPlacedBy later writes the RIGHT
 * half. Every position helper uses the same rotation, so the row reads stove, LEFT, RIGHT.
 */
package com.brararen.tfcoffsetsmoker.common.block;

import com.brararen.tfcoffsetsmoker.common.config.OffsetSmokerCommonConfig;

import net.dries007.tfc.common.blocks.devices.StoveBlock;
import net.dries007.tfc.common.blocks.devices.StovePotBlock;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

import org.jetbrains.annotations.Nullable;

final class OffsetSmokerBlockPlacement {

    private OffsetSmokerBlockPlacement() {
    }

    @Nullable
    static BlockState getStateForPlacement(OffsetSmokerBlock block, BlockPlaceContext context) {
        Level level = context.getLevel();
        BlockPos masterPos = context.getClickedPos();
        // The smoker faces back toward the player; for example, a player looking north gives
        // SOUTH.
        Direction preferredFacing = context.getHorizontalDirection().getOpposite();

        for (Direction facing : placementOrder(preferredFacing)) {
            if (canPlaceAt(level, masterPos, context, facing)) {
                return block.defaultBlockState()
                        .setValue(OffsetSmokerBlock.FACING, facing)
                        .setValue(OffsetSmokerBlock.PART, OffsetSmokerPart.LEFT);
            }
        }
        // Returning null cancels the placement when none of the four facings fits.
        return null;
    }

    static void setPlacedBy(Level level, BlockPos pos, BlockState state) {
        // Only the server writes the RIGHT half; clients receive it through the block update.
        if (level.isClientSide) {
            return;
        }
        BlockPos extensionPos = getOtherPartPos(pos, state);
        level.setBlock(extensionPos, state.setValue(OffsetSmokerBlock.PART, OffsetSmokerPart.RIGHT), Block.UPDATE_ALL);
    }

    static BlockPos getMasterPos(BlockPos pos, BlockState state) {
        if (state.getValue(OffsetSmokerBlock.PART) == OffsetSmokerPart.LEFT) {
            return pos;
        }
        // RIGHT sits clockwise of LEFT, so the master is one step counter-clockwise; for example,
        // facing NORTH, the master is one block west.
        return pos.relative(state.getValue(OffsetSmokerBlock.FACING).getCounterClockWise());
    }

    static BlockPos getOtherPartPos(BlockPos pos, BlockState state) {
        if (state.getValue(OffsetSmokerBlock.PART) == OffsetSmokerPart.LEFT) {
            return pos.relative(state.getValue(OffsetSmokerBlock.FACING).getClockWise());
        }
        return pos.relative(state.getValue(OffsetSmokerBlock.FACING).getCounterClockWise());
    }

    static BlockPos getStovePos(BlockPos masterPos, BlockState state) {
        // The stove sits on the far side of the master from RIGHT.
        return masterPos.relative(state.getValue(OffsetSmokerBlock.FACING).getCounterClockWise());
    }

    static boolean hasCompatibleStove(BlockGetter level, BlockPos stovePos, Direction smokerFacing) {
        BlockState stoveState = level.getBlockState(stovePos);
        if (!(stoveState.getBlock() instanceof StoveBlock)
                && !(stoveState.getBlock() instanceof StovePotBlock)) {
            return false;
        }
        // A stove without a horizontal facing is rejected, and one facing a different way is too.
        return stoveState.hasProperty(BlockStateProperties.HORIZONTAL_FACING)
                && stoveState.getValue(BlockStateProperties.HORIZONTAL_FACING) == smokerFacing;
    }

    static boolean isMatchingHalf(BlockState state, Direction facing, OffsetSmokerPart expectedPart) {
        // The type and property checks come first, so getValue is never called on a state that
        // lacks these properties.
        return state.getBlock() instanceof OffsetSmokerBlock
                && state.hasProperty(OffsetSmokerBlock.PART)
                && state.hasProperty(OffsetSmokerBlock.FACING)
                && state.getValue(OffsetSmokerBlock.PART) == expectedPart
                && state.getValue(OffsetSmokerBlock.FACING) == facing;
    }

    private static boolean canPlaceAt(Level level, BlockPos masterPos, BlockPlaceContext context, Direction facing) {
        BlockPos extensionPos = masterPos.relative(facing.getClockWise());
        if (!level.getWorldBorder().isWithinBounds(extensionPos)) {
            return false;
        }
        if (!level.getBlockState(extensionPos).canBeReplaced(context)) {
            return false;
        }
        // When standalone smokers are enabled, the stove check is skipped entirely.
        if (OffsetSmokerCommonConfig.enableStandaloneSmoker()) {
            return true;
        }
        BlockPos stovePos = masterPos.relative(facing.getCounterClockWise());
        return hasCompatibleStove(level, stovePos, facing);
    }

    /**
     * The order is preferred facing, then clockwise, counter-clockwise and finally opposite; for
     * example, SOUTH gives SOUTH, WEST, EAST, NORTH.
     */
    private static Direction[] placementOrder(Direction preferredFacing) {
        return new Direction[] {
                preferredFacing,
                preferredFacing.getClockWise(),
                preferredFacing.getCounterClockWise(),
                preferredFacing.getOpposite()
        };
    }
}
