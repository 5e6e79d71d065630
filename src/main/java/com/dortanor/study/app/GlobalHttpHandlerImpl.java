/*
 * Hooks into each HTTP exchange the framework handles: before sending, the request is rebuilt by
 * RequestHeaderHelper, and after a response arrives any Token header is saved to SPUtils under
 * "user_token".
 */
package com.dortanor.study.app;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.http.GlobalHttpHandler;
import com.dortanor.study.mvp.ui.utils.SPUtils;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 在 {@link #onHttpRequestBefore(Interceptor.Chain, Request)} 和 {@link #onHttpResultResponse(String, Interceptor.Chain, Response)} 中统一处理请求与响应
 */
public class GlobalHttpHandlerImpl implements GlobalHttpHandler {

    private Context context;


    public GlobalHttpHandlerImpl(Context context) {
        this.context = context;
    }

    /**
     * 从响应头中取出 Token 并保存
     *
     * @param response 服务器返回的对象
     * @return 原样返回 {@link Response}
     */
    @Override
    @NonNull
    public Response onHttpResultResponse(@Nullable String httpResult, @NonNull Interceptor.Chain chain, @NonNull Response response) {
        String str = response.header("Token");
        // Only a non-empty token overwrites the stored one, so responses without the header keep
        // the previous token.
        if (str != null && str.length() > 0) {
            SPUtils.getInstance().put("user_token", str);

        }
        return response;
    }

    /**
     * 在请求服务器之前重新构建 {@link Request}
     *
     * @return 加工后的请求
     */
    @Override
    @NonNull
    public Request onHttpRequestBefore(@NonNull Interceptor.Chain chain, @NonNull Request request) {
        RequestHeaderHelper helper = RequestHeaderHelper.getInstance();
        // The request argument is not used; the helper builds the outgoing request from the chain
        // and the stored context.
        return helper.buildRequest(chain, context);
    }
}
