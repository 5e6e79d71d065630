package app.identity;

import android.content.Context;
import android.content.res.Configuration;

/**
 * The channel the SDK runs for: its cid, the client name and the device id (fudid) given at
 * initialisation, and whether the device is a TV (UI mode of the context).
 */
public final class ChannelConfig {
    public final String cid;
    private final String client;
    private final String fudid;
    private final boolean tv;

    public ChannelConfig(Context context, String cid, String client, String fudid) {
        this.cid = cid;
        this.client = client;
        this.fudid = fudid;
        // Only the type bits of uiMode are compared. The night-mode bits share the same field, so
        // a plain equality test would miss a TV that is in night mode.
        tv = (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_TYPE_MASK) == Configuration.UI_MODE_TYPE_TELEVISION;
    }

    public String getClient() {
        return client;
    }

    public String getFudid() {
        return fudid;
    }

    public boolean isTv() {
        return tv;
    }
}
