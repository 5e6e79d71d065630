package app.diagnostics;

import android.util.Log;

/**
 * Logs a caught throwable with its stack trace. Used where a failure is swallowed (quiet closes,
 * failed fetches, a task that ends), so it still leaves a trace.
 */
public final class ErrorLog {
    public static void log(Throwable throwable) {
        // String.valueOf turns a null throwable into the text null instead of throwing.
        Log.e("ErrorLog", String.valueOf(throwable), throwable);
    }
}
