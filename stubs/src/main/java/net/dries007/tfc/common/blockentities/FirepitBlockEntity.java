// Stand-in for TFC's FirepitBlockEntity: a firepit with its four fuel slots.
package net.dries007.tfc.common.blockentities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class FirepitBlockEntity extends AbstractFirepitBlockEntity<InventoryBlockEntity.InventoryItemHandler> {
    public FirepitBlockEntity(BlockPos pos, BlockState state) {
        this(TFCBlockEntities.FIREPIT.get(), pos, state);
    }

    protected FirepitBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state, entity -> new InventoryItemHandler(entity, FUEL_SLOTS));
    }
}
