/*
 * Ties VolcanicTerrain to a biome. prepare only reports success, and terrain hands the work to
 * TerrainHelper with a new VolcanicTerrain. feature walks all 256 columns of basePos's chunk,
 * adding field_10092 pockets, field_22091 spikes and, near the centre, field_17350 vents, with
 * draws from world.method_8409().
 */
package fabric.dailyexpansion.biomes;

import com.fentevan.api.Biome;
import com.fentevan.api.GenerationResult;
import com.fentevan.api.TerrainHelper;

import fabric.dailyexpansion.terrain.VolcanicTerrain;

import net.minecraft.class_1923;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_5819;

/**
 * Volcanic biome that uses the volcanic cone terrain.
 */
public class VolcanicBiome extends Biome {
    private final TerrainHelper terrainHelper = new TerrainHelper();

    public VolcanicBiome(class_1923 location) {
        super(location);
        this.chunkSize = 3;
    }

    @Override
    public GenerationResult prepare(class_3218 world, class_2338 basePos, int spanChunks) {
        return GenerationResult.success(basePos, spanChunks, "Heated the ground for volcanic activity.");
    }

    @Override
    public GenerationResult terrain(class_3218 world, class_2338 basePos, int spanChunks) {
        return terrainHelper.place(new VolcanicTerrain(), world, basePos, spanChunks);
    }

    @Override
    public GenerationResult feature(class_3218 world, class_2338 basePos) {
        class_5819 random = world.method_8409();
        class_1923 chunkPos = new class_1923(basePos);
        int startX = chunkPos.method_8326();
        int startZ = chunkPos.method_8328();

        // Vents are measured from column (8,8), the same centre VolcanicTerrain uses for its cone
        // and crater.
        int centerX = 8;
        int centerZ = 8;

        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                double distance = Math.sqrt(Math.pow(x - centerX, 2) + Math.pow(z - centerZ, 2));

                class_2338 surface = world.method_8598(class_2902.class_2903.field_13202, new class_2338(startX + x, world.method_31607(), startZ + z));
                class_2338 below = surface.method_10074();

                // Only columns whose block below the surface is one of the cone's two blocks get
                // any change.
                boolean basaltic = world.method_8320(below).method_27852(class_2246.field_22091) || world.method_8320(below).method_27852(class_2246.field_23869);
                if (basaltic) {
                    // Each branch makes its own draw. A draw under 0.12 turns the block below into
                    // field_10092; otherwise a second draw under 0.08 raises a spike, about 7% of
                    // columns overall. The spike loop is inclusive, so it places spikeHeight + 1
                    // blocks.
                    if (random.method_43057() < 0.12f) {
                        world.method_8501(below, class_2246.field_10092.method_9564());
                    } else if (random.method_43057() < 0.08f && world.method_8320(surface).method_26215()) {
                        int spikeHeight = 1 + random.method_43048(2);
                        for (int y = 0; y <= spikeHeight; y++) {
                            world.method_8501(surface.method_10086(y), class_2246.field_22091.method_9564());
                        }
                    }

                    // A distance under 2.5 admits 21 columns: the 5x5 square around the centre
                    // minus its corners, so (10,9) at about 2.24 counts and (10,10) at about 2.83
                    // does not. A spike just built fills the surface, so that column gets no vent.
                    if (distance < 2.5 && random.method_43057() < 0.1f && world.method_8320(surface).method_26215()) {
                        world.method_8501(surface, class_2246.field_17350.method_9564());
                    }
                }
            }
        }

        return GenerationResult.success(basePos, 1, "Added magma pockets, basalt spikes, and smoke vents.");
    }
}
