// Stand-in for Minecraft's block (the host is not rebuilt here): an identity with a default state.
package net.minecraft;

import java.util.Map;

public class class_2248 {
    private final class_2680 defaultState = new class_2680(this, Map.of());

    public class_2680 method_9564() {
        return defaultState;
    }
}
