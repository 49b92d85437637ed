// Stand-in for Minecraft's ItemRenderer: keeps each item stack it is asked to render with a copy of its pose matrix.
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;
import org.joml.Matrix4f;

public class ItemRenderer {
    private final List<RenderedItem> rendered = new ArrayList<>();

    /**
     * Records the stack (a copy) and the pose it would be drawn with, here and in the buffer
     * source when that is a MultiBufferSource.Recording. Empty stacks draw nothing.
     */
    public void renderStatic(ItemStack stack, ItemDisplayContext context, int packedLight, int packedOverlay, PoseStack poseStack, MultiBufferSource bufferSource, @Nullable Level level, int seed) {
        if (stack.isEmpty()) {
            return;
        }
        RenderedItem item = new RenderedItem(stack.copy(), context, packedLight, packedOverlay, new Matrix4f(poseStack.last().pose()), level, seed);
        rendered.add(item);
        if (bufferSource instanceof MultiBufferSource.Recording recording) {
            recording.addItem(item);
        }
    }

    /** Every item rendered since the last clear. */
    public List<RenderedItem> rendered() {
        return Collections.unmodifiableList(rendered);
    }

    public void clear() {
        rendered.clear();
    }

    public record RenderedItem(ItemStack stack, ItemDisplayContext context, int light, int overlay, Matrix4f pose, @Nullable Level level, int seed) {
    }
}
