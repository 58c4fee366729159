// Small replacement for the biome library's builtin plains, which no registry reached here serves.
package com.fentevan.builtin.biomes;

import com.fentevan.api.Biome;
import com.fentevan.api.GenerationResult;

import net.minecraft.class_1923;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_5819;

/** Flat grassland with tufts of grass and a few flowers. */
public class PlainsBiome extends Biome {
    public PlainsBiome(class_1923 location) {
        super(location);
        this.chunkSize = 3;
    }

    @Override
    public GenerationResult prepare(class_3218 world, class_2338 origin, int chunkSize) {
        return GenerationResult.success(origin, chunkSize, "Levelled the ground for plains.");
    }

    @Override
    public GenerationResult terrain(class_3218 world, class_2338 origin, int chunkSize) {
        Land.fill(world, origin, (x, z) -> 4, class_2246.field_10566.method_9564(), class_2246.field_10219.method_9564());
        return GenerationResult.success(origin, chunkSize, "Laid flat grassland.");
    }

    @Override
    public GenerationResult feature(class_3218 world, class_2338 origin) {
        class_5819 random = world.method_8409();
        for (int i = 0; i < 24; i++) {
            class_2338 pos = Land.randomSurface(world, origin, random);
            if (world.method_8320(pos.method_10074()).method_27852(class_2246.field_10219)) {
                world.method_8501(pos, (random.method_43057() < 0.7f ? class_2246.field_10214 : class_2246.field_10226).method_9564());
            }
        }
        return GenerationResult.success(origin, 1, "Scattered grass and flowers.");
    }
}
