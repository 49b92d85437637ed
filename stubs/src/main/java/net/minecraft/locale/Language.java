// Stand-in for Minecraft's Language: the global table of translation keys to display text.
package net.minecraft.locale;

import com.google.gson.JsonParser;
import java.io.Reader;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Language {
    private static final Language INSTANCE = new Language();
    private final Map<String, String> translations = new ConcurrentHashMap<>();

    public static Language getInstance() {
        return INSTANCE;
    }

    /** The translation for the key, or the key itself when there is none. */
    public String getOrDefault(String key) {
        return translations.getOrDefault(key, key);
    }

    /** Merges a flat JSON object of key to text into the global table (later loads win). */
    public static void loadFrom(Reader json) {
        JsonParser.parseReader(json).getAsJsonObject().entrySet().forEach(e -> INSTANCE.translations.put(e.getKey(), e.getValue().getAsString()));
    }
}
