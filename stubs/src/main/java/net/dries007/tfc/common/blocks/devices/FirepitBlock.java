// Stand-in for TFC's FirepitBlock: a fire device; its state shows whether it is lit and how it smokes.
package net.dries007.tfc.common.blocks.devices;

import net.dries007.tfc.common.blockentities.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;

public abstract class FirepitBlock extends BaseEntityBlock {
    public static final BooleanProperty LIT = BlockStateProperties.LIT;
    public static final IntegerProperty SMOKE_LEVEL = IntegerProperty.create("smoke_level", 0, 4);

    protected FirepitBlock(Properties properties) { super(properties); }

    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) { builder.add(LIT, SMOKE_LEVEL); }

    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        return level.isClientSide ? null : (tickLevel, pos, tickState, entity) -> ((AbstractFirepitBlockEntity<?>) entity).serverTick();
    }
}
