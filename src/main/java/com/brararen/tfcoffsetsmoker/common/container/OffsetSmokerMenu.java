/*
 * Builds the smoker's menu: four stove fuel slots, ten work slots in two rows of five and one
 * upgrade slot, then the player inventory through init. Fuel and work slots go through wrapper
 * handlers around the block entity, while the upgrade slot uses the block entity's inventory
 * directly. While isWorkInteractionEnabled is false, clicks, drags, pick-all and shift-moves on
 * menu slots 4 to 13 are refused, but the fuel and upgrade slots stay usable. The getters pass lid
 * and per-position display state through to the screen.
 */
package com.brararen.tfcoffsetsmoker.common.container;

import com.brararen.tfcoffsetsmoker.common.blockentity.OffsetSmokerBlockEntity;
import com.brararen.tfcoffsetsmoker.common.blockentity.OffsetSmokerWorkDisplayState;
import com.brararen.tfcoffsetsmoker.common.registry.ModMenus;

import net.dries007.tfc.common.TFCTags;
import net.dries007.tfc.common.container.BlockEntityContainer;
import net.dries007.tfc.common.container.Container;
import net.dries007.tfc.util.Helpers;
import net.dries007.tfc.util.data.Fuel;
import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.SlotItemHandler;

public class OffsetSmokerMenu extends BlockEntityContainer<OffsetSmokerBlockEntity>
{
    public static final int PLAYER_INVENTORY_OFFSET = 20;
    public static final int WORK_SLOT_COLUMNS = 5;
    public static final int WORK_SLOT_X = 62;
    public static final int WORK_SLOT_FIRST_ROW_Y = 20;
    public static final int WORK_SLOT_SECOND_ROW_Y = WORK_SLOT_FIRST_ROW_Y + 18;
    public static final int WORK_SLOT_SPACING = 18;
    public static final int UPGRADE_SLOT_X = 47;
    public static final int UPGRADE_SLOT_Y = 64;
    private static final int STOVE_SLOT_COUNT = 4;
    public static final int FIRST_WORK_MENU_SLOT = STOVE_SLOT_COUNT;
    /**
     * Four fuel slots plus ten work slots put the first index after the work range at 14, which is
     * where the upgrade slot is added.
     */
    public static final int LAST_WORK_MENU_SLOT_EXCLUSIVE = 14;
    public static final int UPGRADE_MENU_SLOT = LAST_WORK_MENU_SLOT_EXCLUSIVE;

    private final OffsetSmokerFuelSlotHandler stoveFuelHandler;
    private final OffsetSmokerLogicalWorkHandler workHandler;

    public static OffsetSmokerMenu create(OffsetSmokerBlockEntity blockEntity, Inventory playerInventory, int containerId)
    {
        return new OffsetSmokerMenu(containerId, playerInventory, blockEntity);
    }

    public OffsetSmokerMenu(int containerId, Inventory playerInventory, RegistryFriendlyByteBuf buffer)
    {
        // The block position read from the buffer must resolve to an offset smoker in the player's
        // level, or construction fails with IllegalStateException.
        this(containerId, playerInventory, resolveBlockEntity(playerInventory, buffer.readBlockPos()));
    }

    private OffsetSmokerMenu(int containerId, Inventory playerInventory, OffsetSmokerBlockEntity blockEntity)
    {
        super(ModMenus.OFFSET_SMOKER.get(), containerId, blockEntity);
        this.stoveFuelHandler = new OffsetSmokerFuelSlotHandler(blockEntity, STOVE_SLOT_COUNT);
        this.workHandler = new OffsetSmokerLogicalWorkHandler(blockEntity);

        addDataSlots(blockEntity.getSyncableData());
        init(playerInventory, PLAYER_INVENTORY_OFFSET);
    }

    public boolean isLidOpen()
    {
        return this.blockEntity.isLidTargetOpen();
    }

    public OffsetSmokerWorkDisplayState getWorkDisplayState(int workIndex)
    {
        return this.blockEntity.getDisplayState(workIndex);
    }

    public int getWorkProgressTicks(int workIndex)
    {
        return this.blockEntity.getDisplayProgressTicks(workIndex);
    }

    public int getWorkDurationTicks(int workIndex)
    {
        return this.blockEntity.getDisplayDurationTicks(workIndex);
    }

    @Override
    public void clicked(int slotId, int dragType, ClickType clickType, Player player)
    {
        // Returning here blocks every click type on a work slot, including shift-clicks and swaps,
        // while work interaction is off.
        if (isBlockedWorkMenuSlot(slotId))
        {
            return;
        }
        super.clicked(slotId, dragType, clickType, player);
    }

    @Override
    public boolean canDragTo(Slot slot)
    {
        // indexOf gives -1 for a slot not in this menu, which never counts as a work slot, so the
        // base rule decides.
        return !isBlockedWorkMenuSlot(this.slots.indexOf(slot)) && super.canDragTo(slot);
    }

    @Override
    public boolean canTakeItemForPickAll(ItemStack stack, Slot slot)
    {
        return !isBlockedWorkMenuSlot(this.slots.indexOf(slot)) && super.canTakeItemForPickAll(stack, slot);
    }

