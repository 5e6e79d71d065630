package app.identity;

import android.content.Context;

import app.sdk.android.lib.core.base.log.Logger;

/**
 * What the SDK's parts share: the config (application context and channel), the logger and the
 * status. Made by EngineFactory.createHost.
 */
public final class EngineHost {
    /**
     * EngineFactory always passes the application context here, so a host kept for long holds no
     * activity.
     */
    public static final class Config {
        private final Context context;
        public final ChannelConfig channel;

        public Config(Context context, ChannelConfig channelConfig) {
            this.context = context;
            channel = channelConfig;
        }

        public Context getContext() {
            return context;
        }
    }

    /** Disabled once a fatal error was seen; work checks it and quits. */
    public static final class Status {
        /**
         * volatile, so a flag set on one thread is seen by work running on other threads without
         * locking.
         */
        private volatile boolean fatal;

        public boolean isDisabled() {
            return fatal;
        }

        /**
         * There is no reset: once this is set, isDisabled stays true for the life of this host.
         */
        public void onFatalError() {
            fatal = true;
        }
    }

    private final Config config;
    private final Logger logger;
    private final Status status = new Status();

    public EngineHost(Config config, Logger logger) {
        this.config = config;
        this.logger = logger;
    }

    public Config getConfig() {
        return config;
    }

    public Logger getLogger() {
        return logger;
    }

    public Status getStatus() {
        return status;
    }
}
