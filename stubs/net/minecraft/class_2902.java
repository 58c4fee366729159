// Stand-in for Minecraft's heightmap (the host is not rebuilt here): the world stand-in keeps
// one, the world surface.
package net.minecraft;

public final class class_2902 {
    private class_2902() {
    }

    public enum class_2903 {
        /** The highest non-air block of a column. */
        field_13202
    }
}
