/*
 * Reads and updates a list of allowed app package names, and refreshes the current user.
 * loadWhiteApps passes the server's list to the view. updateWhiteApps sends the given package
 * names and then calls onWhiteAppsUpdated. refreshUser shows the user in the view and then saves
 * it in AppDataStore. Each request goes through RxUtils.applySchedulers and a TypeToken-typed
 * ResponseObserver.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.google.gson.reflect.TypeToken;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.dortanor.study.app.AppDataStore;
import com.dortanor.study.app.utils.RxUtils;
import com.dortanor.study.base.ResponseObserver;
import com.dortanor.study.module.contract.WhiteListContract;
import com.dortanor.study.mvp.model.entity.UserBean;
import com.dortanor.study.mvp.model.entity.response.WhiteAppResponse;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class WhiteListPresenter extends BasePresenter<WhiteListContract.WhiteListModel, WhiteListContract.WhiteListView> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    com.jess.arms.http.imageloader.ImageLoader mImageLoader;
    @Inject
    com.jess.arms.integration.AppManager mAppManager;

    @Inject
    public WhiteListPresenter(WhiteListContract.WhiteListModel model, WhiteListContract.WhiteListView rootView) {
        super(model, rootView);
    }

    public void loadWhiteApps() {
        // applySchedulers gets false here and true in the other two requests in this class.
        mModel.getWhiteApps()
                .compose(RxUtils.applySchedulers(false, mRootView))
                .subscribe(new ResponseObserver<WhiteAppResponse>(mErrorHandler,
                        new TypeToken<WhiteAppResponse>() {
                        }.getType()) {
                    @Override
                    public void onSuccess(String code, WhiteAppResponse data) {
                        try {
                            // getList is called inside the try, so a null body or a view that
                            // throws ends in a printed stack trace instead of a crash.
                            mRootView.showWhiteApps(data.getList());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    public void updateWhiteApps(List<String> packageNames) {
        // The package names go to the model as given. The Boolean reply is not checked, so a false
        // result still triggers onWhiteAppsUpdated.
        mModel.updateWhiteApps(packageNames)
                .compose(RxUtils.applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<Boolean>(mErrorHandler,
                        new TypeToken<Boolean>() {
                        }.getType()) {
                    // Failure calls the same view callback as success, so the view reacts the same
                    // way either way. super.onFailure is not called here.
                    @Override
                    public void onFailure(String msg) {
                        mRootView.onWhiteAppsUpdated();
                    }

                    @Override
                    public void onSuccess(String code, Boolean data) {
                        mRootView.onWhiteAppsUpdated();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        // The injected references are cleared after the base teardown.
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    public void refreshUser() {
        mModel.getUserInfo()
                .compose(RxUtils.applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<UserBean>(mErrorHandler,
                        new TypeToken<UserBean>() {
                        }.getType()) {
                    @Override
                    public void onSuccess(String code, UserBean data) {
                        // A null body skips both steps, so the stored user and the shown user stay
                        // unchanged.
                        if (data != null) {
                            try {
                                // The view is updated before the store, so code in showUser that
                                // reads AppDataStore still sees the previous user. If showUser
                                // throws, setUser is skipped.
                                mRootView.showUser(data);
                                AppDataStore.getInstance().setUser(data);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }
}
