// Stand-in for Jade's IWailaCommonRegistration: takes providers that write server data for block entities of a class.
package snownee.jade.api;

import net.minecraft.world.level.block.entity.*;

public interface IWailaCommonRegistration {
    void registerBlockDataProvider(IServerDataProvider<BlockAccessor> provider, Class<? extends BlockEntity> blockEntityClass);
}
