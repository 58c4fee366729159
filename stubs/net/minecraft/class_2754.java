// Stand-in for Minecraft's block state property (the host is not rebuilt here): a named property
// whose values have type T, equal by name.
package net.minecraft;

public record class_2754<T>(String name) {
}
