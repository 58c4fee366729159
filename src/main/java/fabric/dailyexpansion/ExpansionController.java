/*
 * Drives a world that grows by one chunk per in-game day around a fixed center. On server start
 * and on overworld load it fixes the center chunk, builds a 5x5 platform, clears a 25x25-chunk
 * area around the center, pastes a starter forest and then sizes the world border. Each overworld
 * tick repeats those flag-guarded setup steps. While the time of day is at most 1000 on a new day,
 * it also fills the next chunk of an outward square spiral with a randomly chosen biome. All
 * progress lives in DailyExpansionState, whose flags make each setup step run once per world.
 */
package fabric.dailyexpansion;

import com.fentevan.api.Biome;
import com.fentevan.api.BiomeHelper;
import com.fentevan.api.GenerationResult;
import com.fentevan.builtin.biomes.DesertBiome;
import com.fentevan.builtin.biomes.ForestBiome;
import com.fentevan.builtin.biomes.MountainBiome;
import com.fentevan.builtin.biomes.PlainsBiome;
import com.fentevan.builtin.biomes.SwampBiome;

import fabric.dailyexpansion.biomes.BadlandsBiome;
import fabric.dailyexpansion.biomes.BirchForestBiome;
import fabric.dailyexpansion.biomes.FlowerForestBiome;
import fabric.dailyexpansion.biomes.JungleBiome;
import fabric.dailyexpansion.biomes.LakeIslandBiome;
import fabric.dailyexpansion.biomes.MushroomIslandBiome;
import fabric.dailyexpansion.biomes.SpruceForestBiome;
import fabric.dailyexpansion.biomes.VolcanicBiome;

import java.util.List;
import java.util.function.Function;

import net.minecraft.class_1923;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2784;
import net.minecraft.class_2818;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_5819;
import net.minecraft.server.MinecraftServer;

public class ExpansionController {
    /**
     * Y level of the platform blocks; the spawn point and the corner markers sit one block above,
     * at 97.
     */
    private static final int PLATFORM_HEIGHT = 96;
    /**
     * Must stay odd: half is PLATFORM_SIZE / 2, so 5 gives offsets -2..2, while an even size such
     * as 4 would still span -2..2 and build 5 wide.
     */
    private static final int PLATFORM_SIZE = 5; // 5x5
    /**
     * maybeExpand accepts times of day from 0 to 1000 inclusive; a day whose window passes with no
     * overworld tick gets no chunk, and later days do not make it up.
     */
    private static final int SUNRISE_WINDOW = 1000; // how many ticks after sunrise to allow check

    private final BiomeHelper biomeHelper = new BiomeHelper();
    /**
     * Order matters only as indexes for pickBiome; each factory takes the target chunk position
     * and builds a new biome for it.
     */
    private final List<Function<class_1923, Biome>> biomeFactories = List.of(
        PlainsBiome::new,
        ForestBiome::new,
        MountainBiome::new,
        SwampBiome::new,
        DesertBiome::new,
        BadlandsBiome::new,
        MushroomIslandBiome::new,
        LakeIslandBiome::new,
        FlowerForestBiome::new,
        SpruceForestBiome::new,
        BirchForestBiome::new,
        JungleBiome::new,
        VolcanicBiome::new
    );

    /**
     * Takes method_30002 as the overworld without the isOverworld check the other handlers use,
     * and skips all setup when it returns null.
     */
    public void onServerStarted(MinecraftServer server) {
        class_3218 overworld = server.method_30002();
        if (overworld != null) {
            DailyExpansionState state = DailyExpansionState.get(overworld);
            // Make sure the starting chunk is quickly available and marked before first players join.
            this.ensureCenter(overworld, state);
            // ensurePlatform needs the center from ensureCenter; prepareVoidStart then clears the
            // platform area and lays the platform again, so the platform still exists after this
            // order.
            this.ensurePlatform(overworld, state);
            this.prepareVoidStart(overworld, state);
            this.updateBorder(overworld, state);
        }
    }

