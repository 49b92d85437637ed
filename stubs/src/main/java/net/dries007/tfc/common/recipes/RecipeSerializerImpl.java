// Stand-in for TFC's RecipeSerializerImpl: a recipe serializer from a JSON codec and a network codec.
package net.dries007.tfc.common.recipes;

import com.mojang.serialization.*;
import net.minecraft.network.*;
import net.minecraft.network.codec.*;
import net.minecraft.world.item.crafting.*;

public record RecipeSerializerImpl<R extends Recipe<?>>(MapCodec<R> codec, StreamCodec<RegistryFriendlyByteBuf, R> streamCodec) implements RecipeSerializer<R> {}
