/*
 * Saves a world's expansion state to a folder, then reads it back into fresh worlds built on the
 * same folder. The second world takes the saved centre, day, counts and flags, and because
 * terrain_prepared is true it keeps its start ground. The third world reads a file with
 * terrain_prepared removed, so it still takes the saved centre but clears the start area again.
 */
package fabric.dailyexpansion;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.class_1923;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_3218;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SavedProgressTest {
    @Test
    void progressIsReadBackByTheNextStart(@TempDir Path folder) throws Exception {
        class_3218 first = Host.world(class_1937.field_25179, folder);
        // Spawn (-20, 70) lies in chunk (-2, 4): -20 / 16 rounds down to -2, and 70 / 16 rounds
        // down to 4.
        first.method_8554(new class_2338(-20, -60, 70), 0.0F);
        Host.load(first);
        // Time 48000 is offset 0 of day 2, so one expansion runs and the last expansion day
        // becomes 2.
        Host.tickAt(first, 48000);
        first.method_17983().save();

        // The next start: its spawn is elsewhere, and its ground is whole again.
        class_3218 second = Host.world(class_1937.field_25179, folder);
        Host.load(second);
        DailyExpansionState state = DailyExpansionState.get(second);
        assertEquals(new class_1923(-2, 4), state.centerChunk());
        assertEquals(2L, state.lastExpansionDay());
        assertEquals(1, state.expansions());
        assertEquals(1, state.radius());
        assertTrue(state.hasCenterChunk() && state.platformBuilt() && state.terrainPrepared());
        // Chunk (0, 4) is two chunks east of the saved centre, inside the start area that the
        // first world cleared.
        assertTrue(Host.hasGround(second, new class_1923(0, 4)), "the start area is not cleared again");

        Path file = folder.resolve("dailyexpansion_state.json");
        JsonObject saved = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
        // Only this key is removed, which shows that a missing terrain_prepared is read as not
        // prepared while the rest of the file is still used.
        saved.remove("terrain_prepared");
        Files.writeString(file, saved.toString());
        class_3218 third = Host.world(class_1937.field_25179, folder);
        Host.load(third);
        assertEquals(new class_1923(-2, 4), DailyExpansionState.get(third).centerChunk());
        assertFalse(Host.hasGround(third, new class_1923(0, 4)), "a missing terrain_prepared clears the start again");
    }
}
