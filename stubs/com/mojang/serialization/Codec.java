// Replacement for Mojang's DataFixerUpper Codec, which is served by no registry reached here.
// It encodes a value to a Gson tree and decodes it back; the stand-in host's save calls both.
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.util.function.Function;

public interface Codec<A> {
    Codec<Integer> INT = of(JsonPrimitive::new, JsonElement::getAsInt);
    Codec<Long> LONG = of(JsonPrimitive::new, JsonElement::getAsLong);
    Codec<Boolean> BOOL = of(JsonPrimitive::new, JsonElement::getAsBoolean);

    /**
     * Both methods return plain values and fail by throwing, where DataFixerUpper's Codec works
     * through DynamicOps and returns a DataResult.
     */
    JsonElement encode(A value);

    A decode(JsonElement tree);

    /** One named field of a record; a tree without the key reads back as defaultValue. */
    default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        return new MapCodec<>(this, name, defaultValue);
    }

    private static <A> Codec<A> of(Function<A, JsonElement> encoder, Function<JsonElement, A> decoder) {
        return new Codec<>() {
            @Override
            public JsonElement encode(A value) {
                return encoder.apply(value);
            }

            @Override
            public A decode(JsonElement tree) {
                return decoder.apply(tree);
            }
        };
    }
}
