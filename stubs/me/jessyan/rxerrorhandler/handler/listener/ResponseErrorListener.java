// Stand-in for RxErrorHandler 2.1.1 (not served): the app's handling of a request error.
package me.jessyan.rxerrorhandler.handler.listener;

import android.content.Context;

public interface ResponseErrorListener {

    void handleResponseError(Context context, Throwable t);
}
