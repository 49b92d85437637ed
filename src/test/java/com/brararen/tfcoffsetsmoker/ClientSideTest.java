/*
 * JUnit tests for what the client shows: the menu screen, the block entity renderer, chimney
 * smoke, the Jade tooltip and the JEI category. Each test gets a fresh level from TestWorld, with
 * a player and a smoker beside a stove at LEFT. Actions go through the server, and the results are
 * read from the client level or from recorded draw calls. GuiGraphics keeps its Blit, Text, Fill
 * and Tooltip calls, and MultiBufferSource.Recording keeps vertices per render type and the
 * rendered items.
 */
package com.brararen.tfcoffsetsmoker;

import static com.brararen.tfcoffsetsmoker.TestWorld.LEFT;
import static com.brararen.tfcoffsetsmoker.TestWorld.food;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brararen.tfcoffsetsmoker.client.screen.OffsetSmokerScreen;
import com.brararen.tfcoffsetsmoker.common.blockentity.OffsetSmokerBlockEntity;
import com.brararen.tfcoffsetsmoker.common.data.OffsetSmokerDisplayLayout;
import com.brararen.tfcoffsetsmoker.common.registry.ModBlockEntities;
import com.brararen.tfcoffsetsmoker.common.registry.ModItems;
import com.brararen.tfcoffsetsmoker.compat.jei.OffsetSmokerJeiPlugin;
import com.brararen.tfcoffsetsmoker.compat.jei.OffsetSmokerLocalSmokingRecipe;
import com.brararen.tfcoffsetsmoker.compat.jei.OffsetSmokerLocalSmokingRecipeCategory;
import com.brararen.tfcoffsetsmoker.example.OffsetSmokerExample;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;

import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.library.JeiHost;
import mezz.jei.library.RecipeLayout;

import snownee.jade.api.ui.IElement;

import net.dries007.tfc.client.particle.TFCParticles;
import net.dries007.tfc.common.component.food.FoodCapability;
import net.dries007.tfc.common.component.food.FoodTraits;
import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.neoforged.fml.ModList;

import org.joml.Vector3f;
import org.junit.jupiter.api.Test;

class ClientSideTest {
    /**
     * JUnit Jupiter creates a new instance for each test method by default, so these fields are
     * rebuilt for every test.
     */
    private final ServerLevel level = TestWorld.boot();
    private final ServerPlayer player = TestWorld.player(level);
    private final OffsetSmokerBlockEntity smoker = TestWorld.smokerBesideStove(level, player);

    /**
     * The renderer is given the client copy, since rendering reads the client-side block entity.
     */
    private OffsetSmokerBlockEntity clientSmoker() {
        return (OffsetSmokerBlockEntity) level.clientLevel().getBlockEntity(LEFT);
    }

    /**
     * A right-click without sneaking opens the menu. broadcastChanges then pushes the data slots
     * to the client menu before the screen is drawn into a recording GuiGraphics.
     */
    private GuiGraphics renderScreen(int mouseX, int mouseY) {
        OffsetSmokerExample.useOn(player, ItemStack.EMPTY, LEFT);
        player.containerMenu.broadcastChanges();
        OffsetSmokerScreen screen = assertInstanceOf(OffsetSmokerScreen.class, Minecraft.getInstance().screen);
        GuiGraphics graphics = new GuiGraphics();
        screen.render(graphics, mouseX, mouseY, 0f);
        return graphics;
    }

