/*
 * Registers the offset smoker menu type through a deferred register that register attaches to the
 * mod event bus.
 */
package com.brararen.tfcoffsetsmoker.common.registry;

import com.brararen.tfcoffsetsmoker.common.container.OffsetSmokerMenu;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModMenus {
    public static final DeferredRegister<MenuType<?>> MENUS = DeferredRegister.create(BuiltInRegistries.MENU, "tfcoffsetsmoker");

    public static final DeferredHolder<MenuType<?>, MenuType<OffsetSmokerMenu>> OFFSET_SMOKER = MENUS.register(
        "offset_smoker",
        () -> IMenuTypeExtension.create(OffsetSmokerMenu::new));

    private ModMenus() {
    }

    public static void register(IEventBus modEventBus) {
        MENUS.register(modEventBus);
    }
}
