/*
 * Boots the mod into the shared test world and checks that each of its registrations sits under
 * the mod's own ids, that its creative tab lists the smoker item and that the common config file
 * was written. It then runs the example program with standard output captured and checks three
 * lines of what it printed.
 */
package com.brararen.tfcoffsetsmoker;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brararen.tfcoffsetsmoker.common.registry.ModBlockEntities;
import com.brararen.tfcoffsetsmoker.common.registry.ModBlocks;
import com.brararen.tfcoffsetsmoker.common.registry.ModCreativeTabs;
import com.brararen.tfcoffsetsmoker.common.registry.ModFoodTraits;
import com.brararen.tfcoffsetsmoker.common.registry.ModItems;
import com.brararen.tfcoffsetsmoker.common.registry.ModMenus;
import com.brararen.tfcoffsetsmoker.common.registry.ModRecipeSerializers;
import com.brararen.tfcoffsetsmoker.common.registry.ModRecipeTypes;
import com.brararen.tfcoffsetsmoker.example.OffsetSmokerExample;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import net.dries007.tfc.common.component.food.FoodTraits;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

class ModStartTest {
    @Test
    void constructorRegistersEverythingAndTheTabShowsTheSmoker() {
        // Boots through OffsetSmokerExample.boot into target/test-config, the same folder the
        // config-file check at the end of this test looks in.
        TestWorld.boot();
        ResourceLocation smoker = TfcOffsetSmoker.id("offset_smoker");
        // Block, item, block entity type, menu and tab must all share the one id offset_smoker, so
        // a different name in any of those registrations fails here.
        assertEquals(smoker, BuiltInRegistries.BLOCK.getKey(ModBlocks.OFFSET_SMOKER.get()));
        assertEquals(smoker, BuiltInRegistries.ITEM.getKey(ModItems.OFFSET_SMOKER.get()));
        assertEquals(smoker, BuiltInRegistries.BLOCK_ENTITY_TYPE.getKey(ModBlockEntities.OFFSET_SMOKER.get()));
        assertEquals(smoker, BuiltInRegistries.MENU.getKey(ModMenus.OFFSET_SMOKER.get()));
        assertEquals(smoker, BuiltInRegistries.CREATIVE_MODE_TAB.getKey(ModCreativeTabs.OFFSET_SMOKER.get()));
        // The smoked trait is looked up in TFC's own FoodTraits registry, since it is not held in
        // a built-in registry.
        assertEquals(TfcOffsetSmoker.id("smoked"), FoodTraits.REGISTRY.getKey(ModFoodTraits.SMOKED.get()));
        assertEquals(TfcOffsetSmoker.id("local_smoking"), BuiltInRegistries.RECIPE_TYPE.getKey(ModRecipeTypes.LOCAL_SMOKING.get()));
        assertEquals(TfcOffsetSmoker.id("local_smoking"), BuiltInRegistries.RECIPE_SERIALIZER.getKey(ModRecipeSerializers.LOCAL_SMOKING.get()));

        // Stacks are compared with isSameItem, so only the item matters and the count or
        // components of the shown stack do not.
        assertTrue(ModCreativeTabs.OFFSET_SMOKER.get().getDisplayItems().stream()
                .anyMatch(stack -> ItemStack.isSameItem(stack, new ItemStack(ModItems.OFFSET_SMOKER.get()))));
        assertTrue(java.nio.file.Files.exists(TestWorld.CONFIG_DIR.resolve("tfcoffsetsmoker-common.toml")));
    }

    @Test
    void theExampleSessionSmokesABrinedBeefBesideAStove() {
        // The real output stream is kept so the finally block can restore it even when main
        // throws, and later tests print normally again.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Auto-flush is on and the charset is UTF-8, matching how the captured bytes are decoded
        // into text below.
        System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
        try {
            OffsetSmokerExample.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        String text = printed.toString(StandardCharsets.UTF_8);
        // Each check passes the whole printout as its message, so a failure shows what the example
        // actually printed.
        assertTrue(text.contains("After 1200 ticks"), text);
        assertTrue(text.contains("with traits [tfc:brined, tfc:wood_grilled, tfcoffsetsmoker:smoked]"), text);
        assertTrue(text.contains("Jade tooltip: [Temperature: "), text);
    }
}
