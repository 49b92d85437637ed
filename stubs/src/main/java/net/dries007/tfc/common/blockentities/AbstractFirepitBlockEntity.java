// Stand-in for TFC's AbstractFirepitBlockEntity: burns fuel from slots 0-3 one item after another, heats toward the fuel's temperature, cools when out, and shows it on the block state.
package net.dries007.tfc.common.blockentities;

import net.dries007.tfc.common.blocks.devices.FirepitBlock;
import net.dries007.tfc.common.component.heat.HeatCapability;
import net.dries007.tfc.util.data.Fuel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.common.util.INBTSerializable;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public abstract class AbstractFirepitBlockEntity<C extends IItemHandlerModifiable & INBTSerializable<CompoundTag>> extends InventoryBlockEntity<C> {
    /** Fuel slots: slot 0 burns next, slot 3 is where fuel is fed in. */
    public static final int SLOT_FUEL_CONSUME = 0;
    public static final int SLOT_FUEL_INPUT = 3;
    public static final int FUEL_SLOTS = 4;

    protected float temperature;
    protected int burnTicks;
    protected float burnTemperature;
    private int lastSyncedTemperature;

    protected AbstractFirepitBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state, InventoryFactory<C> factory) {
        super(type, pos, state, factory);
    }

    public float getTemperature() {
        return temperature;
    }

    /**
     * Ticks left on the item burning now.
     */
    public int getBurnTicks() {
        return burnTicks;
    }

    public boolean isLit() {
        BlockState state = getBlockState();
        return state.hasProperty(FirepitBlock.LIT) && state.getValue(FirepitBlock.LIT);
    }

    /**
     * Lights the device if it is out and slot 0 holds fuel, which starts burning at once.
     */
    public boolean light() {
        if (level == null || level.isClientSide || isLit() || !burnNextFuel()) {
            return false;
        }
        updateBlockState(true);
        markDirty();
        markForSync();
        return true;
    }

    /**
     * One server tick: the burning item burns down and the next one follows without a gap; with no
     * fuel left the fire goes out. The temperature moves toward the burn temperature (0 when out).
     */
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
        if (lit || temperature != previous) {
            markDirty();
        }
        if ((int) temperature != lastSyncedTemperature) {
            lastSyncedTemperature = (int) temperature;
            markForSync();
        }
    }

    @Override
    public int getSlotStackLimit(int slot) {
        return slot < FUEL_SLOTS ? 1 : super.getSlotStackLimit(slot);
    }

    @Override
    public boolean isItemValid(int slot, ItemStack stack) {
        return slot < FUEL_SLOTS ? Fuel.get(stack) != null : super.isItemValid(slot, stack);
    }

    @Override
    public void setAndUpdateSlots(int slot) {
        markDirty();
        markForSync();
    }

    @Override
    public void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        temperature = tag.getFloat("temperature");
        burnTicks = tag.getInt("burnTicks");
        burnTemperature = tag.getFloat("burnTemperature");
        lastSyncedTemperature = (int) temperature;
    }

    @Override
    public void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        tag.putFloat("temperature", temperature);
        tag.putInt("burnTicks", burnTicks);
        tag.putFloat("burnTemperature", burnTemperature);
    }

    /**
     * Takes one item from slot 0 and burns it, then moves the queued fuel down toward slot 0.
     */
    protected boolean burnNextFuel() {
        ItemStack stack = inventory.getStackInSlot(SLOT_FUEL_CONSUME);
        Fuel fuel = Fuel.get(stack);
        if (fuel == null) {
            return false;
        }
        burnTicks = fuel.getDuration();
        burnTemperature = fuel.getTemperature();
        ItemStack rest = stack.copy();
        rest.shrink(1);
        inventory.setStackInSlot(SLOT_FUEL_CONSUME, rest.isEmpty() ? ItemStack.EMPTY : rest);
        int target = 0;
        for (int slot = 0; slot < FUEL_SLOTS; slot++) {
            ItemStack queued = inventory.getStackInSlot(slot);
            if (!queued.isEmpty()) {
                if (slot != target) {
                    inventory.setStackInSlot(target, queued);
                    inventory.setStackInSlot(slot, ItemStack.EMPTY);
                }
                target++;
            }
        }
        return true;
    }

    /**
     * LIT follows the fire; SMOKE_LEVEL is 0 when out, else 1 plus the fuel items still queued (at most 4).
     */
    private void updateBlockState(boolean lit) {
        BlockState state = getBlockState();
        if (level == null || !state.hasProperty(FirepitBlock.LIT)) {
            return;
        }
        int queued = 0;
        for (int slot = 0; slot < FUEL_SLOTS; slot++) {
            if (!inventory.getStackInSlot(slot).isEmpty()) {
                queued++;
            }
        }
        int smoke = lit ? Math.min(4, 1 + queued) : 0;
        BlockState updated = state.setValue(FirepitBlock.LIT, lit).setValue(FirepitBlock.SMOKE_LEVEL, smoke);
        if (!updated.equals(state)) {
            level.setBlock(worldPosition, updated, Block.UPDATE_ALL);
        }
    }
}
