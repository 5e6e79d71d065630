// Stand-in for MVPArms 2.5.2 (not served): the OkHttp interceptor that passes every request and
// response through the GlobalHttpHandler and logs them at Level.ALL.
package com.jess.arms.http.log;

import com.jess.arms.http.GlobalHttpHandler;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import timber.log.Timber;

public class RequestInterceptor implements Interceptor {
    private final GlobalHttpHandler mHandler;
    private final Level printLevel;

    public RequestInterceptor(GlobalHttpHandler handler, Level printLevel) {
        this.mHandler = handler;
        this.printLevel = printLevel;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = mHandler.onHttpRequestBefore(chain, chain.request());
        if (printLevel == Level.ALL) {
            Timber.tag("RequestInterceptor").d("%s %s", request.method(), request.url());
        }
        Response response = chain.proceed(request);
        if (printLevel == Level.ALL) {
            Timber.tag("RequestInterceptor").d("%d %s", response.code(), response.request().url());
        }
        ResponseBody body = response.body();
        MediaType type = body == null ? null : body.contentType();
        // The body is read only when it is text, and through a copy, so the caller still reads it.
        String result = type != null && ("text".equals(type.type()) || "json".equals(type.subtype()))
                ? response.peekBody(Long.MAX_VALUE).string() : null;
        return mHandler.onHttpResultResponse(result, chain, response);
    }

    /**
     * Only NONE and ALL exist here; MVPArms also has REQUEST and RESPONSE.
     */
    public enum Level {
        NONE,
        ALL
    }
}
