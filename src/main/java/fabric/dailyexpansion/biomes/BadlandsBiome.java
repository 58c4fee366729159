/*
 * Produces a badlands area three chunks in size: prepare only returns a success result, terrain
 * passes a new BadlandsTerrain to TerrainHelper.place, and feature decorates the single chunk
 * holding origin. feature draws 14 random columns in that chunk, finds each surface with
 * method_8598, and skips any whose surface block is not empty. Each kept column has its soil
 * forced to field_10534, then gets either a field_10029 stack, at most four per call, or one
 * field_10428.
 */
package fabric.dailyexpansion.biomes;

import com.fentevan.api.Biome;
import com.fentevan.api.GenerationResult;
import com.fentevan.api.TerrainHelper;

import fabric.dailyexpansion.terrain.BadlandsTerrain;

import net.minecraft.class_1923;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_5819;

public class BadlandsBiome extends Biome {

    private final TerrainHelper terrainHelper = new TerrainHelper();

    public BadlandsBiome(class_1923 location) {
        super(location);
        this.chunkSize = 3;
    }

    @Override
    public GenerationResult prepare(class_3218 world, class_2338 origin, int chunkSize) {
        return GenerationResult.success(origin, chunkSize, "Baked the ground dry for a badlands mesa.");
    }

    @Override
    public GenerationResult terrain(class_3218 world, class_2338 origin, int chunkSize) {
        return terrainHelper.place(new BadlandsTerrain(), world, origin, chunkSize);
    }

    @Override
    public GenerationResult feature(class_3218 world, class_2338 origin) {
        class_5819 random = world.method_8409();
        class_1923 chunkPos = new class_1923(origin);
        int startX = chunkPos.method_8326();
        int startZ = chunkPos.method_8328();

        // Counts stacks only; field_10428 placements have no cap beyond the 14 tries.
        int cactiPlaced = 0;
        for (int i = 0; i < 14; i++) {
            class_2338 surface = world.method_8598(
                class_2902.class_2903.field_13202,
                new class_2338(startX + random.method_43048(16), world.method_31607(), startZ + random.method_43048(16))
            );
            class_2338 soil = surface.method_10074();
            if (!world.method_8320(surface).method_26215()) {
                continue;
            }
            // Soil that is already field_10534 or field_10102 is left alone and anything else
            // becomes field_10534, so every placement below stands on one of those two blocks.
            boolean isSand = world.method_8320(soil).method_27852(class_2246.field_10534) || world.method_8320(soil).method_27852(class_2246.field_10102);
            if (!isSand) {
                world.method_8501(soil, class_2246.field_10534.method_9564());
            }

            // About 45% of kept columns try a stack until four exist; after that every kept column
            // gets field_10428. A column that wins the roll but fails the neighbour check gets
            // nothing at all.
            if (random.method_43057() < 0.45f && cactiPlaced < 4) {
                if (world.method_8320(surface.method_10095()).method_26215()
                    && world.method_8320(surface.method_10072()).method_26215()
                    && world.method_8320(surface.method_10078()).method_26215()
                    && world.method_8320(surface.method_10067()).method_26215()) {
                    // method_43048(2) gives 0 or 1, so stacks are 2 or 3 blocks, laid from surface
                    // through surface.method_10086(height - 1); only the positions next to the
                    // bottom block were checked.
                    int height = 2 + random.method_43048(2);
                    for (int j = 0; j < height; j++) {
                        world.method_8501(surface.method_10086(j), class_2246.field_10029.method_9564());
                    }
                    cactiPlaced++;
                }
            } else {
                world.method_8501(surface, class_2246.field_10428.method_9564());
            }
        }

        // Reports size 1, the one chunk decorated, rather than chunkSize.
        return GenerationResult.success(origin, 1, "Added sparse cactus clusters and dead bushes.");
    }
}
