/*
 * Registers three server hooks that pass the server-start, world-load and end-of-world-tick events
 * to one shared ExpansionController, so every handler works on the same controller instance and
 * its fixed biome list.
 */
package fabric.dailyexpansion;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerWorldEvents;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DailyExpansion implements ModInitializer {
    public static final String MOD_ID = "dailyexpansion";
    /**
     * Shared logger that the controller uses for center, platform and expansion messages.
     */
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    private final ExpansionController controller = new ExpansionController();

    @Override
    public void onInitialize() {
        ServerLifecycleEvents.SERVER_STARTED.register(server -> controller.onServerStarted(server));
        ServerWorldEvents.LOAD.register((server, world) -> controller.onWorldLoad(world));
        // Fires for every world; the controller itself drops any world that is not the overworld.
        ServerTickEvents.END_WORLD_TICK.register(controller::onWorldTick);
    }
}
