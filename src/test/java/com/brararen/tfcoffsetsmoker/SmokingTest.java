/*
 * Drives the smoker's work lanes through the test world: smoking beside a lit stove, recipe
 * matching rules, lid and upgrade behaviour, the standalone fuel mode, Firmalife's recipes and
 * trait when that mod is marked loaded, config-tuned durations and the data-loaded local smoking
 * recipes on server and client. Config changes go through TestWorld.config in try-with-resources,
 * so the file is rewritten and reloaded for the block and restored when it closes. Durations
 * follow one rule that several tests check: a recipe's ticks are divided by its kind's multiplier
 * and rounded up, unless an exact override names the recipe.
 */
package com.brararen.tfcoffsetsmoker;

import static com.brararen.tfcoffsetsmoker.TestWorld.LEFT;
import static com.brararen.tfcoffsetsmoker.TestWorld.food;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brararen.tfcoffsetsmoker.common.blockentity.OffsetSmokerBlockEntity;
import com.brararen.tfcoffsetsmoker.common.blockentity.OffsetSmokerWorkDisplayState;
import com.brararen.tfcoffsetsmoker.common.config.OffsetSmokerRecipeTuning;
import com.brararen.tfcoffsetsmoker.common.recipe.OffsetSmokerLocalSmokingRecipe;
import com.brararen.tfcoffsetsmoker.common.recipe.SmokerRecipeKind;
import com.brararen.tfcoffsetsmoker.common.recipe.SmokerRecipeMatch;
import com.brararen.tfcoffsetsmoker.common.registry.ModFoodTraits;
import com.brararen.tfcoffsetsmoker.common.registry.ModItems;
import com.brararen.tfcoffsetsmoker.common.registry.ModRecipeTypes;
import com.brararen.tfcoffsetsmoker.compat.SmokedTraitCompat;
import com.brararen.tfcoffsetsmoker.example.OffsetSmokerExample;
import com.eerussianguy.firmalife.common.items.FLFoodTraits;

import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import net.dries007.tfc.common.blockentities.AbstractFirepitBlockEntity;
import net.dries007.tfc.common.capabilities.BlockCapabilities;
import net.dries007.tfc.common.component.food.FoodCapability;
import net.dries007.tfc.common.component.food.FoodTraits;
import net.dries007.tfc.common.component.heat.HeatCapability;
import net.dries007.tfc.common.items.TFCItems;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.fml.ModList;

import org.junit.jupiter.api.Test;

class SmokingTest {
    private final ServerLevel level = TestWorld.boot();
    private final ServerPlayer player = TestWorld.player(level);

    /**
     * Places the smoker beside a north-facing stove, then toggles the lid once. The lid-open test
     * below relies on the lid being open after this call, and callers that want it shut toggle it
     * again. Each input goes into the lane with the same index as its argument.
     */
    private OffsetSmokerBlockEntity smokerWith(ItemStack... inputs) {
        OffsetSmokerBlockEntity smoker = TestWorld.smokerBesideStove(level, player);
        smoker.toggleLid();
        for (int lane = 0; lane < inputs.length; lane++) {
            smoker.insertInput(lane, inputs[lane], false);
        }
        return smoker;
    }

    @Test
    void besideALitStoveBrinedBeefIsSmokedIn1200TicksAndTheUpgradeOpensTheLid() {
        OffsetSmokerBlockEntity smoker = smokerWith(food("beef", FoodTraits.BRINED));
        smoker.getInventory().setStackInSlot(OffsetSmokerBlockEntity.UPGRADE_SLOT, new ItemStack(TFCItems.BRASS_MECHANISMS));
        // The second toggle shuts the lid, so smoking can run; the lid stays shut until the work
        // is done, as checked after 1199 ticks.
        smoker.toggleLid();
        // Fuel goes in as a player puts it: shift-clicked in the smoker's menu, which fills the stove from slot 3 down.
        OffsetSmokerExample.useOn(player, ItemStack.EMPTY, LEFT.east());
        TestWorld.shiftClick(player, 0, new ItemStack(TFCItems.CHARCOAL));
        OffsetSmokerExample.useOn(player, new ItemStack(TFCItems.FIRESTARTER), LEFT.west());
        // The data recipe takes 4800 ticks and the default localSmoking multiplier is 4.0, so the
        // work needs 4800 / 4.0 = 1200 ticks. After 1199 ticks nothing is out yet, and the single
        // tick after this finishes it.
        TestWorld.tick(level, 1199);
        assertTrue(smoker.getOutputStack(0).isEmpty());
        // The smoker reports the same temperature as the stove it sits beside.
        assertEquals(((AbstractFirepitBlockEntity<?>) level.getBlockEntity(LEFT.west())).getTemperature(), smoker.getTemperature());
        assertFalse(smoker.isLidTargetOpen());

        level.tick();
        ItemStack output = smoker.getOutputStack(0);
        assertTrue(smoker.getInputStack(0).isEmpty());
        assertTrue(FoodCapability.hasTrait(output, FoodTraits.WOOD_GRILLED));
        assertTrue(FoodCapability.hasTrait(output, ModFoodTraits.SMOKED));
        assertTrue(FoodCapability.hasTrait(output, FoodTraits.BRINED));
        // The last recorded sound is the lava extinguish played on completion.
        assertEquals(SoundEvents.LAVA_EXTINGUISH, level.sounds.get(level.sounds.size() - 1).sound());
        // Once the work is done, the brass mechanisms in the upgrade slot set the lid to open.
        assertTrue(smoker.isLidTargetOpen());
        // The finished lane takes nothing new until its output is taken.
        assertFalse(smoker.isItemValid(OffsetSmokerBlockEntity.FIRST_INPUT_SLOT, food("pork", FoodTraits.BRINED)));
    }

