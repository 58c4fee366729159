package fabric.dailyexpansion;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * Registers nothing; all expansion logic runs in the server-side handlers.
 */
@Environment(EnvType.CLIENT)
public class DailyExpansionClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // Client-side handlers can be registered here if needed.
    }
}
