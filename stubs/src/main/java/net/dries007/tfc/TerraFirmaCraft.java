// Stand-in for TFC's TerraFirmaCraft: the mod entry; registers TFC's content and its fire handler.
package net.dries007.tfc;

import java.util.List;
import net.dries007.tfc.client.particle.TFCParticles;
import net.dries007.tfc.common.blockentities.AbstractFirepitBlockEntity;
import net.dries007.tfc.common.blocks.TFCBlocks;
import net.dries007.tfc.common.blocks.devices.FirepitBlock;
import net.dries007.tfc.common.capabilities.BlockCapabilities;
import net.dries007.tfc.common.component.food.FoodTraits;
import net.dries007.tfc.common.items.TFCItems;
import net.dries007.tfc.common.recipes.HeatingRecipe;
import net.dries007.tfc.util.events.StartFireEvent;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.crafting.*;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class TerraFirmaCraft {
    public TerraFirmaCraft(IEventBus modEventBus) {
        DeferredRegister<RecipeType<?>> recipeTypes = DeferredRegister.create(Registries.RECIPE_TYPE, "tfc");
        DeferredRegister<RecipeSerializer<?>> recipeSerializers = DeferredRegister.create(Registries.RECIPE_SERIALIZER, "tfc");
        recipeTypes.register("heating", () -> HeatingRecipe.TYPE);
        recipeSerializers.register("heating", () -> HeatingRecipe.SERIALIZER);
        for (DeferredRegister<?> register : List.of(TFCBlocks.BLOCKS, TFCItems.ITEMS, TFCBlocks.BLOCK_ENTITIES, recipeTypes, recipeSerializers, TFCParticles.PARTICLE_TYPES, FoodTraits.TRAITS))
            register.register(modEventBus);
        modEventBus.addListener(RegisterCapabilitiesEvent.class, event -> event.registerBlock(BlockCapabilities.ITEM,
            (level, pos, state, entity, side) -> ((AbstractFirepitBlockEntity<?>) entity).getInventory(), TFCBlocks.STOVE.get(), TFCBlocks.STOVE_POT.get()));
        NeoForge.EVENT_BUS.addListener(StartFireEvent.class, event -> {
            if (event.getState().getBlock() instanceof FirepitBlock && ((AbstractFirepitBlockEntity<?>) event.getLevel().getBlockEntity(event.getPos())).light()) event.setCanceled(true);
        });
    }
}
