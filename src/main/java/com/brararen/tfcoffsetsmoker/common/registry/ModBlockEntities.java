/*
 * Registers the offset smoker's block entity type under the tfcoffsetsmoker namespace through a
 * deferred register, which creates the entry only after register has attached it to the mod event
 * bus.
 */
package com.brararen.tfcoffsetsmoker.common.registry;

import com.brararen.tfcoffsetsmoker.common.blockentity.OffsetSmokerBlockEntity;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModBlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(BuiltInRegistries.BLOCK_ENTITY_TYPE, "tfcoffsetsmoker");

    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<OffsetSmokerBlockEntity>> OFFSET_SMOKER = BLOCK_ENTITIES.register(
        "offset_smoker",
        () -> BlockEntityType.Builder.of(OffsetSmokerBlockEntity::new, (Block) ModBlocks.OFFSET_SMOKER.get()).build(null));

    private ModBlockEntities() {
    }

    public static void register(IEventBus modEventBus) {
        BLOCK_ENTITIES.register(modEventBus);
    }
}
