// Stand-in for Minecraft's BlockEntityRenderer (with NeoForge's bounding-box extension): draws one kind of block entity.
package net.minecraft.client.renderer.blockentity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.AABB;

public interface BlockEntityRenderer<T extends BlockEntity> {
    /** The pose starts at the block's lowest corner, one unit per block. */
    void render(T blockEntity, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, int packedOverlay);

    boolean shouldRenderOffScreen(T blockEntity);

    /** Blocks away beyond which it is not drawn. */
    int getViewDistance();

    AABB getRenderBoundingBox(T blockEntity);
}
