/*
 * A two-block smoker is built from one block class, with a PART state telling the halves apart.
 * The LEFT half is the master: it alone owns the block entity and ticker, and every interaction,
 * redstone update and drop is routed to it through getMasterPos. The RIGHT half is an extension
 * that holds no state. Placement, shapes and click handling are delegated to helper classes.
 * Breaking either half removes both halves and spawns the smoker's drops exactly once, whether the
 * break comes from a player or from any other removal.
 */
package com.brararen.tfcoffsetsmoker.common.block;

import com.mojang.serialization.MapCodec;
import com.brararen.tfcoffsetsmoker.common.blockentity.OffsetSmokerBlockEntity;
import com.brararen.tfcoffsetsmoker.common.registry.ModBlockEntities;
import com.brararen.tfcoffsetsmoker.common.registry.ModItems;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.stats.Stats;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

public class OffsetSmokerBlock extends BaseEntityBlock {
    /**
     * simpleCodec builds the block from its Properties constructor, and codec() returns this
     * instance.
     */
    public static final MapCodec<OffsetSmokerBlock> CODEC = simpleCodec(OffsetSmokerBlock::new);

    public static final DirectionProperty FACING = HorizontalDirectionalBlock.FACING;
    /**
     * LEFT marks the master half and RIGHT marks the extension; the block-entity, ticker and
     * removal logic all branch on this value.
     */
    public static final EnumProperty<OffsetSmokerPart> PART = EnumProperty.create("part", OffsetSmokerPart.class);
    /**
     * The tag is passed to the interaction helper, which uses it to decide whether a held item
     * should light the smoker instead of opening its menu.
     */
    private static final TagKey<Item> IGNITER_TAG = ItemTags.create(
            ResourceLocation.fromNamespaceAndPath("c", "tools/igniter")
    );

    public OffsetSmokerBlock(BlockBehaviour.Properties properties) {
        // Pistons are refused so neither half can be pushed away from its partner.
        super(properties.pushReaction(PushReaction.BLOCK));
        // These defaults matter only until getStateForPlacement replaces them with the placement
        // helper's facing and part.
        this.registerDefaultState(this.stateDefinition.any()
                .setValue(FACING, Direction.NORTH)
                .setValue(PART, OffsetSmokerPart.LEFT));
    }

    @Override
    protected MapCodec<? extends BaseEntityBlock> codec() {
        return CODEC;
    }

