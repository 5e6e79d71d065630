package app.sdk.android.lib.engine;

import app.identity.EngineHost;

import org.json.JSONObject;

import sdk.core.Reporter;
import sdk.core.SdkConfig;

/**
 * startInit runs once per process (Sdk.initialized): it logs the extra command and sends the
 * device report. finishInit runs on every initialize and tells the config's listener, if any.
 */
public final class Initializer {
    private static final Initializer INSTANCE = new Initializer();

    public static Initializer get() {
        return INSTANCE;
    }

    public void startInit(EngineHost engineHost, JSONObject extCommand) {
        // A null extCommand is logged as the text null.
        engineHost.getLogger().info("ext command: " + extCommand);
        Reporter.reportAsync(engineHost);
    }

    public void finishInit(EngineHost engineHost, SdkConfig sdkConfig) {
        engineHost.getLogger().info("initialize finished");
        // A null sdkConfig or a config without a listener is allowed. In that case nobody is told.
        if (sdkConfig != null && sdkConfig.config != null) {
            sdkConfig.config.onInitialized();
        }
    }
}
