// Stand-in for Jade's IBlockComponentProvider: adds lines to the tooltip of the block being looked at, on the client.
package snownee.jade.api;

import snownee.jade.api.config.*;

public interface IBlockComponentProvider {
    void appendTooltip(ITooltip tooltip, BlockAccessor accessor, IPluginConfig config);
}
