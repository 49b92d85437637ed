/*
 * Draws the two-block offset smoker from its left block only. It draws the body, then every
 * non-empty work stack laid flat at its layout position, then the lid swung open by the block
 * entity's lid progress. Body and lid share one transform that turns with the block's facing and
 * flips Y for the models. Each step pushes and pops its own pose, so no transform leaks into the
 * next. Culling uses the block entity's render box, and rendering continues off screen and out to
 * 128 blocks.
 */
package com.brararen.tfcoffsetsmoker.client.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;
import com.brararen.tfcoffsetsmoker.TfcOffsetSmoker;
import com.brararen.tfcoffsetsmoker.client.render.model.OffsetSmokerBodyModel;
import com.brararen.tfcoffsetsmoker.client.render.model.OffsetSmokerLidModel;
import com.brararen.tfcoffsetsmoker.common.block.OffsetSmokerBlock;
import com.brararen.tfcoffsetsmoker.common.block.OffsetSmokerPart;
import com.brararen.tfcoffsetsmoker.common.blockentity.OffsetSmokerBlockEntity;
import com.brararen.tfcoffsetsmoker.common.data.OffsetSmokerDisplayLayout;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class OffsetSmokerRenderer implements BlockEntityRenderer<OffsetSmokerBlockEntity> {
    private static final ResourceLocation BODY_TEXTURE = TfcOffsetSmoker.id("textures/block/offset_smoker.png");
    private static final ResourceLocation LID_TEXTURE = TfcOffsetSmoker.id("textures/block/offset_smoker_lid.png");
    /**
     * The lid opens at most 110 degrees, stored in radians because model part rotations use
     * radians; at progress 0.5 the angle is 55 degrees, about 0.96 radians.
     */
    private static final float MAX_OPEN_ANGLE_RADIANS = (float) Math.toRadians(110.0D);
    private static final float ITEM_SCALE = 0.3F;
    private static final float ITEM_ICON_ADDITIONAL_ROTATION_DEGREES = 180.0F;
    /**
     * Lifts items by 1/320 of a block (0.003125), so their flat quads sit just above the surface
     * under them rather than in the same plane.
     */
    private static final double ITEM_SURFACE_LIFT = 1.0D / 320.0D;

    private final OffsetSmokerBodyModel bodyModel;
    private final OffsetSmokerLidModel lidModel;
    private final ItemRenderer itemRenderer;

    /**
     * Baking needs the layer definitions registered in ClientModEvents.
     */
    public OffsetSmokerRenderer(BlockEntityRendererProvider.Context context) {
        this.bodyModel = new OffsetSmokerBodyModel(context.bakeLayer(OffsetSmokerBodyModel.LAYER_LOCATION));
        this.lidModel = new OffsetSmokerLidModel(context.bakeLayer(OffsetSmokerLidModel.LAYER_LOCATION));
        this.itemRenderer = context.getItemRenderer();
    }

    @Override
    public void render(
            OffsetSmokerBlockEntity blockEntity,
            float partialTick,
            PoseStack poseStack,
            MultiBufferSource bufferSource,
            int packedLight,
            int packedOverlay
    ) {
        BlockState state = blockEntity.getBlockState();
        // Only the left half of the two-block smoker draws the whole model
        if (!state.hasProperty(OffsetSmokerBlock.PART) || state.getValue(OffsetSmokerBlock.PART) != OffsetSmokerPart.LEFT) {
            return;
        }
        renderBody(state, poseStack, bufferSource, packedLight, packedOverlay);
        renderWorkItems(blockEntity, state, poseStack, bufferSource, packedLight, packedOverlay);
        renderLid(blockEntity, partialTick, state, poseStack, bufferSource, packedLight, packedOverlay);
    }

    private void renderBody(
            BlockState state,
            PoseStack poseStack,
            MultiBufferSource bufferSource,
            int packedLight,
            int packedOverlay
    ) {
        poseStack.pushPose();
        applyModelTransform(poseStack, state.getValue(OffsetSmokerBlock.FACING));
        VertexConsumer bodyVertexConsumer = bufferSource.getBuffer(bodyModel.renderType(BODY_TEXTURE));
        bodyModel.renderBody(poseStack, bodyVertexConsumer, packedLight, packedOverlay);
        poseStack.popPose();
    }

    private void renderWorkItems(
            OffsetSmokerBlockEntity blockEntity,
            BlockState state,
            PoseStack poseStack,
            MultiBufferSource bufferSource,
            int packedLight,
            int packedOverlay
    ) {
        // renderStatic below is given the level, so items are skipped until the block entity has
        // one.
        if (blockEntity.getLevel() == null) {
            return;
        }

        poseStack.pushPose();
        // Moves the origin to the block centre before rotating, so the layout turns about the
        // middle of the block; with NORTH the rotation is zero, so layout positions are in the
        // north-facing frame.
        poseStack.translate(0.5D, 0.0D, 0.5D);
        poseStack.mulPose(Axis.YP.rotationDegrees(yRotationFor(state.getValue(OffsetSmokerBlock.FACING))));

        for (int workIndex = 0; workIndex < OffsetSmokerBlockEntity.WORK_SLOT_COUNT; workIndex++) {
            ItemStack stack = blockEntity.getWorkStack(workIndex);
            if (stack.isEmpty()) {
                continue;
            }

            Vec3 displayPosition = OffsetSmokerDisplayLayout.getDisplayPositionForWorkIndex(workIndex);
            poseStack.pushPose();
            // Subtracting 0.5 undoes the centring above; for example, a layout x of 0.25 becomes
            // -0.25, and after a 180 degree SOUTH rotation it lands at 0.75 in the block.
            poseStack.translate(displayPosition.x - 0.5D, displayPosition.y + ITEM_SURFACE_LIFT, displayPosition.z - 0.5D);
            poseStack.scale(ITEM_SCALE, ITEM_SCALE, ITEM_SCALE);
            // The 90 degree X turn lays the item flat on the rack, and the extra Z turn spins the
            // icon half a turn within that plane.
            poseStack.mulPose(Axis.XP.rotationDegrees(90.0F));
            poseStack.mulPose(Axis.ZP.rotationDegrees(ITEM_ICON_ADDITIONAL_ROTATION_DEGREES));
            // FIXED is the display context used for items in frames; the final 0 is the seed
            // passed to the item renderer.
            itemRenderer.renderStatic(
                    stack,
                    ItemDisplayContext.FIXED,
                    packedLight,
                    packedOverlay,
                    poseStack,
                    bufferSource,
                    blockEntity.getLevel(),
                    0
            );
            poseStack.popPose();
        }

        poseStack.popPose();
    }

    private void renderLid(
            OffsetSmokerBlockEntity blockEntity,
            float partialTick,
            BlockState state,
            PoseStack poseStack,
            MultiBufferSource bufferSource,
            int packedLight,
            int packedOverlay
    ) {
        poseStack.pushPose();
        applyModelTransform(poseStack, state.getValue(OffsetSmokerBlock.FACING));
        // One lid model serves every smoker this renderer draws, so xRot is set on each call;
        // progress 0 leaves it closed, and progress 1 gives -110 degrees.
        lidModel.lid().xRot = -MAX_OPEN_ANGLE_RADIANS * blockEntity.getLidProgress(partialTick);
        VertexConsumer lidVertexConsumer = bufferSource.getBuffer(lidModel.renderType(LID_TEXTURE));
        lidModel.renderLid(poseStack, lidVertexConsumer, packedLight, packedOverlay);
        poseStack.popPose();
    }

    @Override
    public boolean shouldRenderOffScreen(OffsetSmokerBlockEntity blockEntity) {
        // Keeps drawing even when this block's origin is off screen, since the model reaches into
        // the neighbouring block.
        return true;
    }

    @Override
    public AABB getRenderBoundingBox(OffsetSmokerBlockEntity blockEntity) {
        // Uses the block entity's box for frustum culling instead of the default single-block box,
        // which would not cover the whole smoker.
        return blockEntity.getRenderBoundingBox();
    }

    @Override
    public int getViewDistance() {
        // The smoker stays visible out to 128 blocks.
        return 128;
    }

    private static float yRotationFor(Direction direction) {
        return switch (direction) {
            case NORTH -> 0.0F;
            case EAST -> -90.0F;
            case SOUTH -> 180.0F;
            case WEST -> 90.0F;
            // UP and DOWN, and any other direction, fall back to the NORTH angle of zero.
            default -> 0.0F;
        };
    }

    private static void applyModelTransform(PoseStack poseStack, Direction facing) {
        // Moves to the top centre of the block, turns by facing, then flips Y, because these
        // models are built with Y pointing down; the model's origin ends up at the top of the
        // block.
        poseStack.translate(0.5D, 1.0D, 0.5D);
        poseStack.mulPose(Axis.YP.rotationDegrees(yRotationFor(facing)));
        poseStack.scale(1.0F, -1.0F, 1.0F);
    }
}
