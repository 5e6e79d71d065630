/*
 * Initializes the engine under a class-wide lock. Each call creates a fresh host from the context
 * and ids, logs the arguments and rejects an empty cid; only the first successful call runs
 * startInit, while finishInit runs on every call with that call's host and config.
 * initializeWithoutListener passes its second string as the client, with a null fudid and config.
 */
package sdk.core;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.identity.EngineHost;
import app.sdk.android.lib.core.base.log.Logger;
import app.sdk.android.lib.core.base.trace.Tracer;
import org.json.JSONObject;
import app.sdk.android.lib.engine.Initializer;
import app.sdk.android.lib.engine.task.EngineFactory;

public final class Sdk {
    /**
     * Set only after startInit returns, so if startInit throws, a later call runs it again.
     */
    public static boolean initialized;

    public static void initialize(@NonNull Context context, @NonNull String str, @Nullable String str2, @Nullable String str3, @Nullable JSONObject jSONObject, @Nullable SdkConfig sdkConfig) {
        synchronized (Sdk.class) {
            Tracer.log("TASK_RUNNER", "SDKImpl.initialize");
            // The host is created before the cid check, so even an empty cid builds a host, whose
            // logger records the error.
            EngineHost createHost = EngineFactory.createHost(context, str, str3, str2);
            Logger logger = createHost.getLogger();
            EngineFactory.mark("SDK initialize");
            // Nulls are printed as the text null so every placeholder receives a string.
            logger.infof("SDK initialize: cid(%s), fudid(%s), client(%s), extCommand(%s)", str, str2 == null ? "null" : str2, str3 == null ? "null" : str3, jSONObject == null ? "null" : jSONObject.toString());
            if (TextUtils.isEmpty(str)) {
                logger.info("error: empty cid, quit");
                throw new IllegalArgumentException("empty cid");
            }
            if (!initialized) {
                Tracer.log("TASK_RUNNER", "start sdk init");
                logger.info("start initialize");
                Initializer.get().startInit(createHost, jSONObject);
                initialized = true;
                Tracer.log("TASK_RUNNER", "finish sdk init");
            }
            // Runs outside the first-call guard, so repeated initialize calls each finish with
            // their own host and config.
            Initializer.get().finishInit(createHost, sdkConfig);
        }
    }

    public static void initializeWithoutListener(@NonNull Context context, @NonNull String str, @Nullable String str2, @Nullable JSONObject jSONObject) {
        initialize(context, str, null, str2, jSONObject, null);
    }

    public static void setDebug(boolean z) {
        EngineFactory.setDebug(z);
    }
}
