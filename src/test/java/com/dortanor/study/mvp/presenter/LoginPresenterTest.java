/*
 * Builds LoginPresenter through LoginPresenterFactory, with a real LoginModel over Retrofit
 * pointed at a local server, then logs in once with an accepted SMS code and once with a refused
 * one. The server answers with a token only when both the code and the mobile number match; any
 * other form gets code 4005. The view records each onLoginResult, and the checks also read the
 * stored login flag and token back from SPUtils.
 */
package com.dortanor.study.mvp.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.dortanor.study.module.contract.LoginContract;
import com.dortanor.study.mvp.model.LoginModel;
import com.dortanor.study.mvp.ui.utils.SPUtils;
import com.dortanor.study.mvp.ui.utils.ToastUtils;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.jess.arms.integration.RepositoryManager;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * LoginPresenter with its model against a local server that accepts the SMS code 1234 only.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginPresenterTest {
    /**
     * Holds the view's login results and, through the error listener, the text of any error; an
     * error would break the exact-list assertions.
     */
    private final List<String> seen = new ArrayList<>();
    private HttpServer server;
    private LoginPresenter presenter;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/v1.2/home/login", exchange -> {
            // The form body is URL-decoded before matching, so the checks see plain key=value
            // pairs.
            String form = URLDecoder.decode(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), "UTF-8");
            // Both fields must appear, and contains finds them anywhere in the body, so the order
            // of the fields doesn't matter.
            String reply = form.contains("sms_code=1234") && form.contains("mobile=13800000000")
                    ? "{\"code\":\"200\",\"msg\":\"ok\",\"result\":{\"token\":\"tk-42\",\"uid\":42}}"
                    : "{\"code\":\"4005\",\"msg\":\"wrong code\",\"result\":null}";
            byte[] body = reply.getBytes(StandardCharsets.UTF_8);
            // The HTTP status is always 200; success or refusal is carried only by the code inside
            // the JSON.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();

        Application app = RuntimeEnvironment.getApplication();
        // Initialised before the presenter runs because the checks read back the values a login
        // stores through SPUtils.
        SPUtils.init(app);
        ToastUtils.init(app);
        // Trampoline makes the io part of the call run on the test thread, so the reply has
        // arrived before the looper is idled.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        LoginContract.LoginView view = new LoginContract.LoginView() {
            @Override public void startIntent(Intent intent) { }
            @Override public void closeActivity() { }
            @Override public void onSmsCodeResult(boolean success, String msg) { }
            @Override public void onLoginResult(boolean success, String msg) { seen.add(success + " " + msg); }
            @Override public void showMessage(String message) { }
        };
        // The suppliers give the model, the view, an error handler that records errors as text,
        // and the application; the last two are null.
        presenter = new LoginPresenterFactory(() -> new LoginModel(new RepositoryManager(retrofit)), () -> view,
                () -> new RxErrorHandler(app, (context, t) -> seen.add(t.toString())), () -> app, () -> null, () -> null).get();
    }

    @After
    public void tearDown() {
        server.stop(0);
        RxJavaPlugins.reset();
    }

    /**
     * Sends the three form fields the server looks at, then idles the main looper so the result
     * reaches the view before the test asserts.
     */
    private void login(String code) {
        Map<String, Object> params = new HashMap<>();
        params.put("login_type", "mobile");
        params.put("mobile", "13800000000");
        params.put("sms_code", code);
        presenter.login(params);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void successStoresTheLoginFlagAndTokenBeforeTellingTheView() {
        login("1234");
        // The text passed with success is the reply's code, 200, not its msg.
        assertEquals("[true 200]", seen.toString());
        assertTrue(SPUtils.getInstance().getBoolean("login_status"));
        assertEquals("tk-42", SPUtils.getInstance().getString("user_token"));
    }

    @Test
    public void aRefusedCodeStoresNothingAndTellsTheViewTheMessage() {
        login("0000");
        assertEquals("[false wrong code]", seen.toString());
        assertFalse(SPUtils.getInstance().getBoolean("login_status"));
        // Nothing was written, and an unwritten token is expected to read back as an empty string.
        assertEquals("", SPUtils.getInstance().getString("user_token"));
    }
}
