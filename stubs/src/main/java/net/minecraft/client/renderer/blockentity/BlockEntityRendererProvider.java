// Stand-in for Minecraft's BlockEntityRendererProvider: makes a block entity renderer from the client's shared parts.
package net.minecraft.client.renderer.blockentity;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.world.level.block.entity.BlockEntity;

@FunctionalInterface
public interface BlockEntityRendererProvider<T extends BlockEntity> {
    BlockEntityRenderer<T> create(Context context);

    record Context(EntityModelSet getModelSet, ItemRenderer getItemRenderer) {
        /** A fresh part tree from the registered layer definition. */
        public ModelPart bakeLayer(ModelLayerLocation location) {
            return getModelSet.bakeLayer(location);
        }
    }
}
