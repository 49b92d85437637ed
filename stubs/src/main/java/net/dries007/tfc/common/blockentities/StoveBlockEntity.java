// Stand-in for TFC's StoveBlockEntity: the block entity of stoves and stove pots; four fuel slots.
package net.dries007.tfc.common.blockentities;

import net.dries007.tfc.common.blocks.*;
import net.minecraft.core.*;
import net.minecraft.world.level.block.state.*;

public class StoveBlockEntity extends AbstractFirepitBlockEntity<InventoryBlockEntity.InventoryItemHandler> {
    public StoveBlockEntity(BlockPos pos, BlockState state) { super(TFCBlocks.STOVE_ENTITY.get(), pos, state, entity -> new InventoryItemHandler(entity, 4)); }
}
