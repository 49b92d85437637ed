// Stand-in for TFC's TFCBlocks: TFC's fire devices.
package net.dries007.tfc.common.blocks;

import net.dries007.tfc.common.blocks.devices.FirepitBlock;
import net.dries007.tfc.common.blocks.devices.StoveBlock;
import net.dries007.tfc.common.blocks.devices.StovePotBlock;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class TFCBlocks {
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(Registries.BLOCK, "tfc");

    public static final DeferredHolder<Block, FirepitBlock> FIREPIT = BLOCKS.register("firepit", () -> new FirepitBlock(Block.Properties.of().strength(0.4f).noOcclusion()));
    public static final DeferredHolder<Block, StoveBlock> STOVE = BLOCKS.register("stove", () -> new StoveBlock(Block.Properties.of().strength(2f)));
    public static final DeferredHolder<Block, StovePotBlock> STOVE_POT = BLOCKS.register("stove_pot", () -> new StovePotBlock(Block.Properties.of().strength(2f)));

    private TFCBlocks() {
    }
}
