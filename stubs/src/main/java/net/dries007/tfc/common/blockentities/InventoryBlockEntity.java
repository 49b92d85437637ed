// Stand-in for TFC's InventoryBlockEntity: a block entity with an item inventory that it saves, loads and syncs to clients.
package net.dries007.tfc.common.blockentities;

import net.dries007.tfc.util.SyncableContainerData;
import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.common.util.INBTSerializable;
import net.neoforged.neoforge.items.IItemHandlerModifiable;
import net.neoforged.neoforge.items.ItemStackHandler;

import org.jetbrains.annotations.Nullable;

public abstract class InventoryBlockEntity<C extends IItemHandlerModifiable & INBTSerializable<CompoundTag>> extends BlockEntity {
    private static final String TAG_INVENTORY = "inventory";
    private static final String TAG_CUSTOM_NAME = "CustomName";

    protected final C inventory;
    @Nullable
    protected Component customName;
    private final ContainerData emptySyncableData = new SyncableContainerData();

    public InventoryBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state, InventoryFactory<C> factory) {
        super(type, pos, state);
        this.inventory = factory.create(this);
    }

    public C getInventory() {
        return inventory;
    }

    /**
     * Called when a slot's contents change.
     */
    public void setAndUpdateSlots(int slot) {
        markDirty();
    }

    public int getSlotStackLimit(int slot) {
        return 64;
    }

    public boolean isItemValid(int slot, ItemStack stack) {
        return true;
    }

    /**
     * The integers a menu of this block entity keeps in step with its client copy.
     */
    public ContainerData getSyncableData() {
        return emptySyncableData;
    }

    public void markDirty() {
        setChanged();
    }

    /**
     * Sends the block entity's update tag to clients.
     */
    public void markForSync() {
        if (level != null) {
            BlockState state = getBlockState();
            level.sendBlockUpdated(worldPosition, state, state, Block.UPDATE_CLIENTS);
        }
    }

    @Override
    public void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        inventory.deserializeNBT(registries, tag.getCompound(TAG_INVENTORY));
        customName = tag.contains(TAG_CUSTOM_NAME) ? Component.literal(tag.getString(TAG_CUSTOM_NAME)) : null;
    }

    @Override
    public void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        tag.put(TAG_INVENTORY, inventory.serializeNBT(registries));
        if (customName != null) {
            tag.putString(TAG_CUSTOM_NAME, customName.getString());
        }
    }

    /**
     * Loads everything, then runs onLoadAdditional.
     */
    @Override
    public void loadWithComponents(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadWithComponents(tag, registries);
        onLoadAdditional();
    }

    protected void onLoadAdditional() {
    }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
        return saveWithoutMetadata(registries);
    }

    @FunctionalInterface
    public interface InventoryFactory<C extends IItemHandlerModifiable & INBTSerializable<CompoundTag>> {
        C create(InventoryBlockEntity<C> entity);
    }

    /**
     * An inventory whose slot limits, valid items and change callback are the block entity's.
     */
    public static class InventoryItemHandler extends ItemStackHandler {
        private final InventoryBlockEntity<?> entity;

        public InventoryItemHandler(InventoryBlockEntity<?> entity, int slots) {
            super(slots);
            this.entity = entity;
        }

        @Override
        public int getSlotLimit(int slot) {
            return entity.getSlotStackLimit(slot);
        }

        @Override
        public boolean isItemValid(int slot, ItemStack stack) {
            return entity.isItemValid(slot, stack);
        }

        @Override
        protected void onContentsChanged(int slot) {
            entity.setAndUpdateSlots(slot);
        }
    }
}
