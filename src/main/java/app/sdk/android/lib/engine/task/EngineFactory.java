/*
 * Static entry points that build the SDK's shared host and switch its debug tracing on or off.
 */
package app.sdk.android.lib.engine.task;

import android.content.Context;

import app.identity.ChannelConfig;
import app.identity.EngineHost;
import app.sdk.android.lib.core.base.log.Logger;
import app.sdk.android.lib.core.base.trace.Tracer;

public final class EngineFactory {
    public static EngineHost createHost(Context context, String cid, String client, String fudid) {
        // The config and the ChannelConfig both get the application context, so the long-lived
        // host holds no activity; the TV check reads this context's configuration.
        Context app = context.getApplicationContext();
        return new EngineHost(new EngineHost.Config(app, new ChannelConfig(app, cid, client, fudid)), new Logger("TASK_RUNNER"));
    }

    /** A trace line marking a step. */
    public static void mark(String step) {
        Tracer.log("MARK", step);
    }

    public static void setDebug(boolean debug) {
        // Tracer.enabled is volatile, so trace calls on other threads see the change.
        Tracer.enabled = debug;
    }
}