    @Nullable
    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        return OffsetSmokerBlockPlacement.getStateForPlacement(this, context);
    }

    @Override
    public void setPlacedBy(Level level, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack) {
        super.setPlacedBy(level, pos, state, placer, stack);
        OffsetSmokerBlockPlacement.setPlacedBy(level, pos, state);
        level.invalidateCapabilities(pos);
        level.invalidateCapabilities(getOtherPartPos(pos, state));

        if (!level.isClientSide) {
            BlockEntity blockEntity = level.getBlockEntity(getMasterPos(pos, state));
            if (blockEntity instanceof OffsetSmokerBlockEntity smoker) {
                smoker.handleRedstoneSignalUpdate();
            }
        }
    }

    @Override
    public void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
        super.onPlace(state, level, pos, oldState, movedByPiston);
        level.invalidateCapabilities(pos);
    }

    @Override
    protected void neighborChanged(BlockState state, Level level, BlockPos pos, Block sourceBlock, BlockPos sourcePos, boolean movedByPiston) {
        // Either half forwards neighbour changes to the master, so redstone touching only the
        // right half still reaches the block entity.
        super.neighborChanged(state, level, pos, sourceBlock, sourcePos, movedByPiston);
        if (level.isClientSide) {
            return;
        }

        BlockPos masterPos = getMasterPos(pos, state);
        BlockEntity blockEntity = level.getBlockEntity(masterPos);
        if (blockEntity instanceof OffsetSmokerBlockEntity smoker) {
            smoker.handleRedstoneSignalUpdate();
        }
    }

    @Override
    public BlockState playerWillDestroy(Level level, BlockPos pos, BlockState state, Player player) {
        return super.playerWillDestroy(level, pos, state, player);
    }

    @Override
    public boolean onDestroyedByPlayer(BlockState state, Level level, BlockPos pos, Player player, boolean willHarvest, FluidState fluid) {
        BlockPos masterPos = getMasterPos(pos, state);
        BlockState masterState = level.getBlockState(masterPos);
        if (!OffsetSmokerBlockPlacement.isMatchingHalf(masterState, state.getValue(FACING), OffsetSmokerPart.LEFT)) {
            return super.onDestroyedByPlayer(state, level, pos, player, willHarvest, fluid);
        }

        BlockEntity blockEntity = level.getBlockEntity(masterPos);
        OffsetSmokerBlockEntity smoker = blockEntity instanceof OffsetSmokerBlockEntity offsetSmoker ? offsetSmoker : null;

        if (level.isClientSide) {
            return removeClientStructure(level, masterPos, masterState);
        }

        if (smoker != null) {
            if (player.getAbilities().instabuild) {
                // Once drops are marked handled, onRemove skips its own loot drop for this break.
                smoker.markInventoryDropHandled();
            } else {
                if (shouldDropBlockLoot(player, willHarvest) && level instanceof ServerLevel serverLevel) {
                    // Loot is worked out from the master state and position even when the right
                    // half was clicked, so the drops are the same for both halves.
                    smoker.dropLootStacksForBreak(resolveHarvestDrops(masterState, serverLevel, masterPos, smoker, player));
                }
                smoker.dropInventoryForBreak();
            }
        } else if (shouldDropBlockLoot(player, willHarvest) && level instanceof ServerLevel serverLevel) {
            // With no block entity, the block loot still drops, using the same delayed-drop
            // helper.
            OffsetSmokerBlockEntity.dropStacksWithBreakDelay(level, Vec3.atCenterOf(masterPos), resolveHarvestDrops(masterState, serverLevel, masterPos, null, player));
        }
        // The master is removed rather than the clicked position; removing the master also
        // triggers the extension cleanup in onRemove.
        return level.removeBlock(masterPos, false);
    }

    @Override
    public void playerDestroy(Level level, Player player, BlockPos pos, BlockState state, @Nullable BlockEntity blockEntity, ItemStack tool) {
        player.awardStat(Stats.BLOCK_MINED.get(this));
        player.causeFoodExhaustion(0.005F);
    }

    @Override
    protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
        if (!state.is(newState.getBlock())) {
            level.invalidateCapabilities(pos);
            if (state.getValue(PART) == OffsetSmokerPart.LEFT) {
                BlockEntity blockEntity = level.getBlockEntity(pos);
                if (!level.isClientSide) {
                    OffsetSmokerBlockEntity smoker = blockEntity instanceof OffsetSmokerBlockEntity offsetSmoker ? offsetSmoker : null;
                    if (smoker != null) {
                        // This is the non-player path: loot is rolled without a player or tool,
                        // unless the player-break path already marked the drops as handled.
                        if (!smoker.isInventoryDropHandled() && level instanceof ServerLevel serverLevel) {
                            smoker.dropLootStacksForBreak(resolveOrphanedMasterDrops(state, serverLevel, pos, smoker));
                        }
                        smoker.dropInventoryForBreak();
                    }
                }
                BlockPos extensionPos = getOtherPartPos(pos, state);
                BlockState extensionState = level.getBlockState(extensionPos);
                // The partner is cleared only if it is this structure's right half with the same
                // facing, so an unrelated block next to it is never removed.
                if (OffsetSmokerBlockPlacement.isMatchingHalf(extensionState, state.getValue(FACING), OffsetSmokerPart.RIGHT)) {
                    level.invalidateCapabilities(extensionPos);
                    // The fluid's legacy block is air when there is no fluid.
                    // UPDATE_SUPPRESS_DROPS stops the cleared half from spawning its own drops.
                    level.setBlock(extensionPos, level.getFluidState(extensionPos).createLegacyBlock(), Block.UPDATE_ALL | Block.UPDATE_SUPPRESS_DROPS);
                }
            } else {
                BlockPos masterPos = getMasterPos(pos, state);
                BlockState masterState = level.getBlockState(masterPos);
                // When the master has already been removed (for example by the player-break path),
                // this check fails. The extension then disappears without dropping anything again,
                // which prevents double drops.
                if (OffsetSmokerBlockPlacement.isMatchingHalf(masterState, state.getValue(FACING), OffsetSmokerPart.LEFT)) {
                    level.invalidateCapabilities(masterPos);
                    if (!level.isClientSide && level instanceof ServerLevel serverLevel) {
                        BlockEntity blockEntity = level.getBlockEntity(masterPos);
                        OffsetSmokerBlockEntity smoker = blockEntity instanceof OffsetSmokerBlockEntity offsetSmoker ? offsetSmoker : null;
                        if (smoker != null) {
                            smoker.dropLootStacksForBreak(resolveOrphanedMasterDrops(masterState, serverLevel, masterPos, smoker));
                            smoker.dropInventoryForBreak();
                        } else {
                            // Even without a block entity, the smoker item still drops through
                            // resolveOrphanedMasterDrops.
                            OffsetSmokerBlockEntity.dropStacksWithBreakDelay(level, Vec3.atCenterOf(masterPos), resolveOrphanedMasterDrops(masterState, serverLevel, masterPos, null));
                        }
                    }
                    level.setBlock(masterPos, level.getFluidState(masterPos).createLegacyBlock(), Block.UPDATE_ALL | Block.UPDATE_SUPPRESS_DROPS);
                }
            }
        }

        // super runs last, because the drops above read the block entity before the base removal
        // discards it.
        super.onRemove(state, level, pos, newState, movedByPiston);
    }

    @Override
    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult) {
        return OffsetSmokerBlockInteraction.useItemOn(stack, state, level, pos, player, IGNITER_TAG);
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        return OffsetSmokerBlockInteraction.useWithoutItem(state, level, pos, player);
    }

    @Override
    public RenderShape getRenderShape(BlockState state) {
        // The block has no baked model and is drawn only by its block entity renderer.
        return RenderShape.ENTITYBLOCK_ANIMATED;
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // The outline, collision and interaction shapes all come from one per-state lookup, so
        // what the player sees and hits match what they collide with.
        return OffsetSmokerBlockShapes.shapeForState(state);
    }

    @Override
    protected VoxelShape getCollisionShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return OffsetSmokerBlockShapes.shapeForState(state);
    }

    @Override
    protected VoxelShape getInteractionShape(BlockState state, BlockGetter level, BlockPos pos) {
        return OffsetSmokerBlockShapes.shapeForState(state);
    }

    /**
     * With an empty occlusion shape, the faces of neighbouring blocks are never culled behind the
     * smoker.
     */
    @Override
    protected VoxelShape getOcclusionShape(BlockState state, BlockGetter level, BlockPos pos) {
        return Shapes.empty();
    }

    @Override
    protected VoxelShape getVisualShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return Shapes.empty();
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(FACING, PART);
    }

    @Override
    public BlockState rotate(BlockState state, Rotation rotation) {
        // Only FACING rotates; PART is left alone, so the left/right roles stay the same after
        // rotation.
        return state.setValue(FACING, rotation.rotate(state.getValue(FACING)));
    }

    @Override
    public BlockState mirror(BlockState state, Mirror mirror) {
        // A mirror becomes the rotation it implies for the current facing, so it also changes only
        // FACING.
        return state.rotate(mirror.getRotation(state.getValue(FACING)));
    }

    @Nullable
    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        // Only the master gets a block entity; the right half returns null, so all inventory and
        // fire state lives at the left position.
        return state.getValue(PART) == OffsetSmokerPart.LEFT ? new OffsetSmokerBlockEntity(pos, state) : null;
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> blockEntityType) {
        // The ticker is attached only to the master, and the side picks between clientTick and
        // serverTick. createTickerHelper returns null when the requested type is not the smoker's
        // type.
        return state.getValue(PART) == OffsetSmokerPart.LEFT
                ? createTickerHelper(blockEntityType, ModBlockEntities.OFFSET_SMOKER.get(), level.isClientSide
                ? (tickLevel, tickPos, tickState, blockEntity) -> OffsetSmokerBlockEntity.clientTick(tickLevel, tickPos, tickState, (OffsetSmokerBlockEntity) blockEntity)
                : (tickLevel, tickPos, tickState, blockEntity) -> OffsetSmokerBlockEntity.serverTick(tickLevel, tickPos, tickState, (OffsetSmokerBlockEntity) blockEntity))
                : null;
    }

    /**
     * These static forwarders let the event handler and interaction code resolve positions through
     * the block class, without going to the placement helper directly.
     */
    public static BlockPos getMasterPos(BlockPos pos, BlockState state) {
        return OffsetSmokerBlockPlacement.getMasterPos(pos, state);
    }

    public static BlockPos getOtherPartPos(BlockPos pos, BlockState state) {
        return OffsetSmokerBlockPlacement.getOtherPartPos(pos, state);
    }

    public static BlockPos getStovePos(BlockPos masterPos, BlockState state) {
        return OffsetSmokerBlockPlacement.getStovePos(masterPos, state);
    }

    public static boolean hasCompatibleStove(BlockGetter level, BlockPos stovePos, Direction smokerFacing) {
        return OffsetSmokerBlockPlacement.hasCompatibleStove(level, stovePos, smokerFacing);
    }

    /**
     * Creative players never get block loot, and survival players get it only when the break
     * counts as a harvest.
     */
    private static boolean shouldDropBlockLoot(Player player, boolean willHarvest) {
        return !player.getAbilities().instabuild && willHarvest;
    }

    /**
     * Block loot is rolled with the player and main-hand tool, so tool-dependent loot conditions
     * apply. If the table yields nothing, one smoker item is dropped instead, so a harvest never
     * loses the block.
     */
    private static List<ItemStack> resolveHarvestDrops(BlockState state, ServerLevel level, BlockPos pos, @Nullable BlockEntity blockEntity, Player player) {
        List<ItemStack> lootDrops = Block.getDrops(state, level, pos, blockEntity, player, player.getMainHandItem());
        return lootDrops.isEmpty() ? List.of(new ItemStack(ModItems.OFFSET_SMOKER.get())) : lootDrops;
    }

    /**
     * This is the same fallback as the harvest version, but rolled without a player or tool, for
     * removals that no player started.
     */
    private static List<ItemStack> resolveOrphanedMasterDrops(BlockState state, ServerLevel level, BlockPos pos, @Nullable BlockEntity blockEntity) {
        List<ItemStack> lootDrops = Block.getDrops(state, level, pos, blockEntity);
        return lootDrops.isEmpty() ? List.of(new ItemStack(ModItems.OFFSET_SMOKER.get())) : lootDrops;
    }

    private static boolean removeClientStructure(Level level, BlockPos masterPos, BlockState masterState) {
        // Both halves are replaced on the client with UPDATE_ALL_IMMEDIATE so they vanish at once.
        // The result is true if either setBlock changed the world.
        boolean removed = level.setBlock(masterPos, level.getFluidState(masterPos).createLegacyBlock(), Block.UPDATE_ALL_IMMEDIATE | Block.UPDATE_SUPPRESS_DROPS);
        BlockPos extensionPos = getOtherPartPos(masterPos, masterState);
        BlockState extensionState = level.getBlockState(extensionPos);
        if (OffsetSmokerBlockPlacement.isMatchingHalf(extensionState, masterState.getValue(FACING), OffsetSmokerPart.RIGHT)) {
            removed |= level.setBlock(extensionPos, level.getFluidState(extensionPos).createLegacyBlock(), Block.UPDATE_ALL_IMMEDIATE | Block.UPDATE_SUPPRESS_DROPS);
        }
        return removed;
    }
}
