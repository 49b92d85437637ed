// Stand-in for Minecraft's ItemRenderer: hands each item stack it is asked to render, with a copy of its pose matrix, to a recording buffer source.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.joml.Matrix4f;

public class ItemRenderer {
    /** Records a copy of the stack and the pose it would be drawn with when the source is a Recording; empty stacks draw nothing. */
    public void renderStatic(ItemStack stack, ItemDisplayContext context, int packedLight, int packedOverlay, PoseStack poseStack, MultiBufferSource bufferSource, Level level, int seed) {
        if (!stack.isEmpty() && bufferSource instanceof MultiBufferSource.Recording recording) {
            recording.addItem(new RenderedItem(stack.copy(), context, packedLight, packedOverlay, new Matrix4f(poseStack.last().pose())));
        }
    }

    public record RenderedItem(ItemStack stack, ItemDisplayContext context, int light, int overlay, Matrix4f pose) {
    }
}
