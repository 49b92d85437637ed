// Stand-in for Minecraft's ClientLevel: the client's copy of a server level, fed by the server's block updates.
package net.minecraft.client.multiplayer;

import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;

public class ClientLevel extends Level {
    public ClientLevel(RecipeManager recipeManager) { super(true, recipeManager); }

    public void handleBlockUpdate(BlockPos pos, BlockState state, CompoundTag blockEntityTag) {
        setBlock(pos, state, 0);
        BlockEntity blockEntity = getBlockEntity(pos);
        if (blockEntity != null && blockEntityTag != null) blockEntity.handleUpdateTag(blockEntityTag, registryAccess());
    }
}
