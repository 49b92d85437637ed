// Stand-in for Minecraft's Recipe: a data-driven recipe with its serializer and type.
package net.minecraft.world.item.crafting;

public interface Recipe<T extends RecipeInput> {
    RecipeSerializer<?> getSerializer();

    RecipeType<?> getType();
}
