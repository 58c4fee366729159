/*
 * Turns the chunk holding basePos into a raised island with a round lake at its centre, built on
 * the height method_8598 gives at basePos. place lays field_10566 under the whole chunk, then
 * fills four layers above it, choosing each block by the column's distance from (8,8). It rings
 * the lake with trees from placeSimpleTree, with every draw coming from world.method_8409().
 */
package fabric.dailyexpansion.terrain;

import com.fentevan.api.GenerationResult;
import com.fentevan.api.Terrain;

import net.minecraft.class_1923;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_5819;

/**
 * Small island with a central lake.
 */
public class LakeIslandTerrain extends Terrain {

    @Override
    public GenerationResult place(class_3218 world, class_2338 basePos, int chunkSpan) {
        if (chunkSpan <= 0) {
            return GenerationResult.failure(basePos, chunkSpan, "Lake island terrain requires a positive size.");
        }

        class_5819 random = world.method_8409();
        class_1923 chunkPos = new class_1923(basePos);
        // baseY is read once, so the whole chunk is built on one flat level, whatever the ground
        // was like before.
        int baseY = world.method_8598(class_2902.class_2903.field_13202, basePos).method_10264();

        int lakeCenterX = 8;
        int lakeCenterZ = 8;
        int lakeRadius = 6;

        // Create island base
        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                // Create solid island base
                for (int y = -3; y <= -1; y++) {
                    class_2338 fillPos = new class_2338(chunkPos.method_8326() + x, baseY + y, chunkPos.method_8328() + z);
                    world.method_8501(fillPos, class_2246.field_10566.method_9564());
                }

                // Create surface
                class_2338 surfacePos = new class_2338(chunkPos.method_8326() + x, baseY, chunkPos.method_8328() + z);
                // Together with the loop above, offsets -3 to 0 all get field_10566.
                world.method_8501(surfacePos, class_2246.field_10566.method_9564());
            }
        }

        // Create lake in the center
        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                double distance = Math.sqrt(Math.pow(x - lakeCenterX, 2) + Math.pow(z - lakeCenterZ, 2));

                // Generate lake and island layers
                for (int y = 1; y <= 4; y++) {
                    class_2338 pos = new class_2338(chunkPos.method_8326() + x, baseY + y, chunkPos.method_8328() + z);

                    // Inside radius 6 the layers from the bottom are two of field_10102, each with
                    // a 30% chance of field_10460 instead, then one of field_10102 and field_10382
                    // on top. Outside radius 6 they are three of field_10566 under field_10219.
                    if (distance <= lakeRadius) {
                        if (y < 3) {
                            if (random.method_43058() < 0.3) {
                                world.method_8501(pos, class_2246.field_10460.method_9564());
                            } else {
                                world.method_8501(pos, class_2246.field_10102.method_9564());
                            }
                        } else if (y == 3) {
                            world.method_8501(pos, class_2246.field_10102.method_9564());
                        } else {
                            world.method_8501(pos, class_2246.field_10382.method_9564());
                        }
                    } else if (y < 4) {
                        // Island
                        world.method_8501(pos, class_2246.field_10566.method_9564());
                    } else {
                        // Island top layer
                        world.method_8501(pos, class_2246.field_10219.method_9564());
                    }
                }

                // Add some trees around the lake
                if (distance >= lakeRadius && distance <= lakeRadius + 2 && random.method_43058() < 0.2) {
                    // The tree ring runs from distance 6 to 8 inclusive, so (0,8) at 8 qualifies.
                    // A column at exactly 6, such as (14,8), counts as both lake and ring, and a
                    // tree there stands on field_10382. Trees start at offset 5, just above the
                    // layer-4 top.
                    class_2338 plantPos = new class_2338(chunkPos.method_8326() + x, baseY + 5, chunkPos.method_8328() + z);
                    placeSimpleTree(world, plantPos, random);
                }
            }
        }

        return GenerationResult.success(basePos, chunkSpan, "Carved a lake into the center of a small island.");
    }

    private void placeSimpleTree(class_3218 world, class_2338 pos, class_5819 random) {
        // With a trunkHeight of 4, logs take offsets 0 to 3 and the leaf box spans offsets 3 to 5.
        // Within the box, (2,1,1) at about 2.45 gets a leaf and (2,2,0) at about 2.83 does not.
        int trunkHeight = 3 + random.method_43048(2);

        // Create trunk
        for (int y = 0; y < trunkHeight; y++) {
            world.method_8501(pos.method_10086(y), class_2246.field_10431.method_9564());
        }

        // Create leaves
        class_2338 leafCenter = pos.method_10086(trunkHeight - 1);
        // The leaf box is 5x3x5 starting at the trunk's top block, and the 2.5 test trims its
        // corners; the trunk's top block keeps its log. Trees on border columns can put leaves up
        // to 2 blocks outside the chunk.
        for (class_2338 leafPos : class_2338.method_10097(leafCenter.method_10069(-2, 0, -2), leafCenter.method_10069(2, 2, 2))) {
            if (leafPos.method_19771(leafCenter, 2.5) && !leafPos.equals(leafCenter)) {
                world.method_8501(leafPos, class_2246.field_10503.method_9564());
            }
        }
    }
}
