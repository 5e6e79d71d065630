// Stand-in for the Funshion toolkit (com.funshion.toolkits.android.tksdk, not served; written from its callers here):
// a failed request, with its reason and URL.
package com.funshion.toolkits.android.tksdk.common.error;

public class RequestException extends Exception {
    public enum Reason {
        NetworkIOFailed,
        ResponseBodyEmpty,
        ResponseCodeError
    }

    public final Reason reason;
    public final String url;

    public RequestException(Reason reason, String message, String url) {
        super(reason + ": " + message + " (" + url + ")");
        this.reason = reason;
        this.url = url;
    }
}
