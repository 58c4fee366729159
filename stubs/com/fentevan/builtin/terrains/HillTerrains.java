// Small replacement for the biome library's builtin hill terrain, which no registry reached here
// serves.
package com.fentevan.builtin.terrains;

import com.fentevan.api.GenerationResult;
import com.fentevan.api.Terrain;

import net.minecraft.class_1923;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_3218;

/** Rolling hills of dirt under grass across basePos's chunk, rising from basePos's height. */
public class HillTerrains extends Terrain {
    @Override
    public GenerationResult place(class_3218 world, class_2338 basePos, int chunkSpan) {
        if (chunkSpan <= 0) {
            return GenerationResult.failure(basePos, chunkSpan, "Hill terrain requires a positive size.");
        }
        class_1923 chunk = new class_1923(basePos);
        for (int x = chunk.method_8326(); x <= chunk.method_8327(); x++) {
            for (int z = chunk.method_8328(); z <= chunk.method_8329(); z++) {
                // Two waves across the world's x and z, so neighbouring chunks' hills meet.
                int height = 3 + (int) Math.round(1.5 * Math.sin(x / 4.0) + 1.5 * Math.cos(z / 5.0));
                for (int y = 0; y < height; y++) {
                    world.method_8501(new class_2338(x, basePos.method_10264() + y, z), class_2246.field_10566.method_9564());
                }
                world.method_8501(new class_2338(x, basePos.method_10264() + height, z), class_2246.field_10219.method_9564());
            }
        }
        return GenerationResult.success(basePos, chunkSpan, "Rolled grassy hills.");
    }
}
