package com.dortanor.study.app;

import android.content.Context;

import com.dortanor.study.mvp.ui.utils.SPUtils;

import okhttp3.Interceptor;
import okhttp3.Request;

/**
 * Adds the app's headers to a request: the stored user_token goes in the "Token" header, the
 * header name in which the server sends it back. With no stored token the request goes as it is.
 */
public class RequestHeaderHelper {

    private static final RequestHeaderHelper instance = new RequestHeaderHelper();

    public static RequestHeaderHelper getInstance() {
        return instance;
    }

    /**
     * Same result as addHeaders. Neither method uses the context.
     */
    public Request buildRequest(Interceptor.Chain chain, Context context) {
        return addHeaders(chain, context);
    }

    public Request addHeaders(Interceptor.Chain chain, Context context) {
        // newBuilder copies the request, so the chain's request stays unchanged.
        Request.Builder builder = chain.request().newBuilder();
        String token = SPUtils.getInstance().getString("user_token");
        // An empty stored token adds no header.
        if (token.length() > 0) {
            // header() replaces any Token header the request already carries.
            builder.header("Token", token);
        }
        return builder.build();
    }
}
