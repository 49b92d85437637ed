// Stand-in for TFC's StoveBlockEntity: the block entity of stoves and stove pots; burns fuel as a firepit does.
package net.dries007.tfc.common.blockentities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class StoveBlockEntity extends FirepitBlockEntity {
    public StoveBlockEntity(BlockPos pos, BlockState state) {
        super(TFCBlockEntities.STOVE.get(), pos, state);
    }
}
