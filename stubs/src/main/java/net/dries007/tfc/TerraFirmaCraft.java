// Stand-in for TFC's TerraFirmaCraft: the mod entry; puts TFC's registries on the mod bus and its fire handler on the game bus.
package net.dries007.tfc;

import net.dries007.tfc.client.particle.TFCParticles;
import net.dries007.tfc.common.blockentities.AbstractFirepitBlockEntity;
import net.dries007.tfc.common.blockentities.InventoryBlockEntity;
import net.dries007.tfc.common.blockentities.TFCBlockEntities;
import net.dries007.tfc.common.blocks.TFCBlocks;
import net.dries007.tfc.common.blocks.devices.FirepitBlock;
import net.dries007.tfc.common.capabilities.BlockCapabilities;
import net.dries007.tfc.common.component.food.FoodTraits;
import net.dries007.tfc.common.items.TFCItems;
import net.dries007.tfc.common.recipes.TFCRecipeSerializers;
import net.dries007.tfc.common.recipes.TFCRecipeTypes;
import net.dries007.tfc.util.events.StartFireEvent;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.common.NeoForge;

public final class TerraFirmaCraft {
    public static final String MOD_ID = "tfc";

    public TerraFirmaCraft(IEventBus modEventBus) {
        TFCBlocks.BLOCKS.register(modEventBus);
        TFCItems.ITEMS.register(modEventBus);
        TFCBlockEntities.BLOCK_ENTITIES.register(modEventBus);
        TFCRecipeTypes.RECIPE_TYPES.register(modEventBus);
        TFCRecipeSerializers.RECIPE_SERIALIZERS.register(modEventBus);
        TFCParticles.PARTICLE_TYPES.register(modEventBus);
        FoodTraits.TRAITS.register(modEventBus);

        modEventBus.addListener(RegisterCapabilitiesEvent.class, TerraFirmaCraft::registerCapabilities);
        NeoForge.EVENT_BUS.addListener(StartFireEvent.class, TerraFirmaCraft::onStartFire);
    }

    /**
     * TFC's devices expose their inventory on every side.
     */
    private static void registerCapabilities(RegisterCapabilitiesEvent event) {
        event.registerBlock(BlockCapabilities.ITEM,
            (level, pos, state, blockEntity, side) -> blockEntity instanceof InventoryBlockEntity<?> device ? device.getInventory() : null,
            TFCBlocks.FIREPIT.get(), TFCBlocks.STOVE.get(), TFCBlocks.STOVE_POT.get());
    }

    /**
     * Lights a firepit or stove that has fuel, and marks the event handled.
     */
    private static void onStartFire(StartFireEvent event) {
        if (event.getState().getBlock() instanceof FirepitBlock
            && event.getLevel().getBlockEntity(event.getPos()) instanceof AbstractFirepitBlockEntity<?> firepit
            && firepit.light()) {
            event.setCanceled(true);
        }
    }
}
