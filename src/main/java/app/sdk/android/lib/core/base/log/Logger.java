/*
 * Writes info lines to the Android log under the one tag fixed at construction; infof formats
 * first.
 */
package app.sdk.android.lib.core.base.log;

import android.util.Log;

public final class Logger {
    private final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public void info(String msg) {
        Log.i(tag, msg);
    }

    public void infof(String format, Object... args) {
        info(String.format(format, args));
    }
}
