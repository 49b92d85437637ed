/*
 * Runs a two-block smoker whose left part holds all state, logic and inventory, while the right
 * part only animates its lid. On each server tick the master resolves heat (from its own fuel when
 * the standalone config is on, otherwise from a connected stove) and then advances each of the ten
 * work slots. The work itself is handed to the package's fuel, processing, inventory and display
 * helpers, which share this object's package-visible fields. Lid state follows player toggles,
 * redstone edges and an auto-open after a cycle finishes with the upgrade fitted. NBT carries a
 * schema number, and breaking the block scatters the inventory around the seam between the two
 * blocks.
 */
package com.brararen.tfcoffsetsmoker.common.blockentity;

import com.brararen.tfcoffsetsmoker.common.block.OffsetSmokerBlock;
import com.brararen.tfcoffsetsmoker.common.block.OffsetSmokerBlockShapes;
import com.brararen.tfcoffsetsmoker.common.block.OffsetSmokerPart;
import com.brararen.tfcoffsetsmoker.common.config.OffsetSmokerCommonConfig;
import com.brararen.tfcoffsetsmoker.common.container.OffsetSmokerMenu;
import com.brararen.tfcoffsetsmoker.common.recipe.SmokerRecipeMatch;
import com.brararen.tfcoffsetsmoker.common.registry.ModBlockEntities;

import java.util.Arrays;

import net.dries007.tfc.common.blockentities.AbstractFirepitBlockEntity;
import net.dries007.tfc.common.blockentities.InventoryBlockEntity;
import net.dries007.tfc.common.items.TFCItems;
import net.dries007.tfc.util.SyncableContainerData;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.items.IItemHandlerModifiable;
import net.neoforged.neoforge.items.ItemStackHandler;

import org.jetbrains.annotations.Nullable;

public class OffsetSmokerBlockEntity extends InventoryBlockEntity<ItemStackHandler> implements MenuProvider {
    /**
     * Slot layout: fuel 0–3, inputs 4–13, outputs 14–23, upgrade 24, so 25 slots in all; input and
     * output for work index i sit at 4 + i and 14 + i.
     */
    public static final int FIRST_FUEL_SLOT = 0;
    public static final int FUEL_SLOT_COUNT = 4;
    public static final int FIRST_INPUT_SLOT = FIRST_FUEL_SLOT + FUEL_SLOT_COUNT;
    public static final int WORK_SLOT_COUNT = 10;
    public static final int FIRST_OUTPUT_SLOT = FIRST_INPUT_SLOT + WORK_SLOT_COUNT;
    public static final int UPGRADE_SLOT = FIRST_OUTPUT_SLOT + WORK_SLOT_COUNT;
    public static final int TOTAL_SLOTS = UPGRADE_SLOT + 1;
    public static final int FIRST_WORK_SLOT = FIRST_INPUT_SLOT;
    public static final int SMOKER_OPEN_TICKS = 10;

    /**
     * These describe how synced values are grouped: two global values plus three per work slot,
     * which is 2 + 3 × 10 = 32 for ten work slots.
     */
    public static final int SYNC_GLOBAL_COUNT = 2;
    public static final int SYNC_VALUES_PER_WORK_SLOT = 3;

    private static final String TAG_PROGRESS = "progress";
    private static final String TAG_TEMPERATURE = "temperature";
    private static final String TAG_LID_TARGET_OPEN = "lid_target_open";
    private static final String TAG_LID_PROGRESS = "lid_progress";
    private static final String TAG_STANDALONE_LIT = "standalone_lit";
    private static final String TAG_STANDALONE_BURN_TICKS = "standalone_burn_ticks";
    private static final String TAG_STANDALONE_BURN_TEMPERATURE = "standalone_burn_temperature";
    private static final String TAG_INVENTORY_SCHEMA = "inventory_schema";
    private static final String TAG_REDSTONE_POWERED = "redstone_powered";
    private static final String TAG_COMPLETION_CYCLE_ACTIVE = "completion_cycle_active";
    /**
     * Compared on load against the saved value; getInt yields 0 when the key is absent, so saves
     * without it also go through the reset path.
     */
    private static final int INVENTORY_SCHEMA = 2;
    static final float STANDALONE_COOL_RATE = 20f;

