// Stand-in for Mojang's Codec: reads values from gson JSON trees, with field helpers.
package com.mojang.serialization;

import com.google.gson.*;
import java.math.*;
import java.util.*;
import java.util.function.*;

public interface Codec<A> {
    DataResult<A> parse(JsonElement json);

    /**
     * A fractional or out-of-range number fails here, unlike Mojang's Codec.INT, which truncates
     * it through Number.intValue.
     */
    Codec<Integer> INT = primitive("int", p -> p.isNumber() ? new BigDecimal(p.getAsString()).intValueExact() : null);
    Codec<Float> FLOAT = primitive("float", p -> p.isNumber() ? new BigDecimal(p.getAsString()).floatValue() : null);
    Codec<Boolean> BOOL = primitive("boolean", p -> p.isBoolean() ? p.getAsBoolean() : null);
    Codec<String> STRING = primitive("string", p -> p.isString() ? p.getAsString() : null);

    default MapCodec<A> fieldOf(String name) {
        return field(name, null);
    }

    default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        return field(name, () -> defaultValue);
    }

    private MapCodec<A> field(String name, Supplier<A> orElse) {
        return input -> {
            JsonElement e = input.get(name);
            if (e == null || orElse != null && e.isJsonNull())
                return orElse != null ? DataResult.success(orElse.get()) : DataResult.error(() -> "No key " + name + " in " + input);
            return prefixed(name, parse(e));
        };
    }

    default Codec<List<A>> listOf() {
        return json -> {
            if (json == null || !json.isJsonArray()) return DataResult.error(() -> "Not a JSON array: " + json);
            List<A> out = new ArrayList<>();
            for (JsonElement e : json.getAsJsonArray()) {
                DataResult<A> r = prefixed("[" + out.size() + "]", parse(e));
                // Stops at the first bad element and keeps no partial list, where Mojang's list
                // codec reads on and keeps the good elements.
                if (!r.isSuccess()) return DataResult.error(() -> r.error().orElse(""));
                out.add(r.getOrThrow());
            }
            return DataResult.success(Collections.unmodifiableList(out));
        };
    }

    private static <T> DataResult<T> prefixed(String field, DataResult<T> result) {
        return result.isSuccess() ? result : DataResult.error(() -> field + ": " + result.error().orElse(""));
    }

    private static <T> Codec<T> primitive(String kind, Function<JsonPrimitive, T> read) {
        return json -> {
            T value = null;
            try {
                value = json != null && json.isJsonPrimitive() ? read.apply(json.getAsJsonPrimitive()) : null;
            } catch (RuntimeException ignored) {}
            T v = value;
            return v != null ? DataResult.success(v) : DataResult.error(() -> "Not a valid " + kind + ": " + json);
        };
    }
}