    @Test
    void onlyFreshBrinedUnsmokedMeatIsSmokedAndSaltedOnlyWhenAllowed() throws Exception {
        // Fetched by its data id local_smoking/tfc/food/beef; localRecipe fails the test if no
        // such recipe loaded.
        OffsetSmokerLocalSmokingRecipe recipe = localRecipe("beef");
        // A match needs brined meat of the recipe's own kind that is neither rotten nor already
        // smoked; salted meat is refused by default.
        assertTrue(recipe.matches(food("beef", FoodTraits.BRINED)));
        assertFalse(recipe.matches(food("beef", null)));
        assertFalse(recipe.matches(FoodCapability.setRotten(food("beef", FoodTraits.BRINED))));
        assertFalse(recipe.matches(FoodCapability.applyTrait(food("beef", FoodTraits.BRINED), ModFoodTraits.SMOKED)));
        assertFalse(recipe.matches(food("pork", FoodTraits.BRINED)));
        assertFalse(recipe.matches(food("beef", FoodTraits.SALTED)));
        // Turning on allowSaltedSmoking lets salted beef match; closing the config restores the
        // file, so the default refusal holds again afterwards.
        try (AutoCloseable config = TestWorld.config("allowSaltedSmoking = true")) {
            assertTrue(recipe.matches(food("beef", FoodTraits.SALTED)));
        }
    }

    @Test
    void withTheLidOpenSmokingPausesAndRawBeefCooksThroughItsHeatingRecipe() {
        // Lane 0 holds brined beef for the timed smoking recipe. Lane 1 holds unbrined raw beef
        // with creation date 7, which only a heating recipe can take. The lid is left open by
        // smokerWith.
        OffsetSmokerBlockEntity smoker = smokerWith(food("beef", FoodTraits.BRINED), FoodCapability.setCreationDate(food("beef", null), 7));
        // The charcoal goes in through the smoker's east face and the firestarter is used on the
        // stove at LEFT.west.
        TestWorld.lightStove(level, player);
        TestWorld.tick(level, 30);
        // With the lid open, lane 0's timed recipe shows as blocked, while lane 1 runs an untimed
        // heating recipe.
        assertEquals(OffsetSmokerWorkDisplayState.TIMER_BLOCKED, smoker.getDisplayState(0));
        assertEquals(OffsetSmokerWorkDisplayState.NON_TIMER_RECIPE, smoker.getDisplayState(1));
        // The raw beef warms even though the lid is open.
        assertTrue(HeatCapability.get(smoker.getInputStack(1)).getTemperature() > 0);
        TestWorld.tick(level, 300);
        // The blocked lane's progress stays at 0 after a further 300 ticks, and its output slot
        // stays empty.
        assertEquals(0, smoker.getDisplayProgressTicks(0));
        assertTrue(smoker.getOutputStack(0).isEmpty());
        ItemStack cooked = smoker.getOutputStack(1);
        assertEquals(TFCItems.FOOD.get("cooked_beef").asItem(), cooked.getItem());
        // The cooked beef keeps the raw input's creation date of 7.
        assertEquals(7, FoodCapability.get(cooked).getCreationDate());
    }