    @Override
    protected void addContainerSlots()
    {
        for (int i = 0; i < STOVE_SLOT_COUNT; i++)
        {
            // Fuel slot i sits at y = 70 - 18i, so slot 0 is at the bottom (y 70) and slot 3 is at
            // the top (y 16).
            addSlot(new SlotItemHandler(this.stoveFuelHandler, i, 8, 70 - 18 * i));
        }

        for (int row = 0; row < 2; row++)
        {
            for (int column = 0; column < WORK_SLOT_COLUMNS; column++)
            {
                // Indices run row by row: row 1, column 2 is work slot 7 at x 98, y 38, which is
                // menu index 11.
                int slot = row * WORK_SLOT_COLUMNS + column;
                int x = WORK_SLOT_X + column * WORK_SLOT_SPACING;
                int y = row == 0 ? WORK_SLOT_FIRST_ROW_Y : WORK_SLOT_SECOND_ROW_Y;
                addSlot(new OffsetSmokerWorkSlot(this.workHandler, this.blockEntity, slot, x, y));
            }
        }

        // Upgrade slot is inventory index 24 of the block entity
        addSlot(new SlotItemHandler(this.blockEntity.getInventory(), OffsetSmokerBlockEntity.UPGRADE_SLOT, UPGRADE_SLOT_X, UPGRADE_SLOT_Y));
    }

    @Override
    protected boolean moveStack(ItemStack stack, int slotIndex)
    {
        // Shift-clicking a work slot while interaction is off moves nothing, and true marks the
        // move as failed.
        if (typeOf(slotIndex) == Container.IndexType.CONTAINER && isWorkMenuSlot(slotIndex) && !this.blockEntity.isWorkInteractionEnabled())
        {
            return true;
        }
        if (typeOf(slotIndex) == Container.IndexType.CONTAINER)
        {
            // Container stacks go to the range from containerSlots to the end of the slot list.
            // The negation turns moveItemStackTo's "something moved" into this method's failure
            // flag.
            return !moveItemStackTo(stack, this.containerSlots, this.slots.size(), false);
        }
        // Player-side stacks try fuel first, then the upgrade slot, then the work slots. A stack
        // that moved any amount into fuel or upgrade does not go on to the work slots.
        if (moveStackToStoveFuelSlots(stack))
        {
            return false;
        }
        if (moveStackToUpgradeSlot(stack))
        {
            return false;
        }
        if (!this.blockEntity.isWorkInteractionEnabled())
        {
            return true;
        }
        return !moveItemStackTo(stack, FIRST_WORK_MENU_SLOT, LAST_WORK_MENU_SLOT_EXCLUSIVE, false);
    }

    private static OffsetSmokerBlockEntity resolveBlockEntity(Inventory playerInventory, BlockPos pos)
    {
        if (playerInventory.player.level().getBlockEntity(pos) instanceof OffsetSmokerBlockEntity smoker)
        {
            return smoker;
        }
        throw new IllegalStateException("Expected offset smoker block entity at " + pos);
    }

    private boolean moveStackToStoveFuelSlots(ItemStack stack)
    {
        // Only items with fuel data or the firepit fuel tag are sent to the stove slots.
        if (Fuel.get(stack) == null && !Helpers.isItem(stack, TFCTags.Items.FIREPIT_FUEL))
        {
            return false;
        }

        boolean movedAny = false;
        // Filling runs from the top slot (3) down to slot 0 and stops once the stack is used up.
        for (int slot = STOVE_SLOT_COUNT - 1; slot >= 0 && !stack.isEmpty(); slot--)
        {
            if (!this.stoveFuelHandler.isItemValid(slot, stack))
            {
                continue;
            }

            ItemStack current = this.stoveFuelHandler.getStackInSlot(slot);
            // The cap is the smaller of the handler's slot limit and the item's max stack size. A
            // cap of zero, as when no fuel inventory resolves, skips the slot.
            int limit = Math.min(this.stoveFuelHandler.getSlotLimit(slot), stack.getMaxStackSize());
            if (limit <= 0)
            {
                continue;
            }

            if (current.isEmpty())
            {
                ItemStack inserted = stack.copy();
                // With a cap of 16 and a stack of 20, slot 3 receives 16 and the remaining 4 go on
                // to slot 2.
                inserted.setCount(Math.min(limit, stack.getCount()));
                this.stoveFuelHandler.setStackInSlot(slot, inserted);
                stack.shrink(inserted.getCount());
                movedAny = true;
            }
            else if (ItemStack.isSameItemSameComponents(current, stack) && current.getCount() < limit)
            {
                int moveCount = Math.min(limit - current.getCount(), stack.getCount());
                current.grow(moveCount);
                // The grown stack is written back through setStackInSlot, so the change goes
                // through the delegate's setter instead of resting on the mutation alone.
                this.stoveFuelHandler.setStackInSlot(slot, current);
                stack.shrink(moveCount);
                movedAny = true;
            }
        }

        return movedAny;
    }

    private boolean moveStackToUpgradeSlot(ItemStack stack)
    {
        if (!this.blockEntity.isItemValid(OffsetSmokerBlockEntity.UPGRADE_SLOT, stack))
        {
            return false;
        }
        return moveItemStackTo(stack, UPGRADE_MENU_SLOT, UPGRADE_MENU_SLOT + 1, false);
    }

    private static boolean isWorkMenuSlot(int slotIndex)
    {
        return slotIndex >= FIRST_WORK_MENU_SLOT && slotIndex < LAST_WORK_MENU_SLOT_EXCLUSIVE;
    }

    private boolean isBlockedWorkMenuSlot(int slotIndex)
    {
        // Only work slots are ever blocked; fuel and upgrade slots never are.
        return !this.blockEntity.isWorkInteractionEnabled() && isWorkMenuSlot(slotIndex);
    }
}
