// Stand-in for Minecraft's direction (the host is not rebuilt here): only the four horizontal
// directions, which are all the mod asks for.
package net.minecraft;

public final class class_2350 {
    final int dx;
    final int dz;
    private class_2350 opposite;

    private class_2350(int dx, int dz) {
        this.dx = dx;
        this.dz = dz;
    }

    public class_2350 method_10153() {
        return opposite;
    }

    /**
     * Gives the offsets; Minecraft's Direction gives its lowercase name.
     */
    @Override
    public String toString() {
        return "direction(" + dx + ", " + dz + ")";
    }

    /** A group of directions. */
    public static final class class_2353 {
        public static final class_2353 field_11062 = new class_2353();

        private final class_2350[] directions = { new class_2350(0, -1), new class_2350(0, 1), new class_2350(1, 0), new class_2350(-1, 0) };

        private class_2353() {
            for (int i = 0; i < directions.length; i++) {
                // North and south, east and west, stand next to each other.
                directions[i].opposite = directions[i ^ 1];
            }
        }

        public class_2350 method_10183(class_5819 random) {
            return directions[random.method_43048(directions.length)];
        }
    }
}
