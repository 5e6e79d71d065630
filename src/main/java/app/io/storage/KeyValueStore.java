/*
 * Contract for a named string key-value store: list all entries, read one string with a fallback,
 * and write one string, which may fail with IOException.
 */
package app.io.storage;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.util.Map;

public interface KeyValueStore {
    @NonNull
    String getName();

    @Nullable
    Map<String, ?> getAll();

    void putString(@NonNull String key, String value) throws IOException;

    String getString(@NonNull String name, String defaultValue);
}
