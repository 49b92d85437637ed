// Stand-in for Jade's runtime: registers plugins and builds the tooltip for a block as Jade does, server data first, from each data provider whose class matches the block or the block entity at that position (Jade for 1.21.1).
package snownee.jade.impl;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.server.level.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import snownee.jade.api.*;
import snownee.jade.api.config.*;
import snownee.jade.api.ui.*;

public final class JadeHost {
    private record Registered<P>(P provider, Class<?> type) {}

    private record Accessor(Level getLevel, BlockPos getPosition, BlockState getBlockState, BlockEntity getBlockEntity, CompoundTag getServerData) implements BlockAccessor {
        Accessor(Level level, BlockPos pos, CompoundTag serverData) {
            this(level, pos, level.getBlockState(pos), level.getBlockEntity(pos), serverData);
        }
    }

    private final List<Registered<IServerDataProvider<BlockAccessor>>> dataProviders = new ArrayList<>();
    private final List<Registered<IBlockComponentProvider>> componentProviders = new ArrayList<>();
    /**
     * An empty config, where Jade hands providers the player's settings.
     */
    private final IPluginConfig config = new IPluginConfig() {};

    public JadeHost register(IWailaPlugin... plugins) {
        for (IWailaPlugin plugin : plugins) {
            plugin.register((provider, blockOrBlockEntityClass) -> dataProviders.add(new Registered<>(provider, blockOrBlockEntityClass)));
            plugin.registerClient((provider, blockClass) -> componentProviders.add(new Registered<>(provider, blockClass)));
        }
        return this;
    }

    public ITooltip tooltipAt(ServerLevel server, BlockPos pos) {
        CompoundTag data = new CompoundTag();
        Accessor onServer = new Accessor(server, pos, new CompoundTag());
        for (Registered<IServerDataProvider<BlockAccessor>> registered : dataProviders) {
            if (registered.type().isInstance(onServer.getBlockState().getBlock()) || registered.type().isInstance(onServer.getBlockEntity())) registered.provider().appendServerData(data, onServer);
        }
        List<List<IElement>> lines = new ArrayList<>();
        ITooltip tooltip = () -> lines;
        Accessor onClient = new Accessor(server.clientLevel(), pos, data);
        // Providers run in registration order here, while Jade sorts them by priority and skips
        // disabled ones.
        for (Registered<IBlockComponentProvider> registered : componentProviders) {
            if (!onClient.getBlockState().isAir() && registered.type().isInstance(onClient.getBlockState().getBlock())) {
                registered.provider().appendTooltip(tooltip, onClient, config);
            }
        }
        return tooltip;
    }
}
