// Stand-in for TFC's BlockCapabilities: the sided item-handler capability of blocks.
package net.dries007.tfc.common.capabilities;

import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.capabilities.BlockCapability;
import net.neoforged.neoforge.items.IItemHandler;
import org.jetbrains.annotations.Nullable;

public final class BlockCapabilities {
    public static final BlockCapability<IItemHandler, @Nullable Direction> ITEM = BlockCapability.createSided(ResourceLocation.parse("tfc:item"), IItemHandler.class);
}
