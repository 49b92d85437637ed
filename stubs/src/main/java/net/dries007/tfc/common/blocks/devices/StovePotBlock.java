// Stand-in for TFC's StovePotBlock: a stove with a pot on it; burns and faces as a stove does.
package net.dries007.tfc.common.blocks.devices;

import com.mojang.serialization.MapCodec;

import net.minecraft.world.level.block.BaseEntityBlock;

public class StovePotBlock extends StoveBlock {
    public StovePotBlock(Properties properties) {
        super(properties);
    }

    @Override
    protected MapCodec<? extends BaseEntityBlock> codec() {
        return simpleCodec(StovePotBlock::new);
    }
}
