/*
 * Draws the smoker's container screen: background, a temperature marker and its tooltip, a label
 * naming the current mode, shading over the work slots while the lid is closed, and a thin bar
 * beside each work slot whose timer is running or blocked. Each frame it reads everything it shows
 * from the block entity and the menu, and it keeps no state beyond layout constants. renderBg and
 * renderTooltip work in screen coordinates offset by leftPos/topPos. renderLabels and the helpers
 * it calls draw relative to the panel's top-left, the same space as slot positions.
 */
package com.brararen.tfcoffsetsmoker.client.screen;

import com.brararen.tfcoffsetsmoker.TfcOffsetSmoker;
import com.brararen.tfcoffsetsmoker.common.blockentity.OffsetSmokerBlockEntity;
import com.brararen.tfcoffsetsmoker.common.blockentity.OffsetSmokerWorkDisplayState;
import com.brararen.tfcoffsetsmoker.common.container.OffsetSmokerMenu;

import net.dries007.tfc.client.RenderHelpers;
import net.dries007.tfc.client.screen.BlockEntityScreen;
import net.dries007.tfc.common.component.heat.Heat;
import net.dries007.tfc.config.TFCConfig;
import net.dries007.tfc.config.TemperatureDisplayStyle;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.Slot;

public class OffsetSmokerScreen extends BlockEntityScreen<OffsetSmokerBlockEntity, OffsetSmokerMenu> {
    private static final ResourceLocation BACKGROUND = TfcOffsetSmoker.id("textures/gui/offset_smoker.png");
    /**
     * Extra height added to both the panel and the inventory label Y in the constructor.
     */
    private static final int PLAYER_INVENTORY_OFFSET = 20;
    private static final int TEMPERATURE_INDICATOR_X = 30;
    private static final int TEMPERATURE_INDICATOR_BOTTOM_Y = 76;
    private static final int TEMPERATURE_INDICATOR_HEIGHT = 51;
    private static final int TEMPERATURE_INDICATOR_WIDTH = 15;
    private static final int TEMPERATURE_INDICATOR_U = 176;
    private static final int TEMPERATURE_INDICATOR_V = 0;
    /**
     * The marker is only 5 pixels tall and moves up the 51-pixel column rather than filling it.
     */
    private static final int TEMPERATURE_INDICATOR_OVERLAY_HEIGHT = 5;
    private static final int PROGRESS_BAR_WIDTH = 2;
    private static final int PROGRESS_BAR_HEIGHT = 16;
    private static final int PROGRESS_BAR_OFFSET_X = 15;
    private static final int PROGRESS_BAR_OFFSET_Y = 0;
    private static final int PROGRESS_BAR_TRACK_COLOR = 0xFF1F1F1F;
    private static final int PROGRESS_BAR_RUNNING_COLOR = 0xFF3FAF3F;
    private static final int PROGRESS_BAR_BLOCKED_COLOR = 0xFFD94841;
    private static final int MODE_LABEL_Y = 64;
    private static final float MODE_LABEL_SCALE = 1.75F / 2.25F;
    private static final int MODE_LABEL_COLOR = 0x404040;

