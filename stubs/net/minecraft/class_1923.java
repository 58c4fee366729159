// Stand-in for Minecraft's chunk position (the host is not rebuilt here): a column of 16 by 16
// blocks, equal by value.
package net.minecraft;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.mojang.serialization.Codec;

public class class_1923 {
    public static final class_1923 field_35107 = new class_1923(0, 0);
    /** Saves a chunk position as the array [x, z]. */
    public static final Codec<class_1923> field_54241 = new Codec<>() {
        @Override
        public JsonElement encode(class_1923 pos) {
            JsonArray tree = new JsonArray();
            tree.add(pos.field_9181);
            tree.add(pos.field_9180);
            return tree;
        }

        @Override
        public class_1923 decode(JsonElement tree) {
            // Extra elements are ignored and a shorter array throws here, whereas Minecraft's
            // codec reports an error unless the array holds exactly two.
            JsonArray array = tree.getAsJsonArray();
            return new class_1923(array.get(0).getAsInt(), array.get(1).getAsInt());
        }
    };

    public final int field_9181;
    public final int field_9180;

    public class_1923(int x, int z) {
        this.field_9181 = x;
        this.field_9180 = z;
    }

    /** The chunk that holds the block. */
    public class_1923(class_2338 pos) {
        this(pos.method_10263() >> 4, pos.method_10260() >> 4);
    }

    public int method_8326() {
        return field_9181 << 4;
    }

    public int method_8328() {
        return field_9180 << 4;
    }

    public int method_8327() {
        return method_8326() + 15;
    }

    public int method_8329() {
        return method_8328() + 15;
    }

    public int method_33940() {
        return method_8326() + 8;
    }

    public int method_33942() {
        return method_8328() + 8;
    }

    public class_2338 method_33943(int y) {
        return new class_2338(method_33940(), y, method_33942());
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof class_1923 pos && pos.field_9181 == field_9181 && pos.field_9180 == field_9180;
    }

    @Override
    public int hashCode() {
        // A plain 31 * x + z, unlike Minecraft, which mixes the two coordinates with a different
        // formula.
        return 31 * field_9181 + field_9180;
    }

    @Override
    public String toString() {
        return "[" + field_9181 + ", " + field_9180 + "]";
    }
}