    /**
     * These four arrays run in parallel, indexed by work index 0 to 9.
     */
    final SmokerRecipeMatch[] cachedRecipes;
    final int[] progressTicks;
    final int[] syncedDurationTicks;
    final OffsetSmokerWorkDisplayState[] syncedDisplayStates;
    final SyncableContainerData syncableData;

    /**
     * Every field here except previousLidProgress is written to NBT; previousLidProgress exists
     * only for render interpolation.
     */
    float temperature;
    boolean lidTargetOpen;
    float lidProgress;
    float previousLidProgress;
    boolean standaloneLit;
    int standaloneBurnTicks;
    float standaloneBurnTemperature;
    boolean redstonePowered;
    boolean completionCycleActive;
    /**
     * Long.MIN_VALUE cannot equal a real game time, so no release counts as happening this tick
     * until a falling redstone edge stores a time.
     */
    private long redstoneReleaseGameTime = Long.MIN_VALUE;
    /**
     * Set once the inventory has been scattered, so a second break path does not drop the items
     * again.
     */
    private boolean inventoryDropHandled;
    /**
     * True only while dropInventoryForBreak empties slots, so slot-change callbacks skip recipe
     * refresh and sync for those writes.
     */
    private boolean clearingInventoryForDrop;

    public OffsetSmokerBlockEntity(BlockPos pos, BlockState state) {
        super(
                ModBlockEntities.OFFSET_SMOKER.get(),
                pos,
                state,
                be -> new OffsetSmokerInventoryHandler((OffsetSmokerBlockEntity) be));
        this.cachedRecipes = new SmokerRecipeMatch[WORK_SLOT_COUNT];
        this.progressTicks = new int[WORK_SLOT_COUNT];
        this.syncedDurationTicks = new int[WORK_SLOT_COUNT];
        this.syncedDisplayStates = new OffsetSmokerWorkDisplayState[WORK_SLOT_COUNT];
        // Built after the arrays above are allocated, since it is handed this fully constructed
        // object.
        this.syncableData = OffsetSmokerInventoryLogic.createSyncableData(this);
    }

    /**
     * Lid animation ticks on both parts so each renders its own lid; everything after the master
     * check runs only on the left part.
     */
    public static void serverTick(Level level, BlockPos pos, BlockState state, OffsetSmokerBlockEntity be) {
        OffsetSmokerDisplayLogic.tickLidAnimation(be);

        if (!be.isMasterState(state)) {
            return;
        }
        // A master whose partner block is missing or mismatched loses all heat at once and skips
        // processing.
        if (!be.hasValidExtension(state)) {
            be.temperature = 0f;
            return;
        }

        if (be.usesStandaloneFuelSystem()) {
            OffsetSmokerFuelLogic.tickStandaloneCombustion(be);
        } else {
            // Heat is resolved before the work loop so every slot is processed against this tick's
            // temperature.
            be.temperature = OffsetSmokerFuelLogic.resolveStoveTemperature(be);
        }
        for (int work = 0; work < WORK_SLOT_COUNT; work++) {
            OffsetSmokerProcessingLogic.processWorkSlot(be, work);
        }
        // Runs after processing so it sees inputs that were consumed this tick.
        be.updateCompletionAutoOpen();
    }

    public static void clientTick(Level level, BlockPos pos, BlockState state, OffsetSmokerBlockEntity be) {
        OffsetSmokerDisplayLogic.tickLidAnimation(be);
        OffsetSmokerDisplayLogic.spawnChimneySmoke(be, level, pos, state);
    }

    @Override
    public AbstractContainerMenu createMenu(int containerId, Inventory playerInventory, Player player) {
        return OffsetSmokerMenu.create(this, playerInventory, containerId);
    }

