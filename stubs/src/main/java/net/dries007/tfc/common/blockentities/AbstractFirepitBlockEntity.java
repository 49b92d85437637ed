// Stand-in for TFC's AbstractFirepitBlockEntity: moves queued fuel down to slot 0 and burns it, heats toward its temperature, cools when out.
package net.dries007.tfc.common.blockentities;

import java.util.function.*;
import net.dries007.tfc.common.blocks.devices.*;
import net.dries007.tfc.common.component.heat.*;
import net.dries007.tfc.util.data.*;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.neoforged.neoforge.common.util.*;
import net.neoforged.neoforge.items.*;

public abstract class AbstractFirepitBlockEntity<C extends IItemHandlerModifiable & INBTSerializable<CompoundTag>> extends InventoryBlockEntity<C> {
    protected float temperature, burnTemperature;
    protected int burnTicks;

    protected AbstractFirepitBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state, Function<InventoryBlockEntity<C>, C> inventory) {
        super(type, pos, state, inventory);
    }

    public float getTemperature() { return temperature; }

    public boolean isLit() { return getBlockState().getValue(FirepitBlock.LIT); }

    public boolean light() {
        if (level.isClientSide || isLit() || !burnNextFuel()) return false;
        updateBlockState(true);
        setAndUpdateSlots(0);
        return true;
    }

    public void serverTick() {
        boolean lit = isLit();
        if (lit && --burnTicks <= 0 && !burnNextFuel()) {
            lit = false;
            burnTicks = 0;
            burnTemperature = 0;
        }
        float previous = temperature;
        temperature = HeatCapability.adjustDeviceTemp(temperature, lit ? burnTemperature : 0f, 0, false);
        updateBlockState(lit);
        if (lit || temperature != previous) markDirty();
        if ((int) temperature != (int) previous) markForSync();
    }

    public int getSlotStackLimit(int slot) { return 1; }

    public boolean isItemValid(int slot, ItemStack stack) { return Fuel.get(stack) != null; }

    public void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        temperature = tag.getFloat("temperature");
        burnTicks = tag.getInt("burnTicks");
        burnTemperature = tag.getFloat("burnTemperature");
    }

    public void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        tag.putFloat("temperature", temperature);
        tag.putInt("burnTicks", burnTicks);
        tag.putFloat("burnTemperature", burnTemperature);
    }

    protected boolean burnNextFuel() {
        for (int slot = 0, target = 0; slot < inventory.getSlots(); slot++) {
            ItemStack queued = inventory.getStackInSlot(slot);
            if (!queued.isEmpty() && slot != target++) {
                inventory.setStackInSlot(target - 1, queued);
                inventory.setStackInSlot(slot, ItemStack.EMPTY);
            }
        }
        Fuel fuel = Fuel.get(inventory.getStackInSlot(0));
        if (fuel == null) return false;
        burnTicks = fuel.getDuration();
        burnTemperature = fuel.getTemperature();
        inventory.extractItem(0, 1, false);
        return true;
    }

    private void updateBlockState(boolean lit) {
        int queued = 0;
        for (int slot = 0; slot < inventory.getSlots(); slot++) queued += inventory.getStackInSlot(slot).isEmpty() ? 0 : 1;
        BlockState updated = getBlockState().setValue(FirepitBlock.LIT, lit).setValue(FirepitBlock.SMOKE_LEVEL, lit ? Math.min(4, 1 + queued) : 0);
        if (!updated.equals(getBlockState())) level.setBlock(worldPosition, updated, Block.UPDATE_ALL);
    }
}
