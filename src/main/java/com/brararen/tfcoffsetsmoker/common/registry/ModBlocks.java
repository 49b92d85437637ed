package com.brararen.tfcoffsetsmoker.common.registry;

import com.brararen.tfcoffsetsmoker.common.block.OffsetSmokerBlock;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModBlocks {
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(BuiltInRegistries.BLOCK, "tfcoffsetsmoker");

    /**
     * Both halves of the smoker are states of this one block. Its partial model must not hide
     * neighbouring faces.
     */
    public static final DeferredHolder<Block, OffsetSmokerBlock> OFFSET_SMOKER = BLOCKS.register(
        "offset_smoker",
        () -> new OffsetSmokerBlock(BlockBehaviour.Properties.of().noOcclusion()));

    private ModBlocks() {
    }

    /**
     * Call with the mod event bus during construction, before the items and block entities that
     * read OFFSET_SMOKER.
     */
    public static void register(IEventBus modEventBus) {
        BLOCKS.register(modEventBus);
    }
}
