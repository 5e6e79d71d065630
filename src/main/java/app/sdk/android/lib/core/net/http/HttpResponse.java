/*
 * Immutable result of HttpClient.execute: status code, final URL and the whole body held in
 * memory.
 */
package app.sdk.android.lib.core.net.http;

import java.net.URL;

public final class HttpResponse {
    public final int code;
    /** The URL that answered, after redirects. */
    public final URL url;
    public final byte[] body;

    public HttpResponse(int code, URL url, byte[] body) {
        this.code = code;
        this.url = url;
        this.body = body;
    }

    /**
     * Only 2xx counts: a 304 or an unfollowed redirect gives false.
     */
    public boolean isSuccessful() {
        return code >= 200 && code < 300;
    }
}
