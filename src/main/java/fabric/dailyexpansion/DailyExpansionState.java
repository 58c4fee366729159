/*
 * Holds the expansion progress for a world: the ring radius, the last day an expansion ran, the
 * center chunk and whether it is set, the platform and terrain flags, and the spiral counter.
 * CODEC reads and writes these fields under fixed keys. TYPE ties that codec and a blank-state
 * factory to one storage key, and get looks the state up through the world. Each setter calls
 * method_80 after a change, so callers must alter the state only through the setters.
 */
package fabric.dailyexpansion;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.class_10741;
import net.minecraft.class_18;
import net.minecraft.class_1923;
import net.minecraft.class_26;
import net.minecraft.class_3218;
import net.minecraft.class_4284;

public class DailyExpansionState extends class_18 {
    private static final String STORAGE_KEY = "dailyexpansion_state";

    /**
     * Every key is optional, and the defaults for radius, last_day and the flags match the field
     * initializers, so a save without last_day reads as -1 and day 0 can still expand. The apply
     * lambda passes the seven decoded values in group order to the private full constructor, so
     * reordering one side means reordering the other.
     */
    public static final Codec<DailyExpansionState> CODEC = RecordCodecBuilder.create(instance -> instance.
        group(
            Codec.INT.optionalFieldOf("radius", 0).forGetter(DailyExpansionState::radius),
            Codec.LONG.optionalFieldOf("last_day", -1L).forGetter(DailyExpansionState::lastExpansionDay),
            class_1923.field_54241.optionalFieldOf("center_chunk", class_1923.field_35107).forGetter(DailyExpansionState::centerChunk),
            Codec.BOOL.optionalFieldOf("has_center", false).forGetter(DailyExpansionState::hasCenterChunk),
            Codec.BOOL.optionalFieldOf("platform_built", false).forGetter(DailyExpansionState::platformBuilt),
            Codec.BOOL.optionalFieldOf("terrain_prepared", false).forGetter(DailyExpansionState::terrainPrepared),
            Codec.INT.optionalFieldOf("expansions", 0).forGetter(DailyExpansionState::expansions)
        )
        .apply(instance, (radius, lastExpansionDay, centerChunk, hasCenterChunk, platformBuilt, terrainPrepared, expansions) -> new DailyExpansionState(
            radius,
            lastExpansionDay,
            centerChunk,
            hasCenterChunk,
            platformBuilt,
            terrainPrepared,
            expansions
        ))
    );

    /**
     * Combines the storage key, a factory built on the private no-arg constructor, the codec and
     * class_4284.field_19212; get passes this object to the world's manager.
     */
    public static final class_10741<DailyExpansionState> TYPE = new class_10741<>(STORAGE_KEY, ctx -> new DailyExpansionState(), ctx -> CODEC, class_4284.field_19212);

    /**
     * ExpansionController calls this again on every world tick instead of keeping the instance.
     */
    public static DailyExpansionState get(class_3218 world) {
        class_26 manager = world.method_17983();
        return manager.method_17924(TYPE);
    }

    /**
     * Current radius in chunks; 0 means only the starting chunk is expanded.
     */
    private int radius;
    /**
     * Last in-game day number in which an expansion happened.
     */
    private long lastExpansionDay = -1L;
    /**
     * The initial spawn chunk for this world.
     */
    private class_1923 centerChunk = new class_1923(0, 0);
    /**
     * Whether the center chunk has been initialized.
     */
    private boolean hasCenterChunk;
    /**
     * Whether the initial platform has been built.
     */
    private boolean platformBuilt;
    /**
     * Whether the starting void and chunk have been prepared with content.
     */
    private boolean terrainPrepared;
    /**
     * Counter for spiral expansion progression.
     */
    private int expansions;

    /**
     * Leaves every field at its initializer: radius 0, lastExpansionDay -1, centerChunk (0, 0),
     * all flags false and expansions 0.
     */
    private DailyExpansionState() {
    }

    private DailyExpansionState(
        int radius,
        long lastExpansionDay,
        class_1923 centerChunk,
        boolean hasCenterChunk,
        boolean platformBuilt,
        boolean terrainPrepared,
        int expansions
    ) {
        this.radius = radius;
        this.lastExpansionDay = lastExpansionDay;
        this.centerChunk = centerChunk;
        this.hasCenterChunk = hasCenterChunk;
        this.platformBuilt = platformBuilt;
        this.terrainPrepared = terrainPrepared;
        this.expansions = expansions;
    }

    public int radius() {
        return radius;
    }

    /**
     * Calls method_80 only when the value really differs, so writing the same radius again does
     * not call it; the other setters, except setCenterChunk, follow the same pattern.
     */
    public void setRadius(int radius) {
        if (this.radius != radius) {
            this.radius = radius;
            this.method_80();
        }
    }

    public long lastExpansionDay() {
        return lastExpansionDay;
    }

    /**
     * Receives a day number computed as world time divided by 24000; maybeExpand skips any day
     * that is not greater than this value.
     */
    public void setLastExpansionDay(long lastExpansionDay) {
        if (this.lastExpansionDay != lastExpansionDay) {
            this.lastExpansionDay = lastExpansionDay;
            this.method_80();
        }
    }

    public class_1923 centerChunk() {
        return centerChunk;
    }

    /**
     * Unlike the other setters, this always calls method_80 and also raises hasCenterChunk, which
     * ensureCenter tests so that the center is set only once per world.
     */
    public void setCenterChunk(class_1923 centerChunk) {
        this.centerChunk = centerChunk;
        this.hasCenterChunk = true;
        this.method_80();
    }

    public boolean hasCenterChunk() {
        return hasCenterChunk;
    }

    public boolean platformBuilt() {
        return platformBuilt;
    }

    public void setPlatformBuilt(boolean platformBuilt) {
        if (this.platformBuilt != platformBuilt) {
            this.platformBuilt = platformBuilt;
            this.method_80();
        }
    }

    public boolean terrainPrepared() {
        return terrainPrepared;
    }

    public void setTerrainPrepared(boolean terrainPrepared) {
        if (this.terrainPrepared != terrainPrepared) {
            this.terrainPrepared = terrainPrepared;
            this.method_80();
        }
    }

    public int expansions() {
        return expansions;
    }

    /**
     * Holds the next spiral index; ExpansionController derives the ring and the position from it
     * and raises it by one per expansion.
     */
    public void setExpansions(int expansions) {
        if (this.expansions != expansions) {
            this.expansions = expansions;
            this.method_80();
        }
    }
}
