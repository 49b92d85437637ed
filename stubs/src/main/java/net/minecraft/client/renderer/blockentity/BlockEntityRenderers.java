// Stand-in for Minecraft's BlockEntityRenderers: the client's map from block entity type to renderer provider, and the maker of renderers from it.
package net.minecraft.client.renderer.blockentity;

import java.util.*;
import net.minecraft.client.*;
import net.minecraft.world.level.block.entity.*;

public final class BlockEntityRenderers {
    private static final Map<BlockEntityType<?>, BlockEntityRendererProvider<?>> PROVIDERS = new HashMap<>();

    public static <T extends BlockEntity> void register(BlockEntityType<? extends T> type, BlockEntityRendererProvider<T> provider) {
        PROVIDERS.put(type, provider);
    }

    @SuppressWarnings("unchecked")
    public static <T extends BlockEntity> BlockEntityRenderer<T> create(BlockEntityType<T> type) {
        BlockEntityRendererProvider<T> provider = (BlockEntityRendererProvider<T>) PROVIDERS.get(type);
        Minecraft mc = Minecraft.getInstance();
        return provider == null ? null : provider.create(new BlockEntityRendererProvider.Context(mc.getEntityModels(), mc.getItemRenderer()));
    }
}
