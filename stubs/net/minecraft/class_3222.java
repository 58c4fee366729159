// Stand-in for Minecraft's server player (the host is not rebuilt here): it hands each chat line
// it is sent to whoever shows them.
package net.minecraft;

import java.util.function.Consumer;

public final class class_3222 {
    private final Consumer<class_2561> chat;

    public class_3222(Consumer<class_2561> chat) {
        this.chat = chat;
    }

    /**
     * The overlay flag is ignored, unlike Minecraft's action bar.
     */
    public void method_7353(class_2561 text, boolean overlay) {
        chat.accept(text);
    }
}
