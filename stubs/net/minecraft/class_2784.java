// Stand-in for Minecraft's world border (the host is not rebuilt here): a square with a centre and
// a side length.
package net.minecraft;

public final class class_2784 {
    private double centerX;
    private double centerZ;
    private double size = 60_000_000.0;

    public void method_11978(double x, double z) {
        this.centerX = x;
        this.centerZ = z;
    }

    public void method_11969(double size) {
        this.size = size;
    }

    public double centerX() {
        return centerX;
    }

    public double centerZ() {
        return centerZ;
    }

    public double size() {
        return size;
    }
}
