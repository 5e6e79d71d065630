/*
 * Implements KeyValueStore over an Android SharedPreferences file named by the store label and
 * opened private to the app.
 */
package app.io.storage;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.text.StringUtil;

import java.io.IOException;
import java.util.Map;

public class SharedPrefsStore implements KeyValueStore {
    public final SharedPreferences prefs;
    public final String name;

    public SharedPrefsStore(Context context, @NonNull String label) {
        name = label;
        prefs = context.getSharedPreferences(label, Context.MODE_PRIVATE);
    }

    @NonNull
    @Override
    public String getName() {
        return name;
    }

    @Nullable
    @Override
    public Map<String, ?> getAll() {
        // The SharedPreferences contract forbids modifying this map.
        return prefs.getAll();
    }

    @Override
    public void putString(@NonNull String key, String str) throws IOException {
        // commit writes synchronously and returns false on failure, which becomes an IOException;
        // the message passes the value through StringUtil.toLogString.
        if (!edit().putString(key, str).commit()) {
            throw new IOException(String.format("failed when putString for name: %s, value: %s", key, StringUtil.toLogString(str)));
        }
    }

    @Override
    public String getString(@NonNull String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    /**
     * Each call returns a new editor, whose changes take effect only once committed or applied.
     */
    public final SharedPreferences.Editor edit() {
        return prefs.edit();
    }
}
