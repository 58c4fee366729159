// Small replacement for the biome library's Biome, which no registry reached here serves.
package com.fentevan.api;

import net.minecraft.class_1923;
import net.minecraft.class_2338;
import net.minecraft.class_3218;

/** A kind of land made for one chunk, in three steps that BiomeHelper runs in order. */
public abstract class Biome {
    /** How many chunks the biome's terrain spans; each biome sets its own. */
    public int chunkSize = 1;

    protected Biome(class_1923 location) {
    }

    public abstract GenerationResult prepare(class_3218 world, class_2338 origin, int chunkSize);

    public abstract GenerationResult terrain(class_3218 world, class_2338 origin, int chunkSize);

    public abstract GenerationResult feature(class_3218 world, class_2338 origin);
}