    /**
     * Runs the same sequence as onServerStarted; because of the state flags, the work is done only
     * once even though both handlers run it.
     */
    public void onWorldLoad(class_3218 world) {
        if (!this.isOverworld(world)) {
            return;
        }
        DailyExpansionState state = DailyExpansionState.get(world);
        this.ensureCenter(world, state);
        this.ensurePlatform(world, state);
        this.prepareVoidStart(world, state);
        this.updateBorder(world, state);
    }

    /**
     * Repeats the guarded setup steps, each of which returns at once after its flag is set, then
     * leaves the daily decision to maybeExpand; on this path the border is resized only inside
     * expandOneChunk.
     */
    public void onWorldTick(class_3218 world) {
        if (!this.isOverworld(world)) {
            return;
        }

        DailyExpansionState state = DailyExpansionState.get(world);
        this.ensureCenter(world, state);
        this.ensurePlatform(world, state);
        this.prepareVoidStart(world, state);
        this.maybeExpand(world, state);
    }

    private boolean isOverworld(class_3218 world) {
        return world.method_27983().equals(class_1937.field_25179);
    }

    /**
     * Converts the block position from method_43126 to its chunk; this runs only once, because
     * setCenterChunk raises hasCenterChunk.
     */
    private void ensureCenter(class_3218 world, DailyExpansionState state) {
        if (!state.hasCenterChunk()) {
            class_1923 center = new class_1923(world.method_43126());
            state.setCenterChunk(center);
            DailyExpansion.LOGGER.info("Center chunk set to {} for {}", center, world.method_27983().method_29177());
        }
    }

    /**
     * Fetches the center chunk with method_8497 before clearing it, then lays the platform and
     * resizes the border; platformBuilt is set last, so if an earlier step throws, the sequence
     * runs again on the next tick.
     */
    private void ensurePlatform(class_3218 world, DailyExpansionState state) {
        class_1923 center = state.centerChunk();
        if (state.platformBuilt()) {
            return;
        }

        world.method_8497(center.field_9181, center.field_9180);
        this.clearChunk(world, center);
        this.buildPlatform(world, center);
        this.updateBorder(world, state);
        state.setPlatformBuilt(true);
        DailyExpansion.LOGGER.info("Built starting platform at chunk {}", center);
    }

    /**
     * Centres the square on the chunk's method_33940/method_33942 coordinates: with half 2 it sets
     * 25 blocks from -2 to +2 on each axis at Y 96, then puts the spawn one block above the middle
     * block.
     */
    private void buildPlatform(class_3218 world, class_1923 centerChunk) {
        int half = PLATFORM_SIZE / 2;
        class_2338.class_2339 mutable = new class_2338.class_2339();
        int baseY = PLATFORM_HEIGHT;
        int centerX = centerChunk.method_33940();
        int centerZ = centerChunk.method_33942();

        for (int dx = -half; dx <= half; dx++) {
            for (int dz = -half; dz <= half; dz++) {
                mutable.method_10103(centerX + dx, baseY, centerZ + dz);
                world.method_8652(mutable, class_2246.field_10056.method_9564(), 3);
            }
        }

        class_2338 spawn = new class_2338(centerX, baseY + 1, centerZ);
        world.method_8554(spawn, 0.0F);

        // Simple torch markers at each corner
        int[][] offsets = { { -half, -half }, { -half, half }, { half, -half }, { half, half } };
        for (int[] offset : offsets) {
            mutable.method_10103(centerX + offset[0], baseY + 1, centerZ + offset[1]);
            world.method_8652(mutable, class_2246.field_10336.method_9564(), 2);
        }
    }

    /**
     * Acts only on the center chunk (Chebyshev distance 0) and only while platformBuilt is false;
     * it clears that chunk, builds the platform and resizes the border.
     */
    private void enforceVoid(class_3218 world, DailyExpansionState state, class_1923 pos) {
        int distance = this.chebyshevDistance(state.centerChunk(), pos);
        if (distance == 0 && !state.platformBuilt()) {
            this.clearChunk(world, pos);
            this.buildPlatform(world, pos);
            state.setPlatformBuilt(true);
            this.updateBorder(world, state);
            return;
        }
    }

