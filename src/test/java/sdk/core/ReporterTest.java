/*
 * Runs a local HTTP server and points Reporter at it through the sdk.report.url system property,
 * recording the raw query of each request to /report. The test checks that two reportIfDue calls
 * in a row send one request carrying the client and fudid, and that reportNow sends another after
 * the stored report time in SP_NAME is set back more than a day. stopServer clears the property so
 * it does not leak into later tests.
 */
package sdk.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import app.identity.EngineHost;
import app.sdk.android.lib.engine.task.EngineFactory;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReporterTest {
    private HttpServer server;
    /**
     * A concurrent list, since the server's handler thread adds queries while the test thread
     * reads them.
     */
    private final List<String> queries = new CopyOnWriteArrayList<>();

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port, which is read back through getAddress to
        // build the URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/report", exchange -> {
            queries.add(exchange.getRequestURI().getRawQuery());
            // Status 204 with length -1 sends no response body, so the request ends at once.
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        });
        server.start();
        System.setProperty("sdk.report.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/report");
    }

    @After
    public void stopServer() {
        System.clearProperty("sdk.report.url");
        server.stop(0);
    }

    @Test
    public void reportsAtMostOnceADay() {
        Context context = RuntimeEnvironment.getApplication();
        EngineHost host = EngineFactory.createHost(context, "cid", "the-client", "the-fudid");
        Reporter.reportIfDue(host);
        Reporter.reportIfDue(host);
        assertEquals(1, queries.size());
        assertTrue(queries.get(0), queries.get(0).contains("client=the-client&fudid=the-fudid"));

        // 86,401,000 ms is one day (86,400,000 ms) plus one second.
        long dayAndASecondAgo = System.currentTimeMillis() - 86401000L;
        context.getSharedPreferences("SP_NAME", 0).edit().putLong("SP_REPORT_TIME", dayAndASecondAgo).commit();
        Reporter.reportNow(host);
        assertEquals(2, queries.size());
    }
}
