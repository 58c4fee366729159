// Replacement for Mojang's DataFixerUpper MapCodec, which is served by no registry reached here.
package com.mojang.serialization;

import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.function.Function;

/** A named field of a record, read and written inside the record's JSON object. */
public final class MapCodec<A> {
    private final Codec<A> codec;
    private final String name;
    private final A defaultValue;

    MapCodec(Codec<A> codec, String name, A defaultValue) {
        this.codec = codec;
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        // Writes the key even when the value equals defaultValue; DataFixerUpper leaves it out.
        return new RecordCodecBuilder<>(
            (tree, record) -> tree.add(name, codec.encode(getter.apply(record))),
            tree -> tree.has(name) ? codec.decode(tree.get(name)) : defaultValue
        );
    }
}
