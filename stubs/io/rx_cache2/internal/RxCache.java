// Stand-in for RxCache 2 (JitPack only, not served): only the builder flag that the app's
// GlobalConfiguration sets. The app obtains no cache service, so no cache is built.
package io.rx_cache2.internal;

public final class RxCache {

    public static class Builder {
        private boolean useExpiredDataIfLoaderNotAvailable;

        public Builder useExpiredDataIfLoaderNotAvailable(boolean useExpiredDataIfLoaderNotAvailable) {
            this.useExpiredDataIfLoaderNotAvailable = useExpiredDataIfLoaderNotAvailable;
            return this;
        }
    }
}
