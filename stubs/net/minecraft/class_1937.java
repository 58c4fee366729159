// Stand-in for Minecraft's world (the host is not rebuilt here): only the overworld's key.
package net.minecraft;

public abstract class class_1937 {
    public static final class_5321<class_1937> field_25179 = new class_5321<>("minecraft:overworld");
}
