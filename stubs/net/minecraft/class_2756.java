// Stand-in for Minecraft's two-block half values (the host is not rebuilt here).
package net.minecraft;

public enum class_2756 {
    /** The upper half. */
    field_12609,
    /** The lower half. */
    field_12607
}