    @Override
    public Component getDisplayName() {
        return this.customName != null ? this.customName : this.getBlockState().getBlock().getName();
    }

    @Override
    public void setAndUpdateSlots(int slot) {
        // Any slot write by the inventory handler is routed through onInventorySlotChanged.
        this.onInventorySlotChanged(slot);
    }

    @Override
    public int getSlotStackLimit(int slot) {
        return OffsetSmokerInventoryLogic.getSlotStackLimit(this, slot);
    }

    @Override
    public boolean isItemValid(int slot, ItemStack stack) {
        return OffsetSmokerInventoryLogic.isItemValid(this, slot, stack);
    }

    @Override
    public void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        // On a mismatch, the inventory that super just loaded is wiped and the remaining fields
        // are left at their reset values.
        if (tag.getInt(TAG_INVENTORY_SCHEMA) != INVENTORY_SCHEMA) {
            this.resetForUnsupportedInventorySchema();
            return;
        }
        this.temperature = tag.getFloat(TAG_TEMPERATURE);
        this.lidTargetOpen = tag.getBoolean(TAG_LID_TARGET_OPEN);
        // previousLidProgress is set equal to the loaded value so the first frame does not
        // interpolate from 0.
        this.lidProgress = Mth.clamp(tag.getFloat(TAG_LID_PROGRESS), 0f, 1f);
        this.previousLidProgress = this.lidProgress;
        this.standaloneLit = tag.getBoolean(TAG_STANDALONE_LIT);
        this.standaloneBurnTicks = Math.max(0, tag.getInt(TAG_STANDALONE_BURN_TICKS));
        this.standaloneBurnTemperature = Math.max(0f, tag.getFloat(TAG_STANDALONE_BURN_TEMPERATURE));
        this.redstonePowered = tag.getBoolean(TAG_REDSTONE_POWERED);
        this.completionCycleActive = tag.getBoolean(TAG_COMPLETION_CYCLE_ACTIVE);

