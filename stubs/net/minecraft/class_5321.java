// Stand-in for Minecraft's registry key (the host is not rebuilt here): a world's key, equal by its
// id.
package net.minecraft;

public record class_5321<T>(String method_29177) {
}
