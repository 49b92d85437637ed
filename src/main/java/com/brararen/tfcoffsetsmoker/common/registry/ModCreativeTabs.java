/*
 * Registers one creative tab whose title comes from a translation key and whose icon and only
 * listed item are the offset smoker item; the tab exists once register attaches the deferred
 * register to the mod event bus.
 */
package com.brararen.tfcoffsetsmoker.common.registry;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModCreativeTabs {
    public static final DeferredRegister<CreativeModeTab> CREATIVE_TABS = DeferredRegister.create(BuiltInRegistries.CREATIVE_MODE_TAB, "tfcoffsetsmoker");

    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> OFFSET_SMOKER = CREATIVE_TABS.register(
        "offset_smoker",
        () -> CreativeModeTab.builder()
            .title(Component.translatable("itemGroup.tfcoffsetsmoker"))
            .icon(() -> new ItemStack((ItemLike) ModItems.OFFSET_SMOKER.get()))
            .displayItems((parameters, output) -> output.accept((ItemLike) ModItems.OFFSET_SMOKER.get()))
            .build());

    private ModCreativeTabs() {
    }

    public static void register(IEventBus modEventBus) {
        CREATIVE_TABS.register(modEventBus);
    }
}
