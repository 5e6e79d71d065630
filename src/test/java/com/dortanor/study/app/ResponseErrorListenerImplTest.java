/*
 * Checks that ResponseErrorListenerImpl turns each kind of failure into a toast: host and timeout
 * errors, HTTP errors by status code, JSON parse errors, and anything else. Each case runs the
 * listener against the Robolectric application and reads the text of the latest toast.
 */
package com.dortanor.study.app;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.google.gson.JsonParseException;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import retrofit2.HttpException;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class ResponseErrorListenerImplTest {

    /**
     * AppLifecycleListener.onCreate runs on every call, before the listener, so whatever it sets
     * up for the app is in place when the toast is shown.
     */
    private static String toastFor(Throwable t) {
        Application app = RuntimeEnvironment.getApplication();
        new AppLifecycleListener().onCreate(app);
        new ResponseErrorListenerImpl().handleResponseError(app, t);
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Wraps a raw okhttp response with the given status, message and an empty body in a Retrofit
     * HttpException; the request URL is set only because okhttp's builder needs a request.
     */
    private static HttpException httpError(int code, String message) {
        okhttp3.Response raw = new okhttp3.Response.Builder().code(code).message(message)
                .protocol(Protocol.HTTP_1_1).request(new Request.Builder().url("http://127.0.0.1/").build()).build();
        return new HttpException(Response.error(ResponseBody.create(null, ""), raw));
    }

    @Test
    public void mapsEachErrorToItsMessage() {
        assertEquals("网络不可用", toastFor(new UnknownHostException()));
        assertEquals("请求网络超时", toastFor(new SocketTimeoutException()));
        assertEquals("服务器发生错误", toastFor(httpError(500, "x")));
        assertEquals("请求地址不存在", toastFor(httpError(404, "x")));
        assertEquals("请求被服务器拒绝", toastFor(httpError(403, "x")));
        assertEquals("请求被重定向到其他页面", toastFor(httpError(307, "x")));
        // For 502 the expected toast is the response's own message, not a fixed text.
        assertEquals("Bad Gateway", toastFor(httpError(502, "Bad Gateway")));
        assertEquals("数据解析错误", toastFor(new JsonParseException("x")));
        // Gson's and org.json's parse errors both lead to the same message.
        assertEquals("数据解析错误", toastFor(new JSONException("x")));
        assertEquals("未知错误", toastFor(new IllegalStateException()));
    }
}
