/*
 * Checks StorePresenter.purchaseGoods against a local server that serves a purchase endpoint and a
 * user-info endpoint. The purchase handler records whether gold or diamonds were used, then
 * answers 7002 for any diamond purchase, 7001 for a gold purchase of any item but 9, and 200 for
 * item 9. User info always reports 2 gold. The view records prompts, purchases and the balance it
 * reads from AppDataStore, so seen shows their order, including the user-info reload that follows
 * a purchase.
 */
package com.dortanor.study.mvp.presenter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.dortanor.study.app.AppDataStore;
import com.dortanor.study.module.contract.StoreContract;
import com.dortanor.study.mvp.model.StoreModel;
import com.dortanor.study.mvp.model.entity.GoodsBean;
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
 * StorePresenter's purchase against a local shop that has 3 gold and no diamonds: each item costs
 * 5 gold or 5 diamonds, except item 9, which costs 1 gold.
 */
@RunWith(RobolectricTestRunner.class)
public class StorePresenterTest {
    /**
     * Entries from the server handler and from the view in the order they arrive; the handler's
     * entry comes first because it is added before the reply is sent.
     */
    private final List<String> seen = new ArrayList<>();
    private HttpServer server;
    private StorePresenter presenter;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/v1.2/home/goodsBuy", exchange -> {
            String form = URLDecoder.decode(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), "UTF-8");
            // Any form without use_gold=1 is recorded as a diamond purchase.
            seen.add("buy " + (form.contains("use_gold=1") ? "gold" : "diamond"));
            // Diamonds are checked first, so a form carrying use_diamond=1 is refused with 7002
            // whatever else it holds.
            if (form.contains("use_diamond=1")) {
                reply(exchange, "{\"code\":\"7002\",\"msg\":\"no diamonds\",\"result\":null}");
            } else if (!form.contains("goods_id=9")) {
                // Gold purchases succeed only when the form names goods_id=9.
                reply(exchange, "{\"code\":\"7001\",\"msg\":\"no gold\",\"result\":null}");
            } else {
                reply(exchange, "{\"code\":\"200\",\"msg\":\"ok\",\"result\":null}");
            }
        });
        server.createContext("/v1.2/home/getUserInfo", exchange ->
                reply(exchange, "{\"code\":\"200\",\"msg\":\"ok\",\"result\":{\"id\":1,\"gold\":2,\"diamond\":0}}"));
        server.start();

        Application app = RuntimeEnvironment.getApplication();
        SPUtils.init(app);
        ToastUtils.init(app);
        // Trampoline runs the io part on the test thread; the main-thread part still needs the
        // looper idled in buy.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        StoreContract.StoreView view = new StoreContract.StoreView() {
            @Override public void closePage() { }
            @Override public void onCoinSuccess() { }
            @Override public void startIntent(Intent intent) { }
            @Override public void refreshBalanceView() { seen.add("balance " + AppDataStore.getInstance().getGold()); }
            @Override public void showGoodsList(boolean isRefresh, List<GoodsBean> goodsList) { }
            @Override public void showDiamondInsufficientDialog() { seen.add("diamonds prompt"); }
            @Override public void showGoldInsufficientDialog() { seen.add("gold prompt"); }
            @Override public void onBuySuccess(GoodsBean goodsBean) { seen.add("bought " + goodsBean.getId()); }
            @Override public void showMessage(String message) { }
        };
        presenter = new StorePresenterFactory(() -> new StoreModel(new RepositoryManager(retrofit)), () -> view,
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

    /**
     * goldPrice decides the currency: in the first test 5 goes out as a gold purchase and 0 as a
     * diamond purchase. The first argument, 1, is the same in every call.
     */
    private void buy(int goodsId, double goldPrice) {
        GoodsBean goods = new GoodsBean();
        goods.setId(goodsId);
        presenter.purchaseGoods(1, goldPrice, goods);
        // Runs the main-looper work so the view callbacks happen before the assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void code7001AsksForGoldAnd7002ForDiamonds() {
        // Item 4 paid in gold: the server records buy gold and answers 7001, which becomes the
        // gold prompt.
        buy(4, 5);
        // A price of 0 sends a diamond purchase, which is answered with 7002 and shown as the
        // diamonds prompt.
        buy(4, 0);
        assertEquals("[buy gold, gold prompt, buy diamond, diamonds prompt]", seen.toString());
    }

    @Test
    public void aPurchaseRefreshesTheStoredBalanceAndTellsTheView() {
        // Item 9 succeeds: onBuySuccess comes before refreshBalanceView, whose balance of 2 is the
        // reloaded user info.
        buy(9, 1);
        assertEquals("[buy gold, bought 9, balance 2]", seen.toString());
    }
}
