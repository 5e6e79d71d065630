/*
 * Boots the app through AppDelegate against a local HTTP server and checks that the Token header
 * of one reply is stored under user_token and sent back with the next request. The server records
 * the Token header of every request it gets and answers with token-N, N being the count so far.
 * Two pings in a row then show the first request carrying no token and the second carrying
 * token-1.
 */
package com.dortanor.study.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;

import com.dortanor.study.mvp.ui.utils.SPUtils;
import com.jess.arms.base.delegate.AppDelegate;
import com.sun.net.httpserver.HttpServer;

import io.reactivex.Observable;

import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.http.GET;

@RunWith(RobolectricTestRunner.class)
public class GlobalHttpHandlerImplTest {

    /**
     * Minimal Retrofit interface so the test can send a GET to ping relative to whatever base URL
     * the app component was built with.
     */
    interface PingService {
        @GET("ping")
        Observable<ResponseBody> ping();
    }

    @Test
    public void storesTheReplyTokenAndSendsItWithTheNextRequest() throws Exception {
        List<String> sentTokens = new CopyOnWriteArrayList<>();
        // Port 0 lets the OS choose a free port, which is read back below to build the base URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // String.valueOf turns a missing header into the text null, which is what the first
            // assertion expects.
            sentTokens.add(String.valueOf(exchange.getRequestHeaders().getFirst("Token")));
            // The size is read after the add, so the first reply carries token-1 and the second
            // token-2.
            exchange.getResponseHeaders().add("Token", "token-" + sentTokens.size());
            // A length of -1 means the reply has no body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        try {
            // Set before the delegate is created and cleared in finally, so no other test sees
            // this port.
            System.setProperty("study.base_url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
            // The meta-data by which the manifest names GlobalConfiguration.
            Application app = RuntimeEnvironment.getApplication();
            ApplicationInfo info = shadowOf(app.getPackageManager())
                    .getInternalMutablePackageInfo(app.getPackageName()).applicationInfo;
            // A new Bundle replaces any existing meta-data, so the entry below is the only one
            // present.
            info.metaData = new Bundle();
            info.metaData.putString(GlobalConfiguration.class.getName(), "ConfigModule");
            AppDelegate delegate = new AppDelegate(app);
            delegate.onCreate(app);

            PingService service = delegate.getAppComponent().repositoryManager().obtainRetrofitService(PingService.class);
            // blockingFirst waits for each reply in turn, so the second request goes out only
            // after the first reply has been handled; close releases the empty body.
            service.ping().blockingFirst().close();
            service.ping().blockingFirst().close();

            // The first request had no token yet, and the second carries the one from the first
            // reply.
            assertEquals(Arrays.asList("null", "token-1"), sentTokens);
            // The token from the last reply is the one left in storage.
            assertEquals("token-2", SPUtils.getInstance().getString("user_token"));
        } finally {
            System.clearProperty("study.base_url");
            server.stop(0);
        }
    }
}
