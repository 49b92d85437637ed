// Stand-in for Mojang's Codec: converts values to and from gson JSON trees, with field/list/mapping helpers.
package com.mojang.serialization;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.function.Function;
import java.util.function.Supplier;

public interface Codec<A> {

    DataResult<A> parse(JsonElement json);

    DataResult<JsonElement> encodeStart(A value);

    Codec<Integer> INT = numeric("int", n -> n.intValueExact(), JsonPrimitive::new);
    Codec<Long> LONG = numeric("long", n -> n.longValueExact(), JsonPrimitive::new);
    Codec<Float> FLOAT = numeric("float", BigDecimal::floatValue, JsonPrimitive::new);
    Codec<Double> DOUBLE = numeric("double", BigDecimal::doubleValue, JsonPrimitive::new);

    Codec<Boolean> BOOL = primitive("boolean",
            p -> p.isBoolean() ? DataResult.success(p.getAsBoolean()) : DataResult.error(() -> "Not a boolean: " + p),
            JsonPrimitive::new);

    Codec<String> STRING = primitive("string",
            p -> p.isString() ? DataResult.success(p.getAsString()) : DataResult.error(() -> "Not a string: " + p),
            JsonPrimitive::new);

    default MapCodec<A> fieldOf(String name) {
        Codec<A> self = this;
        return new MapCodec<A>() {
            @Override
            public DataResult<A> decode(JsonObject input) {
                JsonElement element = input.get(name);
                if (element == null) {
                    return DataResult.error(() -> "No key " + name + " in " + input);
                }
                return prefixed(name, self.parse(element));
            }

            @Override
            public void encode(A value, JsonObject into) {
                into.add(name, prefixed(name, self.encodeStart(value)).getOrThrow());
            }
        };
    }

    default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        Codec<A> self = this;
        return new MapCodec<A>() {
            @Override
            public DataResult<A> decode(JsonObject input) {
                JsonElement element = input.get(name);
                if (element == null || element.isJsonNull()) {
                    return DataResult.success(defaultValue);
                }
                return prefixed(name, self.parse(element));
            }

            @Override
            public void encode(A value, JsonObject into) {
                into.add(name, prefixed(name, self.encodeStart(value)).getOrThrow());
            }
        };
    }

    default MapCodec<Optional<A>> optionalFieldOf(String name) {
        Codec<A> self = this;
        return new MapCodec<Optional<A>>() {
            @Override
            public DataResult<Optional<A>> decode(JsonObject input) {
                JsonElement element = input.get(name);
                if (element == null || element.isJsonNull()) {
                    return DataResult.success(Optional.empty());
                }
                return prefixed(name, self.parse(element)).map(Optional::of);
            }

            @Override
            public void encode(Optional<A> value, JsonObject into) {
                if (value != null && value.isPresent()) {
                    into.add(name, prefixed(name, self.encodeStart(value.get())).getOrThrow());
                }
            }
        };
    }

    default Codec<List<A>> listOf() {
        Codec<A> self = this;
        return new Codec<List<A>>() {
            @Override
            public DataResult<List<A>> parse(JsonElement json) {
                if (json == null || !json.isJsonArray()) {
                    return DataResult.error(() -> "Not a JSON array: " + json);
                }
                JsonArray array = json.getAsJsonArray();
                List<A> out = new ArrayList<>(array.size());
                for (int i = 0; i < array.size(); i++) {
                    DataResult<A> element = self.parse(array.get(i));
                    if (!element.isSuccess()) {
                        String msg = "[" + i + "]: " + element.error().orElse("");
                        return DataResult.error(() -> msg);
                    }
                    out.add(element.getOrThrow());
                }
                return DataResult.success(Collections.unmodifiableList(out));
            }

            @Override
            public DataResult<JsonElement> encodeStart(List<A> value) {
                if (value == null) {
                    return DataResult.error(() -> "Cannot encode null list");
                }
                JsonArray array = new JsonArray();
                for (int i = 0; i < value.size(); i++) {
                    DataResult<JsonElement> element = self.encodeStart(value.get(i));
                    if (!element.isSuccess()) {
                        String msg = "[" + i + "]: " + element.error().orElse("");
                        return DataResult.error(() -> msg);
                    }
                    array.add(element.getOrThrow());
                }
                return DataResult.success(array);
            }
        };
    }

    default <S> Codec<S> xmap(Function<A, S> to, Function<S, A> from) {
        Codec<A> self = this;
        return new Codec<S>() {
            @Override
            public DataResult<S> parse(JsonElement json) {
                return self.parse(json).map(to);
            }

            @Override
            public DataResult<JsonElement> encodeStart(S value) {
                return self.encodeStart(from.apply(value));
            }
        };
    }

    default <S> Codec<S> flatXmap(Function<A, DataResult<S>> to, Function<S, DataResult<A>> from) {
        Codec<A> self = this;
        return new Codec<S>() {
            @Override
            public DataResult<S> parse(JsonElement json) {
                DataResult<A> decoded = self.parse(json);
                if (!decoded.isSuccess()) {
                    return DataResult.error(() -> decoded.error().orElse(""));
                }
                return to.apply(decoded.getOrThrow());
            }

            @Override
            public DataResult<JsonElement> encodeStart(S value) {
                DataResult<A> converted = from.apply(value);
                if (!converted.isSuccess()) {
                    return DataResult.error(() -> converted.error().orElse(""));
                }
                return self.encodeStart(converted.getOrThrow());
            }
        };
    }

    static <E> Codec<E> lazyInitialized(Supplier<Codec<E>> supplier) {
        return new Codec<E>() {
            private volatile Codec<E> delegate;

            private Codec<E> delegate() {
                Codec<E> codec = delegate;
                if (codec == null) {
                    codec = supplier.get();
                    delegate = codec;
                }
                return codec;
            }

            @Override
            public DataResult<E> parse(JsonElement json) {
                return delegate().parse(json);
            }

            @Override
            public DataResult<JsonElement> encodeStart(E value) {
                return delegate().encodeStart(value);
            }
        };
    }

    private static <T> DataResult<T> prefixed(String field, DataResult<T> result) {
        return result.isSuccess() ? result : DataResult.error(() -> field + ": " + result.error().orElse(""));
    }

    private static <T> Codec<T> primitive(String kind, Function<JsonPrimitive, DataResult<T>> reader,
                                          Function<T, JsonElement> writer) {
        return new Codec<T>() {
            @Override
            public DataResult<T> parse(JsonElement json) {
                if (json == null || !json.isJsonPrimitive()) {
                    return DataResult.error(() -> "Not a " + kind + ": " + json);
                }
                return reader.apply(json.getAsJsonPrimitive());
            }

            @Override
            public DataResult<JsonElement> encodeStart(T value) {
                if (value == null) {
                    return DataResult.error(() -> "Cannot encode null " + kind);
                }
                return DataResult.success(writer.apply(value));
            }
        };
    }

    private static <T extends Number> Codec<T> numeric(String kind, Function<BigDecimal, T> convert,
                                                       Function<T, JsonElement> writer) {
        return primitive(kind, p -> {
            if (!p.isNumber()) {
                return DataResult.error(() -> "Not a number: " + p);
            }
            try {
                return DataResult.success(convert.apply(new BigDecimal(p.getAsString())));
            } catch (ArithmeticException | NumberFormatException e) {
                return DataResult.error(() -> "Not a valid " + kind + ": " + p);
            }
        }, writer);
    }
}
