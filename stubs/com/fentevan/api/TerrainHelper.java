// Small replacement for the biome library's TerrainHelper, which no registry reached here serves.
package com.fentevan.api;

import net.minecraft.class_2338;
import net.minecraft.class_3218;

public class TerrainHelper {
    public GenerationResult place(Terrain terrain, class_3218 world, class_2338 origin, int chunkSize) {
        return terrain.place(world, origin, chunkSize);
    }
}
