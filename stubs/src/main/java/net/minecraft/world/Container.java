// Stand-in for Minecraft's Container: a fixed-size list of stacks.
package net.minecraft.world;

import net.minecraft.world.item.*;

public interface Container {
    ItemStack getItem(int slot);

    void setItem(int slot, ItemStack stack);

    default ItemStack removeItem(int slot, int amount) {
        ItemStack stack = getItem(slot);
        ItemStack taken = stack.split(amount);
        setItem(slot, stack.isEmpty() ? ItemStack.EMPTY : stack);
        return taken;
    }

    default int getMaxStackSize() {
        return 99;
    }

    /**
     * Empty default here; abstract in the game's interface.
     */
    default void setChanged() {}
}
