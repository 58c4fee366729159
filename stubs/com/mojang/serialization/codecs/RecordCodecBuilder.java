// Replacement for Mojang's DataFixerUpper RecordCodecBuilder, which is served by no registry
// reached here. A record is encoded as a JSON object with one key per field.
package com.mojang.serialization.codecs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Function;

/** One field of a record of type O, whose value has type F. */
public final class RecordCodecBuilder<O, F> {
    private final BiConsumer<JsonObject, O> writer;
    private final Function<JsonObject, F> reader;

    public RecordCodecBuilder(BiConsumer<JsonObject, O> writer, Function<JsonObject, F> reader) {
        this.writer = writer;
        this.reader = reader;
    }

    public static <O> Codec<O> create(Function<Instance<O>, Codec<O>> builder) {
        return builder.apply(new Instance<>());
    }

    public static final class Instance<O> {
        private Instance() {
        }

        /**
         * Only seven fields can be grouped here; DataFixerUpper's Instance takes groups of one to
         * sixteen.
         */
        public <T1, T2, T3, T4, T5, T6, T7> Group7<O, T1, T2, T3, T4, T5, T6, T7> group(
            RecordCodecBuilder<O, T1> f1,
            RecordCodecBuilder<O, T2> f2,
            RecordCodecBuilder<O, T3> f3,
            RecordCodecBuilder<O, T4> f4,
            RecordCodecBuilder<O, T5> f5,
            RecordCodecBuilder<O, T6> f6,
            RecordCodecBuilder<O, T7> f7
        ) {
            return new Group7<>(f1, f2, f3, f4, f5, f6, f7);
        }
    }

    public static final class Group7<O, T1, T2, T3, T4, T5, T6, T7> {
        private final RecordCodecBuilder<O, T1> f1;
        private final RecordCodecBuilder<O, T2> f2;
        private final RecordCodecBuilder<O, T3> f3;
        private final RecordCodecBuilder<O, T4> f4;
        private final RecordCodecBuilder<O, T5> f5;
        private final RecordCodecBuilder<O, T6> f6;
        private final RecordCodecBuilder<O, T7> f7;

        private Group7(RecordCodecBuilder<O, T1> f1, RecordCodecBuilder<O, T2> f2, RecordCodecBuilder<O, T3> f3, RecordCodecBuilder<O, T4> f4, RecordCodecBuilder<O, T5> f5, RecordCodecBuilder<O, T6> f6, RecordCodecBuilder<O, T7> f7) {
            this.f1 = f1;
            this.f2 = f2;
            this.f3 = f3;
            this.f4 = f4;
            this.f5 = f5;
            this.f6 = f6;
            this.f7 = f7;
        }

        public Codec<O> apply(Instance<O> instance, Function7<T1, T2, T3, T4, T5, T6, T7, O> constructor) {
            List<RecordCodecBuilder<O, ?>> fields = List.of(f1, f2, f3, f4, f5, f6, f7);
            return new Codec<>() {
                @Override
                public JsonElement encode(O record) {
                    JsonObject tree = new JsonObject();
                    fields.forEach(field -> field.writer.accept(tree, record));
                    return tree;
                }

                @Override
                public O decode(JsonElement tree) {
                    JsonObject object = tree.getAsJsonObject();
                    return constructor.apply(f1.reader.apply(object), f2.reader.apply(object), f3.reader.apply(object), f4.reader.apply(object), f5.reader.apply(object), f6.reader.apply(object), f7.reader.apply(object));
                }
            };
        }
    }

    @FunctionalInterface
    public interface Function7<T1, T2, T3, T4, T5, T6, T7, R> {
        R apply(T1 t1, T2 t2, T3 t3, T4 t4, T5 t5, T6 t6, T7 t7);
    }
}