    /**
     * Example: time 48500 gives day 2 and time of day 500, so a chunk is expanded if
     * lastExpansionDay is below 2; at time 49500 the time of day is 1500 and the method returns.
     * expandOneChunk stores the day, so later ticks in the same window stop at the second check.
     */
    private void maybeExpand(class_3218 world, DailyExpansionState state) {
        long timeOfDay = world.method_8532() % 24000L;
        long day = world.method_8532() / 24000L;
        if (timeOfDay > SUNRISE_WINDOW) {
            return;
        }
        if (day <= state.lastExpansionDay()) {
            return;
        }
        this.expandOneChunk(world, state, day);
    }

    /**
     * Maps the counter to a ring by taking away whole rings of 8·ring chunks: index 10 loses 8 for
     * ring 1, which leaves offset 2 in ring 2. The radius rises on the first chunk of a new ring,
     * so the border then spans the whole ring while most of it is still unfilled.
     */
    private void expandOneChunk(class_3218 world, DailyExpansionState state, long day) {
        int nextIndex = state.expansions();
        int ring = 1;
        int offsetInRing = nextIndex;

        while (offsetInRing >= 8 * ring) {
            offsetInRing -= 8 * ring;
            ring++;
        }

        class_1923 target = this.spiralOffset(state.centerChunk(), ring, offsetInRing);
        class_5819 random = world.method_8409();
        this.generateChunk(world, target, random);

        // The counter and the day are stored after generateChunk returns even when placement
        // reports failure, so a failed chunk is not tried again.
        state.setExpansions(nextIndex + 1);
        if (ring > state.radius()) {
            state.setRadius(ring);
        }
        state.setLastExpansionDay(day);
        this.updateBorder(world, state);
        this.announceExpansion(world, ring);
    }

    /**
     * Clears the chunk, then pastes the biome from the heightmap surface above the position that
     * method_33943 gives for the world's minimum Y; the size is at least 3, so a chunkSize of 1
     * becomes 3.
     */
    private void generateChunk(class_3218 world, class_1923 pos, class_5819 random) {
        class_2818 chunk = world.method_8497(pos.field_9181, pos.field_9180);
        this.clearChunk(world, chunk.method_12004());

        Biome biome = this.pickBiome(pos, random);
        class_2338 center = pos.method_33943(world.method_31607());
        class_2338 surface = world.method_8598(class_2902.class_2903.field_13202, center);
        int size = Math.max(3, biome.chunkSize);

        GenerationResult result = this.biomeHelper.place(biome, world, surface, size);
        if (result.success()) {
            DailyExpansion.LOGGER.info("Expanded chunk {} with {}: {}", pos, biome.getClass().getSimpleName(), result.message());
        } else {
            DailyExpansion.LOGGER.warn("Chunk {} expansion failed: {}", pos, result.message());
        }
    }

    private Biome pickBiome(class_1923 pos, class_5819 random) {
        // Passes the list size, 13, as the bound to the world's random source and uses the result
        // as an index into the factory list.
        Function<class_1923, Biome> factory = this.biomeFactories.get(random.method_43048(this.biomeFactories.size()));
        return factory.apply(pos);
    }

    /**
     * Sends the same text to each player in the world's method_18456 list; the number shown is the
     * ring of the chunk just filled, not the count of expansions.
     */
    private void announceExpansion(class_3218 world, int radius) {
        class_2561 message = class_2561.method_43470("Sunrise expands the frontier. New terrain now surrounds ring " + radius + ".");
        world.method_18456().forEach(player -> player.method_7353(message, false));
    }

    /**
     * Walks the 8·ring cells of a square ring along z = -ring, then x = ring, then z = ring, then
     * x = -ring; adding ring to the index starts the walk at x = 0 on the z = -ring edge. For ring
     * 1, index 0 gives (0, -1), 1 gives (1, -1), 2 gives (1, 0), 6 gives (-1, 0) and 7 wraps to
     * (-1, -1).
     */
    private class_1923 spiralOffset(class_1923 center, int ring, int offsetInRing) {
        if (ring <= 0) {
            return center;
        }

        int perimeter = 8 * ring;
        int offset = (offsetInRing + ring) % perimeter;
        int segmentA = 2 * ring + 1; // top edge
        int segmentB = segmentA + 2 * ring; // right edge
        int segmentC = segmentB + 2 * ring; // bottom edge

        int x;
        int z;

        // The four branches hold 2·ring+1, 2·ring, 2·ring and 2·ring-1 cells, which add up to
        // 8·ring, so each cell of the ring is reached exactly once.
        if (offset < segmentA) { // top edge left->right
            x = -ring + offset;
            z = -ring;
        } else if (offset < segmentB) { // right edge top->bottom
            int k = offset - segmentA;
            x = ring;
            z = -ring + 1 + k;
        } else if (offset < segmentC) { // bottom edge right->left
            int k = offset - segmentB;
            x = ring - 1 - k;
            z = ring;
        } else { // left edge bottom->top
            int k = offset - segmentC;
            x = -ring;
            z = ring - 1 - k;
        }

        return new class_1923(center.field_9181 + x, center.field_9180 + z);
    }

