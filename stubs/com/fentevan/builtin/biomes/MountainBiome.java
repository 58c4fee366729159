// Small replacement for the biome library's builtin mountain, which no registry reached here serves.
package com.fentevan.builtin.biomes;

import com.fentevan.api.Biome;
import com.fentevan.api.GenerationResult;

import net.minecraft.class_1923;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_5819;

/** A steep peak in the middle of the chunk with spruces on its slopes. */
public class MountainBiome extends Biome {
    public MountainBiome(class_1923 location) {
        super(location);
        this.chunkSize = 4;
    }

    @Override
    public GenerationResult prepare(class_3218 world, class_2338 origin, int chunkSize) {
        return GenerationResult.success(origin, chunkSize, "Pushed the ground up for a mountain.");
    }

    @Override
    public GenerationResult terrain(class_3218 world, class_2338 origin, int chunkSize) {
        // 18 blocks at the centre, falling by 1.6 for each block outward.
        Land.fill(world, origin, (x, z) -> 18 - (int) (1.6 * Math.hypot(x - 8, z - 8)), class_2246.field_10566.method_9564(), class_2246.field_10219.method_9564());
        return GenerationResult.success(origin, chunkSize, "Raised a mountain peak.");
    }

    @Override
    public GenerationResult feature(class_3218 world, class_2338 origin) {
        class_5819 random = world.method_8409();
        for (int i = 0; i < 5; i++) {
            class_2338 base = Land.randomSurface(world, origin, random);
            if (world.method_8320(base.method_10074()).method_27852(class_2246.field_10219)) {
                Land.tree(world, base, 5 + random.method_43048(3), class_2246.field_10037.method_9564(), class_2246.field_9988.method_9564());
            }
        }
        return GenerationResult.success(origin, 1, "Grew spruces on the slopes.");
    }
}
