// Small replacement for the biome library's Terrain, which no registry reached here serves.
package com.fentevan.api;

import net.minecraft.class_2338;
import net.minecraft.class_3218;

/** The shape of the land in basePos's chunk. */
public abstract class Terrain {
    public abstract GenerationResult place(class_3218 world, class_2338 basePos, int chunkSpan);
}
