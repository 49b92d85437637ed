/*
 * Adapts the smoker to Jade. Server data calls go to the data helper, and tooltip calls go to the
 * tooltip helper. The tag-name constants define the payload format that both helpers rely on, so
 * renaming one changes what the client finds. The static methods let code outside Jade build the
 * same payload from a block entity or from a level position.
 */
package com.brararen.tfcoffsetsmoker.compat.jade;

import com.brararen.tfcoffsetsmoker.TfcOffsetSmoker;
import com.brararen.tfcoffsetsmoker.common.blockentity.OffsetSmokerBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

import snownee.jade.api.BlockAccessor;
import snownee.jade.api.IBlockComponentProvider;
import snownee.jade.api.IServerDataProvider;
import snownee.jade.api.ITooltip;
import snownee.jade.api.config.IPluginConfig;

public final class OffsetSmokerJadeProvider implements IBlockComponentProvider, IServerDataProvider<BlockAccessor> {
    /**
     * getUid returns this id; Jade uses it to identify the provider in both of the plugin's
     * registrations.
     */
    static final ResourceLocation UID = TfcOffsetSmoker.id("jade.offset_smoker");
    static final String TAG_TEMPERATURE = "Temperature";
    static final String TAG_FUEL_ITEMS = "FuelItems";
    static final String TAG_WORK_ITEMS = "WorkItems";
    static final String TAG_STACK = "Stack";
    static final String TAG_COUNT = "Count";
    static final String TAG_SLOT = "Slot";
    /**
     * A work entry carries this key and the display-state ordinal only when its progress is known;
     * otherwise both are absent.
     */
    static final String TAG_PROGRESS_PERCENT = "ProgressPercent";
    static final String TAG_DISPLAY_STATE_ORDINAL = "DisplayStateOrdinal";

    public ResourceLocation getUid() {
        return UID;
    }

    @Override
    public void appendServerData(CompoundTag data, BlockAccessor accessor) {
        OffsetSmokerJadeDataHelper.appendServerData(data, accessor);
    }

    @Override
    public void appendTooltip(ITooltip tooltip, BlockAccessor accessor, IPluginConfig config) {
        OffsetSmokerJadeTooltipHelper.appendTooltip(tooltip, accessor);
    }

    public static CompoundTag createServerData(OffsetSmokerBlockEntity smoker) {
        return OffsetSmokerJadeDataHelper.createServerData(smoker);
    }

    /**
     * The position may belong to any part of the multiblock; a position with no smoker behind it
     * gives an empty tag.
     */
    public static CompoundTag createServerDataAt(Level level, BlockPos pos) {
        return OffsetSmokerJadeDataHelper.createServerDataAt(level, pos);
    }

    @Nullable
    static OffsetSmokerBlockEntity resolveSmoker(BlockAccessor accessor) {
        return OffsetSmokerJadeDataHelper.resolveSmoker(accessor);
    }
}
