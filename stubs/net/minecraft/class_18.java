// Stand-in for Minecraft's saved state (the host is not rebuilt here): it remembers that it was
// changed, so that the state manager saves it.
package net.minecraft;

public abstract class class_18 {
    boolean dirty;

    public void method_80() {
        dirty = true;
    }

    public boolean isDirty() {
        return dirty;
    }
}
