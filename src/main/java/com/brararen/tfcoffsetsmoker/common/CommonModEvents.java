/*
 * Static event handlers connect the offset smoker to NeoForge and TFC. Item capability lookups on
 * the smoker block go to OffsetSmokerCapabilityHandler. TFC fire-start events on either half are
 * sent to the master block entity, so the smoker lights itself instead of TFC's default fire
 * handling. Creative-tab building adds nothing.
 */
package com.brararen.tfcoffsetsmoker.common;

import com.brararen.tfcoffsetsmoker.common.block.OffsetSmokerBlock;
import com.brararen.tfcoffsetsmoker.common.blockentity.OffsetSmokerBlockEntity;
import com.brararen.tfcoffsetsmoker.common.blockentity.OffsetSmokerCapabilityHandler;
import com.brararen.tfcoffsetsmoker.common.config.OffsetSmokerCommonConfig;
import com.brararen.tfcoffsetsmoker.common.registry.ModBlocks;

import net.dries007.tfc.common.capabilities.BlockCapabilities;
import net.dries007.tfc.util.events.StartFireEvent;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;

public final class CommonModEvents {
    private CommonModEvents() {}

    public static void buildCreativeTabContents(BuildCreativeModeTabContentsEvent event) {
    }

    public static void registerCapabilities(RegisterCapabilitiesEvent event) {
        event.registerBlock(BlockCapabilities.ITEM, OffsetSmokerCapabilityHandler::get, new Block[]{ModBlocks.OFFSET_SMOKER.get()});
    }

    public static void onStartFire(StartFireEvent event) {
        if (!OffsetSmokerCommonConfig.enableStandaloneSmoker()) {
            return;
        }
        if (!(event.getState().getBlock() instanceof OffsetSmokerBlock)) {
            return;
        }

        // The targeted half may be the right part, so the position is first resolved to the master
        // half, which is the one holding the block entity.
        BlockEntity blockEntity = event.getLevel().getBlockEntity(OffsetSmokerBlock.getMasterPos(event.getPos(), event.getState()));
        // The event is cancelled only when tryIgnite succeeds, so a smoker that cannot light still
        // gets TFC's normal fire handling.
        if (blockEntity instanceof OffsetSmokerBlockEntity smoker && smoker.tryIgnite()) {
            event.setCanceled(true);
        }
    }
}
