// Stand-in for Minecraft's MinecraftServer: loads the data packs on the class path (item tags, then recipes through their serializers) and makes levels that share them.
package net.minecraft.server;

import com.google.gson.*;
import java.io.*;
import java.net.*;
import java.nio.charset.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.tags.*;
import net.minecraft.world.item.crafting.*;
import net.neoforged.neoforge.server.*;

public class MinecraftServer {
    private final RecipeManager recipeManager = new RecipeManager();

    public MinecraftServer() { ServerLifecycleHooks.setCurrentServer(this); }

    public RecipeManager getRecipeManager() { return recipeManager; }

    public void reloadResources() {
        Map<ResourceLocation, JsonElement> tags = readJson("tags/item");
        tags.forEach((id, json) -> {
            Set<ResourceLocation> values = new LinkedHashSet<>();
            // Each entry is read as a plain item id, so a "#" tag reference or an object entry
            // throws here, where the game resolves both.
            json.getAsJsonObject().getAsJsonArray("values").forEach(value -> values.add(ResourceLocation.parse(value.getAsString())));
            // Members are added to any set left by an earlier reload, while the game replaces tag
            // contents on reload.
            TagKey.create(Registries.ITEM, id).bind(values);
        });
        recipeManager.apply(readJson("recipe"));
    }

    public ServerLevel createLevel() { return new ServerLevel(recipeManager); }

    private static Map<ResourceLocation, JsonElement> readJson(String kind) {
        Map<ResourceLocation, JsonElement> result = new TreeMap<>();
        Set<Path> seen = new HashSet<>();
        try {
            Enumeration<URL> roots = MinecraftServer.class.getClassLoader().getResources("data");
            while (roots.hasMoreElements()) {
                URL root = roots.nextElement();
                // Only data folders on disk are read here, so packs inside jars are skipped; the
                // game loads those too.
                if (!"file".equals(root.getProtocol())) continue;
                Path data = Path.of(root.toURI());
                if (!seen.add(data)) continue;
                try (Stream<Path> namespaces = Files.list(data)) {
                    for (Path namespace : namespaces.toList()) {
                        Path folder = namespace.resolve(kind);
                        if (!Files.isDirectory(folder)) continue;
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
