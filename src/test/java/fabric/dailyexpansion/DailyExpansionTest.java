/*
 * Drives one overworld through ticks 0 to 999 and checks that exactly one expansion happens in the
 * sunrise window. After it, the state counts one expansion at radius 1, the border is 48 wide, the
 * player got one chat line and the first chunk of ring 1 is filled. It then checks where the
 * window ends on the next day, and that two ticks at the same time expand only once.
 */
package fabric.dailyexpansion;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1923;
import net.minecraft.class_1937;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.junit.jupiter.api.Test;

class DailyExpansionTest {
    @Test
    void sunriseExpandsOneChunkADay() {
        class_3218 world = Host.world(class_1937.field_25179, null);
        Host.load(world);
        List<String> chat = new ArrayList<>();
        // Every text sent to this player is stored as its toString, so the exact broadcast can be
        // compared below.
        world.method_18456().add(new class_3222(text -> chat.add(text.toString())));

        for (long time = 0; time < 1000; time++) {
            Host.tickAt(world, time);
        }
        DailyExpansionState state = DailyExpansionState.get(world);
        assertEquals(1, state.expansions());
        assertEquals(1, state.radius());
        // 48 is three chunks of 16: the centre chunk plus one ring on each side.
        assertEquals(48.0, world.method_8621().size());
        assertEquals(List.of("Sunrise expands the frontier. New terrain now surrounds ring 1."), chat);
        // The first chunk of ring 1 lies north of the centre, and it was filled.
        class_1923 first = new class_1923(0, -1);
        assertTrue(world.method_8624(class_2902.class_2903.field_13202, first.method_33940(), first.method_33942()) > world.method_31607());

        Host.tickAt(world, 24000 + 1001);
        assertEquals(1, state.expansions(), "past the sunrise window");
        // Offset 1000 of day 1 is still inside the window, unlike 1001 above. The repeated tick at
        // the same time must be skipped, because that day is already recorded.
        Host.tickAt(world, 24000 + 1000);
        Host.tickAt(world, 24000 + 1000);
        assertEquals(2, state.expansions(), "once on the next day");
    }
}
