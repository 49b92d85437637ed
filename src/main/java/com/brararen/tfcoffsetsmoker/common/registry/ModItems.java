package com.brararen.tfcoffsetsmoker.common.registry;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(BuiltInRegistries.ITEM, "tfcoffsetsmoker");

    /**
     * The block's item, under the block's id. Placing it puts down the LEFT half, which then adds
     * the RIGHT half.
     */
    public static final DeferredHolder<Item, BlockItem> OFFSET_SMOKER = ITEMS.register(
        "offset_smoker",
        () -> new BlockItem(ModBlocks.OFFSET_SMOKER.get(), new Item.Properties()));

    private ModItems() {
    }

    /**
     * Call with the mod event bus during construction so the item is registered.
     */
    public static void register(IEventBus modEventBus) {
        ITEMS.register(modEventBus);
    }
}
