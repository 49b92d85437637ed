// Stand-in for TFC's TFCItems: TFC's items, with a small table of which are food (and their decay) and which hold heat.
package net.dries007.tfc.common.items;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.dries007.tfc.common.blocks.TFCBlocks;
import net.dries007.tfc.util.calendar.Calendars;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class TFCItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(Registries.ITEM, "tfc");

    private static final Map<ResourceLocation, Float> HEAT_CAPACITY = new HashMap<>();
    private static final Map<ResourceLocation, Long> DECAY_TICKS = new HashMap<>();

    /** Foods by name: "beef" is tfc:food/beef. */
    public static final Map<String, ItemHolder> FOOD = new LinkedHashMap<>();

    public static final ItemHolder BRASS_MECHANISMS = register("brass_mechanisms", 0.5f, () -> new Item(new Item.Properties()));
    public static final ItemHolder FIRESTARTER = register("firestarter", 0f, () -> new FirestarterItem(new Item.Properties().stacksTo(1)));
    public static final ItemHolder OAK_LOG = register("wood/log/oak", 2f, () -> new Item(new Item.Properties()));
    public static final ItemHolder CHARCOAL = register("charcoal", 1f, () -> new Item(new Item.Properties()));

    public static final ItemHolder FIREPIT = blockItem("firepit", TFCBlocks.FIREPIT);
    public static final ItemHolder STOVE = blockItem("stove", TFCBlocks.STOVE);
    public static final ItemHolder STOVE_POT = blockItem("stove_pot", TFCBlocks.STOVE_POT);

    static {
        // name, days until rotten
        food("beef", 4);
        food("pork", 4);
        food("chicken", 3);
        food("mutton", 4);
        food("cooked_beef", 8);
        food("cooked_pork", 8);
        food("cooked_chicken", 6);
        food("cooked_mutton", 8);
    }

    private TFCItems() {
    }

    /**
     * Ticks a fresh food lasts with no traits, or 0 for an item that is not food.
     */
    public static long getDecayTicks(Item item) {
        return DECAY_TICKS.getOrDefault(BuiltInRegistries.ITEM.getKey(item), 0L);
    }

    /**
     * The item's heat capacity, or 0 for an item with no heat definition.
     */
    public static float getHeatCapacity(Item item) {
        return HEAT_CAPACITY.getOrDefault(BuiltInRegistries.ITEM.getKey(item), 0f);
    }

    private static void food(String name, int decayDays) {
        ItemHolder holder = register("food/" + name, 1f, () -> new Item(new Item.Properties().stacksTo(32)));
        DECAY_TICKS.put(holder.getId(), (long) decayDays * Calendars.TICKS_IN_DAY);
        FOOD.put(name, holder);
    }

    private static ItemHolder blockItem(String name, Supplier<? extends Block> block) {
        return register(name, 0f, () -> new BlockItem(block.get(), new Item.Properties()));
    }

    private static ItemHolder register(String name, float heatCapacity, Supplier<? extends Item> factory) {
        ITEMS.register(name, factory);
        ItemHolder holder = new ItemHolder(ResourceLocation.fromNamespaceAndPath("tfc", name));
        if (heatCapacity > 0) {
            HEAT_CAPACITY.put(holder.getId(), heatCapacity);
        }
        return holder;
    }

    /**
     * A registered item that is also an ItemLike, as NeoForge's deferred items are.
     */
    public static final class ItemHolder extends DeferredHolder<Item, Item> implements ItemLike {
        private ItemHolder(ResourceLocation id) {
            super(Registries.ITEM, id);
        }

        @Override
        public Item asItem() {
            return get();
        }
    }
}
