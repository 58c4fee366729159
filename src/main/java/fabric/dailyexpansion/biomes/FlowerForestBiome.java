/*
 * Decorates a flower-forest area four chunks in size over HillTerrains, placed through
 * TerrainHelper; prepare only returns a success result. feature works on the single chunk holding
 * origin in two passes sharing one world random. The first tries 36 random surface columns and
 * fills each empty one with a single flower from pickFlower or, on a 15% roll with
 * pos.method_10084() also empty, a two-block flower from pickTallFlower. The second tries 14
 * columns and plants at most four trees of field_10511 logs and field_10539 leaves on field_10219
 * or field_10566 ground.
 */
package fabric.dailyexpansion.biomes;

import com.fentevan.api.Biome;
import com.fentevan.api.GenerationResult;
import com.fentevan.api.TerrainHelper;
import com.fentevan.builtin.terrains.HillTerrains;

import net.minecraft.class_1923;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_2756;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_5819;

public class FlowerForestBiome extends Biome {

    private final TerrainHelper terrainHelper = new TerrainHelper();

    public FlowerForestBiome(class_1923 location) {
        super(location);
        this.chunkSize = 4;
    }

    @Override
    public GenerationResult prepare(class_3218 world, class_2338 origin, int chunkSize) {
        return GenerationResult.success(origin, chunkSize, "Enriched soil for a lush flower forest.");
    }

    @Override
    public GenerationResult terrain(class_3218 world, class_2338 origin, int chunkSize) {
        return terrainHelper.place(new HillTerrains(), world, origin, chunkSize);
    }

    @Override
    public GenerationResult feature(class_3218 world, class_2338 origin) {
        class_5819 random = world.method_8409();
        class_1923 chunkPos = new class_1923(origin);
        int startX = chunkPos.method_8326();
        int startZ = chunkPos.method_8328();

        // Scatter flower patches
        for (int i = 0; i < 36; i++) {
            class_2338 pos = world.method_8598(
                class_2902.class_2903.field_13202,
                new class_2338(startX + random.method_43048(16), world.method_31607(), startZ + random.method_43048(16))
            );
            if (!world.method_8320(pos).method_26215()) {
                continue;
            }

            // Occasionally place a tall flower pair
            if (random.method_43057() < 0.15f && world.method_8320(pos.method_10084()).method_26215()) {
                class_2248 tallFlower = pickTallFlower(random);
                // placeTallFlower writes pos and pos.method_10084(), the position just checked
                // empty, so the pair never overwrites a block there.
                placeTallFlower(world, pos, tallFlower);
                // Skips the single flower, so each try places at most one plant.
                continue;
            }

            // Unlike the tree pass, flowers take any ground below an empty surface block.
            class_2248 flower = pickFlower(random);
            world.method_8501(pos, flower.method_9564());
        }

        // Add a few birch trees for contrast
        int treesPlaced = 0;
        // The loop ends at 4 trees placed or after 14 tries.
        for (int i = 0; i < 14 && treesPlaced < 4; i++) {
            class_2338 candidate = new class_2338(
                startX + random.method_43048(16),
                world.method_31607(),
                startZ + random.method_43048(16)
            );
            class_2338 surface = world.method_8598(class_2902.class_2903.field_13202, candidate);
            if (!world.method_8320(surface).method_26215()) {
                continue;
            }
            class_2680 below = world.method_8320(surface.method_10074());
            // Any other ground uses up the try without counting toward treesPlaced.
            if (below.method_27852(class_2246.field_10219) || below.method_27852(class_2246.field_10566)) {
                placeBirchTree(world, surface, random);
                treesPlaced++;
            }
        }

        // Reports size 1 for the single chunk decorated.
        return GenerationResult.success(origin, 1, "Bloomed flowers and birch clusters across the forest floor.");
    }

    private class_2248 pickFlower(class_5819 random) {
        class_2248[] flowers = new class_2248[]{
            class_2246.field_10226,
            class_2246.field_10573,
            class_2246.field_10086,
            class_2246.field_9995,
            class_2246.field_10548,
            class_2246.field_10554,
            class_2246.field_10315,
            class_2246.field_10156,
            class_2246.field_10270
        };
        // Each of the nine entries has an equal 1 in 9 chance; the array is rebuilt on every call.
        return flowers[random.method_43048(flowers.length)];
    }

    private class_2248 pickTallFlower(class_5819 random) {
        class_2248[] flowers = new class_2248[]{
            class_2246.field_10378,
            class_2246.field_10430,
            class_2246.field_10003
        };
        // Each of the three entries has a 1 in 3 chance.
        return flowers[random.method_43048(flowers.length)];
    }

    private void placeTallFlower(class_3218 world, class_2338 pos, class_2248 flower) {
        // Sets class_2741.field_12533 to field_12607 at pos and to field_12609 at
        // pos.method_10084(), so the two blocks form one pair.
        world.method_8501(pos, flower.method_9564().method_11657(class_2741.field_12533, class_2756.field_12607));
        world.method_8501(pos.method_10084(), flower.method_9564().method_11657(class_2741.field_12533, class_2756.field_12609));
    }

    private void placeBirchTree(class_3218 world, class_2338 base, class_5819 random) {
        // method_43048(2) adds 0 or 1, giving trunks of 4 or 5 blocks.
        int trunkHeight = 4 + random.method_43048(2);
        class_2680 log = class_2246.field_10511.method_9564();
        class_2680 leaves = class_2246.field_10539.method_9564();

        for (int i = 0; i < trunkHeight; i++) {
            world.method_8501(base.method_10086(i), log);
        }

        // For a 5-block trunk the canopy centre is base.method_10086(4), the top log.
        class_2338 canopy = base.method_10086(trunkHeight - 1);
        int radius = 2;
        // The box spans 5 by 3 by 5, 75 positions; leaves replace whatever they land on, including
        // flowers from the first pass, but never the centre log.
        for (class_2338 pos : class_2338.method_10097(
            canopy.method_10069(-radius, 0, -radius),
            canopy.method_10069(radius, 2, radius)
        )) {
            if (pos.method_19771(canopy, radius + 0.5) && !pos.equals(canopy)) {
                world.method_8501(pos, leaves);
            }
        }
    }
}
