/*
 * Loads a fresh overworld and checks the one-time start. The centre chunk is taken from the spawn,
 * and the area out to 12 chunks from it is cleared. Trees grow in the centre, a platform with
 * torches stands above it, and the border shrinks to that one chunk. A server start followed by a
 * second load must change none of this, and a nether world keeps its ground and its border.
 */
package fabric.dailyexpansion;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.minecraft.class_1923;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2784;
import net.minecraft.class_3218;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;

class WorldStartTest {
    @Test
    void freshOverworldIsPreparedOnceAroundTheSpawnChunk() {
        class_3218 world = Host.world(class_1937.field_25179, null);
        // Spawn x 40 lies in chunk 2, and z -20 in chunk -2 because -20 / 16 rounds down.
        world.method_8554(new class_2338(40, -60, -20), 0.0F);
        Host.load(world);

        class_1923 center = new class_1923(2, -2);
        assertEquals(center, DailyExpansionState.get(world).centerChunk());
        // Twelve chunks east of the centre is still cleared; thirteen east or north is not.
        assertFalse(Host.hasGround(world, new class_1923(2 + 12, -2)));
        assertTrue(Host.hasGround(world, new class_1923(2 + 13, -2)));
        assertTrue(Host.hasGround(world, new class_1923(2, -2 - 13)));
        assertTrue(Host.count(world, center, class_2246.field_10431) > 0, "the starter forest's trees");
        class_2338 platform = new class_2338(40, 96, -24);
        assertTrue(world.method_8320(platform).method_27852(class_2246.field_10056), "the platform outlives the start's clearing");
        assertTrue(world.method_8320(new class_2338(38, 97, -26)).method_27852(class_2246.field_10336), "and so do its torches");
        class_2784 border = world.method_8621();
        // The border is centred on the middle of chunk (2, -2). In x that chunk runs from 32 to
        // 48, giving 40, and in z from -32 to -16, giving -24. Size 16 is one chunk.
        assertEquals(40.0, border.centerX());
        assertEquals(-24.0, border.centerZ());
        assertEquals(16.0, border.size());

        // Blocks put into the cleared area and onto the platform must survive: neither the start
        // nor the platform is made again.
        class_2338 marker = new class_2338(5 * 16, world.method_31607(), 0);
        // The marker is in chunk x 80 / 16 = 5, three chunks from the centre and so inside the
        // cleared area. It would vanish if the start were cleared again.
        world.method_8501(marker, class_2246.field_10566.method_9564());
        world.method_8501(platform, class_2246.field_10124.method_9564());
        // The server start and a fresh load are fired again. The surviving marker and the
        // still-empty platform block show that neither the start nor the platform is redone.
        ServerLifecycleEvents.SERVER_STARTED.invoker().onServerStarted(new MinecraftServer(world));
        Host.load(world);
        assertTrue(world.method_8320(marker).method_27852(class_2246.field_10566));
        assertTrue(world.method_8320(platform).method_26215(), "no second platform");
        assertEquals(center, DailyExpansionState.get(world).centerChunk());
        assertEquals(16.0, border.size());

        class_3218 nether = Host.world(Host.NETHER, null);
        Host.load(nether);
        // The nether keeps its ground at this chunk, and its border stays at 60,000,000 instead of
        // shrinking to the overworld's 16.
        assertTrue(Host.hasGround(nether, class_1923.field_35107));
        assertEquals(60_000_000.0, nether.method_8621().size());
    }
}
