/*
 * Produces a jungle area five chunks in size over HillTerrains, placed through TerrainHelper;
 * prepare only returns a success result. feature, on the single chunk holding origin, first tries
 * 18 random columns to plant at most six trees on ground accepted by isTreeSoil, then tries 20
 * columns for ground cover on that same ground. placeJungleTree builds a field_10306 trunk with a
 * field_10335 canopy plus up to three extra leaves, and hands every leaf it places to
 * maybeHangVine, which may hang field_10597 beside it.
 */
package fabric.dailyexpansion.biomes;

import com.fentevan.api.Biome;
import com.fentevan.api.GenerationResult;
import com.fentevan.api.TerrainHelper;
import com.fentevan.builtin.terrains.HillTerrains;

import net.minecraft.class_1923;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2541;
import net.minecraft.class_2680;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_5819;

public class JungleBiome extends Biome {

    private final TerrainHelper terrainHelper = new TerrainHelper();

    public JungleBiome(class_1923 location) {
        super(location);
        this.chunkSize = 5;
    }

    @Override
    public GenerationResult prepare(class_3218 world, class_2338 origin, int chunkSize) {
        return GenerationResult.success(origin, chunkSize, "Thickened humidity for jungle growth.");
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

        int treesPlaced = 0;
        for (int i = 0; i < 18 && treesPlaced < 6; i++) {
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
            // A try on any other ground is used up without counting toward treesPlaced.
            if (isTreeSoil(below)) {
                placeJungleTree(world, surface, random);
                treesPlaced++;
            }
        }

        // Sprinkle foliage
        for (int i = 0; i < 20; i++) {
            class_2338 pos = world.method_8598(
                class_2902.class_2903.field_13202,
                new class_2338(startX + random.method_43048(16), world.method_31607(), startZ + random.method_43048(16))
            );
            if (!world.method_8320(pos).method_26215()) {
                continue;
            }
            // Foliage goes only on the trees' soils, so none lands on the canopies just grown.
            class_2680 ground = world.method_8320(pos.method_10074());
            if (!isTreeSoil(ground)) {
                continue;
            }
            // The two draws are independent: field_46283 comes out 20% of the time, field_10211
            // 0.8 × 0.35 = 28%, and the coin flip splits the remaining 52% into 26% each for
            // field_10214 and field_10112.
            if (random.method_43057() < 0.2f) {
                world.method_8501(pos, class_2246.field_46283.method_9564());
            } else if (random.method_43057() < 0.35f) {
                world.method_8501(pos, class_2246.field_10211.method_9564());
            } else {
                world.method_8501(pos, random.method_43056() ? class_2246.field_10214.method_9564() : class_2246.field_10112.method_9564());
            }
        }

        // Reports size 1 for the single chunk decorated.
        return GenerationResult.success(origin, 1, "Grew jungle trees with vines and dense undergrowth.");
    }

    /**
     * field_10219, field_10566 or field_28681: the soils trees root on, and so the only ground
     * foliage takes.
     */
    private boolean isTreeSoil(class_2680 state) {
        return state.method_27852(class_2246.field_10219) || state.method_27852(class_2246.field_10566) || state.method_27852(class_2246.field_28681);
    }

    private void placeJungleTree(class_3218 world, class_2338 base, class_5819 random) {
        // method_43048(4) adds 0 to 3, so trunks run 6 to 9 blocks.
        int trunkHeight = 6 + random.method_43048(4);
        class_2680 log = class_2246.field_10306.method_9564();
        class_2680 leaves = class_2246.field_10335.method_9564();

        for (int i = 0; i < trunkHeight; i++) {
            world.method_8501(base.method_10086(i), log);
        }

        // As with the birch trees, the canopy box starts at the top trunk block, which keeps its
        // log.
        class_2338 canopy = base.method_10086(trunkHeight - 1);
        int radius = 2;
        for (class_2338 pos : class_2338.method_10097(
            canopy.method_10069(-radius, 0, -radius),
            canopy.method_10069(radius, 2, radius)
        )) {
            // Leaves overwrite whatever is in the box except the centre log, and each one gets its
            // own vine roll.
            if (pos.method_19771(canopy, radius + 0.5) && !pos.equals(canopy)) {
                world.method_8501(pos, leaves);
                maybeHangVine(world, pos, random);
            }
        }

        // A few random leaves above
        for (int i = 0; i < 3; i++) {
            // The vertical offset is 1 or 2 from the canopy centre and each horizontal offset is
            // -1, 0 or 1, so the extras stay within the 3 by 3 around the trunk; the same spot may
            // be drawn twice.
            class_2338 extra = canopy.method_10086(1 + random.method_43048(2)).method_10069(random.method_43048(3) - 1, 0, random.method_43048(3) - 1);
            // Only empty positions take an extra leaf, so these never replace canopy leaves or the
            // trunk.
            if (world.method_8320(extra).method_26215()) {
                world.method_8501(extra, leaves);
                maybeHangVine(world, extra, random);
            }
        }
    }

    private void maybeHangVine(class_3218 world, class_2338 leafPos, class_5819 random) {
        // 25% of leaves get a vine; the rest return at once.
        if (random.method_43057() < 0.25f) {
            class_2350 dir = class_2350.class_2353.field_11062.method_10183(random);
            class_2338 vinePos = leafPos.method_10093(dir);
            // One or two segments: segment i sits at vinePos.method_10087(i), the first at vinePos
            // itself.
            int segments = 1 + random.method_43048(2);
            for (int i = 0; i < segments; i++) {
                class_2338 place = vinePos.method_10087(i);
                // Stopping at the first non-empty block means a vine never replaces a block and
                // never continues past one.
                if (!world.method_8320(place).method_26215()) {
                    break;
                }
                // The vine clings to the face pointing back toward the leaf
                world.method_8501(
                    place,
                    class_2246.field_10597.method_9564().method_11657(class_2541.method_10828(dir.method_10153()), true)
                );
            }
        }
    }
}
