/*
 * Decorates one chunk of a three-chunk mushroom island built by MushroomIslandTerrain through
 * TerrainHelper; prepare only returns a success result. feature makes four tries at a huge
 * mushroom on empty surface columns, then ten tries at field_10559 or field_10251 on empty columns
 * that already sit on field_10402. placeHugeMushroom stacks a field_10556 stem and tops it with a
 * field_10240 or field_10580 cap, picked by the coin flip the caller passes in.
 */
package fabric.dailyexpansion.biomes;

import com.fentevan.api.Biome;
import com.fentevan.api.GenerationResult;
import com.fentevan.api.TerrainHelper;

import fabric.dailyexpansion.terrain.MushroomIslandTerrain;

import net.minecraft.class_1923;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_5819;

public class MushroomIslandBiome extends Biome {

    private final TerrainHelper terrainHelper = new TerrainHelper();

    public MushroomIslandBiome(class_1923 location) {
        super(location);
        this.chunkSize = 3;
    }

    @Override
    public GenerationResult prepare(class_3218 world, class_2338 origin, int chunkSize) {
        return GenerationResult.success(origin, chunkSize, "Saturated the soil with spores for mushrooms.");
    }

    @Override
    public GenerationResult terrain(class_3218 world, class_2338 origin, int chunkSize) {
        return terrainHelper.place(new MushroomIslandTerrain(), world, origin, chunkSize);
    }

    @Override
    public GenerationResult feature(class_3218 world, class_2338 origin) {
        class_5819 random = world.method_8409();
        class_1923 chunkPos = new class_1923(origin);
        int startX = chunkPos.method_8326();
        int startZ = chunkPos.method_8328();

        // Plant giant mushrooms
        for (int i = 0; i < 4; i++) {
            class_2338 base = world.method_8598(
                class_2902.class_2903.field_13202,
                new class_2338(startX + random.method_43048(16), world.method_31607(), startZ + random.method_43048(16))
            );
            if (!world.method_8320(base).method_26215()) {
                continue;
            }
            // Huge mushrooms take any ground, which is turned into field_10402 first; the
            // small-mushroom pass later accepts only field_10402.
            if (!world.method_8320(base.method_10074()).method_27852(class_2246.field_10402)) {
                world.method_8501(base.method_10074(), class_2246.field_10402.method_9564());
            }
            // Nothing past base is checked, so stem and cap replace whatever they meet.
            placeHugeMushroom(world, base, random, random.method_43056());
        }

        // Scatter small mushrooms
        for (int i = 0; i < 10; i++) {
            class_2338 pos = world.method_8598(
                class_2902.class_2903.field_13202,
                new class_2338(startX + random.method_43048(16), world.method_31607(), startZ + random.method_43048(16))
            );
            // Columns that fail either test are skipped; no ground is converted here.
            if (world.method_8320(pos).method_26215() && world.method_8320(pos.method_10074()).method_27852(class_2246.field_10402)) {
                world.method_8501(
                    pos,
                    random.method_43056() ? class_2246.field_10559.method_9564() : class_2246.field_10251.method_9564()
                );
            }
        }

        return GenerationResult.success(origin, 1, "Planted towering caps and scattered small mushrooms.");
    }

    private void placeHugeMushroom(class_3218 world, class_2338 base, class_5819 random, boolean red) {
        // Stems run 3 to 5 blocks, since method_43048(3) adds 0 to 2.
        int stemHeight = 3 + random.method_43048(3);
        class_2680 stem = class_2246.field_10556.method_9564();
        for (int i = 0; i < stemHeight; i++) {
            world.method_8501(base.method_10086(i), stem);
        }

        // The cap starts at base.method_10086(stemHeight), the block just past the top stem block.
        class_2338 capCenter = base.method_10086(stemHeight);
        class_2680 mushroom = red ? class_2246.field_10240.method_9564() : class_2246.field_10580.method_9564();
        for (class_2338 pos : class_2338.method_10097(
            capCenter.method_10069(-2, 0, -2),
            capCenter.method_10069(2, 1, 2)
        )) {
            // Of the 5 by 2 by 5 box, 50 positions, only those passing method_19771 within 2.5 get
            // cap blocks; unlike the tree canopies, capCenter itself is included.
            if (pos.method_19771(capCenter, 2.5)) {
                world.method_8501(pos, mushroom);
            }
        }
    }
}
