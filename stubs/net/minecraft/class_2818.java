// Stand-in for Minecraft's chunk (the host is not rebuilt here): the world stand-in keeps its
// blocks itself, so a chunk only knows where it is.
package net.minecraft;

public final class class_2818 {
    private final class_1923 pos;

    class_2818(class_1923 pos) {
        this.pos = pos;
    }

    public class_1923 method_12004() {
        return pos;
    }
}
