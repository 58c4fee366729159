// Part of the small replacement for the biome library's builtin biomes: what they share.
package com.fentevan.builtin.biomes;

import java.util.function.IntBinaryOperator;

import net.minecraft.class_1923;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_5819;

final class Land {
    private Land() {
    }

    /**
     * Raises each column of origin's chunk from origin's height: body blocks under one top block,
     * height(localX, localZ) blocks in all, none where that is 0 or less.
     */
    static void fill(class_3218 world, class_2338 origin, IntBinaryOperator height, class_2680 body, class_2680 top) {
        class_1923 chunk = new class_1923(origin);
        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                int columnHeight = height.applyAsInt(x, z);
                for (int y = 0; y < columnHeight; y++) {
                    class_2338 pos = new class_2338(chunk.method_8326() + x, origin.method_10264() + y, chunk.method_8328() + z);
                    world.method_8501(pos, y == columnHeight - 1 ? top : body);
                }
            }
        }
    }

    /** The air block above the highest block of a random column in origin's chunk. */
    static class_2338 randomSurface(class_3218 world, class_2338 origin, class_5819 random) {
        class_1923 chunk = new class_1923(origin);
        class_2338 column = new class_2338(chunk.method_8326() + random.method_43048(16), world.method_31607(), chunk.method_8328() + random.method_43048(16));
        return world.method_8598(class_2902.class_2903.field_13202, column);
    }

    /** A trunk of log blocks with a round crown of leaves around its top. */
    static void tree(class_3218 world, class_2338 base, int trunkHeight, class_2680 log, class_2680 leaves) {
        class_2338 top = base.method_10086(trunkHeight - 1);
        for (class_2338 pos : class_2338.method_10097(top.method_10069(-2, -1, -2), top.method_10069(2, 1, 2))) {
            if (pos.method_19771(top, 2.5) && world.method_8320(pos).method_26215()) {
                world.method_8501(pos, leaves);
            }
        }
        for (int y = 0; y < trunkHeight; y++) {
            world.method_8501(base.method_10086(y), log);
        }
    }
}
