// Stand-in for Minecraft's BlockEntityRendererProvider: makes a block entity renderer from the client's shared parts.
package net.minecraft.client.renderer.blockentity;

import net.minecraft.client.model.geom.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.world.level.block.entity.*;

public interface BlockEntityRendererProvider<T extends BlockEntity> {
    BlockEntityRenderer<T> create(Context context);

    record Context(EntityModelSet getModelSet, ItemRenderer getItemRenderer) {
        public ModelPart bakeLayer(ModelLayerLocation location) { return getModelSet.bakeLayer(location); }
    }
}