    @Test
    void brassMechanismsDoNotReopenTheLidInTheTickRedstoneLetGo() {
        OffsetSmokerBlockEntity smoker = smokerWith(food("beef", FoodTraits.BRINED));
        smoker.getInventory().setStackInSlot(OffsetSmokerBlockEntity.UPGRADE_SLOT, new ItemStack(TFCItems.BRASS_MECHANISMS));
        // A redstone block at LEFT.north powers the smoker. One item is then taken from lane 0's
        // visible work stack and the power is removed. A single serverTick is then run by hand, so
        // the check covers exactly the tick in which the power was let go.
        level.setBlockAndUpdate(LEFT.north(), Blocks.REDSTONE_BLOCK.defaultBlockState());
        smoker.extractVisibleWorkStack(0, 1, false);
        level.setBlockAndUpdate(LEFT.north(), Blocks.AIR.defaultBlockState());
        OffsetSmokerBlockEntity.serverTick(level, LEFT, smoker.getBlockState(), smoker);
        assertFalse(smoker.isLidTargetOpen());
    }

    @Test
    void standaloneSmokerBurnsItsOwnFuelAfterAnIgniterLightsIt() throws Exception {
        // With the standalone mode on, placement succeeds on bare stone with no stove beside it.
        try (AutoCloseable config = TestWorld.config("enableStandaloneSmoker = true")) {
            level.setBlockAndUpdate(LEFT.below(), Blocks.STONE.defaultBlockState());
            OffsetSmokerExample.useOn(player, new ItemStack(ModItems.OFFSET_SMOKER.get()), LEFT.below());
            OffsetSmokerBlockEntity smoker = (OffsetSmokerBlockEntity) level.getBlockEntity(LEFT);
            // Without fuel the smoker cannot be lit; after two oak logs go into slot 3 through the
            // east face, it can.
            assertFalse(smoker.canIgnite());
            level.getCapability(BlockCapabilities.ITEM, LEFT, Direction.EAST).insertItem(3, new ItemStack(TFCItems.OAK_LOG, 2), false);
            assertTrue(smoker.canIgnite());

            // The igniter is used on the RIGHT half. Afterwards ignition is no longer offered and
            // slot 0 counts 1, so one of the two logs is left there.
            OffsetSmokerExample.useOn(player, new ItemStack(TFCItems.FIRESTARTER), LEFT.east());
            assertFalse(smoker.canIgnite());
            assertEquals(1, smoker.getInventory().getStackInSlot(0).getCount());
            // After 100 ticks the smoker is warm and the client level has received particles.
            TestWorld.tick(level, 100);
            assertTrue(smoker.getTemperature() > 0);
            assertFalse(level.clientLevel().particles.isEmpty());
            // After 1200 more ticks the fuel in slot 0 is used up and there is nothing left to
            // light.
            TestWorld.tick(level, 1200);
            assertTrue(smoker.getInventory().getStackInSlot(0).isEmpty());
            assertFalse(smoker.canIgnite());
            // After a further 1300 ticks, each tick must still lower the temperature, so the
            // smoker keeps cooling once its fuel is gone.
            TestWorld.tick(level, 1300);
            float cooling = smoker.getTemperature();
            level.tick();
            assertTrue(smoker.getTemperature() < cooling);
        }
    }

    @Test
    void withFirmalifeItsSmokingAndOvenRecipesAndTraitAreUsed() throws Exception {
        // Firmalife is marked loaded only for this test; the finally block unmarks it so the other
        // tests see TFC's recipes and this mod's own smoked trait.
        ModList.get().setLoaded("firmalife", true);
        try (AutoCloseable config = TestWorld.config("allowSaltedSmoking = true", "oven = 2.0")) {
            assertEquals(FLFoodTraits.SMOKED.value(), SmokedTraitCompat.activeSmokedTrait().value());
            // Lane 0 holds brined pork, lane 1 raw beef and lane 2 salted mutton, which is allowed
            // by the config line above.
            OffsetSmokerBlockEntity smoker = smokerWith(food("pork", FoodTraits.BRINED), food("beef", null), food("mutton", FoodTraits.SALTED));
            // Both smoking lanes show 1200 ticks, while the beef lane takes the oven path at 300
            // ticks with oven set to 2.0.
            assertEquals(1200, smoker.getDisplayDurationTicks(0));
            assertEquals(300, smoker.getDisplayDurationTicks(1));
            assertEquals(1200, smoker.getDisplayDurationTicks(2));
            smoker.toggleLid();
            TestWorld.lightStove(level, player);
            TestWorld.tick(level, 1200);
            // The smoked pork carries Firmalife's smoked trait and not the mod's own.
            assertTrue(FoodCapability.hasTrait(smoker.getOutputStack(0), FLFoodTraits.SMOKED));
            assertFalse(FoodCapability.hasTrait(smoker.getOutputStack(0), ModFoodTraits.SMOKED));
            assertEquals(TFCItems.FOOD.get("cooked_beef").asItem(), smoker.getOutputStack(1).getItem());
            // The cooked beef comes out at a temperature of 300.
            assertEquals(300f, HeatCapability.get(smoker.getOutputStack(1)).getTemperature());
        } finally {
            ModList.get().setLoaded("firmalife", false);
        }
    }

