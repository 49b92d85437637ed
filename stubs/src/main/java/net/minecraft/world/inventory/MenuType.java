// Stand-in for Minecraft's MenuType: builds a menu of its kind on the client from the opening data.
package net.minecraft.world.inventory;

import net.minecraft.network.*;
import net.minecraft.world.entity.player.*;
import net.neoforged.neoforge.network.*;

public class MenuType<T extends AbstractContainerMenu> {
    private final IContainerFactory<T> factory;

    public MenuType(IContainerFactory<T> factory) { this.factory = factory; }

    public T create(int containerId, Inventory playerInventory, RegistryFriendlyByteBuf data) {
        return factory.create(containerId, playerInventory, data);
    }
}
