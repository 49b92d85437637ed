// Stand-in for Minecraft's ItemRenderer: hands each item stack it is asked to render, with a copy of its pose matrix, to a recording buffer source.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.renderer.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import org.joml.*;

public class ItemRenderer {
    public void renderStatic(ItemStack stack, ItemDisplayContext context, int packedLight, int packedOverlay, PoseStack poseStack, MultiBufferSource bufferSource, Level level, int seed) {
        if (!stack.isEmpty() && bufferSource instanceof MultiBufferSource.Recording recording) {
            recording.addItem(new RenderedItem(stack.copy(), context, packedLight, packedOverlay, new Matrix4f(poseStack.last().pose())));
        }
    }

    public record RenderedItem(ItemStack stack, ItemDisplayContext context, int light, int overlay, Matrix4f pose) {}
}
