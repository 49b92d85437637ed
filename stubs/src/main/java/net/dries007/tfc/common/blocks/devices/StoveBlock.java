// Stand-in for TFC's StoveBlock: a fire device facing away from the player who placed it.
package net.dries007.tfc.common.blocks.devices;

import com.mojang.serialization.*;
import net.dries007.tfc.common.blockentities.*;
import net.minecraft.core.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;

public class StoveBlock extends FirepitBlock {
    public static final DirectionProperty FACING = BlockStateProperties.HORIZONTAL_FACING;

    public StoveBlock(Properties properties) { super(properties); }

    protected MapCodec<? extends StoveBlock> codec() { return simpleCodec(StoveBlock::new); }

    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        super.createBlockStateDefinition(builder);
        builder.add(FACING);
    }

    public BlockState getStateForPlacement(BlockPlaceContext context) { return defaultBlockState().setValue(FACING, context.getHorizontalDirection().getOpposite()); }

    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) { return new StoveBlockEntity(pos, state); }
}
