/*
 * Immutable holder of four values set once in the constructor: two flags, a URL string and a
 * download directory path.
 */
package app.sdk.android.lib.core.base.update;

public class UpdateConfig {
    public final boolean autoCheck;
    public final boolean wifiOnly;
    public final String url;
    public final String downloadDir;

    public UpdateConfig(boolean autoCheck, boolean wifiOnly, String url, String downloadDir) {
        this.autoCheck = autoCheck;
        this.wifiOnly = wifiOnly;
        this.url = url;
        this.downloadDir = downloadDir;
    }
}
