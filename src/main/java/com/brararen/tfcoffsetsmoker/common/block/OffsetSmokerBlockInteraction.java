/*
 * Right-clicks on either half of the smoker are resolved to the master block entity here. Sneaking
 * toggles the lid. An igniter may be handed to its own item use. Otherwise the smoker's menu
 * opens. Each action returns success on both sides once a smoker block entity is found, but only
 * the server changes state or opens the menu.
 */
package com.brararen.tfcoffsetsmoker.common.block;

import com.brararen.tfcoffsetsmoker.common.blockentity.OffsetSmokerBlockEntity;
import com.brararen.tfcoffsetsmoker.common.config.OffsetSmokerCommonConfig;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

final class OffsetSmokerBlockInteraction {
    private OffsetSmokerBlockInteraction() {}

    static ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, TagKey<Item> igniterTag) {
        if (player.isShiftKeyDown()) {
            // Sneaking is checked before the igniter test, so sneaking with an igniter toggles the
            // lid instead of lighting the smoker.
            return toggleLid(level, pos, state) ? ItemInteractionResult.SUCCESS : ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
        }

        // With standalone smoking enabled and a smoker that can ignite, an igniter skips the
        // block's default use (the menu) so the item's own use runs instead.
        if (shouldDeferToIgniter(stack, level, pos, state, igniterTag)) {
            return ItemInteractionResult.SKIP_DEFAULT_BLOCK_INTERACTION;
        }

        return openMenu(level, pos, state, player) ? ItemInteractionResult.SUCCESS : ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
    }

    static InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player) {
        if (player.isShiftKeyDown()) {
            return toggleLid(level, pos, state) ? InteractionResult.SUCCESS : InteractionResult.PASS;
        }
        return openMenu(level, pos, state, player) ? InteractionResult.SUCCESS : InteractionResult.PASS;
    }

    private static boolean openMenu(Level level, BlockPos pos, BlockState state, Player player) {
        BlockPos masterPos = OffsetSmokerBlock.getMasterPos(pos, state);
        BlockEntity blockEntity = level.getBlockEntity(masterPos);
        if (blockEntity instanceof OffsetSmokerBlockEntity smoker) {
            // The master position is sent with the menu so the client can find the same block
            // entity, even if the right half was clicked.
            if (!level.isClientSide && player instanceof ServerPlayer serverPlayer) {
                serverPlayer.openMenu(smoker, masterPos);
            }
            // The client also returns true, so the click is consumed and the hand swings while the
            // server opens the menu.
            return true;
        }
        return false;
    }

    private static boolean shouldDeferToIgniter(ItemStack stack, Level level, BlockPos pos, BlockState state, TagKey<Item> igniterTag) {
        if (!OffsetSmokerCommonConfig.enableStandaloneSmoker() || !stack.is(igniterTag)) {
            return false;
        }

        BlockEntity blockEntity = level.getBlockEntity(OffsetSmokerBlock.getMasterPos(pos, state));
        // An igniter is deferred only when the smoker reports it can ignite; otherwise clicking
        // with an igniter falls through to opening the menu.
        return blockEntity instanceof OffsetSmokerBlockEntity smoker && smoker.canIgnite();
    }

    private static boolean toggleLid(Level level, BlockPos pos, BlockState state) {
        BlockPos masterPos = OffsetSmokerBlock.getMasterPos(pos, state);
        BlockEntity blockEntity = level.getBlockEntity(masterPos);
        if (blockEntity instanceof OffsetSmokerBlockEntity smoker) {
            // Only the server flips the lid; the client still reports success so the interaction
            // is consumed.
            if (!level.isClientSide) {
                smoker.toggleLid();
            }
            return true;
        }
        return false;
    }
}