        // Copies at most ten values: a saved array of 12 keeps its first 10, and one of 6 fills
        // slots 0–5 and leaves 6–9 at zero.
        int[] savedProgress = tag.getIntArray(TAG_PROGRESS);
        Arrays.fill(this.progressTicks, 0);
        System.arraycopy(savedProgress, 0, this.progressTicks, 0, Math.min(savedProgress.length,
                this.progressTicks.length));
        // The recipe cache is derived from the inventory and is not saved, so it is rebuilt from
        // the loaded slots.
        OffsetSmokerInventoryLogic.rebuildAllCachedRecipes(this);
    }

    @Override
    public void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        // The release time and synced display arrays are not stored; they are rebuilt or refilled
        // at runtime.
        tag.putInt(TAG_INVENTORY_SCHEMA, INVENTORY_SCHEMA);
        tag.putFloat(TAG_TEMPERATURE, this.temperature);
        tag.putBoolean(TAG_LID_TARGET_OPEN, this.lidTargetOpen);
        tag.putFloat(TAG_LID_PROGRESS, this.lidProgress);
        tag.putIntArray(TAG_PROGRESS, this.progressTicks);
        tag.putBoolean(TAG_STANDALONE_LIT, this.standaloneLit);
        tag.putInt(TAG_STANDALONE_BURN_TICKS, this.standaloneBurnTicks);
        tag.putFloat(TAG_STANDALONE_BURN_TEMPERATURE, this.standaloneBurnTemperature);
        tag.putBoolean(TAG_REDSTONE_POWERED, this.redstonePowered);
        tag.putBoolean(TAG_COMPLETION_CYCLE_ACTIVE, this.completionCycleActive);
    }

    @Override
    protected void onLoadAdditional() {
        // Rechecks redstone after load so a signal that changed while unloaded still opens or
        // closes the lid; the check does nothing until a level is present.
        OffsetSmokerInventoryLogic.rebuildAllCachedRecipes(this);
        this.handleRedstoneSignalUpdate();
    }

    @Override
    public ContainerData getSyncableData() {
        return this.syncableData;
    }

    public float getTemperature() {
        return this.temperature;
    }

    /**
     * Blends last tick's and this tick's progress: previous 0.2, current 0.4 and partialTick 0.5
     * give 0.3.
     */
    public float getLidProgress(float partialTick) {
        return Mth.lerp(partialTick, this.previousLidProgress, this.lidProgress);
    }

    public AABB getRenderBoundingBox() {
        BlockState state = this.getBlockState();
        if (!this.isMasterState(state)) {
            return new AABB(this.worldPosition);
        }

        // The box is measured from the master block of a north-facing smoker: x from -0.375 to
        // 2.25, y from 0 to 1.8125, z from -0.1875 to 1.0. Inflating by 0.125 widens it to x from
        // -0.5 to 2.375.
        // Other facings turn it about the master block, so it covers the extension on the
        // facing's clockwise side.
        double[] turned = OffsetSmokerBlockShapes.turnFromNorth(-0.375, -0.1875, 2.25, 1.0, 1.0, state.getValue(OffsetSmokerBlock.FACING));
        // Height is not turned because turning only changes x and z; after inflation y spans
        // −0.125 to 1.9375 from the master's base.
        double minY = this.worldPosition.getY();
        double maxY = this.worldPosition.getY() + 1.8125;

        return new AABB(this.worldPosition.getX() + turned[0], minY, this.worldPosition.getZ() + turned[1],
                this.worldPosition.getX() + turned[2], maxY, this.worldPosition.getZ() + turned[3]).inflate(0.125d);
    }

    public boolean isLidTargetOpen() {
        return this.lidTargetOpen;
    }

    /**
     * Heating mode and work interaction both follow the target lid state, not how far the lid has
     * animated.
     */
    public boolean isLidOpenHeatingMode() {
        return this.lidTargetOpen;
    }

    public boolean isWorkInteractionEnabled() {
        return this.lidTargetOpen;
    }

    public boolean usesStandaloneFuelSystem() {
        // Read from config on every call, so switching the option changes the heat source on the
        // next tick.
        return OffsetSmokerCommonConfig.enableStandaloneSmoker();
    }

    public boolean canIgnite() {
        return OffsetSmokerFuelLogic.canIgnite(this);
    }

    public boolean tryIgnite() {
        return OffsetSmokerFuelLogic.tryIgnite(this);
    }

    public boolean toggleLid() {
        // The target always flips, so this always reports a change and always saves and syncs.
        return this.updateLidTarget(!this.lidTargetOpen);
    }

    public ItemStack getInputStack(int workIndex) {
        OffsetSmokerInventoryLogic.validateWorkIndex(workIndex);
        return this.getInventory().getStackInSlot(FIRST_INPUT_SLOT + workIndex);
    }

    public ItemStack getOutputStack(int workIndex) {
        OffsetSmokerInventoryLogic.validateWorkIndex(workIndex);
        return this.getInventory().getStackInSlot(FIRST_OUTPUT_SLOT + workIndex);
    }

    public ItemStack getWorkStack(int workIndex) {
        // A finished output hides its input, so callers see the output first.
        ItemStack output = this.getOutputStack(workIndex);
        return output.isEmpty() ? this.getInputStack(workIndex) : output;
    }

    public ItemStack insertInput(int workIndex, ItemStack stack, boolean simulate) {
        OffsetSmokerInventoryLogic.validateWorkIndex(workIndex);
        // Returning the whole stack means nothing was inserted: the lid must be open and the
        // output slot for that index empty.
        if (!this.isWorkInteractionEnabled() || !this.getOutputStack(workIndex).isEmpty()) {
            return stack;
        }
        return this.getInventory().insertItem(FIRST_INPUT_SLOT + workIndex, stack, simulate);
    }

    public ItemStack extractVisibleWorkStack(int workIndex, int amount, boolean simulate) {
        OffsetSmokerInventoryLogic.validateWorkIndex(workIndex);
        if (!this.isWorkInteractionEnabled() || amount <= 0) {
            return ItemStack.EMPTY;
        }
        // Takes from the output when it holds anything, otherwise from the input; for index 2 with
        // an empty output that is slot 6.
        int slot = this.getOutputStack(workIndex).isEmpty() ? FIRST_INPUT_SLOT + workIndex
                : FIRST_OUTPUT_SLOT + workIndex;
        return this.getInventory().extractItem(slot, amount, simulate);
    }

    public boolean canOutputReceive(int workIndex, ItemStack result) {
        OffsetSmokerInventoryLogic.validateWorkIndex(workIndex);
        if (result.isEmpty()) {
            return false;
        }
        ItemStack output = this.getOutputStack(workIndex);
        if (output.isEmpty()) {
            // With an empty output only the slot limit applies.
            return (result.getCount() <= this.getSlotStackLimit(FIRST_OUTPUT_SLOT + workIndex));
        }

        int limit = Math.min(this.getSlotStackLimit(FIRST_OUTPUT_SLOT + workIndex), output.getMaxStackSize());
        // For example, an output of 60 with a result of 5 and a limit of 64 gives 65, so the
        // result is refused; a mismatched item or components is refused whatever the count.
        return ItemStack.isSameItemSameComponents(output, result) && (output.getCount() + result.getCount() <= limit);
    }

    public boolean hasUpgrade() {
        // Only brass mechanisms in slot 24 count as the upgrade.
        return this.getInventory().getStackInSlot(UPGRADE_SLOT)
                .is(TFCItems.BRASS_MECHANISMS.asItem());
    }

    public int getDisplayProgressTicks(int workIndex) {
        OffsetSmokerInventoryLogic.validateWorkIndex(workIndex);
        return this.progressTicks[workIndex];
    }

    public int getDisplayDurationTicks(int workIndex) {
        return OffsetSmokerDisplayLogic.getDisplayDurationTicks(this, workIndex);
    }

    public int getRemainingDisplayTicks(int workIndex) {
        int duration = this.getDisplayDurationTicks(workIndex);
        // Duration 200 with progress 150 gives 50; progress past the duration clamps to 0, and an
        // unknown duration of 0 also gives 0.
        return duration > 0 ? Math.max(0, duration - this.getDisplayProgressTicks(workIndex)) : 0;
    }

    public OffsetSmokerWorkDisplayState getDisplayState(int workIndex) {
        return OffsetSmokerDisplayLogic.getDisplayState(this, workIndex);
    }

    @Nullable
    public AbstractFirepitBlockEntity<?> resolveConnectedStove() {
        return OffsetSmokerFuelLogic.resolveConnectedStove(this);
    }

    @Nullable
    public IItemHandlerModifiable resolveConnectedStoveInventory() {
        return OffsetSmokerFuelLogic.resolveConnectedStoveInventory(this);
    }

    @Nullable
    public IItemHandlerModifiable resolveFuelInventory() {
        return OffsetSmokerFuelLogic.resolveFuelInventory(this);
    }

    public void markInventoryDropHandled() {
        this.inventoryDropHandled = true;
    }

    public boolean isInventoryDropHandled() {
        return this.inventoryDropHandled;
    }

    /**
     * Server only; loot lands at the seam between the two blocks instead of at whichever part
     * broke.
     */
    public void dropLootStacksForBreak(Iterable<ItemStack> stacks) {
        if (this.level == null || this.level.isClientSide) {
            return;
        }
        dropStacksWithBreakDelay(this.level, this.getStructureDropCenter(), stacks);
    }

    public void dropInventoryForBreak() {
        if (this.inventoryDropHandled || this.level == null || this.level.isClientSide) {
            return;
        }

        // The flag is set before any item spawns, so a re-entrant or second call returns at the
        // guard above.
        this.inventoryDropHandled = true;
        this.clearingInventoryForDrop = true;
        try {
            Vec3 dropCenter = this.getStructureDropCenter();
            for (int slot = 0; slot < TOTAL_SLOTS; slot++) {
                ItemStack stack = this.getInventory().getStackInSlot(slot);
                if (!stack.isEmpty()) {
                    this.getInventory().setStackInSlot(slot, ItemStack.EMPTY);
                    // The slot is emptied first and a copy is spawned, so the entity is detached
                    // from the stack instance read from the slot.
                    dropStackWithBreakDelay(this.level, dropCenter, stack.copy());
                }
            }
        } finally {
            // Reset in finally so later slot changes are handled even if spawning throws.
            this.clearingInventoryForDrop = false;
        }
    }

    boolean updateLidTarget(boolean newTarget) {
        // Returns false without saving or syncing when the target is unchanged, which keeps
        // repeated redstone or auto-open calls cheap.
        if (newTarget == this.lidTargetOpen) {
            return false;
        }
        this.lidTargetOpen = newTarget;
        this.setChanged();
        this.requestSync();
        return true;
    }

    /**
     * Reads power at both halves and acts only on edges: a rising edge opens the lid, a falling
     * edge closes it and records the game time.
     */
    public void handleRedstoneSignalUpdate() {
        if (this.level == null || this.level.isClientSide || !this.isMasterState(this.getBlockState())
                || !this.hasValidExtension(this.getBlockState())) {
            return;
        }

        boolean poweredNow = this.level.hasNeighborSignal(this.worldPosition)
                || this.level.hasNeighborSignal(OffsetSmokerBlock.getOtherPartPos(this.worldPosition, this.getBlockState()));
        if (this.redstonePowered == poweredNow) {
            return;
        }

        this.redstonePowered = poweredNow;
        this.setChanged();
        if (poweredNow) {
            this.updateLidTarget(true);
        } else {
            // The time is stored so updateCompletionAutoOpen in the same tick does not reopen a
            // lid that redstone just closed.
            this.redstoneReleaseGameTime = this.level.getGameTime();
            this.updateLidTarget(false);
        }
    }

    /**
     * The cycle flag stays set while any input holds items; the first tick that finds all ten
     * inputs empty with the flag set clears it and, with the upgrade fitted, opens the lid once.
     */
    void updateCompletionAutoOpen() {
        boolean hasInput = false;
        for (int work = 0; work < WORK_SLOT_COUNT; work++) {
            if (!this.getInputStack(work).isEmpty()) {
                hasInput = true;
                break;
            }
        }
        if (hasInput) {
            this.completionCycleActive = true;
            return;
        }

        if (!this.completionCycleActive) {
            return;
        }

        this.completionCycleActive = false;
        if (this.hasUpgrade() && !this.isRedstoneReleaseThisTick()) {
            this.updateLidTarget(true);
        }
    }

    private boolean isRedstoneReleaseThisTick() {
        return this.level != null && this.redstoneReleaseGameTime == this.level.getGameTime();
    }

    boolean isMasterState(BlockState state) {
        // The hasProperty check keeps a replaced or foreign state from throwing here.
        return state.hasProperty(OffsetSmokerBlock.PART)
                && state.getValue(OffsetSmokerBlock.PART) == OffsetSmokerPart.LEFT;
    }

    boolean hasValidExtension(BlockState state) {
        if (this.level == null || !this.isMasterState(state)) {
            return false;
        }

        BlockPos extensionPos = OffsetSmokerBlock.getOtherPartPos(this.worldPosition, state);
        BlockState extensionState = this.level.getBlockState(extensionPos);
        // The partner must be this same block, the RIGHT part and the same facing; any other
        // pairing counts as broken.
        return extensionState.is(state.getBlock()) && extensionState.getValue(OffsetSmokerBlock.PART) == OffsetSmokerPart.RIGHT
                && extensionState.getValue(OffsetSmokerBlock.FACING) == state.getValue(OffsetSmokerBlock.FACING);
    }

    void onInventorySlotChanged(int slot) {
        // During the break drop, clearing writes only empty the slots; no refresh, flag or sync
        // follows.
        if (this.clearingInventoryForDrop) {
            return;
        }
        OffsetSmokerInventoryLogic.refreshSlotState(this, slot);
        // Putting items into an input starts a cycle even before the next tick's scan.
        if (OffsetSmokerInventoryLogic.isInputSlot(slot) && !this.getInventory().getStackInSlot(slot).isEmpty()) {
            this.completionCycleActive = true;
        }
        this.markStorageChanged();
        this.requestSync();
    }

    private void resetForUnsupportedInventorySchema() {
        for (int slot = 0; slot < TOTAL_SLOTS; slot++) {
            this.getInventory().setStackInSlot(slot, ItemStack.EMPTY);
        }
        Arrays.fill(this.progressTicks, 0);
        // The recipe cache is filled with NONE, not null, matching what the helpers read.
        Arrays.fill(this.cachedRecipes, SmokerRecipeMatch.NONE);
        Arrays.fill(this.syncedDurationTicks, 0);
        Arrays.fill(this.syncedDisplayStates, OffsetSmokerWorkDisplayState.NONE);
        this.temperature = 0f;
        this.lidTargetOpen = false;
        this.lidProgress = 0f;
        this.previousLidProgress = 0f;
        this.standaloneLit = false;
        this.standaloneBurnTicks = 0;
        this.standaloneBurnTemperature = 0f;
        this.redstonePowered = false;
        this.completionCycleActive = false;
    }

    void playCompletionSound() {
        if (this.level == null || this.level.isClientSide) {
            return;
        }
        this.level.playSound(null, this.worldPosition, SoundEvents.LAVA_EXTINGUISH, SoundSource.BLOCKS, 1.0F, 1.0F);
    }

    void markStorageChanged() {
        // markDirty and setChanged are both called so inventory and block-entity save state are
        // both flagged.
        this.markDirty();
        this.setChanged();
    }

    void requestSync() {
        // Sync is only pushed from the server; client calls are ignored.
        if (this.level == null || this.level.isClientSide) {
            return;
        }
        this.markForSync();
    }

    private Vec3 getStructureDropCenter() {
        BlockState state = this.getBlockState();
        if (!state.hasProperty(OffsetSmokerBlock.FACING)) {
            return Vec3.atCenterOf(this.worldPosition);
        }

        // The extension lies on the facing's clockwise side: facing north gives east, so the
        // center moves +0.5 in x, onto the seam.
        Direction extensionDirection = state.getValue(OffsetSmokerBlock.FACING).getClockWise();
        return Vec3.atCenterOf(this.worldPosition).add(
                extensionDirection.getStepX() * 0.5,
                0d,
                extensionDirection.getStepZ() * 0.5);
    }

    public static void dropStacksWithBreakDelay(Level level, Vec3 center, Iterable<ItemStack> stacks) {
        for (ItemStack stack : stacks) {
            dropStackWithBreakDelay(level, center, stack);
        }
    }

    public static void dropStackWithBreakDelay(Level level, Vec3 center, ItemStack stack) {
        // Empty stacks spawn nothing, so callers may pass any slot contents.
        if (stack.isEmpty()) {
            return;
        }

        // Spawn points spread up to ±0.175 in x and z and ±0.125 in y around the center.
        double x = center.x + (level.random.nextDouble() - 0.5d) * 0.35d;
        double y = center.y + (level.random.nextDouble() - 0.5d) * 0.25d;
        double z = center.z + (level.random.nextDouble() - 0.5d) * 0.35d;
        ItemEntity entity = new ItemEntity(level, x, y, z, stack);
        // A 10-tick pickup delay lets items scatter before anyone collects them.
        entity.setPickUpDelay(10);
        // Horizontal speed lies within ±0.04 and vertical between 0.02 and 0.10, so items always
        // pop upward a little.
        entity.setDeltaMovement(
                (level.random.nextDouble() - 0.5d) * 0.08d,
                level.random.nextDouble() * 0.08d + 0.02d,
                (level.random.nextDouble() - 0.5d) * 0.08d);
        level.addFreshEntity(entity);
    }
}
