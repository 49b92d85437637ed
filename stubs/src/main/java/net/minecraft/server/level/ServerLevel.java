// Stand-in for Minecraft's ServerLevel: the authoritative level, whose block changes and update tags reach its paired client level as the network would.
package net.minecraft.server.level;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class ServerLevel extends Level {
    private final ClientLevel clientLevel;

    public ServerLevel(RecipeManager recipeManager) {
        super(false, recipeManager);
        this.clientLevel = new ClientLevel(recipeManager.copyForClient());
    }

    public ClientLevel clientLevel() {
        return clientLevel;
    }

    @Override
    public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
        BlockEntity blockEntity = getBlockEntity(pos);
        clientLevel.handleBlockUpdate(pos, getBlockState(pos), blockEntity == null ? null : blockEntity.getUpdateTag(registryAccess()));
    }

    /**
     * A game tick runs on the server, then on the client beside it.
     */
    @Override
    public void tick() {
        super.tick();
        clientLevel.tick();
    }
}
