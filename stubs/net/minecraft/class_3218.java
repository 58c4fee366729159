// Stand-in for Minecraft's server world (the host is not rebuilt here). Blocks are kept in memory:
// a thin flat ground (dirt under grass) lies at the bottom of the world, and everything else is air
// until something is placed. Blocks are not saved; the state manager and the time of day are.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_3218 extends class_1937 {
    private static final int BOTTOM_Y = -64;
    private static final int GROUND_LAYERS = 4;

    private final class_5321<class_1937> key;
    private final long seed;
    private final class_5819 random;
    private final class_26 stateManager;
    private final class_2784 border = new class_2784();
    private final List<class_3222> players = new ArrayList<>();
    /** Placed blocks by packed position; a position missing here holds the flat ground or air. */
    private final Map<Long, class_2680> blocks = new HashMap<>();
    /** For each column that was written, the y one above its highest non-air block. */
    private final Map<Long, Integer> surface = new HashMap<>();
    private long timeOfDay;
    private class_2338 spawn = new class_2338(0, BOTTOM_Y + GROUND_LAYERS, 0);

    public class_3218(class_5321<class_1937> key, long seed, class_26 stateManager) {
        this.key = key;
        this.seed = seed;
        this.random = class_5819.method_43049(seed);
        this.stateManager = stateManager;
    }

    public class_2680 method_8320(class_2338 pos) {
        class_2680 state = blocks.get(pos.method_10063());
        if (state != null) {
            return state;
        }
        int y = pos.method_10264();
        if (y < BOTTOM_Y || y >= BOTTOM_Y + GROUND_LAYERS) {
            return class_2246.field_10124.method_9564();
        }
        return y == BOTTOM_Y + GROUND_LAYERS - 1 ? class_2246.field_10219.method_9564() : class_2246.field_10566.method_9564();
    }

    public boolean method_8501(class_2338 pos, class_2680 state) {
        return this.method_8652(pos, state, 3);
    }

    /**
     * flags are ignored and nothing but the stored block and surface changes; true comes back even
     * for an unchanged state or a y outside the build height, where Minecraft's world returns
     * false.
     */
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        int x = pos.method_10263();
        int y = pos.method_10264();
        int z = pos.method_10260();
        blocks.put(pos.method_10063(), state);
        int top = this.method_8624(class_2902.class_2903.field_13202, x, z);
        if (!state.method_26215() && y >= top) {
            surface.put(column(x, z), y + 1);
        } else if (state.method_26215() && y == top - 1) {
            // The top block went: walk down to the next non-air block.
            int height = y;
            while (height > BOTTOM_Y && this.method_8320(new class_2338(x, height - 1, z)).method_26215()) {
                height--;
            }
            surface.put(column(x, z), height);
        }
        return true;
    }

    /**
     * type is ignored since one heightmap is kept; Minecraft keeps several types per chunk.
     */
    public int method_8624(class_2902.class_2903 type, int x, int z) {
        return surface.getOrDefault(column(x, z), BOTTOM_Y + GROUND_LAYERS);
    }

    public class_2338 method_8598(class_2902.class_2903 type, class_2338 pos) {
        return new class_2338(pos.method_10263(), this.method_8624(type, pos.method_10263(), pos.method_10260()), pos.method_10260());
    }

    public int method_31607() {
        return BOTTOM_Y;
    }

    public class_2818 method_8497(int chunkX, int chunkZ) {
        return new class_2818(new class_1923(chunkX, chunkZ));
    }

    public class_5819 method_8409() {
        return random;
    }

    public long method_8412() {
        return seed;
    }

    public long method_8532() {
        return timeOfDay;
    }

    /** The host advances the time of day with each tick, and sets it from the save. */
    public void setTimeOfDay(long timeOfDay) {
        this.timeOfDay = timeOfDay;
    }

    public class_2338 method_43126() {
        return spawn;
    }

    /**
     * angle is dropped; Minecraft stores it with the spawn point.
     */
    public void method_8554(class_2338 pos, float angle) {
        this.spawn = new class_2338(pos.method_10263(), pos.method_10264(), pos.method_10260());
    }

    public class_2784 method_8621() {
        return border;
    }

    public class_26 method_17983() {
        return stateManager;
    }

    public class_5321<class_1937> method_27983() {
        return key;
    }

    /** The players in this world; the host adds them. */
    public List<class_3222> method_18456() {
        return players;
    }

    private static long column(int x, int z) {
        return ((long) x << 32) ^ (z & 0xFFFFFFFFL);
    }
}
