/*
 * Builds a cone in the chunk holding basePos on one level, baseY, read from method_8598 at
 * basePos. place lays three field_22091 layers under the chunk and stacks each column to a height
 * that shrinks with distance from (8,8). It then sets field_10164 at the peak and adds three
 * field_10540 pillars, with draws from world.method_8409().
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
 * Volcanic cone terrain with a lava crater and obsidian pillars.
 */
public class VolcanicTerrain extends Terrain {

    @Override
    public GenerationResult place(class_3218 world, class_2338 basePos, int chunkSpan) {
        if (chunkSpan <= 0) {
            return GenerationResult.failure(basePos, chunkSpan, "Volcanic terrain requires a positive size.");
        }

        class_5819 random = world.method_8409();
        class_1923 chunkPos = new class_1923(basePos);
        int baseY = world.method_8598(class_2902.class_2903.field_13202, basePos).method_10264();

        int volcanoCenterX = 8;
        int volcanoCenterZ = 8;
        int volcanoHeight = 8;

        // Set base layer
        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                for (int y = -3; y <= -1; y++) {
                    class_2338 fillPos = new class_2338(chunkPos.method_8326() + x, baseY + y, chunkPos.method_8328() + z);
                    world.method_8501(fillPos, class_2246.field_22091.method_9564());
                }
            }
        }

        // Create volcano shape
        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                double distance = Math.sqrt(Math.pow(x - volcanoCenterX, 2) + Math.pow(z - volcanoCenterZ, 2));
                // The cast truncates toward zero. The centre gets height 8 and distance 10 gives
                // 0, while (0,1) at about 10.63 gives (int)(-0.5) = 0 and still gets one block.
                // Corner (0,0) at about 11.31 gives -1 and is skipped.
                int height = (int) (volcanoHeight - distance * 0.8);

                if (height >= 0) {
                    for (int y = 0; y <= height; y++) {
                        class_2338 pos = new class_2338(chunkPos.method_8326() + x, baseY + y, chunkPos.method_8328() + z);

                        // The top two blocks of each column, or the only block at height 0, are
                        // field_23869. At the centre, offsets 0 to 6 are field_22091 and offsets 7
                        // and 8 are field_23869.
                        if (y < height - 1) {
                            world.method_8501(pos, class_2246.field_22091.method_9564());
                        } else {
                            world.method_8501(pos, class_2246.field_23869.method_9564());
                        }
                    }
                }
            }
        }

        // Create crater at the top
        class_2338 craterPos = new class_2338(chunkPos.method_8326() + volcanoCenterX, baseY + volcanoHeight, chunkPos.method_8328() + volcanoCenterZ);
        // The crater takes the place of the centre column's peak block, at offset 8.
        world.method_8501(craterPos, class_2246.field_10164.method_9564());
        
        // Add some obsidian pillars
        for (int i = 0; i < 3; i++) {
            int x = random.method_43048(12) + 2;
            int z = random.method_43048(12) + 2;
            // Pillars start at offset 5 whatever the cone's height is there. At distance 2 the
            // cone reaches offset 6 and the pillar overwrites it, while at distance 6 the cone
            // stops at offset 3.
            class_2338 obsidianPos = new class_2338(chunkPos.method_8326() + x, baseY + 5, chunkPos.method_8328() + z);
            
            // Create small obsidian pillar
            int pillarHeight = 2 + random.method_43048(3);
            for (int y = 0; y < pillarHeight; y++) {
                world.method_8501(obsidianPos.method_10086(y), class_2246.field_10540.method_9564());
            }
        }
        
        return GenerationResult.success(basePos, chunkSpan, "Built a volcanic cone with an active crater.");
    }
}
