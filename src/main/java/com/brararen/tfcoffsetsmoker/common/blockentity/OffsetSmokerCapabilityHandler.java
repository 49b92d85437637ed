/*
 * Exposes side-dependent item handlers for the offset smoker. get first resolves the master block
 * entity from whichever part was queried, then chooses a handler by comparing the queried face
 * with the master's facing. The top face allows insert only and the bottom face extract only, both
 * on the work slots. The front and back faces allow both, and the two lateral faces get a fuel
 * handler that accepts insertion only. A null side or a failed master lookup yields null. Handlers
 * are built fresh on every query and hold only the owner and their flags.
 */
package com.brararen.tfcoffsetsmoker.common.blockentity;

import com.brararen.tfcoffsetsmoker.common.block.OffsetSmokerBlock;
import com.brararen.tfcoffsetsmoker.common.block.OffsetSmokerPart;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

import org.jetbrains.annotations.Nullable;

public final class OffsetSmokerCapabilityHandler
{
    private OffsetSmokerCapabilityHandler() {}

    @Nullable
    public static IItemHandler get(Level level, BlockPos pos, BlockState state, @Nullable BlockEntity blockEntity, @Nullable Direction side)
    {
        // A sideless query gets no handler at all, so only face-specific access exists.
        if (side == null)
        {
            return null;
        }
        final OffsetSmokerBlockEntity smoker = resolveSmoker(level, pos, state, blockEntity);
        if (smoker == null)
        {
            return null;
        }
        // Facing comes from the master's state rather than the queried part's, so every part of
        // the multiblock maps its faces the same way.
        final Direction facing = smoker.getBlockState().getValue(OffsetSmokerBlock.FACING);
        if (side == Direction.UP)
        {
            return new WorkCapabilityHandler(smoker, true, false);
        }
        if (side == Direction.DOWN)
        {
            return new WorkCapabilityHandler(smoker, false, true);
        }
        // For example, with the smoker facing NORTH, the NORTH and SOUTH faces give full work
        // access and EAST and WEST give fuel. UP and DOWN are handled above, so they never reach
        // this branch.
        if (side == facing || side == facing.getOpposite())
        {
            return new WorkCapabilityHandler(smoker, true, true);
        }
        else if (side == facing.getClockWise() || side == facing.getCounterClockWise())
        {
            return new FuelCapabilityHandler(smoker);
        }
        return null;
    }

    @Nullable
    private static OffsetSmokerBlockEntity resolveSmoker(Level level, BlockPos pos, BlockState state, @Nullable BlockEntity blockEntity)
    {
        // Non-smoker states short-circuit to null before getMasterPos is called, and getMasterPos
        // may itself return null.
        final BlockPos masterPos = state.getBlock() instanceof OffsetSmokerBlock ? OffsetSmokerBlock.getMasterPos(pos, state) : null;
        if (masterPos == null)
        {
            return null;
        }
        final BlockState masterState = level.getBlockState(masterPos);
        // The capability appears only when the master position holds a smoker block entity,
        // carries the same block as the queried state, has PART LEFT, and passes
        // hasValidExtension. If any check fails, the whole multiblock exposes nothing.
        return level.getBlockEntity(masterPos) instanceof OffsetSmokerBlockEntity smoker
            && masterState.is(state.getBlock())
            && masterState.hasProperty(OffsetSmokerBlock.PART)
            && masterState.getValue(OffsetSmokerBlock.PART) == OffsetSmokerPart.LEFT
            && smoker.hasValidExtension(masterState)
            ? smoker
            : null;
    }

    /**
     * Views the work slots as WORK_SLOT_COUNT handler slots. Handler slot i is validated against
     * inventory input slot FIRST_INPUT_SLOT + i and extracted from output slot FIRST_OUTPUT_SLOT +
     * i. The two flags decide which direction the face allows.
     */
    private static final class WorkCapabilityHandler implements IItemHandler
    {
        private final OffsetSmokerBlockEntity owner;
        private final boolean allowInsert;
        private final boolean allowExtract;

        private WorkCapabilityHandler(OffsetSmokerBlockEntity owner, boolean allowInsert, boolean allowExtract)
        {
            this.owner = owner;
            this.allowInsert = allowInsert;
            this.allowExtract = allowExtract;
        }

        @Override
        public int getSlots()
        {
            return OffsetSmokerBlockEntity.WORK_SLOT_COUNT;
        }

        @Override
        public ItemStack getStackInSlot(int slot)
        {
            // Out-of-range slots read as EMPTY instead of throwing.
            return isValidSlot(slot) ? owner.getWorkStack(slot) : ItemStack.EMPTY;
        }

