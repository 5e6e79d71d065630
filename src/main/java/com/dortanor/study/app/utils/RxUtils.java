package com.dortanor.study.app.utils;

import com.dortanor.study.mvp.model.entity.response.ObserverResponse;
import com.jess.arms.mvp.IView;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxUtils {

    /**
     * Runs the request on the io scheduler and delivers the reply on the main thread. With
     * showLoading the view shows its loading state from subscription until the request ends.
     */
    public static ObservableTransformer<ObserverResponse, ObserverResponse> applySchedulers(final boolean showLoading, final IView view) {
        // The first subscribeOn decides where the source runs, so the request runs on io. The
        // later subscribeOn moves doOnSubscribe to the main thread, so showLoading runs there.
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (showLoading) view.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally runs after completion, error or disposal, so loading is hidden on
                    // every path.
                    if (showLoading) view.hideLoading();
                });
    }
}
