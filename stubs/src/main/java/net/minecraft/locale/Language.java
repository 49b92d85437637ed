// Stand-in for Minecraft's Language: the global table of translation keys to display text.
package net.minecraft.locale;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.Reader;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Language {
    private static final Language INSTANCE = new Language();

    private final Map<String, String> translations = new ConcurrentHashMap<>();

    private Language() {
    }

    public static Language getInstance() {
        return INSTANCE;
    }

    /** The translation for the key, or the key itself when there is none. */
    public String getOrDefault(String key) {
        return translations.getOrDefault(key, key);
    }

    /**
     * Merges a flat JSON object of key to text into the global table (later loads win).
     * Throws com.google.gson.JsonParseException for malformed JSON and IllegalArgumentException
     * when the root is not an object or a value is not a string; nothing is merged in that case.
     */
    public static void loadFrom(Reader json) {
        JsonElement root = JsonParser.parseReader(json);
        if (!root.isJsonObject()) {
            throw new IllegalArgumentException("Language file must be a JSON object");
        }
        JsonObject object = root.getAsJsonObject();
        Map<String, String> loaded = new HashMap<>();
        for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
            JsonElement value = entry.getValue();
            if (!value.isJsonPrimitive() || !value.getAsJsonPrimitive().isString()) {
                throw new IllegalArgumentException("Language entry '" + entry.getKey() + "' is not a string");
            }
            loaded.put(entry.getKey(), value.getAsString());
        }
        INSTANCE.translations.putAll(loaded);
    }
}
