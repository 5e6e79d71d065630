/*
 * Loads the current user and their tool list, and uses a tool or a player item on the server. Each
 * public method builds one request from the injected KnapsackModel, runs it through
 * RxUtils.applySchedulers with the view, and hands the parsed payload to KnapsackView from a
 * ResponseObserver whose TypeToken names the payload type. getUserInfo also writes the user into
 * the shared AppDataStore singleton. useTool and usePlayer call getUserInfo after a success, so
 * each successful use is followed by a second request that refreshes both the stored and the shown
 * user. Of all the methods, only getToolList adds failure handling of its own.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.google.gson.reflect.TypeToken;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.dortanor.study.app.AppDataStore;
import com.dortanor.study.app.utils.RxUtils;
import com.dortanor.study.base.ResponseObserver;
import com.dortanor.study.module.contract.KnapsackContract.KnapsackModel;
import com.dortanor.study.module.contract.KnapsackContract.KnapsackView;
import com.dortanor.study.mvp.model.entity.KnapsackToolBean;
import com.dortanor.study.mvp.model.entity.UserBean;
import com.dortanor.study.mvp.model.entity.response.ObserverResponse;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class KnapsackPresenter extends BasePresenter<KnapsackModel, KnapsackView> {
    /**
     * These four fields are set by field injection after the constructor has run, so the
     * constructor must not read them. onDestroy sets each back to null.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    /**
     * The constructor is itself injected, and model and view go to BasePresenter, which is where
     * mModel and mRootView come from.
     */
    @Inject
    public KnapsackPresenter(KnapsackModel model, KnapsackView rootView) {
        super(model, rootView);
    }


    public void getUserInfo() {
        // Passes false to applySchedulers, unlike getToolList, and has no failure override, so a
        // failed request is handled only by ResponseObserver itself.
        mModel.getUserInfo()
                .compose(RxUtils.applySchedulers(false, mRootView))
                .subscribe(new ResponseObserver<UserBean>(mErrorHandler, new TypeToken<UserBean>() {
                }.getType()) {
                    @Override
                    public void onSuccess(String code, UserBean userBean) {
                        // The user is stored in AppDataStore before the view is told, so code run
                        // from showUser already reads the new user.
                        AppDataStore.getInstance().setUser(userBean);
                        mRootView.showUser(userBean);
                    }
                });
    }

    public void getToolList(){
        mModel.getToolList()
                .compose(RxUtils.applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<List<KnapsackToolBean>>(mErrorHandler, new TypeToken<List<KnapsackToolBean>>() {
                }.getType()) {
                    @Override
                    public void onFailure(String msg) {
                        // The base failure handling runs first, then the view switches to its
                        // network-error state.
                        super.onFailure(msg);
                        mRootView.showNetworkError();
                    }

                    @Override
                    public void onSuccess(String code, List<KnapsackToolBean> list) {
                        // An exception from showTools is printed and swallowed.
                        try {
                            mRootView.showTools(list);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    public void checkObserver() {
        // The ObserverResponse body is not read. Any success only makes the view refresh its gold.
        mModel.checkObserver()
                .compose(RxUtils.applySchedulers(false, mRootView))
                .subscribe(new ResponseObserver<ObserverResponse>(mErrorHandler, new TypeToken<ObserverResponse>() {
                }.getType()) {
                    @Override
                    public void onSuccess(String code, ObserverResponse observerResponse) {
                        mRootView.refreshGold();
                    }
                });
    }

    /**
     * toolBean must be non-null because its id is read at once. The same instance is handed back
     * to markToolUsing, so the view gets the object it passed in.
     */
    public void useTool(KnapsackToolBean toolBean){
        mModel.useTool(toolBean.getId())
                .compose(RxUtils.applySchedulers(false, mRootView))
                .subscribe(new ResponseObserver<String>(mErrorHandler, new TypeToken<String>() {
                }.getType()) {
                    @Override
                    public void onSuccess(String code, String s) {
                        mRootView.markToolUsing(toolBean);
                        // The user is fetched again through getUserInfo, so AppDataStore and the
                        // view both get the user as the server returns it after the use.
                        getUserInfo();
                    }
                });
    }

    public void usePlayer(KnapsackToolBean toolBean){
        // Same flow as useTool, but through the model's usePlayer call. The view gets the same
        // markToolUsing call for both kinds of item.
        mModel.usePlayer(toolBean.getId())
                .compose(RxUtils.applySchedulers(false, mRootView))
                .subscribe(new ResponseObserver<String>(mErrorHandler, new TypeToken<String>() {
                }.getType()) {
                    @Override
                    public void onSuccess(String code, String s) {
                        mRootView.markToolUsing(toolBean);
                        getUserInfo();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After base cleanup the presenter stops holding the injected objects.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
