package com.dortanor.study.base;

import com.dortanor.study.mvp.model.entity.response.ObserverResponse;
import com.dortanor.study.mvp.ui.utils.ToastUtils;
import com.google.gson.Gson;

import org.simple.eventbus.EventBus;

import java.lang.reflect.Type;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Subscriber of every request. A reply whose code is SUCCESS_CODE has its result turned into
 * the type given (the whole reply when that type is ObserverResponse) and goes to onSuccess.
 * Any other code goes to onError(code, msg, reply), by default on to onCodeError(code, msg) and
 * then onFailure(msg), which shows the message unless showErrorMsg is false. The codes of a
 * forced logout are also posted on the EventBus for the screens. A request that gets no reply
 * ends in onError(Throwable), which hands it to the RxErrorHandler.
 */
public class ResponseObserver<T> extends ErrorHandleSubscriber<ObserverResponse> {

    private static final String SUCCESS_CODE = "200";
    /** Not enough admission tickets to start a session. */
    public static final String CODE_SPECIAL = "7003";
    /** Not logged in or the token expired: "exit" sends the user to the login screen. */
    private static final String CODE_EXIT = "4001";
    private static final String CODE_OTHER_DEVICE_LOGIN = "4002";
    private static final String CODE_ACCOUNT_CLOSURE = "4003";

    private final Type type;
    private final boolean showErrorMsg;

    public ResponseObserver(RxErrorHandler rxErrorHandler, Type type) {
        this(rxErrorHandler, type, true);
    }

    public ResponseObserver(RxErrorHandler rxErrorHandler, Type type, boolean showErrorMsg) {
        super(rxErrorHandler);
        this.type = type;
        this.showErrorMsg = showErrorMsg;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onNext(ObserverResponse response) {
        String code = response.getCode();
        if (SUCCESS_CODE.equals(code)) {
            // A result that does not fit the type makes Gson throw from onNext. A new Gson is made
            // for each reply.
            onSuccess(code, type == ObserverResponse.class ? (T) response : new Gson().<T>fromJson(response.getResult(), type));
            return;
        }
        // The events are posted before onError, so the screens see them even when a subclass
        // overrides onError.
        if (CODE_EXIT.equals(code)) {
            EventBus.getDefault().post(true, "exit");
        } else if (CODE_OTHER_DEVICE_LOGIN.equals(code)) {
            EventBus.getDefault().post(true, "other_device_login");
        } else if (CODE_ACCOUNT_CLOSURE.equals(code)) {
            // account_closure carries the server's message. The other two events carry true.
            EventBus.getDefault().post(response.getMsg(), "account_closure");
        }
        // Every code other than SUCCESS_CODE reaches onError, including the three posted above.
        onError(code, response.getMsg(), response);
    }

    public void onSuccess(String code, T data) {
    }

    /**
     * Subclasses override one level of this chain. Overriding onError skips onCodeError and
     * onFailure.
     */
    public void onError(String code, String msg, ObserverResponse response) {
        onCodeError(code, msg);
    }

    public void onCodeError(String code, String msg) {
        onFailure(msg);
    }

    public void onFailure(String msg) {
        // With showErrorMsg false, errors stay silent unless a subclass shows them.
        if (showErrorMsg) {
            ToastUtils.showToast(msg);
        }
    }
}
