/*
 * Builds the smoker body's fixed shape as one model part and draws it. createLayerDefinition lays
 * out a "body" part from textured boxes on a 128×128 sheet. The constructor takes that part from
 * the baked root, so the root passed in must come from this definition. renderToBuffer and
 * renderBody each draw the whole part with the caller's pose, the first passing a packed color and
 * the second not.
 */
package com.brararen.tfcoffsetsmoker.client.render.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.brararen.tfcoffsetsmoker.TfcOffsetSmoker;

import net.minecraft.client.model.Model;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.RenderType;

public class OffsetSmokerBodyModel extends Model {
    /**
     * Key under which the definition from createLayerDefinition is looked up, with "main" as the
     * layer name.
     */
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(TfcOffsetSmoker.id("offset_smoker_body"), "main");

    private final ModelPart body;

    public OffsetSmokerBodyModel(ModelPart root) {
        // entityCutoutNoCull alpha-tests the texture and draws back faces as well, so the
        // 1-unit-thick walls show from either side.
        super(RenderType::entityCutoutNoCull);
        // getChild throws if no child has this name, so it must match the name used in
        // createLayerDefinition.
        this.body = root.getChild("body");
    }

    public static LayerDefinition createLayerDefinition() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        // All boxes sit in one part, so they move together, and the offset shifts every box 16
        // units down on Y. Each texOffs sets the UV corner of the box after it. mirror() flips
        // that box's faces and mirror(false) resets it, so the next box starts unmirrored. The
        // boxes form a 32-long floor slab, side walls stepping one unit outward per row up to y
        // -12, four 3×4×3 feet, a 6×8×8 block at x -14 to -8, a 20-tall column at x 24 to 28, and
        // seven 1-wide bars across the top.
        root.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 0).addBox(-8.0F, -6.0F, -5.0F, 32.0F, 2.0F, 10.0F).texOffs(0, 12).mirror().addBox(-8.0F, -8.0F, -6.0F, 32.0F, 4.0F, 1.0F).mirror(false).texOffs(0, 17).mirror().addBox(-8.0F, -8.0F, 5.0F, 32.0F, 4.0F, 1.0F).mirror(false).texOffs(0, 22).mirror().addBox(-8.0F, -10.0F, -7.0F, 32.0F, 4.0F, 1.0F).mirror(false).texOffs(0, 27).mirror().addBox(-8.0F, -10.0F, 6.0F, 32.0F, 4.0F, 1.0F).mirror(false).texOffs(0, 32).mirror().addBox(-8.0F, -12.0F, -8.0F, 32.0F, 4.0F, 1.0F).mirror(false).texOffs(0, 37).mirror().addBox(-8.0F, -12.0F, 7.0F, 32.0F, 4.0F, 1.0F).mirror(false).texOffs(66, 12).mirror().addBox(-14.0F, -12.0F, -4.0F, 6.0F, 8.0F, 8.0F).mirror(false).texOffs(26, 72).mirror().addBox(27.0F, -29.0F, -2.0F, 1.0F, 20.0F, 4.0F).mirror(false).texOffs(84, 0).mirror().addBox(-7.0F, -4.0F, -6.0F, 3.0F, 4.0F, 3.0F).mirror(false).texOffs(58, 84).mirror().addBox(-7.0F, -4.0F, 3.0F, 3.0F, 4.0F, 3.0F).mirror(false).texOffs(70, 84).mirror().addBox(20.0F, -4.0F, -6.0F, 3.0F, 4.0F, 3.0F).mirror(false).texOffs(82, 84).mirror().addBox(20.0F, -4.0F, 3.0F, 3.0F, 4.0F, 3.0F).mirror(false).texOffs(46, 72).mirror().addBox(-8.0F, -8.0F, -5.0F, 1.0F, 2.0F, 10.0F).mirror(false).texOffs(68, 72).mirror().addBox(23.0F, -8.0F, -5.0F, 1.0F, 2.0F, 10.0F).mirror(false).texOffs(66, 28).mirror().addBox(-8.0F, -10.0F, -6.0F, 1.0F, 2.0F, 12.0F).mirror(false).texOffs(0, 72).mirror().addBox(23.0F, -10.0F, -6.0F, 1.0F, 2.0F, 12.0F).mirror(false).texOffs(0, 56).mirror().addBox(-8.0F, -12.0F, -7.0F, 1.0F, 2.0F, 14.0F).mirror(false).texOffs(30, 56).mirror().addBox(23.0F, -12.0F, -7.0F, 1.0F, 2.0F, 14.0F).mirror(false).texOffs(60, 57).mirror().addBox(-7.0F, -12.0F, -7.0F, 1.0F, 1.0F, 14.0F).mirror(false).texOffs(60, 42).mirror().addBox(22.0F, -12.0F, -7.0F, 1.0F, 1.0F, 14.0F).mirror(false).texOffs(0, 42).mirror().addBox(-6.0F, -12.0F, 5.0F, 28.0F, 1.0F, 1.0F).mirror(false).texOffs(0, 54).mirror().addBox(-6.0F, -12.0F, -7.0F, 28.0F, 1.0F, 1.0F).mirror(false).texOffs(0, 52).mirror().addBox(-6.0F, -12.0F, -5.0F, 28.0F, 1.0F, 1.0F).mirror(false).texOffs(0, 50).mirror().addBox(-6.0F, -12.0F, -3.0F, 28.0F, 1.0F, 1.0F).mirror(false).texOffs(0, 48).mirror().addBox(-6.0F, -12.0F, -1.0F, 28.0F, 1.0F, 1.0F).mirror(false).texOffs(0, 46).mirror().addBox(-6.0F, -12.0F, 1.0F, 28.0F, 1.0F, 1.0F).mirror(false).texOffs(0, 44).mirror().addBox(-6.0F, -12.0F, 3.0F, 28.0F, 1.0F, 1.0F).mirror(false).texOffs(36, 72).mirror().addBox(24.0F, -29.0F, -2.0F, 1.0F, 20.0F, 4.0F).mirror(false).texOffs(46, 84).mirror().addBox(25.0F, -29.0F, -2.0F, 2.0F, 20.0F, 1.0F).mirror(false).texOffs(52, 84).mirror().addBox(25.0F, -29.0F, 1.0F, 2.0F, 20.0F, 1.0F).mirror(false).texOffs(4, 88).mirror().addBox(22.0F, -9.0F, -2.0F, 5.0F, 3.0F, 4.0F).mirror(false), PartPose.offset(0.0F, 16.0F, 0.0F));
        // The 128×128 size is the sheet that the texOffs corners above index into.
        return LayerDefinition.create(mesh, 128, 128);
    }

    public ModelPart body() {
        return body;
    }

    @Override
    public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, int color) {
        // Same drawing as renderBody, but the caller's packed color is passed through to tint the
        // vertices.
        this.body.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
    }

    public void renderBody(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay) {
        // Uses ModelPart's overload with no color argument.
        this.body.render(poseStack, vertexConsumer, packedLight, packedOverlay);
    }
}
