// Stand-in for TFC's FoodCapability: food data on a stack (creation date, traits, rot) and the calls that read and change it.
package net.dries007.tfc.common.component.food;

import java.util.ArrayList;
import java.util.List;
import java.util.function.UnaryOperator;

import net.dries007.tfc.common.items.TFCItems;
import net.dries007.tfc.util.calendar.Calendars;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;

public final class FoodCapability {
    public static final DataComponentType<FoodData> COMPONENT = new DataComponentType<>("tfc:food", FoodData::save, FoodData::load);

    private FoodCapability() {
    }

    /**
     * Whether the stack's item is a food (it has a decay time in the item table).
     */
    public static boolean has(ItemStack stack) {
        return !stack.isEmpty() && TFCItems.getDecayTicks(stack.getItem()) > 0;
    }

    /**
     * A snapshot of the stack's food data, or null for a non-food stack. A food stack with no data
     * yet is stamped with the current calendar tick as its creation date.
     */
    @Nullable
    public static IFood get(ItemStack stack) {
        return has(stack) ? new Food(TFCItems.getDecayTicks(stack.getItem()), data(stack)) : null;
    }

    /**
     * Adds the trait to a food stack (a trait may be listed more than once) and returns the stack.
     */
    public static ItemStack applyTrait(ItemStack stack, Holder<FoodTrait> trait) {
        return update(stack, data -> {
            List<ResourceLocation> traits = new ArrayList<>(data.traits());
            traits.add(idOf(trait));
            return new FoodData(data.creationDate(), traits, data.rotten());
        });
    }

    /**
     * Removes one occurrence of the trait, if present, and returns the stack.
     */
    public static ItemStack removeTrait(ItemStack stack, Holder<FoodTrait> trait) {
        return update(stack, data -> {
            List<ResourceLocation> traits = new ArrayList<>(data.traits());
            traits.remove(idOf(trait));
            return new FoodData(data.creationDate(), traits, data.rotten());
        });
    }

    public static boolean hasTrait(ItemStack stack, Holder<FoodTrait> trait) {
        IFood food = get(stack);
        return food != null && food.getTraits().contains(trait.value());
    }

    public static boolean isRotten(ItemStack stack) {
        IFood food = get(stack);
        return food != null && food.isRotten();
    }

    /**
     * Marks a food stack rotten whatever its age.
     */
    public static ItemStack setRotten(ItemStack stack) {
        return update(stack, data -> new FoodData(data.creationDate(), data.traits(), true));
    }

    public static ItemStack setCreationDate(ItemStack stack, long tick) {
        return update(stack, data -> new FoodData(tick, data.traits(), data.rotten()));
    }

    /**
     * Gives the result the previous stack's food data (creation date, traits, rot), as when food is
     * cooked or processed into another food. Returns the result.
     */
    public static ItemStack updateFoodFromPrevious(ItemStack previous, ItemStack result) {
        if (has(previous) && has(result)) {
            result.set(COMPONENT, data(previous));
        }
        return result;
    }

    private static ItemStack update(ItemStack stack, UnaryOperator<FoodData> change) {
        if (has(stack)) {
            stack.set(COMPONENT, change.apply(data(stack)));
        }
        return stack;
    }

    private static FoodData data(ItemStack stack) {
        FoodData data = stack.get(COMPONENT);
        if (data == null) {
            data = new FoodData(Calendars.SERVER.getTicks(), List.of(), false);
            stack.set(COMPONENT, data);
        }
        return data;
    }

    private static ResourceLocation idOf(Holder<FoodTrait> trait) {
        ResourceLocation id = FoodTraits.REGISTRY.getKey(trait.value());
        if (id == null) {
            throw new IllegalArgumentException("Food trait is not registered: " + trait.value());
        }
        return id;
    }

    /**
     * The saved food data of a stack; traits are kept by id, in the order they were added.
     */
    public record FoodData(long creationDate, List<ResourceLocation> traits, boolean rotten) {
        public FoodData {
            traits = List.copyOf(traits);
        }

        private static Tag save(FoodData data) {
            CompoundTag tag = new CompoundTag();
            tag.putLong("creation_date", data.creationDate);
            ListTag traits = new ListTag();
            data.traits.forEach(id -> traits.add(StringTag.valueOf(id.toString())));
            tag.put("traits", traits);
            tag.putBoolean("rotten", data.rotten);
            return tag;
        }

        private static FoodData load(Tag tag) {
            CompoundTag compound = (CompoundTag) tag;
            ListTag list = compound.getList("traits", Tag.TAG_STRING);
            List<ResourceLocation> traits = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                traits.add(ResourceLocation.parse(list.getString(i)));
            }
            return new FoodData(compound.getLong("creation_date"), traits, compound.getBoolean("rotten"));
        }
    }

    /**
     * Rotten once marked so, or once the ticks since creation, scaled by the product of the traits'
     * decay modifiers, pass the item's decay time.
     */
    private record Food(long decayTicks, FoodData data) implements IFood {
        @Override
        public List<FoodTrait> getTraits() {
            List<FoodTrait> traits = new ArrayList<>();
            for (ResourceLocation id : data.traits()) {
                FoodTrait trait = FoodTraits.REGISTRY.get(id);
                if (trait != null) {
                    traits.add(trait);
                }
            }
            return traits;
        }

        @Override
        public long getCreationDate() {
            return data.creationDate();
        }

        @Override
        public boolean isRotten() {
            if (data.rotten()) {
                return true;
            }
            double modifier = 1;
            for (FoodTrait trait : getTraits()) {
                modifier *= trait.getDecayModifier();
            }
            long elapsed = Math.max(0, Calendars.SERVER.getTicks() - data.creationDate());
            return elapsed * modifier > decayTicks;
        }
    }
}
