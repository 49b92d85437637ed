// Stand-in for Minecraft's Language: the global table of translation keys to display text.
package net.minecraft.locale;

import com.google.gson.*;
import java.io.*;
import java.util.*;
import java.util.concurrent.*;

public final class Language {
    private static final Language INSTANCE = new Language();
    private final Map<String, String> translations = new ConcurrentHashMap<>();

    public static Language getInstance() { return INSTANCE; }

    public String getOrDefault(String key) { return translations.getOrDefault(key, key); }

    public static void loadFrom(Reader json) {
        JsonParser.parseReader(json).getAsJsonObject().entrySet().forEach(e -> INSTANCE.translations.put(e.getKey(), e.getValue().getAsString()));
    }
}
