// Stand-in for TFC's StovePotBlock: a stove with a pot on it.
package net.dries007.tfc.common.blocks.devices;

import com.mojang.serialization.*;

public class StovePotBlock extends StoveBlock {
    public StovePotBlock(Properties properties) { super(properties); }

    protected MapCodec<StovePotBlock> codec() { return simpleCodec(StovePotBlock::new); }
}