    @Test
    void theConfigFileCarriesDefaultsAndCommentsAndItsValuesTuneDurations() throws Exception {
        // The shipped defaults are read straight from the written file, including the comment
        // lines.
        String file = Files.readString(TestWorld.CONFIG_DIR.resolve("tfcoffsetsmoker-common.toml"));
        assertTrue(file.contains("enableStandaloneSmoker = false"));
        assertTrue(file.contains("localSmoking = 4.0"));
        assertTrue(file.contains("EN: Exact duration overrides expressed as recipe_id=ticks."));
        // Besides one valid pork override of 100 ticks, the entries hold a malformed line and an
        // unknown id; neither may stop the valid entry from loading.
        try (AutoCloseable config = TestWorld.config("localSmoking = 3.0",
                "entries = [\"tfcoffsetsmoker:local_smoking/tfc/food/pork=100\", \"not an entry\", \"tfcoffsetsmoker:unknown=0\"]")) {
            OffsetSmokerBlockEntity smoker = smokerWith(food("pork", FoodTraits.BRINED), food("beef", FoodTraits.BRINED));
            // The exact override beats the multiplier: pork takes 100 ticks instead of 4800 / 3.0.
            assertEquals(100, smoker.getDisplayDurationTicks(0));
            // Beef has no override, so it takes 4800 / 3.0 = 1600 ticks.
            assertEquals(1600, smoker.getDisplayDurationTicks(1));
        }
    }

    @Test
    void tuningDividesUpwardsAndAnOverrideMakesAnyRecipeTimed() {
        OffsetSmokerRecipeTuning tuning = new OffsetSmokerRecipeTuning(4.0, 1.0, 0.5, Map.of(TfcOffsetSmoker.id("x"), 30));
        // 5 / 4.0 = 1.25, rounded up to 2.
        assertEquals(2, tuning.applyTimedDurationMultiplier(SmokerRecipeKind.LOCAL_SMOKING, 5));
        // 600 doubles to 1200 for the oven kind, while TFC heating stays at 600.
        assertEquals(1200, tuning.applyTimedDurationMultiplier(SmokerRecipeKind.FIRMALIFE_OVEN, 600));
        assertEquals(600, tuning.applyTimedDurationMultiplier(SmokerRecipeKind.TFC_HEATING, 600));
        // An untimed heating match for id x becomes timed at 30 ticks, because an override names
        // that id.
        SmokerRecipeMatch heating = tuning.apply(SmokerRecipeMatch.instant(SmokerRecipeKind.TFC_HEATING, TfcOffsetSmoker.id("x"), 200f, Function.identity()));
        assertTrue(heating.usesTimer());
        assertEquals(30, heating.durationTicks());
    }

    @Test
    void oneLocalSmokingRecipePerRawMeatLoadsFromDataAndReachesTheClient() {
        List<RecipeHolder<OffsetSmokerLocalSmokingRecipe>> server = level.getRecipeManager().getAllRecipesFor(ModRecipeTypes.LOCAL_SMOKING.get());
        // Exactly four recipes must load, in this order, with their ids stripped to the meat name.
        assertEquals(List.of("beef", "chicken", "mutton", "pork"), server.stream().map(holder -> holder.id().getPath().replace("local_smoking/tfc/food/", "")).toList());
        for (RecipeHolder<OffsetSmokerLocalSmokingRecipe> holder : server) {
            // Every loaded recipe lasts 4800 ticks and needs brined meat.
            assertEquals(4800, holder.value().durationTicks());
            assertTrue(holder.value().requiresBrined());
        }
        List<RecipeHolder<OffsetSmokerLocalSmokingRecipe>> client = level.clientLevel().getRecipeManager().getAllRecipesFor(ModRecipeTypes.LOCAL_SMOKING.get());
        // The client receives the same ids in the same order. The two checks after it show the
        // ingredient survives the sync: beef matches and pork does not.
        assertEquals(server.stream().map(RecipeHolder::id).toList(), client.stream().map(RecipeHolder::id).toList());
        assertTrue(client.get(0).value().matches(food("beef", FoodTraits.BRINED)));
        assertFalse(client.get(0).value().matches(food("pork", FoodTraits.BRINED)));
    }

    private OffsetSmokerLocalSmokingRecipe localRecipe(String meat) {
        return (OffsetSmokerLocalSmokingRecipe) level.getRecipeManager().byKey(TfcOffsetSmoker.id("local_smoking/tfc/food/" + meat)).orElseThrow().value();
    }
}
