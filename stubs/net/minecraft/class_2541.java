// Stand-in for Minecraft's vine block (the host is not rebuilt here): only its side properties.
package net.minecraft;

public final class class_2541 {
    private class_2541() {
    }

    /** The boolean property telling whether the vine clings to that side. */
    public static class_2754<Boolean> method_10828(class_2350 side) {
        return new class_2754<>("vine " + side);
    }
}
