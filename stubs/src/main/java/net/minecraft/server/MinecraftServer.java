// Stand-in for Minecraft's MinecraftServer: loads the data packs on the class path (item tags, then recipes through their serializers) and makes levels that share them.
package net.minecraft.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.stream.Stream;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.crafting.RecipeManager;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

public class MinecraftServer {
    private final RecipeManager recipeManager = new RecipeManager();

    public MinecraftServer() {
        ServerLifecycleHooks.setCurrentServer(this);
    }

    public RecipeManager getRecipeManager() {
        return recipeManager;
    }

    /**
     * Reads every data/<ns>/tags/item/**.json, then every data/<ns>/recipe/**.json, from the class
     * path folders.
     */
    public void reloadResources() {
        Map<ResourceLocation, JsonElement> tags = readJson("tags/item");
        tags.forEach((id, json) -> {
            Set<ResourceLocation> values = new LinkedHashSet<>();
            json.getAsJsonObject().getAsJsonArray("values").forEach(value -> values.add(ResourceLocation.parse(value.getAsString())));
            TagKey.create(Registries.ITEM, id).bind(values);
        });
        recipeManager.apply(readJson("recipe"));
    }

    public ServerLevel createLevel() {
        return new ServerLevel(recipeManager);
    }

    private static Map<ResourceLocation, JsonElement> readJson(String kind) {
        Map<ResourceLocation, JsonElement> result = new TreeMap<>();
        Set<Path> seen = new HashSet<>();
        try {
            Enumeration<URL> roots = MinecraftServer.class.getClassLoader().getResources("data");
            while (roots.hasMoreElements()) {
                URL root = roots.nextElement();
                if (!"file".equals(root.getProtocol())) {
                    continue;
                }
                Path data = Path.of(root.toURI());
                if (!seen.add(data)) {
                    continue;
                }
                try (Stream<Path> namespaces = Files.list(data)) {
                    for (Path namespace : namespaces.toList()) {
                        Path folder = namespace.resolve(kind);
                        if (!Files.isDirectory(folder)) {
                            continue;
                        }
                        try (Stream<Path> files = Files.walk(folder)) {
                            for (Path file : files.filter(path -> path.toString().endsWith(".json")).toList()) {
                                String path = folder.relativize(file).toString().replace('\\', '/');
                                ResourceLocation id = ResourceLocation.fromNamespaceAndPath(namespace.getFileName().toString(), path.substring(0, path.length() - 5));
                                try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
                                    result.put(id, JsonParser.parseReader(reader));
                                }
                            }
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        return result;
    }
}
