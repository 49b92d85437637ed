// Stand-in for Mojang's Codec: converts values to and from gson JSON trees, with field and list helpers.
package com.mojang.serialization;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

public interface Codec<A> {
    DataResult<A> parse(JsonElement json);

    DataResult<JsonElement> encodeStart(A value);

    Codec<Integer> INT = primitive("int", p -> p.isNumber() ? new BigDecimal(p.getAsString()).intValueExact() : null, JsonPrimitive::new);
    Codec<Float> FLOAT = primitive("float", p -> p.isNumber() ? new BigDecimal(p.getAsString()).floatValue() : null, JsonPrimitive::new);
    Codec<Boolean> BOOL = primitive("boolean", p -> p.isBoolean() ? p.getAsBoolean() : null, JsonPrimitive::new);
    Codec<String> STRING = primitive("string", p -> p.isString() ? p.getAsString() : null, JsonPrimitive::new);

    default MapCodec<A> fieldOf(String name) {
        return field(name, null);
    }

    default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        return field(name, () -> defaultValue);
    }

    /** A field of an object; a missing (or, with a default, null) entry gives the default or an error. */
    private MapCodec<A> field(String name, Supplier<A> orElse) {
        return new MapCodec<>() {
            public DataResult<A> decode(JsonObject input) {
                JsonElement e = input.get(name);
                if (e == null || orElse != null && e.isJsonNull())
                    return orElse != null ? DataResult.success(orElse.get()) : DataResult.error(() -> "No key " + name + " in " + input);
                return prefixed(name, parse(e));
            }

            public void encode(A value, JsonObject into) {
                into.add(name, prefixed(name, encodeStart(value)).getOrThrow());
            }
        };
    }

    default Codec<List<A>> listOf() {
        return new Codec<>() {
            public DataResult<List<A>> parse(JsonElement json) {
                if (json == null || !json.isJsonArray()) return DataResult.error(() -> "Not a JSON array: " + json);
                List<A> out = new ArrayList<>();
                for (JsonElement e : json.getAsJsonArray()) {
                    DataResult<A> r = prefixed("[" + out.size() + "]", Codec.this.parse(e));
                    if (!r.isSuccess()) return DataResult.error(() -> r.error().orElse(""));
                    out.add(r.getOrThrow());
                }
                return DataResult.success(Collections.unmodifiableList(out));
            }

            public DataResult<JsonElement> encodeStart(List<A> value) {
                JsonArray array = new JsonArray();
                for (A a : value) {
                    DataResult<JsonElement> r = prefixed("[" + array.size() + "]", Codec.this.encodeStart(a));
                    if (!r.isSuccess()) return r;
                    array.add(r.getOrThrow());
                }
                return DataResult.success(array);
            }
        };
    }

    private static <T> DataResult<T> prefixed(String field, DataResult<T> result) {
        return result.isSuccess() ? result : DataResult.error(() -> field + ": " + result.error().orElse(""));
    }

    /** A JSON primitive read by {@code read} (null or a thrown exception: not of this kind). */
    private static <T> Codec<T> primitive(String kind, Function<JsonPrimitive, T> read, Function<T, JsonElement> write) {
        return new Codec<>() {
            public DataResult<T> parse(JsonElement json) {
                T value = null;
                try {
                    value = json != null && json.isJsonPrimitive() ? read.apply(json.getAsJsonPrimitive()) : null;
                } catch (RuntimeException ignored) {
                }
                T v = value;
                return v != null ? DataResult.success(v) : DataResult.error(() -> "Not a valid " + kind + ": " + json);
            }

            public DataResult<JsonElement> encodeStart(T value) {
                return value == null ? DataResult.error(() -> "Cannot encode null " + kind) : DataResult.success(write.apply(value));
            }
        };
    }
}
