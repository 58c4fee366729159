// Stand-in for Minecraft's block state (the host is not rebuilt here): a block with property
// values, equal by value.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public final class class_2680 {
    private final class_2248 block;
    private final Map<class_2754<?>, Object> properties;

    class_2680(class_2248 block, Map<class_2754<?>, Object> properties) {
        this.block = block;
        this.properties = properties;
    }

    /**
     * Minecraft's other air blocks count too; here only field_10124.
     */
    public boolean method_26215() {
        return block == class_2246.field_10124;
    }

    public boolean method_27852(class_2248 other) {
        return block == other;
    }

    /** The same block with that property set. */
    public <T> class_2680 method_11657(class_2754<T> property, T value) {
        // Minecraft rejects a property the block lacks; this accepts any.
        Map<class_2754<?>, Object> changed = new HashMap<>(properties);
        changed.put(property, value);
        return new class_2680(block, Map.copyOf(changed));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof class_2680 state && state.block == block && state.properties.equals(properties);
    }

    @Override
    public int hashCode() {
        return Objects.hash(block, properties);
    }
}