    @Test
    void theScreenDrawsModeOverlayAndARedBarForABlockedLaneThenAGreenOne() {
        // The lid is opened for the insert and closed again, since work lanes refuse items while
        // it is closed.
        smoker.toggleLid();
        smoker.insertInput(0, food("beef", FoodTraits.BRINED), false);
        smoker.toggleLid();
        GuiGraphics cold = renderScreen(0, 0);
        int left = ((OffsetSmokerScreen) Minecraft.getInstance().screen).getGuiLeft();
        int top = ((OffsetSmokerScreen) Minecraft.getInstance().screen).getGuiTop();
        assertTrue(cold.drawn(GuiGraphics.Blit.class).stream().anyMatch(blit -> blit.texture().equals(TfcOffsetSmoker.id("textures/gui/offset_smoker.png")) && blit.x1() == left && blit.y1() == top));
        assertTrue(cold.drawn(GuiGraphics.Text.class).stream().anyMatch(text -> text.string().equals("Smoking")));
        // Expects ten 16 by 16 fills, matching the ten work slots.
        assertEquals(10, cold.drawn(GuiGraphics.Fill.class).stream().filter(fill -> fill.x2() - fill.x1() == 16 && fill.y2() - fill.y1() == 16).count());
        // Lane 0 sits at (62, 20); its bar is 2 wide at x 77 and fully red while the smoker is cold.
        assertTrue(cold.drawn(GuiGraphics.Fill.class).contains(new GuiGraphics.Fill(left + 77, top + 20, left + 79, top + 36, 0xFFD94841)));

        TestWorld.lightStove(level, player);
        TestWorld.tick(level, 150);
        // The mouse is placed at gui offset (35, 40), so exactly one tooltip is drawn.
        GuiGraphics warm = renderScreen(left + 35, top + 40);
        // 150 of 1200 ticks fill 2 of 16 pixels from the bottom.
        assertTrue(warm.drawn(GuiGraphics.Fill.class).contains(new GuiGraphics.Fill(left + 77, top + 34, left + 79, top + 36, 0xFF3FAF3F)));
        assertTrue(warm.drawn(GuiGraphics.Blit.class).stream().anyMatch(blit -> blit.u() == 176 && blit.x1() == left + 30));
        assertEquals(1, warm.drawn(GuiGraphics.Tooltip.class).size());
    }

    @Test
    void theRendererDrawsBodyLidAndWorkItemsForTheLeftHalf() {
        // The lid is opened and left open. At partial tick 0 it has not moved yet. After 10 ticks
        // at 0.1 per tick it is fully open for the render at partial tick 1.
        smoker.toggleLid();
        smoker.insertInput(2, food("beef", FoodTraits.BRINED), false);
        BlockEntityRenderer<OffsetSmokerBlockEntity> renderer = BlockEntityRenderers.create(ModBlockEntities.OFFSET_SMOKER.get());
        MultiBufferSource.Recording closed = render(renderer, 0f);
        TestWorld.tick(level, 10);
        MultiBufferSource.Recording open = render(renderer, 1f);
        RenderType body = RenderType.entityCutoutNoCull(TfcOffsetSmoker.id("textures/block/offset_smoker.png"));
        RenderType lid = RenderType.entityCutoutNoCull(TfcOffsetSmoker.id("textures/block/offset_smoker_lid.png"));
        // Lid motion leaves the body mesh unchanged. Only the lid's highest vertex rises, by more
        // than half a block.
        assertEquals(closed.vertices(body).size(), open.vertices(body).size());
        assertTrue(maxY(open.vertices(lid)) > maxY(closed.vertices(lid)) + 0.5);

        // The beef in lane 2 is the only item drawn. Only its x and z are checked against the
        // layout.
        assertEquals(1, open.items().size());
        Vector3f at = open.items().get(0).pose().getTranslation(new Vector3f());
        Vec3 expected = OffsetSmokerDisplayLayout.getDisplayPositionForWorkIndex(2);
        assertEquals(expected.x, at.x, 1e-4);
        assertEquals(expected.z, at.z, 1e-4);
    }

    @Test
    void aLitStoveSendsSmokeUpTheChimney() {
        TestWorld.lightStove(level, player);
        TestWorld.tick(level, 200);
        assertFalse(level.clientLevel().particles.isEmpty());
        // Every particle must be one of TFC's smokes. Each must be within half a block of x LEFT +
        // 2.0625 and at or above LEFT's y + 29/16, which is above the chimney top.
        assertTrue(level.clientLevel().particles.stream().allMatch(particle -> TFCParticles.SMOKES.stream().anyMatch(smoke -> smoke.get() == particle.particle())
                && Math.abs(particle.x() - (LEFT.getX() + 2.0625)) <= 0.5 && particle.y() >= LEFT.getY() + 29 / 16.0));
    }

