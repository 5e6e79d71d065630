/*
 * Performs a blocking GET through one shared instance and turns the connection's status, final URL
 * and whole body into an HttpResponse, releasing the connection afterwards.
 */
package app.sdk.android.lib.core.net.http;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import sdk.core.IoUtils;

/** GET requests over HttpURLConnection. */
public final class HttpClient {
    private static final HttpClient INSTANCE = new HttpClient();

    public static HttpClient get() {
        return INSTANCE;
    }

    public HttpResponse execute(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            int code = connection.getResponseCode();
            // Codes of 400 and up carry their body on the error stream, as getInputStream throws
            // for them; the error stream can be null, which gives an empty body.
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            byte[] body = in == null ? new byte[0] : IoUtils.readBytesAndClose(in);
            return new HttpResponse(code, connection.getURL(), body);
        } finally {
            // Runs even when reading throws, so the connection is always released; the body is
            // already copied into bytes by then.
            connection.disconnect();
        }
    }
}
