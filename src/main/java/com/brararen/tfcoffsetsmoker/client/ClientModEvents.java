/*
 * Client-only handlers on the mod bus, which the loader finds through the annotation and never
 * loads on a dedicated server. They tie the smoker menu type to its screen and the smoker block
 * entity type to its renderer. They also register the body and lid model layers that
 * OffsetSmokerRenderer bakes in its constructor, so those layers must exist here before any
 * renderer is built.
 */
package com.brararen.tfcoffsetsmoker.client;

import com.brararen.tfcoffsetsmoker.TfcOffsetSmoker;
import com.brararen.tfcoffsetsmoker.client.render.OffsetSmokerRenderer;
import com.brararen.tfcoffsetsmoker.client.render.model.OffsetSmokerBodyModel;
import com.brararen.tfcoffsetsmoker.client.render.model.OffsetSmokerLidModel;
import com.brararen.tfcoffsetsmoker.client.screen.OffsetSmokerScreen;
import com.brararen.tfcoffsetsmoker.common.registry.ModBlockEntities;
import com.brararen.tfcoffsetsmoker.common.registry.ModMenus;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;

@EventBusSubscriber(modid = TfcOffsetSmoker.MOD_ID, bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class ClientModEvents {
    /**
     * Holds only static event handlers, so it is never instantiated.
     */
    private ClientModEvents() {
    }

    @SubscribeEvent
    public static void registerScreens(RegisterMenuScreensEvent event) {
        event.register(ModMenus.OFFSET_SMOKER.get(), OffsetSmokerScreen::new);
    }

    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerBlockEntityRenderer(ModBlockEntities.OFFSET_SMOKER.get(), OffsetSmokerRenderer::new);
    }

    @SubscribeEvent
    public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
        // These two locations must match the ones OffsetSmokerRenderer passes to bakeLayer; if
        // either one is missing here, that model has no definition to bake.
        event.registerLayerDefinition(OffsetSmokerBodyModel.LAYER_LOCATION, OffsetSmokerBodyModel::createLayerDefinition);
        event.registerLayerDefinition(OffsetSmokerLidModel.LAYER_LOCATION, OffsetSmokerLidModel::createLayerDefinition);
    }
}
