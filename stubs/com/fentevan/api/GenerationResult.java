// Small replacement for the biome library's GenerationResult, which no registry reached here serves.
package com.fentevan.api;

import net.minecraft.class_2338;

/** What one generation step did at an origin, and whether it worked. */
public final class GenerationResult {
    private final boolean success;
    private final String message;

    private GenerationResult(boolean success, String message) {
        this.success = success;
        this.message = message;
    }

    public static GenerationResult success(class_2338 origin, int size, String message) {
        return new GenerationResult(true, message);
    }

    public static GenerationResult failure(class_2338 origin, int size, String message) {
        return new GenerationResult(false, message);
    }

    public boolean success() {
        return success;
    }

    public String message() {
        return message;
    }
}