        @Override
        public ItemStack insertItem(int slot, ItemStack stack, boolean simulate)
        {
            // Returning the original stack signals that nothing was inserted, following the
            // IItemHandler convention.
            if (!allowInsert || !owner.isWorkInteractionEnabled() || !isValidSlot(slot))
            {
                return stack;
            }
            if (stack.isEmpty() || !isItemValid(slot, stack))
            {
                return stack;
            }
            // insertInput receives the work index (0 to WORK_SLOT_COUNT - 1), not an inventory
            // slot number.
            return owner.insertInput(slot, stack, simulate);
        }

        @Override
        public ItemStack extractItem(int slot, int amount, boolean simulate)
        {
            if (!allowExtract || !owner.isWorkInteractionEnabled() || !isValidSlot(slot) || amount <= 0)
            {
                return ItemStack.EMPTY;
            }
            // Only finished outputs can be pulled, so an input that is still being processed
            // cannot be taken out through this face.
            if (owner.getOutputStack(slot).isEmpty())
            {
                return ItemStack.EMPTY;
            }
            // The work index is shifted by FIRST_OUTPUT_SLOT. With the 14 to 23 output layout,
            // handler slot 2 reads inventory slot 16.
            return owner.getInventory().extractItem(OffsetSmokerBlockEntity.FIRST_OUTPUT_SLOT + slot, amount, simulate);
        }

        @Override
        public int getSlotLimit(int slot)
        {
            // The limit is 1, matching the inventory's limit for input and output slots.
            return isValidSlot(slot) ? 1 : 0;
        }

        @Override
        public boolean isItemValid(int slot, ItemStack stack)
        {
            // The output for the same index must be empty, so a finished item has to be extracted
            // before a new input is accepted. The owner's input-slot rule then decides.
            return allowInsert
                && owner.isWorkInteractionEnabled()
                && isValidSlot(slot)
                && owner.getOutputStack(slot).isEmpty()
                && owner.isItemValid(OffsetSmokerBlockEntity.FIRST_INPUT_SLOT + slot, stack);
        }

        private boolean isValidSlot(int slot)
        {
            return slot >= 0 && slot < OffsetSmokerBlockEntity.WORK_SLOT_COUNT;
        }
    }

    /**
     * Insert-only view of the fuel slots. Every method re-resolves the delegate, so when
     * resolveFuelInventory returns null the handler reports empty stacks, a limit of 0 and rejects
     * all items.
     */
    private static final class FuelCapabilityHandler implements IItemHandler
    {
        private final OffsetSmokerBlockEntity owner;

        private FuelCapabilityHandler(OffsetSmokerBlockEntity owner)
        {
            this.owner = owner;
        }

        @Override
        public int getSlots()
        {
            return OffsetSmokerBlockEntity.FUEL_SLOT_COUNT;
        }

        @Override
        public ItemStack getStackInSlot(int slot)
        {
            final IItemHandlerModifiable delegate = delegate();
            return validSlot(slot) && delegate != null ? delegate.getStackInSlot(slot) : ItemStack.EMPTY;
        }

        @Override
        public ItemStack insertItem(int slot, ItemStack stack, boolean simulate)
        {
            final IItemHandlerModifiable delegate = delegate();
            if (!validSlot(slot) || delegate == null || stack.isEmpty() || !delegate.isItemValid(slot, stack))
            {
                return stack;
            }
            return delegate.insertItem(slot, stack, simulate);
        }

        @Override
        public ItemStack extractItem(int slot, int amount, boolean simulate)
        {
            // Fuel can never be pulled out through this handler.
            return ItemStack.EMPTY;
        }

        @Override
        public int getSlotLimit(int slot)
        {
            final IItemHandlerModifiable delegate = delegate();
            return validSlot(slot) && delegate != null ? delegate.getSlotLimit(slot) : 0;
        }

        @Override
        public boolean isItemValid(int slot, ItemStack stack)
        {
            final IItemHandlerModifiable delegate = delegate();
            return validSlot(slot) && delegate != null && delegate.isItemValid(slot, stack);
        }

        @Nullable
        private IItemHandlerModifiable delegate()
        {
            // May return null. Callers treat null as having no fuel inventory.
            return owner.resolveFuelInventory();
        }

        private boolean validSlot(int slot)
        {
            return slot >= 0 && slot < OffsetSmokerBlockEntity.FUEL_SLOT_COUNT;
        }
    }
}
