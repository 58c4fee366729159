/*
 * Raises a dome of hills capped mostly with field_10402 around basePos, clipped to the chunk that
 * holds it. It uses the same three passes as BadlandsTerrain: a rise per column in a disc, a 3x3
 * average, then block stacks. It lays no pad, so each stack starts where method_8598 reports for
 * that column. columnRandom makes jitter and top blocks repeatable, while the 10% field_28680 swap
 * draws from world.method_8409().
 */
package fabric.dailyexpansion.terrain;

import com.fentevan.api.GenerationResult;
import com.fentevan.api.Terrain;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1923;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_5819;

/**
 * Mushroom hills with rolling domes.
 */
public class MushroomIslandTerrain extends Terrain {

    /**
     * Mixes the origin's method_10063, both offsets times distinct constants and the world's
     * method_8412 by XOR. Rebuilding it for a column in the placement pass gives the same seed as
     * in the height pass.
     */
    private class_5819 columnRandom(class_3218 world, class_2338 origin, int dx, int dz) {
        long seed = origin.method_10063() ^ (dx * 341873128712L) ^ (dz * 132897987541L) ^ world.method_8412();
        return class_5819.method_43049(seed);
    }

    @Override
    public GenerationResult place(class_3218 world, class_2338 basePos, int chunkSpan) {
        if (chunkSpan <= 0) {
            return GenerationResult.failure(basePos, chunkSpan, "Mushroom island terrain requires a positive size.");
        }

        class_5819 random = world.method_8409();
        // Span 2 gives radius 6 and maxRise 3.0 (raised from 2.7); span 5 gives radius 15 and
        // maxRise 6.75.
        int radius = Math.min(Math.max(chunkSpan, 1) * 3, 48);
        int radiusSquared = radius * radius;
        double maxRise = Math.max(3.0, radius * 0.45);

        class_1923 chunkPos = new class_1923(basePos);
        int minX = chunkPos.method_8326();
        int maxX = chunkPos.method_8327();
        int minZ = chunkPos.method_8328();
        int maxZ = chunkPos.method_8329();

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
                double jitter = (columnRng.method_43058() * 0.12) - 0.06;

                // The floor here is 1 rather than 2. At radius 6, a column at distance 4 has
                // falloff 0.33 and smooth about 0.23, so with no jitter 0.68 rounds to 1.
                int rise = Math.max(1, (int) Math.round((smooth + jitter) * maxRise));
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
            // Neighbours beyond the rim are skipped, so rim columns average fewer values. Nine
            // rises summing 20 give round(2.22) = 2.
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
            // Columns of the disc outside basePos's chunk are dropped, since the disc can reach 48
            // blocks out.
            if (basePosition.method_10263() < minX || basePosition.method_10263() > maxX || basePosition.method_10260() < minZ || basePosition.method_10260() > maxZ) {
                continue;
            }

            class_2338 surface = world.method_8598(class_2902.class_2903.field_13202, basePosition);

            for (int dy = 0; dy < rise; dy++) {
                class_2338 placePos = surface.method_10086(dy);
                boolean top = dy == rise - 1;

                if (top) {
                    // The two draws are separate: 12% gives field_28681, 18% of the rest (about
                    // 16% overall) gives field_10520, and the remaining 72% or so gives
                    // field_10402.
                    boolean mossy = columnRng.method_43057() < 0.12f;
                    boolean podzol = !mossy && columnRng.method_43057() < 0.18f;
                    if (mossy) {
                        world.method_8501(placePos, class_2246.field_28681.method_9564());
                    } else if (podzol) {
                        world.method_8501(placePos, class_2246.field_10520.method_9564());
                    } else {
                        world.method_8501(placePos, class_2246.field_10402.method_9564());
                    }
                } else {
                    world.method_8501(placePos, class_2246.field_10566.method_9564());
                }
            }

            // Underpatch beneath the raised hills.
            world.method_8501(surface.method_10074(), class_2246.field_10566.method_9564());

            // This replaces the stack's first block, not its top, using the world's random rather
            // than the column's.
            if (random.method_43057() < 0.1f) {
                world.method_8501(surface, class_2246.field_28680.method_9564());
            }
        }

        return GenerationResult.success(basePos, chunkSpan, "Raised rolling mycelium hills for mushroom growth.");
    }

    private long key(int dx, int dz) {
        // dz is masked to 32 bits so its sign cannot reach dx's half; (int)(k >> 32) and (int)k in
        // place undo the packing.
        return ((long) dx << 32) ^ (dz & 0xFFFFFFFFL);
    }
}
