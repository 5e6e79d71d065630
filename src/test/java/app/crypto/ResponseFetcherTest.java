/*
 * Runs ResponseFetcher against a JDK HttpServer on a loopback port. Four fixed paths serve plain
 * JSON, JSON encrypted as CryptoTest.desEde3 does, an empty body and a 404. Each test gets a fresh
 * server, and stopServer also clears HostResolver's trusted hosts, since the first test adds to
 * them.
 */
package app.crypto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import app.sdk.android.lib.core.net.HostResolver;
import com.funshion.toolkits.android.tksdk.common.error.RequestException;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResponseFetcherTest {
    private HttpServer server;
    private String base;

    private void serve(String path, int code, byte[] body) {
        server.createContext(path, exchange -> {
            // For HttpServer, -1 means no body follows, while 0 would mean a chunked body of
            // unknown length.
            exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
    }

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below to build base.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        serve("/plain", 200, "{\"n\":1}".getBytes());
        serve("/encrypted", 200, CryptoTest.desEde3("{\"n\":2}".getBytes()));
        serve("/empty", 200, new byte[0]);
        serve("/missing", 404, "no".getBytes());
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        HostResolver.get().trustedHosts.clear();
        server.stop(0);
    }

    @Test
    public void fetchesPlainAndEncryptedJson() throws Exception {
        ResponseFetcher.Result<JSONObject> plain = ResponseFetcher.fetchJson(base + "/plain", false);
        assertEquals(1, plain.value.getInt("n"));
        // Before the host is trusted, the result is not marked cached.
        assertFalse(plain.cached);
        assertEquals(2, ResponseFetcher.fetchJson(base + "/encrypted", true).value.getInt("n"));

        HostResolver.get().trustedHosts.add("127.0.0.1");
        assertTrue(ResponseFetcher.fetch(base + "/plain").cached);
    }

    @Test
    public void failuresCarryTheirReason() throws Exception {
        assertEquals(RequestException.Reason.ResponseCodeError,
                assertThrows(RequestException.class, () -> ResponseFetcher.fetch(base + "/missing")).reason);
        assertEquals(RequestException.Reason.ResponseBodyEmpty,
                assertThrows(RequestException.class, () -> ResponseFetcher.fetchJson(base + "/empty", false)).reason);
        // tryFetch reports success as a boolean instead of throwing.
        assertTrue(ResponseFetcher.tryFetch(base + "/plain"));
        assertFalse(ResponseFetcher.tryFetch(base + "/missing"));

        String closed = base + "/plain";
        // With the server stopped, the connection fails with an I/O error, which must carry
        // NetworkIOFailed and the URL that was asked for.
        server.stop(0);
        RequestException e = assertThrows(RequestException.class, () -> ResponseFetcher.fetch(closed));
        assertEquals(RequestException.Reason.NetworkIOFailed, e.reason);
        assertEquals(closed, e.url);
    }
}
