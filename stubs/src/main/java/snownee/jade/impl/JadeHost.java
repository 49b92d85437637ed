// Stand-in for Jade's runtime: registers plugins and builds the tooltip for a block as Jade does, server data first.
package snownee.jade.impl;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import snownee.jade.api.BlockAccessor;
import snownee.jade.api.IBlockComponentProvider;
import snownee.jade.api.IServerDataProvider;
import snownee.jade.api.ITooltip;
import snownee.jade.api.IWailaPlugin;
import snownee.jade.api.config.IPluginConfig;
import snownee.jade.api.ui.IElement;

public final class JadeHost {
    private record Registered<P>(P provider, Class<? extends Block> blockClass) {
    }

    private record Accessor(Level getLevel, BlockPos getPosition, BlockState getBlockState, BlockEntity getBlockEntity, CompoundTag getServerData) implements BlockAccessor {
        Accessor(Level level, BlockPos pos, CompoundTag serverData) {
            this(level, pos, level.getBlockState(pos), level.getBlockEntity(pos), serverData);
        }
    }

    private final List<Registered<IServerDataProvider<BlockAccessor>>> dataProviders = new ArrayList<>();
    private final List<Registered<IBlockComponentProvider>> componentProviders = new ArrayList<>();
    private final IPluginConfig config = new IPluginConfig() {
    };

    /** Registers each plugin: its common part, then its client part. */
    public JadeHost register(IWailaPlugin... plugins) {
        for (IWailaPlugin plugin : plugins) {
            plugin.register((provider, blockClass) -> dataProviders.add(new Registered<>(provider, blockClass)));
            plugin.registerClient((provider, blockClass) -> componentProviders.add(new Registered<>(provider, blockClass)));
        }
        return this;
    }

    /** What a player looking at pos sees: server data from the server level's providers, shown by the component providers on its client level; air shows none. */
    public ITooltip tooltipAt(ServerLevel server, BlockPos pos) {
        CompoundTag data = new CompoundTag();
        Accessor onServer = new Accessor(server, pos, new CompoundTag());
        if (!onServer.getBlockState().isAir()) {
            for (Registered<IServerDataProvider<BlockAccessor>> registered : dataProviders) {
                if (registered.blockClass().isInstance(onServer.getBlockState().getBlock())) {
                    registered.provider().appendServerData(data, onServer);
                }
            }
        }
        List<List<IElement>> lines = new ArrayList<>();
        ITooltip tooltip = () -> lines;
        Accessor onClient = new Accessor(server.clientLevel(), pos, data);
        for (Registered<IBlockComponentProvider> registered : componentProviders) {
            if (!onClient.getBlockState().isAir() && registered.blockClass().isInstance(onClient.getBlockState().getBlock())) {
                registered.provider().appendTooltip(tooltip, onClient, config);
            }
        }
        return tooltip;
    }
}