    /**
     * Removes every non-air block in the chunk from the bottom of the world up to the surface
     * so new biomes can paste cleanly.
     */
    private void clearChunk(class_3218 world, class_1923 pos) {
        // Each of the 256 columns is cleared from method_31607 up to that column's own heightmap
        // value, so the top bound differs per column and nothing above it is touched.
        int startX = pos.method_8326();
        int startZ = pos.method_8328();
        int minY = world.method_31607();
        class_2338.class_2339 mutable = new class_2338.class_2339();

        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                int maxY = world.method_8624(class_2902.class_2903.field_13202, startX + x, startZ + z);
                for (int y = minY; y <= maxY; y++) {
                    mutable.method_10103(startX + x, y, startZ + z);
                    if (!world.method_8320(mutable).method_26215()) {
                        world.method_8652(mutable, class_2246.field_10124.method_9564(), 50);
                    }
                }
            }
        }
    }

    /**
     * The border width is (2·radius+1) chunks of 16 blocks and never less than 16: radius 0 gives
     * 16 and radius 2 gives 80, centred on the same coordinates as the platform.
     */
    private void updateBorder(class_3218 world, DailyExpansionState state) {
        class_2784 border = world.method_8621();
        class_1923 center = state.centerChunk();
        double size = Math.max(16.0, (state.radius() * 2 + 1) * 16.0);
        border.method_11978(center.method_33940(), center.method_33942());
        border.method_11969(size);
    }

    /**
     * Takes the larger of the x and z chunk differences, so every chunk in ring r is at distance r
     * from the center.
     */
    private int chebyshevDistance(class_1923 a, class_1923 b) {
        return Math.max(Math.abs(a.field_9181 - b.field_9181), Math.abs(a.field_9180 - b.field_9180));
    }

    /**
     * On fresh start, clear a wider area around the center chunk and paste a starter biome (Forest)
     * so players spawn into prepared terrain instead of a blank slate.
     */
    private void prepareVoidStart(class_3218 world, DailyExpansionState state) {
        if (state.terrainPrepared()) {
            return;
        }

        class_1923 center = state.centerChunk();
        // Twelve chunks each way clears a 25x25 square of 625 chunks, each scanned column by
        // column by clearChunk, all within a single call.
        int clearRadius = 12; // chunks outward to clear at the start
        for (int dx = -clearRadius; dx <= clearRadius; dx++) {
            for (int dz = -clearRadius; dz <= clearRadius; dz++) {
                this.clearChunk(world, new class_1923(center.field_9181 + dx, center.field_9180 + dz));
            }
        }

        Biome startBiome = new ForestBiome(center);
        class_2338 centerPos = center.method_33943(world.method_31607());
        class_2338 surface = world.method_8598(class_2902.class_2903.field_13202, centerPos);
        // The floor here is 1, while daily expansions use a floor of 3.
        int size = Math.max(1, startBiome.chunkSize);
        GenerationResult startResult = this.biomeHelper.place(startBiome, world, surface, size);
        if (!startResult.success()) {
            DailyExpansion.LOGGER.warn("Failed to place starter biome: {}", startResult.message());
        }
        // The clear above reaches the platform's height and takes the platform with it, so it is
        // laid again, after the starter forest so that the forest is not pasted on top of it.
        this.buildPlatform(world, center);

        // Set only after the platform has been laid again, so the whole pass runs once per world.
        state.setTerrainPrepared(true);
    }
}
