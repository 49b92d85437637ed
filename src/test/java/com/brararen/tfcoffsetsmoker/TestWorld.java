package com.brararen.tfcoffsetsmoker;

import com.brararen.tfcoffsetsmoker.common.blockentity.OffsetSmokerBlockEntity;
import com.brararen.tfcoffsetsmoker.common.registry.ModItems;
import com.brararen.tfcoffsetsmoker.example.OffsetSmokerExample;

import java.nio.file.Path;
import java.util.List;

import net.dries007.tfc.common.blocks.TFCBlocks;
import net.dries007.tfc.common.blocks.devices.StoveBlock;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

/**
 * Boots the mod through the example into one config folder, and does what a player would.
 */
public final class TestWorld {
    public static final Path CONFIG_DIR = Path.of("target", "test-config");
    /** The LEFT half of {@link #smokerBesideStove}; its stove stands west, the RIGHT half east. */
    public static final BlockPos LEFT = new BlockPos(0, 64, 0);

    private TestWorld() {
    }

    public static ServerLevel boot() {
        return OffsetSmokerExample.boot(CONFIG_DIR);
    }

    /** A player looking south, so what it places faces north. */
    public static ServerPlayer player(ServerLevel level) {
        ServerPlayer player = new ServerPlayer(level);
        player.setYRot(Direction.SOUTH.toYRot());
        return player;
    }

    public static InteractionResult use(ServerPlayer player, ItemStack stack, BlockPos target) {
        player.setItemInHand(InteractionHand.MAIN_HAND, stack);
        return player.gameMode.useItemOn(player.level(), InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.atCenterOf(target), Direction.UP, target, false));
    }

    public static void stove(Level level, BlockPos pos, Direction facing) {
        level.setBlockAndUpdate(pos, TFCBlocks.STOVE.get().defaultBlockState().setValue(StoveBlock.FACING, facing));
    }

    /** A north-facing stove at LEFT.west() and the smoker placed by a player clicking the ground. */
    public static OffsetSmokerBlockEntity smokerBesideStove(ServerLevel level, ServerPlayer player) {
        stove(level, LEFT.west(), Direction.NORTH);
        level.setBlockAndUpdate(LEFT.below(), Blocks.STONE.defaultBlockState());
        use(player, new ItemStack(ModItems.OFFSET_SMOKER.get()), LEFT.below());
        return (OffsetSmokerBlockEntity) level.getBlockEntity(LEFT);
    }

    public static List<ItemEntity> drops(Level level) {
        return level.entities.stream().filter(ItemEntity.class::isInstance).map(ItemEntity.class::cast).toList();
    }
}
