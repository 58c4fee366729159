/*
 * Checks three of the mod's rules through its state and world. One expansion a day fills the
 * square rings around chunk (0, 0) in order, finishing a ring before starting the next. The mod's
 * own terrains refuse a span of 0 with a fixed message and build nothing. Each setter of the saved
 * state marks it changed only when the value really differs, and a save clears that mark.
 */
package fabric.dailyexpansion;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fentevan.api.Biome;
import com.fentevan.api.BiomeHelper;
import com.fentevan.api.GenerationResult;

import fabric.dailyexpansion.biomes.BadlandsBiome;
import fabric.dailyexpansion.biomes.LakeIslandBiome;
import fabric.dailyexpansion.biomes.MushroomIslandBiome;
import fabric.dailyexpansion.biomes.VolcanicBiome;

import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.class_1923;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2902;
import net.minecraft.class_3218;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class RulesTest {
    @Test
    void spiralFillsEachRingWholeBeforeTheNext() {
        class_3218 world = Host.world(class_1937.field_25179, null);
        Host.load(world);
        for (int day = 0; day < 24; day++) {
            // Each tick lands on offset 0 of a new day, inside the sunrise window, so every day
            // brings exactly one expansion.
            Host.tickAt(world, day * 24000L);
            // Ring 1 holds days 0 to 7, ring 2 days 8 to 23.
            int ring = day < 8 ? 1 : 2;
            assertEquals(ring, DailyExpansionState.get(world).radius());
            // Ring r holds 8r chunks, so ring 1 fills on days 0 to 7 and ring 2 on days 8 to 23.
            // After day 10, for example, ring 1 has all 8 chunks filled and ring 2 has 10 - 7 = 3.
            assertEquals(day < 8 ? day + 1 : 8, filledChunks(world, 1), "ring 1 after day " + day);
            assertEquals(day < 8 ? 0 : day - 7, filledChunks(world, 2), "ring 2 after day " + day);
        }
        // Twenty-four days fill rings 1 and 2 exactly, so nothing may spill into ring 3.
        assertEquals(0, filledChunks(world, 3));
        // 80 is five chunks of 16, the full width out to radius 2.
        assertEquals(80.0, world.method_8621().size());
    }

    /**
     * Scans the square of side 2·ring+1 around chunk (0, 0) and keeps only the chunks on its edge,
     * where the larger of |x| and |z| equals ring. For ring 1 that is 8 of the 9 chunks, leaving
     * out the centre. A chunk counts as filled when method_8624 at its first column is above
     * method_31607.
     */
    private static int filledChunks(class_3218 world, int ring) {
        int filled = 0;
        for (int x = -ring; x <= ring; x++) {
            for (int z = -ring; z <= ring; z++) {
                class_1923 chunk = new class_1923(x, z);
                if (Math.max(Math.abs(x), Math.abs(z)) == ring && world.method_8624(class_2902.class_2903.field_13202, chunk.method_33940(), chunk.method_33942()) > world.method_31607()) {
                    filled++;
                }
            }
        }
        return filled;
    }

    @Test
    void ownTerrainsRefuseAnEmptySpan() {
        class_3218 world = Host.world(class_1937.field_25179, null);
        // The origin is four blocks above the world's bottom in chunk (0, 0). The last check reads
        // this position to show that no block was placed there.
        class_2338 origin = new class_2338(8, world.method_31607() + 4, 8);
        Map<Biome, String> refusals = Map.of(
            new BadlandsBiome(class_1923.field_35107), "Badlands terrain requires a positive size.",
            new MushroomIslandBiome(class_1923.field_35107), "Mushroom island terrain requires a positive size.",
            new LakeIslandBiome(class_1923.field_35107), "Lake island terrain requires a positive size.",
            new VolcanicBiome(class_1923.field_35107), "Volcanic terrain requires a positive size."
        );
        refusals.forEach((biome, message) -> {
            // Each biome gets a span of 0. place returns the first failing step as it is, so the
            // expected text must be that step's own message.
            GenerationResult result = new BiomeHelper().place(biome, world, origin, 0);
            assertFalse(result.success());
            assertEquals(message, result.message());
        });
        assertTrue(world.method_8320(origin).method_26215(), "nothing was built");
    }

    @Test
    void settersMarkTheStateChangedOnlyOnARealChange(@TempDir Path folder) throws Exception {
        // The world has a folder, so each save in the loop below writes the state there.
        class_3218 world = Host.world(class_1937.field_25179, folder);
        DailyExpansionState state = DailyExpansionState.get(world);
        // These values match a fresh state's own: radius 0, last day -1, both flags false and no
        // expansions. Setting them must therefore leave the state unchanged.
        List<Consumer<DailyExpansionState>> unchanged = List.of(s -> s.setRadius(0), s -> s.setLastExpansionDay(-1L), s -> s.setPlatformBuilt(false), s -> s.setTerrainPrepared(false), s -> s.setExpansions(0));
        List<Consumer<DailyExpansionState>> changed = List.of(s -> s.setRadius(1), s -> s.setLastExpansionDay(0L), s -> s.setPlatformBuilt(true), s -> s.setTerrainPrepared(true), s -> s.setExpansions(1));
        unchanged.forEach(setter -> setter.accept(state));
        assertFalse(state.isDirty());
        // Saving after each setter clears the mark again, so every setter is checked from a clean
        // state. Without the save, the later asserts would pass on the first setter's mark alone.
        for (Consumer<DailyExpansionState> setter : changed) {
            setter.accept(state);
            assertTrue(state.isDirty());
            world.method_17983().save();
        }
        assertFalse(state.isDirty());
    }
}
