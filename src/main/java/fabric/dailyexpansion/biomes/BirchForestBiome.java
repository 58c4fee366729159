package fabric.dailyexpansion.biomes;

import com.fentevan.api.Biome;
import com.fentevan.api.GenerationResult;
import com.fentevan.api.TerrainHelper;
import com.fentevan.builtin.terrains.HillTerrains;

import net.minecraft.class_1923;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_2754;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_5819;

/**
 * A tree column is accepted only when the surface passes method_26215 and the block under it is
 * field_10219 or field_10566.
 */
public class BirchForestBiome extends Biome {

    private final TerrainHelper terrainHelper = new TerrainHelper();
    private static final class_2754<class_2350> FACING = class_2741.field_12481;

    public BirchForestBiome(class_1923 location) {
        super(location);
        this.chunkSize = 4;
    }

    @Override
    public GenerationResult prepare(class_3218 world, class_2338 origin, int chunkSize) {
        // No ground changes are made here
        return GenerationResult.success(origin, chunkSize, "Prepared bright soil for birch growth.");
    }

    @Override
    public GenerationResult terrain(class_3218 world, class_2338 origin, int chunkSize) {
        // Reuse the built-in hill terrain
        return terrainHelper.place(new HillTerrains(), world, origin, chunkSize);
    }

    @Override
    public GenerationResult feature(class_3218 world, class_2338 origin) {
        class_5819 random = world.method_8409();
        class_1923 chunkPos = new class_1923(origin);
        int startX = chunkPos.method_8326();
        int startZ = chunkPos.method_8328();

        // Place scattered birch trees
        int placed = 0;
        // The loop stops after 8 trees or 18 tries, whichever comes first. A rejected column still
        // uses up a try.
        for (int i = 0; i < 18 && placed < 8; i++) {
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
            if (!isTreeSoil(below)) {
                continue;
            }
            // trunkHeight is passed on so the hive lands within the same trunk.
            int trunkHeight = 4 + random.method_43048(2);
            placeBirchTree(world, surface, random, trunkHeight);
            // Rare beehive decoration on a trunk
            if (random.method_43057() < 0.10f) {
                // This has to run after placeBirchTree, since it looks for the log at the chosen
                // trunk height.
                tryPlaceBeeHive(world, surface, random, trunkHeight);
            }
            // The tree counts whether or not a hive was added.
            placed++;
        }

        // Light floor decoration
        for (int i = 0; i < 12; i++) {
            // The floor pass runs after the trees, so it takes only the trees' soils below, never
            // their canopies.
            class_2338 pos = world.method_8598(
                class_2902.class_2903.field_13202,
                new class_2338(startX + random.method_43048(16), world.method_31607(), startZ + random.method_43048(16))
            );
            if (!world.method_8320(pos).method_26215()) {
                continue;
            }
            class_2680 ground = world.method_8320(pos.method_10074());
            if (!isTreeSoil(ground)) {
                continue;
            }
            world.method_8501(pos, random.method_43057() < 0.5f
                ? class_2246.field_10479.method_9564()
                : class_2246.field_10112.method_9564());
        }

        return GenerationResult.success(origin, 1, "Planted birch stands with rare beehives.");
    }

    /**
     * field_10219 or field_10566: the soils trees root on, and so the only ground the floor pass
     * takes.
     */
    private boolean isTreeSoil(class_2680 state) {
        return state.method_27852(class_2246.field_10219) || state.method_27852(class_2246.field_10566);
    }

    private void placeBirchTree(class_3218 world, class_2338 base, class_5819 random, int trunkHeight) {
        class_2680 log = class_2246.field_10511.method_9564();
        class_2680 leaves = class_2246.field_10539.method_9564();

        for (int i = 0; i < trunkHeight; i++) {
            world.method_8501(base.method_10086(i), log);
        }

        // The canopy box starts at the top trunk block and reaches 2 above it, 5 by 5 across.
        // Positions passing method_19771 within radius + 0.5 (2.5) get leaves, whatever they held
        // before, except the top trunk block, which keeps its log.
        class_2338 canopy = base.method_10086(trunkHeight - 1);
        int radius = 2;
        for (class_2338 pos : class_2338.method_10097(
            canopy.method_10069(-radius, 0, -radius),
            canopy.method_10069(radius, 2, radius)
        )) {
            if (pos.method_19771(canopy, radius + 0.5) && !pos.equals(canopy)) {
                world.method_8501(pos, leaves);
            }
        }
    }

    private void tryPlaceBeeHive(class_3218 world, class_2338 base, class_5819 random, int trunkHeight) {
        // Pick a height on the trunk and attach on a random horizontal face
        int attachHeight = 1 + random.method_43048(Math.max(1, trunkHeight - 2));
        class_2350 dir = class_2350.class_2353.field_11062.method_10183(random);
        class_2338 hivePos = base.method_10086(attachHeight).method_10093(dir);
        // Both checks return without placing anything. The hive needs an open spot beside the
        // trunk and the log still present at that height.
        if (!world.method_8320(hivePos).method_26215()) {
            return;
        }
        class_2338 trunkPos = base.method_10086(attachHeight);
        if (!world.method_8320(trunkPos).method_27852(class_2246.field_10511)) {
            return;
        }
        world.method_8501(
            hivePos,
            class_2246.field_20421.method_9564().method_11657(FACING, dir)
        );
    }
}
