// Stand-in for TFC's BlockEntityContainer: a menu over one block entity, valid while it exists.
package net.dries007.tfc.common.container;

import net.dries007.tfc.common.blockentities.InventoryBlockEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.MenuType;

public abstract class BlockEntityContainer<T extends InventoryBlockEntity<?>> extends Container {
    protected final T blockEntity;

    protected BlockEntityContainer(MenuType<?> type, int windowId, T blockEntity) {
        super(type, windowId);
        this.blockEntity = blockEntity;
    }

    public T getBlockEntity() { return blockEntity; }

    public boolean stillValid(Player player) { return !blockEntity.isRemoved(); }
}