    @Test
    void jadeShowsTemperatureMergedFuelAndWorkRowsOnEitherHalf() {
        TestWorld.lightStove(level, player);
        // Slots 1 to 3 each get one fuel item. The tooltip merges the identical stacks into one
        // row, shown as x3.
        for (int slot = 1; slot < 4; slot++) {
            TestWorld.stoveFuel(level, slot);
        }
        smoker.toggleLid();
        smoker.insertInput(0, food("beef", FoodTraits.BRINED), false);
        smoker.toggleLid();
        TestWorld.tick(level, 120);
        // Asked at the RIGHT half, yet it reports the smoker's data.
        List<String> lines = OffsetSmokerExample.jade().tooltipAt(level, LEFT.east()).lineTexts();
        assertTrue(lines.get(0).startsWith("Temperature: "));
        assertEquals("[tfc:charcoal] x3", lines.get(1));
        // The percentage uses integer division over the 1200-tick duration. For example, 600
        // progress ticks give 600 * 100 / 1200 = 50%.
        assertEquals("[tfc:food/beef] " + smoker.getDisplayProgressTicks(0) * 100 / 1200 + "%", lines.get(2));
        // The third element of the work row carries GREEN formatting while the lane's timer runs.
        assertEquals(List.of(ChatFormatting.GREEN), ((MutableComponent) ((IElement.Element) OffsetSmokerExample.jade().tooltipAt(level, LEFT.east()).getLines().get(2).get(2)).getText()).getFormatting());
    }

    @Test
    void jeiShowsTheLocalSmokingCategoryUnlessFirmalifeIsLoaded() {
        // The host from boot was loaded while firmalife was not marked as loaded, so the category
        // is present.
        JeiHost jei = OffsetSmokerExample.jei();
        IRecipeCategory<OffsetSmokerLocalSmokingRecipe> category = jei.category(OffsetSmokerLocalSmokingRecipeCategory.TYPE);
        assertEquals("Offset Smoking", category.getTitle().getString());
        assertEquals(116, category.getWidth());
        assertEquals(40, category.getHeight());
        List<OffsetSmokerLocalSmokingRecipe> recipes = jei.recipes(OffsetSmokerLocalSmokingRecipeCategory.TYPE);
        assertEquals(4, recipes.size());
        OffsetSmokerLocalSmokingRecipe beef = recipes.get(0);
        assertEquals(TfcOffsetSmoker.id("local_smoking/tfc/food/beef"), beef.recipeId());
        assertTrue(FoodCapability.hasTrait(beef.input(), FoodTraits.BRINED));
        assertTrue(FoodCapability.hasTrait(beef.output(), FoodTraits.WOOD_GRILLED));
        assertEquals(List.of(ModItems.OFFSET_SMOKER.get()), jei.catalysts(OffsetSmokerLocalSmokingRecipeCategory.TYPE).stream().map(ItemStack::getItem).toList());
        List<RecipeLayout.Slot> slots = jei.layout(OffsetSmokerLocalSmokingRecipeCategory.TYPE, beef).slots();
        assertEquals(RecipeIngredientRole.INPUT, slots.get(0).role());
        // The output slot sits at (86, 11) inside the 116 by 40 category.
        assertEquals(List.of(86, 11), List.of(slots.get(1).x(), slots.get(1).y()));
        assertTrue(ItemStack.isSameItemSameComponents(beef.output(), slots.get(1).stacks().get(0)));

        // ModList is global to the JVM, so the flag is reset in finally. Later tests would
        // otherwise lose the category.
        ModList.get().setLoaded("firmalife", true);
        try {
            assertNull(new JeiHost().load(new OffsetSmokerJeiPlugin()).category(OffsetSmokerLocalSmokingRecipeCategory.TYPE));
        } finally {
            ModList.get().setLoaded("firmalife", false);
        }
    }

    private MultiBufferSource.Recording render(BlockEntityRenderer<OffsetSmokerBlockEntity> renderer, float partialTick) {
        MultiBufferSource.Recording recording = new MultiBufferSource.Recording();
        // The renderer is given full-bright packed light (0xF000F0) and no overlay.
        renderer.render(clientSmoker(), partialTick, new PoseStack(), recording, 0xF000F0, 0);
        return recording;
    }

    private static double maxY(List<MultiBufferSource.Vertex> vertices) {
        // orElseThrow fails the test if nothing was drawn with that render type.
        return vertices.stream().mapToDouble(vertex -> vertex.y).max().orElseThrow();
    }
}
