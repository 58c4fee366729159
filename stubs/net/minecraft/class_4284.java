// Stand-in for Minecraft's data-fix types (the host is not rebuilt here): only handed on.
package net.minecraft;

public enum class_4284 {
    field_19212
}
