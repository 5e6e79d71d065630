package app.sdk.android.lib.core.base.trace;

import android.util.Log;

/** Trace lines of the SDK's steps, written only in debug mode (EngineFactory.setDebug). */
public final class Tracer {
    /**
     * volatile and static, so one setDebug call takes effect for every thread in the process.
     */
    public static volatile boolean enabled;

    public static void log(String tag, String msg) {
        if (enabled) {
            Log.d(tag, msg);
        }
    }
}
