// Stand-in for TFC's TFCBlockEntities: the block entity types of TFC's fire devices.
package net.dries007.tfc.common.blockentities;

import net.dries007.tfc.common.blocks.TFCBlocks;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class TFCBlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, "tfc");

    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<FirepitBlockEntity>> FIREPIT = BLOCK_ENTITIES.register("firepit",
        () -> BlockEntityType.Builder.<FirepitBlockEntity>of(FirepitBlockEntity::new, TFCBlocks.FIREPIT.get()).build(null));
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<StoveBlockEntity>> STOVE = BLOCK_ENTITIES.register("stove",
        () -> BlockEntityType.Builder.<StoveBlockEntity>of(StoveBlockEntity::new, TFCBlocks.STOVE.get(), TFCBlocks.STOVE_POT.get()).build(null));

    private TFCBlockEntities() {
    }
}
