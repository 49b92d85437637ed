// Stand-in for Mojang's MapCodec: reads and writes a value as entries of an enclosing JSON object.
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.function.Function;

public abstract class MapCodec<A> {

    public abstract DataResult<A> decode(JsonObject input);

    /** Writes {@code value} into {@code into}; throws IllegalStateException if the value cannot be encoded. */
    public abstract void encode(A value, JsonObject into);

    public Codec<A> codec() {
        MapCodec<A> self = this;
        return new Codec<A>() {
            @Override
            public DataResult<A> parse(JsonElement json) {
                if (json == null || !json.isJsonObject()) {
                    return DataResult.error(() -> "Not a JSON object: " + json);
                }
                return self.decode(json.getAsJsonObject());
            }

            @Override
            public DataResult<JsonElement> encodeStart(A value) {
                JsonObject out = new JsonObject();
                try {
                    self.encode(value, out);
                } catch (IllegalStateException e) {
                    String msg = e.getMessage();
                    return DataResult.error(() -> msg);
                }
                return DataResult.success(out);
            }
        };
    }

    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return new RecordCodecBuilder<>(this, getter);
    }

    public <S> MapCodec<S> xmap(Function<A, S> to, Function<S, A> from) {
        MapCodec<A> self = this;
        return new MapCodec<S>() {
            @Override
            public DataResult<S> decode(JsonObject input) {
                return self.decode(input).map(to);
            }

            @Override
            public void encode(S value, JsonObject into) {
                self.encode(from.apply(value), into);
            }
        };
    }
}
