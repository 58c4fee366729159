// Stand-in for Minecraft's block state properties (the host is not rebuilt here).
package net.minecraft;

public final class class_2741 {
    /** The horizontal facing of a block. */
    public static final class_2754<class_2350> field_12481 = new class_2754<>("facing");
    /** The half of a two-block plant. */
    public static final class_2754<class_2756> field_12533 = new class_2754<>("half");

    private class_2741() {
    }
}
