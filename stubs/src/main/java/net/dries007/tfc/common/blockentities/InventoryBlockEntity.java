// Stand-in for TFC's InventoryBlockEntity: a block entity with an inventory it saves, loads and syncs.
package net.dries007.tfc.common.blockentities;

import java.util.function.*;
import net.dries007.tfc.util.*;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.neoforged.neoforge.common.util.*;
import net.neoforged.neoforge.items.*;

public abstract class InventoryBlockEntity<C extends IItemHandlerModifiable & INBTSerializable<CompoundTag>> extends BlockEntity {
    protected final C inventory;
    protected Component customName;

    public InventoryBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state, Function<InventoryBlockEntity<C>, C> inventory) {
        super(type, pos, state);
        this.inventory = inventory.apply(this);
    }

    public C getInventory() { return inventory; }

    public abstract int getSlotStackLimit(int slot);

    public abstract boolean isItemValid(int slot, ItemStack stack);

    public void setAndUpdateSlots(int slot) {
        markDirty();
        markForSync();
    }

    public ContainerData getSyncableData() { return new SyncableContainerData(); }

    public void markDirty() { setChanged(); }

    public void markForSync() { level.sendBlockUpdated(worldPosition, getBlockState(), getBlockState(), Block.UPDATE_CLIENTS); }

    public void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        inventory.deserializeNBT(registries, tag.getCompound("inventory"));
        customName = tag.contains("CustomName") ? Component.literal(tag.getString("CustomName")) : null;
    }

    public void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        tag.put("inventory", inventory.serializeNBT(registries));
        if (customName != null) tag.putString("CustomName", customName.getString());
    }

    public void loadWithComponents(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadWithComponents(tag, registries);
        onLoadAdditional();
    }

    protected void onLoadAdditional() {}

    public CompoundTag getUpdateTag(HolderLookup.Provider registries) { return saveWithoutMetadata(registries); }

    public static class InventoryItemHandler extends ItemStackHandler {
        private final InventoryBlockEntity<?> entity;

        public InventoryItemHandler(InventoryBlockEntity<?> entity, int slots) {
            super(slots);
            this.entity = entity;
        }

        public int getSlotLimit(int slot) { return entity.getSlotStackLimit(slot); }

        public boolean isItemValid(int slot, ItemStack stack) { return entity.isItemValid(slot, stack); }

        protected void onContentsChanged(int slot) { entity.setAndUpdateSlots(slot); }
    }
}
