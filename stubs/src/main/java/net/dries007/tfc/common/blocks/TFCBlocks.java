// Stand-in for TFC's TFCBlocks: TFC's stoves and their block entity type.
package net.dries007.tfc.common.blocks;

import net.dries007.tfc.common.blockentities.*;
import net.dries007.tfc.common.blocks.devices.*;
import net.minecraft.core.registries.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.neoforged.neoforge.registries.*;

public final class TFCBlocks {
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(Registries.BLOCK, "tfc");
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, "tfc");
    public static final DeferredHolder<Block, StoveBlock> STOVE = BLOCKS.register("stove", () -> new StoveBlock(Block.Properties.of()));
    public static final DeferredHolder<Block, StovePotBlock> STOVE_POT = BLOCKS.register("stove_pot", () -> new StovePotBlock(Block.Properties.of()));
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<StoveBlockEntity>> STOVE_ENTITY = BLOCK_ENTITIES.register("stove",
        () -> BlockEntityType.Builder.<StoveBlockEntity>of(StoveBlockEntity::new, STOVE.get(), STOVE_POT.get()).build(null));
}
