// Stand-in for Minecraft's RecipeManager: reads data-pack recipes through their serializers and looks them up by type or id.
package net.minecraft.world.item.crafting;

import com.google.gson.*;
import io.netty.buffer.*;
import java.util.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.*;
import net.minecraft.resources.*;
import org.slf4j.*;

public class RecipeManager {
    private static final Logger LOGGER = LoggerFactory.getLogger(RecipeManager.class);

    private final Map<ResourceLocation, RecipeHolder<?>> byId = new LinkedHashMap<>();

    /**
     * This stub looks up each file's "type" in the serializer registry directly and logs any
     * RuntimeException. Minecraft dispatches through its recipe codec, and NeoForge also skips
     * recipes whose load conditions fail.
     */
    public void apply(Map<ResourceLocation, JsonElement> files) {
        byId.clear();
        files.forEach((id, json) -> {
            try {
                JsonObject object = json.getAsJsonObject().deepCopy();
                ResourceLocation typeId = ResourceLocation.parse(object.remove("type").getAsString());
                RecipeSerializer<?> serializer = BuiltInRegistries.RECIPE_SERIALIZER.get(typeId);
                if (serializer == null) throw new IllegalArgumentException("Unknown recipe serializer " + typeId);
                Recipe<?> recipe = serializer.codec().decode(object).getOrThrow();
                byId.put(id, new RecipeHolder<>(id, recipe));
            } catch (RuntimeException e) {
                LOGGER.error("Parsing error loading recipe {}: {}", id, e.getMessage());
            }
        });
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public RecipeManager copyForClient() {
        RecipeManager client = new RecipeManager();
        for (RecipeHolder<?> holder : byId.values()) {
            RecipeSerializer serializer = holder.value().getSerializer();
            RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf(Unpooled.buffer());
            serializer.streamCodec().encode(buffer, holder.value());
            Recipe<?> copy = (Recipe<?>) serializer.streamCodec().decode(buffer);
            client.byId.put(holder.id(), new RecipeHolder<>(holder.id(), copy));
        }
        return client;
    }

    @SuppressWarnings("unchecked")
    public <T extends Recipe<?>> List<RecipeHolder<T>> getAllRecipesFor(RecipeType<T> type) {
        List<RecipeHolder<T>> result = new ArrayList<>();
        for (RecipeHolder<?> holder : byId.values()) {
            if (holder.value().getType() == type) result.add((RecipeHolder<T>) holder);
        }
        return result;
    }

    public Optional<RecipeHolder<?>> byKey(ResourceLocation id) { return Optional.ofNullable(byId.get(id)); }
}
