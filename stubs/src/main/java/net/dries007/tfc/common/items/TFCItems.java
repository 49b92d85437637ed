// Stand-in for TFC's TFCItems: TFC's items and the heat capacity of those that hold heat.
package net.dries007.tfc.common.items;

import java.util.*;
import java.util.function.*;
import net.dries007.tfc.common.blocks.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.neoforged.neoforge.registries.*;

public final class TFCItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(Registries.ITEM, "tfc");
    private static final Map<ResourceLocation, Float> HEAT_CAPACITY = new HashMap<>();
    public static final Map<String, ItemHolder> FOOD = new LinkedHashMap<>();

    public static final ItemHolder BRASS_MECHANISMS = register("brass_mechanisms", 0.5f, () -> new Item(new Item.Properties()));
    public static final ItemHolder FIRESTARTER = register("firestarter", 0f, () -> new FirestarterItem(new Item.Properties().stacksTo(1)));
    public static final ItemHolder OAK_LOG = register("wood/log/oak", 2f, () -> new Item(new Item.Properties()));
    public static final ItemHolder CHARCOAL = register("charcoal", 1f, () -> new Item(new Item.Properties()));
    public static final ItemHolder STOVE = register("stove", 0f, () -> new BlockItem(TFCBlocks.STOVE.get(), new Item.Properties()));

    static {
        for (String food : "beef pork chicken mutton cooked_beef cooked_pork cooked_chicken cooked_mutton".split(" "))
            FOOD.put(food, register("food/" + food, 1f, () -> new Item(new Item.Properties().stacksTo(32))));
    }

    /**
     * In this stub, heat capacity comes from a fixed table filled by register, and any other item
     * gives 0. TFC reads item heat from its data-driven heat definitions.
     */
    public static float getHeatCapacity(Item item) { return HEAT_CAPACITY.getOrDefault(BuiltInRegistries.ITEM.getKey(item), 0f); }

    private static ItemHolder register(String name, float heatCapacity, Supplier<Item> factory) {
        ITEMS.register(name, factory);
        HEAT_CAPACITY.put(ResourceLocation.parse("tfc:" + name), heatCapacity);
        return new ItemHolder(ResourceLocation.parse("tfc:" + name));
    }

    public static final class ItemHolder extends DeferredHolder<Item, Item> implements ItemLike {
        private ItemHolder(ResourceLocation id) { super(Registries.ITEM, id); }

        public Item asItem() { return get(); }
    }
}
