// Stand-in for Minecraft's ClientLevel: the client's copy of a server level, fed by the server's block updates.
package net.minecraft.client.multiplayer;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public class ClientLevel extends Level {
    public ClientLevel(RecipeManager recipeManager) {
        super(true, recipeManager);
    }

    /**
     * What a block update packet does: stores the state, then loads the block entity's update tag.
     */
    public void handleBlockUpdate(BlockPos pos, BlockState state, @Nullable CompoundTag blockEntityTag) {
        setBlock(pos, state, 0);
        BlockEntity blockEntity = getBlockEntity(pos);
        if (blockEntity != null && blockEntityTag != null) {
            blockEntity.handleUpdateTag(blockEntityTag, registryAccess());
        }
    }
}
