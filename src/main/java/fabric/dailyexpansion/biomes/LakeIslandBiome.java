/*
 * Decorates one lake-island chunk at heights taken from origin, not from a heightmap; the lake and
 * ground come from LakeIslandTerrain via TerrainHelper, and prepare only returns a success result.
 * feature visits all 256 columns of the chunk holding origin and measures each one's distance from
 * local (8, 8). Columns nearer than 5 may get field_10588 above field_10382 at sea + 4; columns
 * between 6 and 9 away may get field_10214 or a pickShoreFlower flower where field_10219 lies
 * under an empty sea + 5.
 */
package fabric.dailyexpansion.biomes;

import com.fentevan.api.Biome;
import com.fentevan.api.GenerationResult;
import com.fentevan.api.TerrainHelper;

import fabric.dailyexpansion.terrain.LakeIslandTerrain;

import net.minecraft.class_1923;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_5819;

public class LakeIslandBiome extends Biome {

    private final TerrainHelper terrainHelper = new TerrainHelper();

    public LakeIslandBiome(class_1923 location) {
        super(location);
        this.chunkSize = 3;
    }

    @Override
    public GenerationResult prepare(class_3218 world, class_2338 origin, int chunkSize) {
        return GenerationResult.success(origin, chunkSize, "Scooped out a basin for a calm lake.");
    }

    @Override
    public GenerationResult terrain(class_3218 world, class_2338 origin, int chunkSize) {
        return terrainHelper.place(new LakeIslandTerrain(), world, origin, chunkSize);
    }

    @Override
    public GenerationResult feature(class_3218 world, class_2338 origin) {
        class_5819 random = world.method_8409();
        class_1923 chunkPos = new class_1923(origin);
        // sea is origin's own height, the one LakeIslandTerrain built its layers from. The water
        // layer (sea + 4), whose top takes the lilies, and shore layer (sea + 5) are fixed for the
        // whole chunk, so columns at other heights get nothing.
        int sea = origin.method_10264();

        // Simple centered lake calculation
        int centerX = 8;
        int centerZ = 8;
        int radius = 6;

        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                // For x = 3, z = 8 the distance is 5, too far for a lily and too near for the
                // shore, so the band from 5 to 6 gets nothing; corner (0, 0), at about 11.3, is
                // skipped as well.
                double dist = Math.sqrt(Math.pow(x - centerX, 2) + Math.pow(z - centerZ, 2));
                class_2338 worldPos = new class_2338(chunkPos.method_8326() + x, sea + 4, chunkPos.method_8328() + z);
                if (dist < radius - 1) {
                    // Sparse lily pads on open water
                    if (random.method_43058() < 0.18 && world.method_8320(worldPos).method_27852(class_2246.field_10382)) {
                        // Each water column inside has an 18% chance; the lily goes at
                        // worldPos.method_10084(), sea + 5.
                        world.method_8501(worldPos.method_10084(), class_2246.field_10588.method_9564());
                    }
                }

                // Place vegetation around shore
                class_2338 shorePos = new class_2338(chunkPos.method_8326() + x, sea + 5, chunkPos.method_8328() + z);
                if (dist > radius && dist < radius + 3) {
                    class_2680 ground = world.method_8320(shorePos.method_10074());
                    if (ground.method_27852(class_2246.field_10219) && world.method_8320(shorePos).method_26215()) {
                        // 60% field_10214 and 40% a shore flower, so each of the five flowers
                        // comes out at 8%.
                        if (random.method_43057() < 0.6f) {
                            world.method_8501(shorePos, class_2246.field_10214.method_9564());
                        } else {
                            world.method_8501(shorePos, pickShoreFlower(random).method_9564());
                        }
                    }
                }
            }
        }

        return GenerationResult.success(origin, 1, "Added lilies and shoreline vegetation around the lake.");
    }

    private class_2248 pickShoreFlower(class_5819 random) {
        class_2248[] shoreFlowers = new class_2248[]{
            class_2246.field_10573,
            class_2246.field_9995,
            class_2246.field_10554,
            class_2246.field_10315,
            class_2246.field_10548
        };
        // Each of the five entries is equally likely.
        return shoreFlowers[random.method_43048(shoreFlowers.length)];
    }
}