    public OffsetSmokerScreen(OffsetSmokerMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title, BACKGROUND);
        // Moves the inventory label down with the taller background; slot positions come from the
        // menu.
        this.inventoryLabelY += PLAYER_INVENTORY_OFFSET;
        this.imageHeight += PLAYER_INVENTORY_OFFSET;
    }

    @Override
    protected void renderBg(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        super.renderBg(guiGraphics, partialTick, mouseX, mouseY);
        // Temperature is mapped to pixels of rise. Zero or less draws no marker.
        final int temperature = Heat.scaleTemperatureForGui(this.blockEntity.getTemperature());
        if (temperature > 0) {
            // The marker's top is the column bottom minus the rise, capped at 51. A rise of 20
            // puts it at topPos + 56, and a rise of 80 at topPos + 25.
            guiGraphics.blit(this.texture, this.leftPos + TEMPERATURE_INDICATOR_X, this.topPos + TEMPERATURE_INDICATOR_BOTTOM_Y - Math.min(TEMPERATURE_INDICATOR_HEIGHT, temperature), TEMPERATURE_INDICATOR_U, TEMPERATURE_INDICATOR_V, TEMPERATURE_INDICATOR_WIDTH, TEMPERATURE_INDICATOR_OVERLAY_HEIGHT);
        }
    }

    @Override
    protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        super.renderLabels(guiGraphics, mouseX, mouseY);
        final Component modeText = this.blockEntity.isLidOpenHeatingMode()
            ? Component.translatable("gui.tfcoffsetsmoker.mode.heating")
            : Component.translatable("gui.tfcoffsetsmoker.mode.smoking");
        final int workAreaWidth = 90;
        // Centers the label on a 90-pixel span starting at the first work-slot column.
        final float modeCenterX = OffsetSmokerMenu.WORK_SLOT_X + (workAreaWidth / 2.0F);
        // Push and pop keep the translate and scale from reaching the overlay and bars drawn
        // afterward.
        guiGraphics.pose().pushPose();
        guiGraphics.pose().translate(modeCenterX, MODE_LABEL_Y, 0);
        guiGraphics.pose().scale(MODE_LABEL_SCALE, MODE_LABEL_SCALE, 1.0F);
        // Drawing happens in the scaled space, so offsetting by half the unscaled width centers
        // the text on modeCenterX.
        guiGraphics.drawString(this.font, modeText, -this.font.width(modeText) / 2, 0, MODE_LABEL_COLOR, false);
        guiGraphics.pose().popPose();
        if (!this.menu.isLidOpen()) {
            renderClosedWorkSlotOverlay(guiGraphics);
        }
        renderWorkProgressBars(guiGraphics);
    }

    @Override
    protected void renderTooltip(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        super.renderTooltip(guiGraphics, mouseX, mouseY);
        // The hit box spans the whole 51-pixel column, not just the marker, in screen coordinates.
        if (RenderHelpers.isInside(mouseX, mouseY, this.leftPos + TEMPERATURE_INDICATOR_X, this.topPos + TEMPERATURE_INDICATOR_BOTTOM_Y - TEMPERATURE_INDICATOR_HEIGHT, TEMPERATURE_INDICATOR_WIDTH, TEMPERATURE_INDICATOR_HEIGHT)) {
            final MutableComponent text = TFCConfig.CLIENT.heatTooltipStyle.get().formatColored(this.blockEntity.getTemperature());
            // A null text means no tooltip is drawn.
            if (text != null) {
                guiGraphics.renderTooltip(this.font, text, mouseX, mouseY);
            }
        }
    }

    private void renderWorkProgressBars(GuiGraphics guiGraphics) {
        for (int workIndex = 0; workIndex < OffsetSmokerBlockEntity.WORK_SLOT_COUNT; workIndex++) {
            final OffsetSmokerWorkDisplayState displayState = this.blockEntity.getDisplayState(workIndex);
            // Only the two timed states get a bar.
            if (displayState != OffsetSmokerWorkDisplayState.TIMER_RUNNING && displayState != OffsetSmokerWorkDisplayState.TIMER_BLOCKED) {
                continue;
            }
            // With c columns, index i falls in row i / c at column i % c. Row 0 uses the first-row
            // Y, and every later row uses the second-row Y.
            final int rowIndex = workIndex / OffsetSmokerMenu.WORK_SLOT_COLUMNS;
            final int workIndexInRow = workIndex % OffsetSmokerMenu.WORK_SLOT_COLUMNS;
            final int slotX = OffsetSmokerMenu.WORK_SLOT_X + workIndexInRow * OffsetSmokerMenu.WORK_SLOT_SPACING;
            final int slotY = rowIndex == 0 ? OffsetSmokerMenu.WORK_SLOT_FIRST_ROW_Y : OffsetSmokerMenu.WORK_SLOT_SECOND_ROW_Y;
            final int barX = slotX + PROGRESS_BAR_OFFSET_X;
            final int barY = slotY + PROGRESS_BAR_OFFSET_Y;
            // The dark track is drawn across the full 2×16 bar first, so the colored fill lies
            // over it.
            guiGraphics.fill(barX, barY, barX + PROGRESS_BAR_WIDTH, barY + PROGRESS_BAR_HEIGHT, PROGRESS_BAR_TRACK_COLOR);
            // A blocked timer shows a full bar, and a running one a height scaled to its progress.
            // The default arm covers states already skipped above.
            final int progressHeight = switch (displayState) {
                case TIMER_RUNNING -> scaledProgressHeight(workIndex);
                case TIMER_BLOCKED -> PROGRESS_BAR_HEIGHT;
                default -> 0;
            };
            if (progressHeight > 0) {
                final int color = displayState == OffsetSmokerWorkDisplayState.TIMER_RUNNING
                    ? PROGRESS_BAR_RUNNING_COLOR
                    : PROGRESS_BAR_BLOCKED_COLOR;
                // The fill grows upward from the bottom edge: a height of 3 fills from barY + 13
                // to barY + 16.
                guiGraphics.fill(barX, barY + PROGRESS_BAR_HEIGHT - progressHeight, barX + PROGRESS_BAR_WIDTH, barY + PROGRESS_BAR_HEIGHT, color);
            }
        }
    }

    private void renderClosedWorkSlotOverlay(GuiGraphics guiGraphics) {
        // Runs from FIRST_WORK_MENU_SLOT up to but not including LAST_WORK_MENU_SLOT_EXCLUSIVE,
        // shading each slot with the hovered-slot highlight.
        for (int menuSlot = OffsetSmokerMenu.FIRST_WORK_MENU_SLOT; menuSlot < OffsetSmokerMenu.LAST_WORK_MENU_SLOT_EXCLUSIVE; menuSlot++) {
            final Slot slot = this.menu.slots.get(menuSlot);
            renderSlotHighlight(guiGraphics, slot.x, slot.y, 1);
        }
    }

    private int scaledProgressHeight(int workIndex) {
        final int duration = this.blockEntity.getDisplayDurationTicks(workIndex);
        // A non-positive duration reads as no progress, which keeps the division below from using
        // zero.
        if (duration <= 0) {
            return 0;
        }
        final float progress = (float) this.blockEntity.getDisplayProgressTicks(workIndex) / duration;
        // Rounding up means any started timer shows at least one pixel: 30 of 200 ticks gives 0.15
        // × 16 = 2.4, drawn as 3. Progress past the duration clamps to 16, and negative progress
        // clamps to 0.
        return Mth.clamp(Mth.ceil(progress * PROGRESS_BAR_HEIGHT), 0, PROGRESS_BAR_HEIGHT);
    }
}
