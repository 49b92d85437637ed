// Stand-in for TFC's BlockEntityContainer: a menu over one block entity, valid while it exists.
package net.dries007.tfc.common.container;

import net.dries007.tfc.common.blockentities.*;
import net.minecraft.world.inventory.*;

public abstract class BlockEntityContainer<T extends InventoryBlockEntity<?>> extends Container {
    protected final T blockEntity;

    protected BlockEntityContainer(MenuType<?> type, int windowId, T blockEntity) {
        super(type, windowId);
        this.blockEntity = blockEntity;
    }

    public T getBlockEntity() { return blockEntity; }
}
