// Small replacement for the biome library's builtin swamp, which no registry reached here serves.
package com.fentevan.builtin.biomes;

import com.fentevan.api.Biome;
import com.fentevan.api.GenerationResult;

import net.minecraft.class_1923;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_5819;

/** Low wet ground around a pool of water with lily pads. */
public class SwampBiome extends Biome {
    public SwampBiome(class_1923 location) {
        super(location);
        this.chunkSize = 3;
    }

    @Override
    public GenerationResult prepare(class_3218 world, class_2338 origin, int chunkSize) {
        return GenerationResult.success(origin, chunkSize, "Soaked the ground for a swamp.");
    }

    @Override
    public GenerationResult terrain(class_3218 world, class_2338 origin, int chunkSize) {
        Land.fill(world, origin, (x, z) -> 3, class_2246.field_10566.method_9564(), class_2246.field_10219.method_9564());
        // The pool: the grass within 5 blocks of the chunk's middle turns to water.
        Land.fill(world, origin, (x, z) -> Math.hypot(x - 8, z - 8) < 5 ? 3 : 0, class_2246.field_10566.method_9564(), class_2246.field_10382.method_9564());
        return GenerationResult.success(origin, chunkSize, "Flooded a shallow swamp pool.");
    }

    @Override
    public GenerationResult feature(class_3218 world, class_2338 origin) {
        class_5819 random = world.method_8409();
        for (int i = 0; i < 30; i++) {
            class_2338 pos = Land.randomSurface(world, origin, random);
            if (world.method_8320(pos.method_10074()).method_27852(class_2246.field_10382)) {
                world.method_8501(pos, class_2246.field_10588.method_9564());
            } else if (world.method_8320(pos.method_10074()).method_27852(class_2246.field_10219)) {
                world.method_8501(pos, class_2246.field_10214.method_9564());
            }
        }
        return GenerationResult.success(origin, 1, "Floated lily pads and grew reeds of grass.");
    }
}
