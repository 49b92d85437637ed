// Stand-in for Minecraft's ServerLevel: the authoritative level, whose block changes and update tags reach its paired client level as the network would.
package net.minecraft.server.level;

import net.minecraft.client.multiplayer.*;
import net.minecraft.core.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;

public class ServerLevel extends Level {
    private final ClientLevel clientLevel;

    public ServerLevel(RecipeManager recipeManager) {
        super(false, recipeManager);
        this.clientLevel = new ClientLevel(recipeManager.copyForClient());
    }

    public ClientLevel clientLevel() { return clientLevel; }

    public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
        BlockEntity blockEntity = getBlockEntity(pos);
        clientLevel.handleBlockUpdate(pos, getBlockState(pos), blockEntity == null ? null : blockEntity.getUpdateTag(registryAccess()));
    }

    public void tick() {
        super.tick();
        clientLevel.tick();
    }
}
