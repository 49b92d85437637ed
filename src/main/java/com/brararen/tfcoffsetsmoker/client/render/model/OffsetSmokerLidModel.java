/*
 * Builds the smoker's lid as its own model part and draws it, so the lid's pose can be set apart
 * from the body. The constructor takes the "lid" part from a root baked from
 * createLayerDefinition. renderToBuffer draws it with a packed color, and renderLid draws it
 * without one.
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

public class OffsetSmokerLidModel extends Model {
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(TfcOffsetSmoker.id("offset_smoker_lid"), "main");

    private final ModelPart lid;

    public OffsetSmokerLidModel(ModelPart root) {
        super(RenderType::entityCutoutNoCull);
        // Throws if the root lacks a child named "lid", so this name must match the one in
        // createLayerDefinition.
        this.lid = root.getChild("lid");
    }

    public static LayerDefinition createLayerDefinition() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        // The offset (0, 4, 8) is also the part's pivot, so a rotation set through lid() turns
        // every box about the local origin, one unit behind the boxes' back edge at z -1. The
        // boxes give a 32×2×10 top, stepped side rails, 14-deep end pieces, and a handle at z -19.
        // The handle is two 1×1×3 posts at x 2 and 13, joined by a 10-long bar. Paired end pieces
        // reuse texOffs (30, 30) and (0, 30), so they show the same texture patch.
        root.addOrReplaceChild("lid", CubeListBuilder.create().texOffs(0, 0).addBox(-8.0F, -8.0F, -13.0F, 32.0F, 2.0F, 10.0F).texOffs(0, 12).mirror().addBox(-8.0F, -6.0F, -15.0F, 32.0F, 2.0F, 2.0F).mirror(false).texOffs(0, 16).mirror().addBox(-8.0F, -6.0F, -3.0F, 32.0F, 2.0F, 2.0F).mirror(false).texOffs(0, 20).mirror().addBox(-8.0F, -4.0F, -16.0F, 32.0F, 4.0F, 1.0F).mirror(false).texOffs(0, 25).mirror().addBox(-8.0F, -4.0F, -1.0F, 32.0F, 4.0F, 1.0F).mirror(false).texOffs(30, 30).mirror().addBox(23.0F, -6.0F, -13.0F, 1.0F, 2.0F, 10.0F).mirror(false).texOffs(30, 30).mirror().addBox(-8.0F, -6.0F, -13.0F, 1.0F, 2.0F, 10.0F).mirror(false).texOffs(0, 30).mirror().addBox(23.0F, -4.0F, -15.0F, 1.0F, 2.0F, 14.0F).mirror(false).texOffs(0, 30).mirror().addBox(-8.0F, -4.0F, -15.0F, 1.0F, 2.0F, 14.0F).mirror(false).texOffs(0, 30).mirror().addBox(23.0F, -2.0F, -15.0F, 1.0F, 2.0F, 14.0F).mirror(false).texOffs(0, 30).mirror().addBox(-8.0F, -2.0F, -15.0F, 1.0F, 2.0F, 14.0F).mirror(false).texOffs(38, 44).mirror().addBox(2.0F, -1.0F, -19.0F, 1.0F, 1.0F, 3.0F).mirror(false).texOffs(30, 44).mirror().addBox(13.0F, -1.0F, -19.0F, 1.0F, 1.0F, 3.0F).mirror(false).texOffs(30, 42).mirror().addBox(3.0F, -1.0F, -19.0F, 10.0F, 1.0F, 1.0F).mirror(false), PartPose.offset(0.0F, 4.0F, 8.0F));
        return LayerDefinition.create(mesh, 128, 128);
    }

    /**
     * Exposes the part so callers can set its rotation before drawing.
     */
    public ModelPart lid() {
        return lid;
    }

    @Override
    public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, int color) {
        // Passes the caller's packed color through to tint the vertices, unlike renderLid.
        this.lid.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
    }

    public void renderLid(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay) {
        this.lid.render(poseStack, vertexConsumer, packedLight, packedOverlay);
    }
}
