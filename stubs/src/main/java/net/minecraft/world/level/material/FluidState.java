// Stand-in for Minecraft's FluidState: this world holds no fluids, so every position has the empty fluid, whose block form is air.
package net.minecraft.world.level.material;

import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;

public final class FluidState {
    public static final FluidState EMPTY = new FluidState();

    public BlockState createLegacyBlock() { return Blocks.AIR.defaultBlockState(); }
}
