// Stand-in for Jade's runtime: registers plugins and builds the tooltip for a block as Jade does, server data first.
package snownee.jade.impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

import snownee.jade.api.BlockAccessor;
import snownee.jade.api.IBlockComponentProvider;
import snownee.jade.api.IServerDataProvider;
import snownee.jade.api.ITooltip;
import snownee.jade.api.IWailaClientRegistration;
import snownee.jade.api.IWailaCommonRegistration;
import snownee.jade.api.IWailaPlugin;
import snownee.jade.api.WailaPlugin;
import snownee.jade.api.config.IPluginConfig;

public final class JadeHost {
    /** One registration: a provider and the block class (and subclasses) it serves. */
    public record Registered<P>(P provider, Class<? extends Block> blockClass) {
        boolean matches(Block block) {
            return blockClass.isInstance(block);
        }
    }

    private final List<Registered<IServerDataProvider<BlockAccessor>>> dataProviders = new ArrayList<>();
    private final List<Registered<IBlockComponentProvider>> componentProviders = new ArrayList<>();
    private final IPluginConfig config = new IPluginConfig() {
    };

    /** Registers each plugin: its common part, then its client part. Only classes marked {@link WailaPlugin} load. */
    public JadeHost register(IWailaPlugin... plugins) {
        for (IWailaPlugin plugin : plugins) {
            if (!plugin.getClass().isAnnotationPresent(WailaPlugin.class)) {
                throw new IllegalArgumentException(plugin.getClass().getName() + " is not annotated @WailaPlugin");
            }
            plugin.register(new IWailaCommonRegistration() {
                @Override
                public void registerBlockDataProvider(IServerDataProvider<BlockAccessor> provider, Class<? extends Block> blockClass) {
                    dataProviders.add(new Registered<>(provider, blockClass));
                }
            });
            plugin.registerClient(new IWailaClientRegistration() {
                @Override
                public void registerBlockComponent(IBlockComponentProvider provider, Class<? extends Block> blockClass) {
                    componentProviders.add(new Registered<>(provider, blockClass));
                }
            });
        }
        return this;
    }

    public List<Registered<IServerDataProvider<BlockAccessor>>> dataProviders() {
        return Collections.unmodifiableList(dataProviders);
    }

    public List<Registered<IBlockComponentProvider>> componentProviders() {
        return Collections.unmodifiableList(componentProviders);
    }

    /**
     * The server's half: every data provider registered for the block's class (or a superclass)
     * appends into one tag, given an accessor on the server level with empty server data.
     */
    public CompoundTag serverData(Level serverLevel, BlockPos pos) {
        CompoundTag data = new CompoundTag();
        BlockAccessor accessor = BlockAccessorImpl.at(serverLevel, pos, new CompoundTag());
        Block block = accessor.getBlockState().getBlock();
        for (Registered<IServerDataProvider<BlockAccessor>> registered : dataProviders) {
            if (registered.matches(block)) {
                registered.provider().appendServerData(data, accessor);
            }
        }
        return data;
    }

    /**
     * The client's half: the component providers for the block seen on the client level run, in
     * registration order, with the given server data. Air shows no tooltip.
     */
    public ITooltip tooltip(Level clientLevel, BlockPos pos, CompoundTag serverData) {
        Tooltip tooltip = new Tooltip();
        BlockAccessor accessor = BlockAccessorImpl.at(clientLevel, pos, serverData);
        if (accessor.getBlockState().isAir()) {
            return tooltip;
        }
        Block block = accessor.getBlockState().getBlock();
        for (Registered<IBlockComponentProvider> registered : componentProviders) {
            if (registered.matches(block)) {
                registered.provider().appendTooltip(tooltip, accessor, config);
            }
        }
        return tooltip;
    }

    /** What a player looking at {@code pos} sees: server data from the server level, shown on its paired client level. */
    public ITooltip tooltipAt(ServerLevel server, BlockPos pos) {
        CompoundTag data = server.getBlockState(pos).isAir() ? new CompoundTag() : serverData(server, pos);
        return tooltip(server.clientLevel(), pos, data);
    }
}
