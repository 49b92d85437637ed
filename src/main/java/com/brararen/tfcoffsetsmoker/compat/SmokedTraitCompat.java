/*
 * Chooses which smoked food trait the mod applies: Firmalife's when that mod is loaded, otherwise
 * this mod's own. Checks accept either trait, and normalizing strips every copy of the known
 * traits before applying the active one, so food that carries the local trait while Firmalife is
 * loaded is switched to Firmalife's. Every Firmalife reference sits behind an isFirmalifeLoaded
 * check and inside the nested bridge class, so FLFoodTraits is only loaded when Firmalife is
 * present.
 */
package com.brararen.tfcoffsetsmoker.compat;

import com.eerussianguy.firmalife.common.items.FLFoodTraits;
import com.brararen.tfcoffsetsmoker.common.registry.ModFoodTraits;

import net.dries007.tfc.common.component.food.FoodCapability;
import net.dries007.tfc.common.component.food.FoodTrait;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.ModList;

public final class SmokedTraitCompat {
    private static final String FIRMALIFE_MOD_ID = "firmalife";
    private static final String SMOKED_PATH = "smoked";

    private SmokedTraitCompat() {
    }

    public static boolean isFirmalifeLoaded() {
        return ModList.get().isLoaded(FIRMALIFE_MOD_ID);
    }

    public static ResourceLocation localSmokedTraitId() {
        return ResourceLocation.fromNamespaceAndPath("tfcoffsetsmoker", SMOKED_PATH);
    }

    public static ResourceLocation firmalifeSmokedTraitId() {
        return ResourceLocation.fromNamespaceAndPath(FIRMALIFE_MOD_ID, SMOKED_PATH);
    }

    public static ResourceLocation activeSmokedTraitId() {
        // Mirrors activeSmokedTrait, giving the id that pairs with the holder it returns.
        return isFirmalifeLoaded() ? firmalifeSmokedTraitId() : localSmokedTraitId();
    }

    public static Holder<FoodTrait> activeSmokedTrait() {
        return isFirmalifeLoaded() ? FirmalifeBridge.smokedTrait() : ModFoodTraits.SMOKED;
    }

    public static boolean hasAnyKnownSmokedTrait(ItemStack stack) {
        if (!FoodCapability.has(stack)) {
            return false;
        }
        // The local trait is always checked; Firmalife's only when it is loaded, since
        // FirmalifeBridge must not be touched otherwise.
        return FoodCapability.hasTrait(stack, ModFoodTraits.SMOKED)
            || (isFirmalifeLoaded() && FoodCapability.hasTrait(stack, FirmalifeBridge.smokedTrait()));
    }

    public static ItemStack normalizeActiveSmokedTrait(ItemStack stack) {
        if (!FoodCapability.has(stack) || !hasAnyKnownSmokedTrait(stack)) {
            return stack;
        }

        // Example with Firmalife loaded: a stack carrying the local trait loses it here, the
        // Firmalife removal finds nothing, and the Firmalife trait is applied below instead.
        ItemStack normalized = removeAllTrait(stack, ModFoodTraits.SMOKED);
        if (isFirmalifeLoaded()) {
            normalized = removeAllTrait(normalized, FirmalifeBridge.smokedTrait());
        }

        return FoodCapability.applyTrait(normalized, activeSmokedTrait());
    }

    public static ItemStack applyActiveSmokedTrait(ItemStack stack) {
        if (!FoodCapability.has(stack)) {
            return stack;
        }
        // A stack with no smoked trait passes through normalize unchanged and gets the active
        // trait here.
        return FoodCapability.applyTrait(normalizeActiveSmokedTrait(stack), activeSmokedTrait());
    }

    private static ItemStack removeAllTrait(ItemStack stack, Holder<FoodTrait> trait) {
        ItemStack updated = stack;
        // Loops until the trait is gone, so a stack that lists it more than once loses every copy.
        while (FoodCapability.hasTrait(updated, trait)) {
            updated = FoodCapability.removeTrait(updated, trait);
        }
        return updated;
    }

    private static final class FirmalifeBridge {
        /**
         * Only called behind isFirmalifeLoaded, so the JVM loads this class, and FLFoodTraits with
         * it, only when Firmalife is present.
         */
        private static Holder<FoodTrait> smokedTrait() {
            return FLFoodTraits.SMOKED;
        }
    }
}
