// Stand-in for Minecraft's block position (the host is not rebuilt here): an x, y, z triple,
// equal by value.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_2338 {
    private int x;
    private int y;
    private int z;

    public class_2338(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int method_10263() {
        return x;
    }

    public int method_10264() {
        return y;
    }

    public int method_10260() {
        return z;
    }

    public class_2338 method_10069(int dx, int dy, int dz) {
        return new class_2338(x + dx, y + dy, z + dz);
    }

    public class_2338 method_10074() {
        return method_10069(0, -1, 0);
    }

    public class_2338 method_10084() {
        return method_10069(0, 1, 0);
    }

    public class_2338 method_10086(int n) {
        return method_10069(0, n, 0);
    }

    public class_2338 method_10087(int n) {
        return method_10069(0, -n, 0);
    }

    public class_2338 method_10095() {
        return method_10069(0, 0, -1);
    }

    public class_2338 method_10072() {
        return method_10069(0, 0, 1);
    }

    public class_2338 method_10078() {
        return method_10069(1, 0, 0);
    }

    public class_2338 method_10067() {
        return method_10069(-1, 0, 0);
    }

    public class_2338 method_10093(class_2350 direction) {
        return method_10069(direction.dx, 0, direction.dz);
    }

    /** Packs x and z into 26 bits each and y into 12, so that each position has its own long. */
    public long method_10063() {
        return ((x & 0x3FFFFFFL) << 38) | ((z & 0x3FFFFFFL) << 12) | (y & 0xFFFL);
    }

    /** Every position of the box from a to b, both corners included. */
    public static Iterable<class_2338> method_10097(class_2338 a, class_2338 b) {
        // Makes a fresh position for each block, all up front; Minecraft's iterate yields one
        // reused mutable position lazily, so callers there copy any they keep.
        List<class_2338> box = new ArrayList<>();
        for (int bx = Math.min(a.x, b.x); bx <= Math.max(a.x, b.x); bx++) {
            for (int by = Math.min(a.y, b.y); by <= Math.max(a.y, b.y); by++) {
                for (int bz = Math.min(a.z, b.z); bz <= Math.max(a.z, b.z); bz++) {
                    box.add(new class_2338(bx, by, bz));
                }
            }
        }
        return box;
    }

    public boolean method_19771(class_2338 other, double distance) {
        double dx = x - other.x;
        double dy = y - other.y;
        double dz = z - other.z;
        return dx * dx + dy * dy + dz * dz < distance * distance;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof class_2338 pos && pos.x == x && pos.y == y && pos.z == z;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(method_10063());
    }

    /** A position that can be moved; a world copies it before keeping it. */
    public static class class_2339 extends class_2338 {
        public class_2339() {
            super(0, 0, 0);
        }

        public class_2339 method_10103(int x, int y, int z) {
            ((class_2338) this).x = x;
            ((class_2338) this).y = y;
            ((class_2338) this).z = z;
            return this;
        }
    }
}
