package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.google.gson.reflect.TypeToken;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.dortanor.study.app.AppDataStore;
import com.dortanor.study.app.utils.RxUtils;
import com.dortanor.study.base.ResponseObserver;
import com.dortanor.study.module.contract.UserContract;
import com.dortanor.study.mvp.model.entity.CityHistoryBean;
import com.dortanor.study.mvp.model.entity.UserBean;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class UserPresenter extends BasePresenter<UserContract.UserApi, UserContract.UserView> {
    @Inject
    RxErrorHandler rxErrorHandler;
    @Inject
    Application application;
    @Inject
    com.jess.arms.http.imageloader.ImageLoader imageLoader;
    @Inject
    com.jess.arms.integration.AppManager appManager;

    @Inject
    public UserPresenter(UserContract.UserApi model, UserContract.UserView rootView) {
        super(model, rootView);
    }

    /**
     * Loads the city history with a loading indicator. An exception thrown while showing it is
     * caught and printed.
     */
    public void loadCityHistory() {
        mModel.getCityHistory()
                .compose(RxUtils.applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<List<CityHistoryBean>>(rxErrorHandler,
                        new TypeToken<List<CityHistoryBean>>() {
                        }.getType()) {
                    @Override
                    public void onSuccess(String code, List<CityHistoryBean> data) {
                        try {
                            mRootView.showCityHistory(data);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * showLoading decides whether a loading indicator appears during the request.
     */
    public void loadUser(boolean showLoading) {
        mModel.getUserInfo()
                .compose(RxUtils.applySchedulers(showLoading, mRootView))
                .subscribe(new ResponseObserver<UserBean>(rxErrorHandler,
                        new TypeToken<UserBean>() {
                        }.getType()) {
                    @Override
                    public void onFailure(String msg) {
                        // The base failure handling runs first. The view then receives the failure
                        // message.
                        super.onFailure(msg);
                        mRootView.onLoadUserFailed(msg);
                    }

                    @Override
                    public void onSuccess(String code, UserBean data) {
                        try {
                            // A null body counts as a failure. In that case onLoadUserFailed gets
                            // the response code, not a message, so that callback can receive
                            // either one.
                            if (data != null) {
                                // The view is updated before the store. Anything in showUser that
                                // reads AppDataStore still sees the previous user.
                                mRootView.showUser(data);
                                AppDataStore.getInstance().setUser(data);
                            } else {
                                mRootView.onLoadUserFailed(code);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * Runs the base teardown, then drops the injected references.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.rxErrorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
