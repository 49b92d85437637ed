// Stand-in for Jade's IWailaClientRegistration: takes providers that add tooltip lines for blocks of a class.
package snownee.jade.api;

import net.minecraft.world.level.block.*;

public interface IWailaClientRegistration {
    void registerBlockComponent(IBlockComponentProvider provider, Class<? extends Block> blockClass);
}
