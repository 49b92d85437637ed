// Stand-in for Jade's IWailaCommonRegistration: takes providers that write server data for blocks of a class.
package snownee.jade.api;

import net.minecraft.world.level.block.*;

public interface IWailaCommonRegistration {
    void registerBlockDataProvider(IServerDataProvider<BlockAccessor> provider, Class<? extends Block> blockClass);
}
