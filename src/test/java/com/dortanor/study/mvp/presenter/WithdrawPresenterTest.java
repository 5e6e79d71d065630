/*
 * Checks WithdrawPresenter.withdraw against a local server that keeps a wallet starting at 10. A
 * withdrawal form without account_number=wx is refused with 5014, which the view shows as a bind
 * prompt. Otherwise the amount in the form is taken off the wallet, and the user-info endpoint
 * reports the new balance. The view records each callback, reading the wallet from AppDataStore,
 * so seen shows the success followed by the reloaded balance.
 */
package com.dortanor.study.mvp.presenter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.dortanor.study.app.AppDataStore;
import com.dortanor.study.module.contract.WithdrawContract;
import com.dortanor.study.mvp.model.WithdrawModel;
import com.dortanor.study.mvp.model.entity.UserBean;
import com.dortanor.study.mvp.ui.utils.SPUtils;
import com.dortanor.study.mvp.ui.utils.ToastUtils;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.jess.arms.integration.RepositoryManager;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * WithdrawPresenter against a local wallet holding 10: a withdrawal without an account is refused
 * with 5014; one with an account takes the amount off the wallet.
 */
@RunWith(RobolectricTestRunner.class)
public class WithdrawPresenterTest {
    private final List<String> seen = new ArrayList<>();
    /**
     * Changed by the withdrawal handler and read by the user-info handler; JUnit builds a new
     * instance for each test, so each test starts at 10.
     */
    private double wallet = 10;
    private HttpServer server;
    private WithdrawPresenter presenter;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/v1.2/home/submitWithdraw", exchange -> {
            String form = URLDecoder.decode(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), "UTF-8");
            // The account value must begin with wx; an empty account, as in the first test, fails
            // this check.
            if (!form.contains("account_number=wx")) {
                reply(exchange, "{\"code\":\"5014\",\"msg\":\"bind an account\",\"result\":null}");
                // Returns before touching the wallet, so a refusal leaves it at 10.
                return;
            }
            // The regex keeps only the digits and dots after amount=; with 4 sent, the wallet
            // drops from 10 to 6.
            wallet -= Double.parseDouble(form.replaceAll(".*amount=([0-9.]+).*", "$1"));
            reply(exchange, "{\"code\":\"200\",\"msg\":\"ok\",\"result\":\"ok\"}");
        });
        server.createContext("/v1.2/home/getUserInfo", exchange ->
                reply(exchange, "{\"code\":\"200\",\"msg\":\"ok\",\"result\":{\"id\":1,\"wallet\":" + wallet + "}}"));
        server.start();

        Application app = RuntimeEnvironment.getApplication();
        SPUtils.init(app);
        ToastUtils.init(app);
        // The io work runs on the test thread; main-thread callbacks still wait until each test
        // idles the looper.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        WithdrawContract.WithdrawView view = new WithdrawContract.WithdrawView() {
            // Reads the wallet from AppDataStore rather than from the argument, so the line shows
            // what was stored.
            @Override public void showUserInfo(UserBean user) { seen.add("wallet " + AppDataStore.getInstance().getUser().getWallet()); }
            @Override public void showBindRequired() { seen.add("bind prompt"); }
            @Override public void showWithdrawSuccess(double money) { seen.add("withdrawn " + money); }
            @Override public void showMessage(String message) { }
        };
        // Supplies the model, the view, an error handler that records errors as text, and the
        // application, with the last two suppliers null; a recorded error would show up in seen
        // and fail the exact-list checks.
        presenter = new WithdrawPresenterFactory(() -> new WithdrawModel(new RepositoryManager(retrofit)), () -> view,
                () -> new RxErrorHandler(app, (context, t) -> seen.add(t.toString())), () -> app, () -> null, () -> null).get();
    }

    @After
    public void tearDown() {
        server.stop(0);
        RxJavaPlugins.reset();
    }

    /**
     * Sends the JSON with HTTP 200 and its exact length; try-with-resources closes the stream,
     * which ends the exchange.
     */
    private static void reply(HttpExchange exchange, String reply) throws IOException {
        byte[] body = reply.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    @Test
    public void code5014AsksToBindAnAccount() {
        // Amount 5 with an empty account: the server answers 5014, and only the bind prompt is
        // recorded, with no error.
        presenter.withdraw(5, true, "", false, "");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[bind prompt]", seen.toString());
    }

    @Test
    public void aWithdrawalIsShownAndTheStoredWalletReloaded() {
        // Amount 4 with account wx-1: the success is shown as 4.0, then the user info reloaded
        // after it reports 6.0.
        presenter.withdraw(4, true, "wx-1", false, "rent");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[withdrawn 4.0, wallet 6.0]", seen.toString());
    }
}
