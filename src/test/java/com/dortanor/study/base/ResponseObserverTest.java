/*
 * Drives ResponseObserver with replies that Gson has parsed into ObserverResponse, and records in
 * seen which callbacks fire and in what order. The cases are a success with a typed result, a
 * failure code going through onCodeError to onFailure, code 4003 being posted on the EventBus
 * under account_closure along with a toast, and a network error reaching the RxErrorHandler. The
 * error handler's listener writes into the same list, so every assertion sees both callback and
 * handler traffic.
 */
package com.dortanor.study.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dortanor.study.app.utils.RxUtils;
import com.dortanor.study.mvp.model.entity.TagBean;
import com.dortanor.study.mvp.model.entity.response.ObserverResponse;
import com.dortanor.study.mvp.ui.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.mvp.IView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@RunWith(RobolectricTestRunner.class)
public class ResponseObserverTest {
    /**
     * Filled by the view, the observers, the error listener and the EventBus subscriber; JUnit
     * builds a new instance for each test, so each test starts with an empty list.
     */
    private final List<Object> seen = new ArrayList<>();
    /**
     * Adds the Throwable itself, not its text, which the last test checks by identity.
     */
    private final RxErrorHandler errorHandler = new RxErrorHandler(RuntimeEnvironment.getApplication(), (context, t) -> seen.add(t));

    /**
     * Parses the JSON at once, so the Observable emits a single response that is already built.
     */
    private static Observable<ObserverResponse> reply(String json) {
        return Observable.just(new Gson().fromJson(json, ObserverResponse.class));
    }

    @After
    public void tearDown() {
        // Both the RxJava hook and the EventBus registration are global, so they are undone after
        // every test.
        RxJavaPlugins.reset();
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void successReachesOnSuccessWithTheParsedResultWhileTheViewShowsLoading() {
        // Trampoline runs the io work on the calling thread, so the request completes inside
        // subscribe.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        IView view = new IView() {
            @Override public void showLoading() { seen.add("show"); }
            @Override public void hideLoading() { seen.add("hide"); }
            @Override public void showMessage(String message) { }
        };
        // The code here is a JSON number, yet onSuccess receives it as the text 200.
        reply("{\"code\":200,\"msg\":\"ok\",\"result\":[{\"id\":3,\"name\":\"math\",\"uid\":9}]}")
                .compose(RxUtils.<List<TagBean>>applySchedulers(true, view))
                .subscribe(new ResponseObserver<List<TagBean>>(errorHandler, new TypeToken<List<TagBean>>() {}.getType()) {
                    @Override
                    public void onSuccess(String code, List<TagBean> data) {
                        seen.add(code + " " + data.get(0).getId() + " " + data.get(0).getName() + " " + data.get(0).getUid());
                    }
                });
        // Runs whatever is queued on the main looper, so show, the result and hide are all
        // recorded before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[show, 200 3 math 9, hide]", seen.toString());
    }

    @Test
    public void failureCodeReachesTheFailureCallbacksWithItsMessage() {
        reply("{\"code\":\"7001\",\"msg\":\"not enough gold\",\"result\":null}")
                .subscribe(new ResponseObserver<TagBean>(errorHandler, new TypeToken<TagBean>() {}.getType()) {
                    @Override public void onSuccess(String code, TagBean data) { seen.add("success"); }
                    @Override public void onCodeError(String code, String msg) {
                        seen.add(code);
                        // Calling super keeps the default path, which the assertion shows ends in
                        // onFailure with the reply's msg.
                        super.onCodeError(code, msg);
                    }
                    @Override public void onFailure(String msg) { seen.add(msg); }
                });
        // The code comes first and then the message; onSuccess never ran for 7001.
        assertEquals("[7001, not enough gold]", seen.toString());
    }

    @Test
    public void accountClosureIsPostedAndTheMessageShown() {
        ToastUtils.init(RuntimeEnvironment.getApplication());
        // Registered so that the account_closure post reaches onAccountClosure; tearDown
        // unregisters it.
        EventBus.getDefault().register(this);
        // The reply has no result field at all; only code and msg matter for 4003.
        reply("{\"code\":4003,\"msg\":\"account closed\"}")
                .subscribe(new ResponseObserver<Object>(errorHandler, new TypeToken<Object>() {}.getType()));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[closure: account closed]", seen.toString());
        assertEquals("account closed", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Receives the message that is posted under the account_closure tag.
     */
    @Subscriber(tag = "account_closure")
    public void onAccountClosure(String msg) {
        seen.add("closure: " + msg);
    }

    @Test
    public void networkErrorGoesToTheErrorHandler() {
        IOException error = new IOException("timeout");
        Observable.<ObserverResponse>error(error)
                .subscribe(new ResponseObserver<Object>(errorHandler, new TypeToken<Object>() {}.getType()) {
                    @Override public void onFailure(String msg) { seen.add(msg); }
                });
        // Exactly one entry, and it is the same IOException object, so the overridden onFailure
        // added nothing.
        assertEquals(1, seen.size());
        assertSame(error, seen.get(0));
    }
}
