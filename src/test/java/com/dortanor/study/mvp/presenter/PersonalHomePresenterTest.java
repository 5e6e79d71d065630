/*
 * Runs PersonalHomePresenter.loadSelfInfo over PersonalHomeModel and Retrofit against a local
 * server whose replies each test fills in by path. On success the view hears about the user and
 * its parts, and AppDataStore and the myself_part key in SPUtils hold them. When the user request
 * is refused, the view shows the message and neither store changes. RecordingView and the error
 * handler write into one calls list, so its contents show the order of the callbacks.
 */
package com.dortanor.study.mvp.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.dortanor.study.app.AppDataStore;
import com.dortanor.study.module.contract.PersonalHomeContract;
import com.dortanor.study.mvp.model.PersonalHomeModel;
import com.dortanor.study.mvp.model.entity.PartBean;
import com.dortanor.study.mvp.model.entity.UserBean;
import com.dortanor.study.mvp.ui.utils.SPUtils;
import com.dortanor.study.mvp.ui.utils.ToastUtils;
import com.jess.arms.integration.RepositoryManager;
import com.sun.net.httpserver.HttpServer;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Retrofit;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * PersonalHomePresenter over its model and a local server: the own home page stores the user and
 * the dressed-up parts it loads, and a refused request stores nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalHomePresenterTest {

    /**
     * Reply body for each request path; a path with no entry gets a 404 code inside the JSON,
     * though still with HTTP 200. It is a concurrent map because the server thread reads it while
     * the test thread writes it.
     */
    private final Map<String, String> replies = new ConcurrentHashMap<>();
    /**
     * Record of view callbacks and errors, in the order they arrive.
     */
    private final List<String> calls = new ArrayList<>();
    private HttpServer server;
    private PersonalHomePresenter presenter;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SPUtils.init(app);
        ToastUtils.init(app);
        // Clears the stored user so a user left by an earlier test can't satisfy the checks.
        AppDataStore.getInstance().setUser(null);
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        // Here the main-thread scheduler is a trampoline too, so loadSelfInfo finishes within the
        // call and the tests assert without idling a looper.
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // getPath drops any query string, so keys match on the path alone.
            byte[] body = replies.getOrDefault(path, "{\"code\":\"404\",\"msg\":\"none\"}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        // The presenter is built with its constructor rather than a factory, so the error handler
        // a factory would supply is set through the members injector on the next line.
        presenter = new PersonalHomePresenter(new PersonalHomeModel(new RepositoryManager(retrofit)), new RecordingView());
        PersonalHomePresenterMembersInjector.injectErrorHandler(presenter, new RxErrorHandler(app, (context, t) -> calls.add("error " + t)));
    }

    @After
    public void tearDown() {
        server.stop(0);
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void ownPageStoresTheUserAndItsParts() {
        // The view reports the nickname, and the id 7 is checked in AppDataStore.
        replies.put("/v1.2/home/getUserInfo", "{\"code\":\"200\",\"msg\":\"\",\"result\":{\"id\":7,\"nickname\":\"Ann\"}}");
        // A single part, so onPartsLoaded reports a size of 1.
        replies.put("/v1.2/home/userDressUpInfo", "{\"code\":\"200\",\"msg\":\"\",\"result\":[{\"goods_id\":3,\"dress_up_type_id\":2}]}");

        // With false, the assertion shows onPersonalInfoLoaded being called rather than
        // onUserInfoLoaded.
        presenter.loadSelfInfo(false);

        assertEquals("[personal Ann, parts 1]", calls.toString());
        assertEquals(7, AppDataStore.getInstance().getUser().getId());
        assertEquals(3, AppDataStore.getInstance().getParts().get(0).getGoods_id());
        // The parts are also saved through SPUtils as JSON under myself_part; only the goods_id
        // entry is checked.
        assertTrue(SPUtils.getInstance().getString("myself_part").contains("\"goods_id\":3"));
    }

    @Test
    public void refusedRequestShowsTheMessageAndStoresNothing() {
        // Only the user request gets a reply here; the assertion shows the refusal stops before
        // any parts callback.
        replies.put("/v1.2/home/getUserInfo", "{\"code\":\"500\",\"msg\":\"server busy\"}");

        presenter.loadSelfInfo(false);

        // The reply's msg reaches the view through showSnackbar, and the error handler records
        // nothing.
        assertEquals("[snackbar server busy]", calls.toString());
        assertNull(AppDataStore.getInstance().getUser());
        assertEquals("", SPUtils.getInstance().getString("myself_part"));
    }

    /**
     * Each callback the tests care about adds a tagged line to calls. onFollowSuccess is recorded
     * as blacklisted and onPartsRefreshed as user parts, so those words in calls stand for those
     * callbacks.
     */
    private class RecordingView implements PersonalHomeContract.PersonalHomeView {
        @Override public void showSnackbar(String message) { calls.add("snackbar " + message); }
        @Override public void startActivityWithIntent(Intent intent) { }
        @Override public void closePage() { }
        @Override public void onAttentionChanged(int isAttention) { calls.add("attention " + isAttention); }
        @Override public void onFollowSuccess() { calls.add("blacklisted"); }
        @Override public void onPartsRefreshed(List<PartBean> parts) { calls.add("user parts " + parts.size()); }
        @Override public void onUserInfoLoaded(UserBean user) { calls.add("self " + user.getNickname()); }
        @Override public void onPersonalInfoLoaded(UserBean user) { calls.add("personal " + user.getNickname()); }
        @Override public void onPartsLoaded(List<PartBean> parts) { calls.add("parts " + parts.size()); }
        @Override public void showMessage(String message) { }
    }
}
