// Stand-in for TFC's FoodCapability: food data on a stack (creation date, traits, rot).
package net.dries007.tfc.common.component.food;

import java.util.*;
import java.util.function.*;
import net.dries007.tfc.common.items.*;
import net.minecraft.core.*;
import net.minecraft.core.component.*;
import net.minecraft.nbt.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;

public final class FoodCapability {
    public static final DataComponentType<FoodData> COMPONENT = new DataComponentType<>("tfc:food", FoodData::save, FoodData::load);

    public static boolean has(ItemStack stack) {
        // Only the eight food items registered in TFCItems count as food in this stub, whereas TFC
        // decides which items are food from its data-driven food definitions.
        return !stack.isEmpty() && TFCItems.FOOD.values().stream().anyMatch(food -> stack.is(food.asItem()));
    }

    public static IFood get(ItemStack stack) { return has(stack) ? data(stack) : null; }

    public static ItemStack applyTrait(ItemStack stack, Holder<FoodTrait> trait) { return editTraits(stack, trait, true); }

    public static ItemStack removeTrait(ItemStack stack, Holder<FoodTrait> trait) { return editTraits(stack, trait, false); }

    public static boolean hasTrait(ItemStack stack, Holder<FoodTrait> trait) { return has(stack) && data(stack).getTraits().contains(trait.value()); }

    public static boolean isRotten(ItemStack stack) { return has(stack) && data(stack).rotten; }

    public static ItemStack setRotten(ItemStack stack) { return update(stack, data -> new FoodData(data.creationDate, data.traits, true)); }

    public static ItemStack setCreationDate(ItemStack stack, long tick) { return update(stack, data -> new FoodData(tick, data.traits, data.rotten)); }

    public static ItemStack updateFoodFromPrevious(ItemStack previous, ItemStack result) {
        return has(previous) ? update(result, data -> data(previous)) : result;
    }

    private static ItemStack editTraits(ItemStack stack, Holder<FoodTrait> trait, boolean add) {
        return update(stack, data -> {
            List<ResourceLocation> traits = new ArrayList<>(data.traits);
            ResourceLocation id = FoodTraits.REGISTRY.getKey(trait.value());
            if (add) traits.add(id);
            else traits.remove(id);
            return new FoodData(data.creationDate, traits, data.rotten);
        });
    }

    private static ItemStack update(ItemStack stack, UnaryOperator<FoodData> change) {
        if (has(stack)) stack.set(COMPONENT, change.apply(data(stack)));
        return stack;
    }

    private static FoodData data(ItemStack stack) {
        if (!stack.has(COMPONENT)) stack.set(COMPONENT, new FoodData(0, List.of(), false));
        return stack.get(COMPONENT);
    }

    public record FoodData(long creationDate, List<ResourceLocation> traits, boolean rotten) implements IFood {
        public FoodData {
            traits = List.copyOf(traits);
        }

        public List<FoodTrait> getTraits() { return traits.stream().map(FoodTraits.REGISTRY::get).filter(Objects::nonNull).toList(); }

        public long getCreationDate() { return creationDate; }

        public boolean isRotten() { return rotten; }

        private static Tag save(FoodData data) {
            CompoundTag tag = new CompoundTag();
            ListTag traits = new ListTag();
            data.traits.forEach(id -> traits.add(StringTag.valueOf(id.toString())));
            tag.put("traits", traits);
            tag.putLong("creation_date", data.creationDate);
            tag.putBoolean("rotten", data.rotten);
            return tag;
        }

        private static FoodData load(Tag tag) {
            CompoundTag compound = (CompoundTag) tag;
            return new FoodData(compound.getLong("creation_date"), compound.getList("traits", Tag.TAG_STRING).stream()
                .map(id -> ResourceLocation.parse(((StringTag) id).getAsString())).toList(), compound.getBoolean("rotten"));
        }
    }
}
