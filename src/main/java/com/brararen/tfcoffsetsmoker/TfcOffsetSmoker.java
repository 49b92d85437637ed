/*
 * Mod entry point that the loader builds with the mod event bus and this mod's container. The
 * constructor hands the bus to each registry holder and registers the common config file. It then
 * adds the creative-tab and capability listeners to the mod bus and the fire-start listener to the
 * game bus, and logs startup. id() builds resource locations in this mod's namespace, such as the
 * smoker textures the renderer loads.
 */
package com.brararen.tfcoffsetsmoker;

import com.mojang.logging.LogUtils;
import com.brararen.tfcoffsetsmoker.common.CommonModEvents;
import com.brararen.tfcoffsetsmoker.common.config.OffsetSmokerCommonConfig;
import com.brararen.tfcoffsetsmoker.common.registry.ModBlockEntities;
import com.brararen.tfcoffsetsmoker.common.registry.ModBlocks;
import com.brararen.tfcoffsetsmoker.common.registry.ModCreativeTabs;
import com.brararen.tfcoffsetsmoker.common.registry.ModFoodTraits;
import com.brararen.tfcoffsetsmoker.common.registry.ModItems;
import com.brararen.tfcoffsetsmoker.common.registry.ModMenus;
import com.brararen.tfcoffsetsmoker.common.registry.ModRecipeSerializers;
import com.brararen.tfcoffsetsmoker.common.registry.ModRecipeTypes;
import com.brararen.tfcoffsetsmoker.compat.SmokedTraitCompat;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.NeoForge;

import org.slf4j.Logger;

@Mod(TfcOffsetSmoker.MOD_ID)
public final class TfcOffsetSmoker {
    public static final String MOD_ID = "tfcoffsetsmoker";
    public static final String MOD_NAME = "TFC Offset Smoker";
    public static final Logger LOGGER = LogUtils.getLogger();

    public TfcOffsetSmoker(IEventBus modEventBus, ModContainer modContainer) {
        ModBlocks.register(modEventBus);
        ModItems.register(modEventBus);
        ModCreativeTabs.register(modEventBus);
        ModBlockEntities.register(modEventBus);
        ModMenus.register(modEventBus);
        ModFoodTraits.register(modEventBus);
        ModRecipeTypes.register(modEventBus);
        ModRecipeSerializers.register(modEventBus);

        // COMMON config is loaded on both client and server and is saved under this file name in
        // the config folder.
        modContainer.registerConfig(ModConfig.Type.COMMON, OffsetSmokerCommonConfig.SPEC, "tfcoffsetsmoker-common.toml");
        modEventBus.addListener(CommonModEvents::buildCreativeTabContents);
        modEventBus.addListener(CommonModEvents::registerCapabilities);
        // Goes on NeoForge.EVENT_BUS, the game bus, rather than the mod bus, so this handler hears
        // events posted during play, not loading events.
        NeoForge.EVENT_BUS.addListener(CommonModEvents::onStartFire);

        LOGGER.info("Starting {}", MOD_NAME);
        // Logged at debug level only, but activeSmokedTraitId() is still called once during
        // construction.
        LOGGER.debug("Active smoked trait id: {}", SmokedTraitCompat.activeSmokedTraitId());
    }

    /**
     * For example, id("textures/block/offset_smoker.png") gives
     * tfcoffsetsmoker:textures/block/offset_smoker.png.
     */
    public static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath(MOD_ID, path);
    }
}
