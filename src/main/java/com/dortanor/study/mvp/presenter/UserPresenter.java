/*
 * Loads the user's city history and the current user for a user screen. loadCityHistory only
 * forwards its list to the view. loadUser shows the user and then saves it in AppDataStore, and it
 * treats an empty body as a failure. Each request runs through RxUtils.applySchedulers and a
 * ResponseObserver. That observer's Gson TypeToken keeps the full generic body type.
 */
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
public class UserPresenter extends BasePresenter<UserContract.UserModel, UserContract.UserView> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    com.jess.arms.http.imageloader.ImageLoader mImageLoader;
    @Inject
    com.jess.arms.integration.AppManager mAppManager;

    @Inject
    public UserPresenter(UserContract.UserModel model, UserContract.UserView rootView) {
        super(model, rootView);
    }

    public void loadCityHistory() {
        // The anonymous TypeToken subclass keeps the element type at runtime, so the body is
        // parsed as List<CityHistoryBean> rather than as a raw list.
        mModel.getCityHistory()
                .compose(RxUtils.applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<List<CityHistoryBean>>(mErrorHandler,
                        new TypeToken<List<CityHistoryBean>>() {
                        }.getType()) {
                    @Override
                    public void onSuccess(String code, List<CityHistoryBean> data) {
                        try {
                            // An exception from updateCities is printed and swallowed, so the
                            // request still ends normally.
                            mRootView.updateCities(data);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * showLoading is passed as applySchedulers' first argument, where loadCityHistory passes a
     * fixed true.
     */
    public void loadUser(boolean showLoading) {
        mModel.getUserInfo()
                .compose(RxUtils.applySchedulers(showLoading, mRootView))
                .subscribe(new ResponseObserver<UserBean>(mErrorHandler,
                        new TypeToken<UserBean>() {
                        }.getType()) {
                    @Override
                    public void onFailure(String msg) {
                        // Base handling runs before the failure message reaches the view as a
                        // toast.
                        super.onFailure(msg);
                        mRootView.showToast(msg);
                    }

                    @Override
                    public void onSuccess(String code, UserBean data) {
                        try {
                            // A null body counts as a failure. In that case showToast gets
                            // the response code, not a message, so that callback can receive
                            // either one.
                            if (data != null) {
                                // The view is updated before the store. Anything in bindUser that
                                // reads AppDataStore still sees the previous user.
                                mRootView.bindUser(data);
                                AppDataStore.getInstance().setUser(data);
                            } else {
                                mRootView.showToast(code);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The injected references are cleared after the base teardown.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
