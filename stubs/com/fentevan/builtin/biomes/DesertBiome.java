// Small replacement for the biome library's builtin desert, which no registry reached here serves.
package com.fentevan.builtin.biomes;

import com.fentevan.api.Biome;
import com.fentevan.api.GenerationResult;

import net.minecraft.class_1923;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_5819;

/** Sand dunes with cacti and dead bushes. */
public class DesertBiome extends Biome {
    public DesertBiome(class_1923 location) {
        super(location);
        this.chunkSize = 3;
    }

    @Override
    public GenerationResult prepare(class_3218 world, class_2338 origin, int chunkSize) {
        return GenerationResult.success(origin, chunkSize, "Dried the ground for a desert.");
    }

    @Override
    public GenerationResult terrain(class_3218 world, class_2338 origin, int chunkSize) {
        // Dunes run across the chunk along x.
        Land.fill(world, origin, (x, z) -> 3 + (int) Math.round(1.5 * Math.sin(x / 2.5)), class_2246.field_10102.method_9564(), class_2246.field_10102.method_9564());
        return GenerationResult.success(origin, chunkSize, "Heaped sand dunes.");
    }

    @Override
    public GenerationResult feature(class_3218 world, class_2338 origin) {
        class_5819 random = world.method_8409();
        for (int i = 0; i < 10; i++) {
            class_2338 pos = Land.randomSurface(world, origin, random);
            if (random.method_43056()) {
                for (int y = 0; y < 3; y++) {
                    world.method_8501(pos.method_10086(y), class_2246.field_10029.method_9564());
                }
            } else {
                world.method_8501(pos, class_2246.field_10428.method_9564());
            }
        }
        return GenerationResult.success(origin, 1, "Planted cacti and dead bushes.");
    }
}
