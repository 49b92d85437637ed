// Stand-in for TFC's TerraFirmaCraft: the mod entry; registers TFC's content and its fire handler.
package net.dries007.tfc;

import java.util.*;
import net.dries007.tfc.client.particle.*;
import net.dries007.tfc.common.blockentities.*;
import net.dries007.tfc.common.blocks.*;
import net.dries007.tfc.common.blocks.devices.*;
import net.dries007.tfc.common.capabilities.*;
import net.dries007.tfc.common.component.food.*;
import net.dries007.tfc.common.items.*;
import net.dries007.tfc.common.recipes.*;
import net.dries007.tfc.util.events.*;
import net.minecraft.core.registries.*;
import net.minecraft.world.item.crafting.*;
import net.neoforged.bus.api.*;
import net.neoforged.neoforge.capabilities.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.registries.*;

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
