// Stand-in for Minecraft's block registry (the host is not rebuilt here): one block for each
// that the mod names. field_10124 is air.
package net.minecraft;

public final class class_2246 {
    /**
     * Every block here is a bare class_2248 told apart only by identity, so its default state has
     * no property values, where a Minecraft block's default state sets each of its properties.
     */
    public static final class_2248 field_10003 = new class_2248();
    public static final class_2248 field_10029 = new class_2248();
    public static final class_2248 field_10037 = new class_2248();
    public static final class_2248 field_10056 = new class_2248();
    public static final class_2248 field_10086 = new class_2248();
    public static final class_2248 field_10092 = new class_2248();
    public static final class_2248 field_10102 = new class_2248();
    public static final class_2248 field_10112 = new class_2248();
    public static final class_2248 field_10123 = new class_2248();
    public static final class_2248 field_10124 = new class_2248();
    public static final class_2248 field_10143 = new class_2248();
    public static final class_2248 field_10156 = new class_2248();
    public static final class_2248 field_10164 = new class_2248();
    public static final class_2248 field_10184 = new class_2248();
    public static final class_2248 field_10211 = new class_2248();
    public static final class_2248 field_10214 = new class_2248();
    public static final class_2248 field_10219 = new class_2248();
    public static final class_2248 field_10226 = new class_2248();
    public static final class_2248 field_10240 = new class_2248();
    public static final class_2248 field_10251 = new class_2248();
    public static final class_2248 field_10253 = new class_2248();
    public static final class_2248 field_10270 = new class_2248();
    public static final class_2248 field_10306 = new class_2248();
    public static final class_2248 field_10315 = new class_2248();
    public static final class_2248 field_10328 = new class_2248();
    public static final class_2248 field_10335 = new class_2248();
    public static final class_2248 field_10336 = new class_2248();
    public static final class_2248 field_10344 = new class_2248();
    public static final class_2248 field_10378 = new class_2248();
    public static final class_2248 field_10382 = new class_2248();
    public static final class_2248 field_10402 = new class_2248();
    public static final class_2248 field_10415 = new class_2248();
    public static final class_2248 field_10428 = new class_2248();
    public static final class_2248 field_10430 = new class_2248();
    public static final class_2248 field_10431 = new class_2248();
    public static final class_2248 field_10460 = new class_2248();
    public static final class_2248 field_10479 = new class_2248();
    public static final class_2248 field_10503 = new class_2248();
    public static final class_2248 field_10511 = new class_2248();
    public static final class_2248 field_10520 = new class_2248();
    public static final class_2248 field_10534 = new class_2248();
    public static final class_2248 field_10539 = new class_2248();
    public static final class_2248 field_10540 = new class_2248();
    public static final class_2248 field_10548 = new class_2248();
    public static final class_2248 field_10554 = new class_2248();
    public static final class_2248 field_10556 = new class_2248();
    public static final class_2248 field_10559 = new class_2248();
    public static final class_2248 field_10566 = new class_2248();
    public static final class_2248 field_10573 = new class_2248();
    public static final class_2248 field_10580 = new class_2248();
    public static final class_2248 field_10588 = new class_2248();
    public static final class_2248 field_10597 = new class_2248();
    public static final class_2248 field_10611 = new class_2248();
    public static final class_2248 field_16999 = new class_2248();
    public static final class_2248 field_17350 = new class_2248();
    public static final class_2248 field_20421 = new class_2248();
    public static final class_2248 field_22091 = new class_2248();
    public static final class_2248 field_23869 = new class_2248();
    public static final class_2248 field_28680 = new class_2248();
    public static final class_2248 field_28681 = new class_2248();
    public static final class_2248 field_46283 = new class_2248();
    public static final class_2248 field_9988 = new class_2248();
    public static final class_2248 field_9995 = new class_2248();

    private class_2246() {
    }
}
