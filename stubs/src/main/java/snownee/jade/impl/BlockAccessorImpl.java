// Stand-in for Jade's block accessor implementation: a looked-at block in one level, with its server data.
package snownee.jade.impl;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

import snownee.jade.api.BlockAccessor;

public record BlockAccessorImpl(Level getLevel, BlockPos getPosition, BlockState getBlockState, @Nullable BlockEntity getBlockEntity,
                                CompoundTag getServerData, BlockHitResult getHitResult) implements BlockAccessor {
    /** Reads the state and block entity at {@code pos} from the level, looked at from above at the block's centre. */
    public static BlockAccessorImpl at(Level level, BlockPos pos, CompoundTag serverData) {
        return new BlockAccessorImpl(level, pos, level.getBlockState(pos), level.getBlockEntity(pos), serverData,
            new BlockHitResult(Vec3.atCenterOf(pos), Direction.UP, pos, false));
    }
}
