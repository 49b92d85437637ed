// Stand-in for TFC's BlockCapabilities: the sided item-handler capability of blocks.
package net.dries007.tfc.common.capabilities;

import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.neoforged.neoforge.capabilities.*;
import net.neoforged.neoforge.items.*;

public final class BlockCapabilities {
    public static final BlockCapability<IItemHandler, Direction> ITEM = BlockCapability.createSided(ResourceLocation.parse("tfc:item"), IItemHandler.class);
}
