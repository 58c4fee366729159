// Small replacement for the biome library's BiomeHelper, which no registry reached here serves.
package com.fentevan.api;

import net.minecraft.class_2338;
import net.minecraft.class_3218;

public class BiomeHelper {
    /** Runs prepare, terrain and feature at origin; the first failure stops it and is returned. */
    public GenerationResult place(Biome biome, class_3218 world, class_2338 origin, int size) {
        GenerationResult prepared = biome.prepare(world, origin, size);
        if (!prepared.success()) {
            return prepared;
        }
        GenerationResult built = biome.terrain(world, origin, size);
        if (!built.success()) {
            return built;
        }
        GenerationResult featured = biome.feature(world, origin);
        if (!featured.success()) {
            return featured;
        }
        return GenerationResult.success(origin, size, prepared.message() + " " + built.message() + " " + featured.message());
    }
}
