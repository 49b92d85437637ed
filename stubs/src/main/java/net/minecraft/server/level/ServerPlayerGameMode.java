// Stand-in for Minecraft's ServerPlayerGameMode: runs a player's right-clicks and block breaking in the game's order.
package net.minecraft.server.level;

import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;

public class ServerPlayerGameMode {
    private final ServerPlayer player;

    ServerPlayerGameMode(ServerPlayer player) { this.player = player; }

    public InteractionResult useItemOn(Level level, InteractionHand hand, BlockHitResult hitResult) {
        ItemStack stack = player.getItemInHand(hand);
        BlockState state = level.getBlockState(hitResult.getBlockPos());
        // Only this hand's stack counts here; the game skips the block if either hand holds an
        // item.
        boolean skipBlock = player.isSecondaryUseActive() && !stack.isEmpty();
        if (!skipBlock) {
            ItemInteractionResult itemResult = state.useItemOn(stack, level, player, hand, hitResult);
            if (itemResult.result().consumesAction()) return itemResult.result();
            if (itemResult == ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION && hand == InteractionHand.MAIN_HAND) {
                InteractionResult blockResult = state.useWithoutItem(level, player, hitResult);
                if (blockResult.consumesAction()) return blockResult;
            }
        }
        if (stack.isEmpty()) return InteractionResult.PASS;
        InteractionResult itemUse = stack.getItem().useOn(new UseOnContext(player, hand, hitResult));
        if (itemUse.consumesAction()) return itemUse;
        // The game's useItemOn stops after useOn and never calls use; this stub also tries use.
        return stack.getItem().use(level, player, hand).getResult();
    }

    public boolean destroyBlock(BlockPos pos) {
        Level level = player.level();
        BlockState state = level.getBlockState(pos);
        BlockEntity blockEntity = level.getBlockEntity(pos);
        Block block = state.getBlock();
        state = block.playerWillDestroy(level, pos, state, player);
        if (player.isCreative()) {
            state.getBlock().onDestroyedByPlayer(state, level, pos, player, false, level.getFluidState(pos));
            return true;
        }
        ItemStack tool = player.getMainHandItem().copy();
        // Drops always run here, with no correct-tool check and no tool damage, unlike the game.
        boolean removed = block.onDestroyedByPlayer(state, level, pos, player, true, level.getFluidState(pos));
        if (removed) block.playerDestroy(level, player, pos, state, blockEntity, tool);
        return removed;
    }
}
