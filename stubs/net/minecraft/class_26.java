// Stand-in for Minecraft's saved-state manager (the host is not rebuilt here). Each state is a JSON
// file, <id>.json, in the world's folder; a manager without a folder keeps its states in memory.
package net.minecraft;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

public final class class_26 {
    private final Path folder;
    private final Map<class_10741<?>, class_18> states = new LinkedHashMap<>();

    public class_26(Path folder) {
        this.folder = folder;
    }

    /** Read back from the save where one was saved, else made fresh; the same object afterwards. */
    @SuppressWarnings("unchecked")
    public <T extends class_18> T method_17924(class_10741<T> type) {
        return (T) states.computeIfAbsent(type, key -> this.load(type));
    }

    private <T extends class_18> T load(class_10741<T> type) {
        Path file = folder == null ? null : folder.resolve(type.id + ".json");
        if (file == null || !Files.exists(file)) {
            return type.factory.apply(this);
        }
        // A file that fails to read or parse throws; Minecraft logs it and makes a fresh state.
        try {
            return type.codec.apply(this).decode(JsonParser.parseString(Files.readString(file)));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Writes each state that was marked changed since it was last saved. */
    public void save() throws IOException {
        if (folder == null) {
            return;
        }
        for (Map.Entry<class_10741<?>, class_18> entry : states.entrySet()) {
            if (entry.getValue().dirty) {
                Files.createDirectories(folder);
                // Minecraft writes compressed NBT as <id>.dat in the world's data folder instead.
                Files.writeString(folder.resolve(entry.getKey().id + ".json"), this.encode(entry.getKey(), entry.getValue()));
                entry.getValue().dirty = false;
            }
        }
    }

    @SuppressWarnings("unchecked")
    private <T extends class_18> String encode(class_10741<T> type, class_18 state) {
        return type.codec.apply(this).encode((T) state).toString();
    }
}
