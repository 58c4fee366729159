/*
 * Places each of the mod's own biomes into the same chunk through BiomeHelper and checks what was
 * built. MARKS pairs each biome's constructor with groups of blocks, and every group needs at
 * least one of its blocks somewhere in the chunk. Every biome must then also meet three shape
 * rules: volcanic land has the named block just under its top, every class_2246.field_10588 rests
 * on class_2246.field_10382, and every column of class_2246.field_10037 is at least five blocks
 * high.
 */
package fabric.dailyexpansion;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fentevan.api.Biome;
import com.fentevan.api.BiomeHelper;
import com.fentevan.api.GenerationResult;

import fabric.dailyexpansion.biomes.BadlandsBiome;
import fabric.dailyexpansion.biomes.BirchForestBiome;
import fabric.dailyexpansion.biomes.FlowerForestBiome;
import fabric.dailyexpansion.biomes.JungleBiome;
import fabric.dailyexpansion.biomes.LakeIslandBiome;
import fabric.dailyexpansion.biomes.MushroomIslandBiome;
import fabric.dailyexpansion.biomes.SpruceForestBiome;
import fabric.dailyexpansion.biomes.VolcanicBiome;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import net.minecraft.class_1923;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2902;
import net.minecraft.class_3218;

import org.junit.jupiter.api.Test;

class OwnBiomesTest {
    /** For each biome, groups of blocks of which at least one each must be laid in its chunk. */
    private static final Map<Function<class_1923, Biome>, List<Set<class_2248>>> MARKS = Map.of(
        BadlandsBiome::new, List.of(Set.of(class_2246.field_10328, class_2246.field_10143, class_2246.field_10611, class_2246.field_10123)),
        MushroomIslandBiome::new, List.of(Set.of(class_2246.field_10402), Set.of(class_2246.field_10556)),
        LakeIslandBiome::new, List.of(Set.of(class_2246.field_10382), Set.of(class_2246.field_10588)),
        FlowerForestBiome::new, List.of(Set.of(class_2246.field_10378, class_2246.field_10430, class_2246.field_10003)),
        SpruceForestBiome::new, List.of(Set.of(class_2246.field_10037)),
        BirchForestBiome::new, List.of(Set.of(class_2246.field_10511)),
        JungleBiome::new, List.of(Set.of(class_2246.field_10306), Set.of(class_2246.field_10597)),
        VolcanicBiome::new, List.of(Set.of(class_2246.field_22091))
    );

    @Test
    void eachOwnBiomeBuildsItsLand() {
        // Every biome uses this one chunk, but each gets its own world, so blocks left by one
        // biome cannot count for another.
        class_1923 chunk = new class_1923(3, -5);
        // Map.of gives no fixed iteration order, so the entries must not depend on one another. A
        // failure names the biome by its class's simple name.
        MARKS.forEach((factory, groups) -> {
            class_3218 world = Host.world(class_1937.field_25179, null);
            Biome biome = factory.apply(chunk);
            String name = biome.getClass().getSimpleName();
            // The origin is taken from the chunk's first column, starting from the world's lowest
            // y, and the biome builds from there.
            class_2338 origin = world.method_8598(class_2902.class_2903.field_13202, chunk.method_33943(world.method_31607()));
            // The span is never below 3: a biome with chunkSize 1 is given 3, and one with 4 keeps
            // 4. place stops at the first failing step, and that step's message appears in the
            // assertion.
            GenerationResult result = new BiomeHelper().place(biome, world, origin, Math.max(3, biome.chunkSize));
            assertTrue(result.success(), name + ": " + result.message());
            for (Set<class_2248> group : groups) {
                // A group passes when any one of its blocks counts above zero in Host.blocks' box.
                // A biome with two one-block groups, such as the mushroom island, must lay both
                // blocks.
                assertTrue(group.stream().anyMatch(block -> Host.count(world, chunk, block) > 0), name + " lays one of " + group);
            }
            if (biome instanceof VolcanicBiome) {
                // One below this value is the highest block of the chunk's first column, and it
                // must be class_2246.field_10164.
                int top = world.method_8624(class_2902.class_2903.field_13202, chunk.method_33940(), chunk.method_33942());
                assertTrue(world.method_8320(new class_2338(chunk.method_33940(), top - 1, chunk.method_33942())).method_27852(class_2246.field_10164), "lava tops the cone");
            }
            // Every position in the box is checked, so a single misplaced lily pad or short trunk
            // anywhere in the chunk fails the biome.
            for (class_2338 pos : Host.blocks(chunk)) {
                if (world.method_8320(pos).method_27852(class_2246.field_10588)) {
                    assertTrue(world.method_8320(pos.method_10074()).method_27852(class_2246.field_10382), "a lily pad floats on the water at " + pos);
                }
                // A spruce trunk is 5 to 7 logs tall: no leaf layer takes its upper logs.
                if (world.method_8320(pos).method_27852(class_2246.field_10037) && !world.method_8320(pos.method_10074()).method_27852(class_2246.field_10037)) {
                    // Only the bottom log of a column is tested, found because the block below it
                    // is not a log. A log four above that bottom proves five in a row: for
                    // example, a bottom at y 10 needs a log at y 14.
                    assertTrue(world.method_8320(pos.method_10086(4)).method_27852(class_2246.field_10037), "a whole spruce trunk at " + pos);
                }
            }
        });
    }
}
