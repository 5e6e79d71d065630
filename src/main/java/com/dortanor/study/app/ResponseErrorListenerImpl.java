/*
 * Handles errors passed to this ResponseErrorListener by logging the throwable with Timber under
 * the Catch-Error tag and showing a toast whose text depends on the exception type.
 */
package com.dortanor.study.app;

import android.content.Context;
import android.net.ParseException;

import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.dortanor.study.mvp.ui.utils.ToastUtils;

import timber.log.Timber;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

import org.json.JSONException;

import retrofit2.HttpException;

/**
 * 全局请求错误处理: 记录异常并提示对应的错误信息
 */
public class ResponseErrorListenerImpl implements ResponseErrorListener {

    /**
     * Maps status codes 500, 404, 403 and 307 to fixed messages; any other code falls back to the
     * exception's own message().
     */
    private String getHttpErrorMessage(HttpException httpException) {
        String msg;
        if (httpException.code() == 500) {
            msg = "服务器发生错误";
        } else if (httpException.code() == 404) {
            msg = "请求地址不存在";
        } else if (httpException.code() == 403) {
            msg = "请求被服务器拒绝";
        } else if (httpException.code() == 307) {
            msg = "请求被重定向到其他页面";
        } else {
            msg = httpException.message();
        }
        return msg;
    }

    @Override
    public void handleResponseError(Context context, Throwable t) {
        Timber.tag("Catch-Error").w(t);
        String msg = "未知错误";
        // The checks run in order and the first match wins; a throwable of any type not listed
        // keeps the unknown-error text.
        if (t instanceof UnknownHostException) {
            msg = "网络不可用";
        } else if (t instanceof SocketTimeoutException) {
            msg = "请求网络超时";
        } else if (t instanceof HttpException) {
            HttpException httpException = (HttpException) t;
            msg = getHttpErrorMessage(httpException);
        } else if (t instanceof JsonParseException
                || t instanceof ParseException
                || t instanceof JSONException
                || t instanceof JsonIOException) {
            msg = "数据解析错误";
        }
        ToastUtils.showToast(msg);
    }
}
