// Stand-in for Minecraft's saved-state type (the host is not rebuilt here): an id, a factory for a
// fresh state and the codec that saves it.
package net.minecraft;

import com.mojang.serialization.Codec;

import java.util.function.Function;

public final class class_10741<T extends class_18> {
    final String id;
    final Function<class_26, T> factory;
    final Function<class_26, Codec<T>> codec;

    /**
     * dataFixType is ignored; Minecraft upgrades older saves with it.
     */
    public class_10741(String id, Function<class_26, T> factory, Function<class_26, Codec<T>> codec, class_4284 dataFixType) {
        this.id = id;
        this.factory = factory;
        this.codec = codec;
    }
}
