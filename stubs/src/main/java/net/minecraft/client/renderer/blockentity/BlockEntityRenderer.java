// Stand-in for Minecraft's BlockEntityRenderer (with NeoForge's bounding-box extension): draws one kind of block entity.
package net.minecraft.client.renderer.blockentity;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.renderer.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.phys.*;

public interface BlockEntityRenderer<T extends BlockEntity> {
    void render(T blockEntity, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, int packedOverlay);

    boolean shouldRenderOffScreen(T blockEntity);

    int getViewDistance();

    AABB getRenderBoundingBox(T blockEntity);
}
