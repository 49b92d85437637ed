// Stand-in for Jade's BlockAccessor: the block being looked at (level, position, state, block entity) with the data the server sent.
package snownee.jade.api;

import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;

public interface BlockAccessor {
    Level getLevel();

    CompoundTag getServerData();

    BlockState getBlockState();

    BlockEntity getBlockEntity();

    BlockPos getPosition();
}
