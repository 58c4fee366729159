/*
 * Raises a terracotta hill around basePos, clipped to the chunk that holds it. place lays a pad,
 * works out a rise for every column in a disc, averages each rise with its neighbours, then stacks
 * blocks in the columns inside the chunk. Rises are kept in maps keyed by key(dx, dz). Each
 * column's jitter and top block come from columnRandom, so they depend only on the world, basePos
 * and the offset. The 10% surface swap instead draws from world.method_8409().
 */
package fabric.dailyexpansion.terrain;

import com.fentevan.api.GenerationResult;
import com.fentevan.api.Terrain;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1923;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_5819;

/**
 * Rolling terracotta hills with layered colours.
 */
public class BadlandsTerrain extends Terrain {

    /**
     * Indexed by absolute Y in place, so the bands line up across columns.
     */
    private static final class_2248[] TERRACOTTA_LAYERS = new class_2248[] {
        class_2246.field_10415,
        class_2246.field_10184,
        class_2246.field_10328,
        class_2246.field_10143,
        class_2246.field_10611,
        class_2246.field_10123
    };

    private class_5819 columnRandom(class_3218 world, class_2338 origin, int dx, int dz) {
        // XORs the origin's method_10063, each offset times its own constant, and the world's
        // method_8412. Building it again for the same column gives the same seed, so the placement
        // pass repeats the height pass's stream whatever order the HashMap iterates in.
        long seed = origin.method_10063() ^ (dx * 341873128712L) ^ (dz * 132897987541L) ^ world.method_8412();
        return class_5819.method_43049(seed);
    }

    @Override
    public GenerationResult place(class_3218 world, class_2338 basePos, int chunkSpan) {
        if (chunkSpan <= 0) {
            return GenerationResult.failure(basePos, chunkSpan, "Badlands terrain requires a positive size.");
        }

        class_5819 random = world.method_8409();
        // A span of 1 gives radius 3 and maxRise 3.0, since 1.35 is raised to the floor of 3. The
        // radius stops growing at 48 from a span of 16, where maxRise is 21.6.
        int radius = Math.min(Math.max(chunkSpan, 1) * 3, 48);
        int radiusSquared = radius * radius;
        double maxRise = Math.max(3.0, radius * 0.45);

        class_1923 chunkPos = new class_1923(basePos);
        int minX = chunkPos.method_8326();
        int maxX = chunkPos.method_8327();
        int minZ = chunkPos.method_8328();
        int maxZ = chunkPos.method_8329();

        // The pad covers offsets -3 to 0 from baseY and is laid before any column is measured, so
        // the later method_8598 lookups already see it.
        int baseY = world.method_8598(class_2902.class_2903.field_13202, basePos).method_10264();

        // Fill a small pad under the chunk.
        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                for (int y = -3; y <= 0; y++) {
                    class_2338 padPos = new class_2338(chunkPos.method_8326() + x, baseY + y, chunkPos.method_8328() + z);
                    world.method_8501(padPos, class_2246.field_10415.method_9564());
                }
            }
        }

        Map<Long, Integer> rawHeights = new HashMap<>();
        for (int dx = -radius; dx <= radius; dx++) {
            for (int dz = -radius; dz <= radius; dz++) {
                int distanceSq = dx * dx + dz * dz;
                if (distanceSq > radiusSquared) {
                    continue;
                }

                class_5819 columnRng = columnRandom(world, basePos, dx, dz);
                double distance = Math.sqrt(distanceSq);
                double falloff = 1.0 - (distance / radius);
                double smooth = Math.pow(Math.max(0.0, falloff), 1.35);
                double jitter = (columnRng.method_43058() * 0.12) - 0.06; // subtle micro-relief

                // At radius 3 the centre rounds (1 ± 0.06) × 3 to 3. A rim column at distance 3
                // rounds to 0 and is lifted to the floor of 2.
                int rise = Math.max(2, (int) Math.round((smooth + jitter) * maxRise));
                rawHeights.put(key(dx, dz), rise);
            }
        }

        Map<Long, Integer> smoothed = new HashMap<>();
        for (Map.Entry<Long, Integer> entry : rawHeights.entrySet()) {
            long k = entry.getKey();
            int dx = (int) (k >> 32);
            int dz = (int) k;

            int sum = 0;
            int count = 0;
            // Neighbours outside the disc have no entry and are skipped, so a rim column averages
            // only the ones it has: six rises summing 14 give round(2.33) = 2.
            for (int ox = -1; ox <= 1; ox++) {
                for (int oz = -1; oz <= 1; oz++) {
                    Integer h = rawHeights.get(key(dx + ox, dz + oz));
                    if (h != null) {
                        sum += h;
                        count++;
                    }
                }
            }

            int avg = count == 0 ? entry.getValue() : Math.max(0, Math.round((float) sum / count));
            smoothed.put(k, avg);
        }

        for (Map.Entry<Long, Integer> entry : smoothed.entrySet()) {
            long k = entry.getKey();
            int dx = (int) (k >> 32);
            int dz = (int) k;
            int rise = entry.getValue();
            if (rise <= 0) {
                continue;
            }

            class_5819 columnRng = columnRandom(world, basePos, dx, dz);
            class_2338 basePosition = basePos.method_10069(dx, 0, dz);
            // The disc can reach 48 blocks from basePos, but only columns inside basePos's chunk
            // get blocks.
            if (basePosition.method_10263() < minX || basePosition.method_10263() > maxX || basePosition.method_10260() < minZ || basePosition.method_10260() > maxZ) {
                continue;
            }

            class_2338 surface = world.method_8598(class_2902.class_2903.field_13202, basePosition);

            for (int dy = 0; dy < rise; dy++) {
                class_2338 placePos = surface.method_10086(dy);
                boolean top = dy == rise - 1;

                if (top) {
                    boolean coarse = columnRng.method_43057() < 0.3f;
                    world.method_8501(placePos, coarse ? class_2246.field_10534.method_9564() : class_2246.field_10184.method_9564());
                } else {
                    // floorMod keeps negative Y in range: Y 64 picks index 4 and Y -1 picks index
                    // 5.
                    class_2248 layer = TERRACOTTA_LAYERS[Math.floorMod(placePos.method_10264(), TERRACOTTA_LAYERS.length)];
                    world.method_8501(placePos, layer.method_9564());
                }
            }

            class_2338 sandBase = surface.method_10074();
            // The block under the stack's first block becomes field_10344. A 10% draw then
            // replaces that first block, not the top one, with field_10253.
            world.method_8501(sandBase, class_2246.field_10344.method_9564());

            if (random.method_43057() < 0.1f) {
                world.method_8501(surface, class_2246.field_10253.method_9564());
            }
        }

        return GenerationResult.success(basePos, chunkSpan, "Rolled badlands hills with terracotta layers.");
    }

    private long key(int dx, int dz) {
        // Masking dz keeps a negative dz from sign-extending into dx's bits: key(-1, 2) is
        // 0xFFFFFFFF00000002, which decodes back to -1 and 2.
        return ((long) dx << 32) ^ (dz & 0xFFFFFFFFL);
    }
}
