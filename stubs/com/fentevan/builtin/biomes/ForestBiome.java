// Small replacement for the biome library's builtin forest, which no registry reached here serves.
package com.fentevan.builtin.biomes;

import com.fentevan.api.Biome;
import com.fentevan.api.GenerationResult;
import com.fentevan.api.TerrainHelper;
import com.fentevan.builtin.terrains.HillTerrains;

import net.minecraft.class_1923;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_5819;

/** Oak trees on grassy hills. */
public class ForestBiome extends Biome {
    public ForestBiome(class_1923 location) {
        super(location);
        this.chunkSize = 3;
    }

    @Override
    public GenerationResult prepare(class_3218 world, class_2338 origin, int chunkSize) {
        return GenerationResult.success(origin, chunkSize, "Readied the soil for a forest.");
    }

    @Override
    public GenerationResult terrain(class_3218 world, class_2338 origin, int chunkSize) {
        return new TerrainHelper().place(new HillTerrains(), world, origin, chunkSize);
    }

    @Override
    public GenerationResult feature(class_3218 world, class_2338 origin) {
        class_5819 random = world.method_8409();
        int trees = 0;
        for (int i = 0; i < 16 && trees < 6; i++) {
            class_2338 base = Land.randomSurface(world, origin, random);
            if (world.method_8320(base.method_10074()).method_27852(class_2246.field_10219)) {
                Land.tree(world, base, 4 + random.method_43048(2), class_2246.field_10431.method_9564(), class_2246.field_10503.method_9564());
                trees++;
            }
        }
        return GenerationResult.success(origin, 1, "Grew " + trees + " oak trees.");
    }
}
