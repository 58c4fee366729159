/*
 * Builds a spruce-forest biome. Its terrain step hands the work to TerrainHelper with
 * HillTerrains, and its feature step decorates the chunk holding basePos with up to 8 spruce trees
 * and then up to 10 underbrush blocks. Both feature passes pick random columns in the chunk, use
 * the position method_8598 returns, and check that block and the one beneath it. All of their
 * draws come from the random that world.method_8409() returns. Trees are placed first, so an
 * underbrush sample that lands on a tree's leaves fails the soil check.
 */
package fabric.dailyexpansion.biomes;

import com.fentevan.api.Biome;
import com.fentevan.api.GenerationResult;
import com.fentevan.api.TerrainHelper;
import com.fentevan.builtin.terrains.HillTerrains;

import net.minecraft.class_1923;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_5819;

/**
 * Dense spruce forest with underbrush.
 */
public class SpruceForestBiome extends Biome {

    /**
     * One helper per biome instance, reused by every terrain call on it.
     */
    private final TerrainHelper terrainHelper = new TerrainHelper();

    public SpruceForestBiome(class_1923 location) {
        super(location);
        this.chunkSize = 4;
    }

    /**
     * Places no blocks; it only reports success for the base and span it was given.
     */
    @Override
    public GenerationResult prepare(class_3218 world, class_2338 basePos, int spanChunks) {
        return GenerationResult.success(basePos, spanChunks, "Chilled the soil for spruce growth.");
    }

    @Override
    public GenerationResult terrain(class_3218 world, class_2338 basePos, int spanChunks) {
        // A fresh HillTerrains is built on each call, and TerrainHelper's result is returned as
        // is.
        return terrainHelper.place(new HillTerrains(), world, basePos, spanChunks);
    }

    @Override
    public GenerationResult feature(class_3218 world, class_2338 basePos) {
        class_5819 random = world.method_8409();
        class_1923 chunkPos = new class_1923(basePos);
        int startX = chunkPos.method_8326();
        int startZ = chunkPos.method_8328();

        int treesPlaced = 0;
        // The loop ends after 8 trees or 18 samples, whichever comes first. A rejected sample
        // still uses up a try, so a chunk can end with fewer than 8 trees.
        for (int attempts = 0; attempts < 18 && treesPlaced < 8; attempts++) {
            class_2338 sample = new class_2338(startX + random.method_43048(16), world.method_31607(), startZ + random.method_43048(16));
            class_2338 ground = world.method_8598(class_2902.class_2903.field_13202, sample);
            // The sample only fixes the column, because its method_31607 Y is replaced by what
            // method_8598 returns. A later sample in an existing tree's column finds leaves
            // beneath it, which isTreeSoil refuses.
            if (!world.method_8320(ground).method_26215()) {
                continue;
            }

            class_2680 below = world.method_8320(ground.method_10074());
            if (!isTreeSoil(below)) {
                continue;
            }

            placeSpruceTree(world, ground, random);
            treesPlaced++;
        }

        // Scatter underbrush.
        for (int i = 0; i < 10; i++) {
            // Underbrush gets 10 tries. The spot must be empty and stand on the trees' soils, so
            // none lands on a spruce's leaves.
            class_2338 floor = world.method_8598(class_2902.class_2903.field_13202, new class_2338(startX + random.method_43048(16), world.method_31607(), startZ + random.method_43048(16)));
            if (!world.method_8320(floor).method_26215()) {
                continue;
            }
            class_2680 soil = world.method_8320(floor.method_10074());
            if (!isTreeSoil(soil)) {
                continue;
            }

            // A draw below 0.25 gives field_16999 and any other draw gives field_10112, so about
            // one placed plant in four is field_16999.
            if (random.method_43057() < 0.25f) {
                world.method_8501(floor, class_2246.field_16999.method_9564());
            } else {
                world.method_8501(floor, class_2246.field_10112.method_9564());
            }
        }

        // The span is reported as 1 because only the chunk holding basePos is decorated.
        return GenerationResult.success(basePos, 1, "Grew dense spruce stands with underbrush.");
    }

    /**
     * field_10219, field_10566 or field_10253: the soils trees root on, and so the only ground
     * underbrush takes.
     */
    private boolean isTreeSoil(class_2680 state) {
        return state.method_27852(class_2246.field_10219) || state.method_27852(class_2246.field_10566) || state.method_27852(class_2246.field_10253);
    }

    private void placeSpruceTree(class_3218 world, class_2338 base, class_5819 random) {
        // With a height of 6, logs fill offsets 0 to 5. The leaf layers sit at offsets 5, 4, 3 and
        // 2 with radii 2, 1, 1 and 1, and the single cap leaf goes at offset 6.
        int height = 5 + random.method_43048(3);
        for (int i = 0; i < height; i++) {
            world.method_8501(base.method_10086(i), class_2246.field_10037.method_9564());
        }

        int leafBase = height - 1;
        for (int layer = 0; layer <= 3; layer++) {
            int radius = Math.max(1, 2 - layer);
            class_2338 layerCenter = base.method_10086(leafBase - layer);
            for (class_2338 pos : class_2338.method_10097(layerCenter.method_10069(-radius, 0, -radius), layerCenter.method_10069(radius, 0, radius))) {
                // The radius + 0.3 limit trims square corners. With radius 2, (2,2) at about 2.83
                // is dropped and (2,1) at about 2.24 is kept. With radius 1, the corners at about
                // 1.41 are dropped, leaving a plus shape. The layer's centre is the trunk, which
                // keeps its log.
                if (pos.method_19771(layerCenter, radius + 0.3) && !pos.equals(layerCenter)) {
                    world.method_8501(pos, class_2246.field_9988.method_9564());
                }
            }
        }

        world.method_8501(base.method_10086(leafBase + 1), class_2246.field_9988.method_9564());
    }
}
