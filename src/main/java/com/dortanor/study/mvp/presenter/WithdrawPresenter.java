/*
 * Handles a withdrawal screen: it loads the user's wallet data and submits withdrawal requests.
 * loadUserInfo stores the returned user in AppDataStore, shows it, and posts it on the EventBus
 * under the tag "refresh_wallet". withdraw sends the request, shows a binding prompt on code 5014,
 * and on success shows the requested amount before reloading the user through loadUserInfo.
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
import com.dortanor.study.module.contract.WithdrawContract;
import com.dortanor.study.mvp.model.entity.UserBean;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.simple.eventbus.EventBus;

/**
 * 提现的 Presenter
 */
@ActivityScope
public class WithdrawPresenter extends BasePresenter<WithdrawContract.WithdrawModel, WithdrawContract.WithdrawView> {

    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public WithdrawPresenter(WithdrawContract.WithdrawModel model, WithdrawContract.WithdrawView rootView) {
        super(model, rootView);
    }

    public void loadUserInfo() {
        mModel.getUserInfo().compose(RxUtils.applySchedulers(true, mRootView))
            .subscribe(new ResponseObserver<UserBean>(mErrorHandler, new TypeToken<UserBean>() {
            }.getType()) {
                @Override
                public void onSuccess(String code, UserBean msg) {
                    // A null user returns early, so the store, the view and the event bus are all
                    // left unchanged.
                    if (msg == null) return;
                    try {
                        // The user is stored first, so subscribers to the "refresh_wallet" event
                        // can read the new user from AppDataStore.
                        AppDataStore.getInstance().setUser(msg);

                        mRootView.showUserInfo(msg);
                        // The settings' balance row follows the reloaded wallet.
                        EventBus.getDefault().post(msg, "refresh_wallet");
                    } catch (Exception e) {
                        // An exception from storing, showing or posting is printed and stops the
                        // remaining steps in this block.
                        e.printStackTrace();
                    }
                }
            });
    }

    public void withdraw(double money, boolean isWechat, String accont, boolean isUserName,String remark) {
        // All five arguments are passed to the model unchanged; no validation is done here.
        mModel.withdraw(money, isWechat, accont, isUserName,remark).compose(RxUtils.applySchedulers(true, mRootView))
            .subscribe(new ResponseObserver<String>(mErrorHandler, new TypeToken<String>() {
            }.getType()) {

                @Override
                public void onCodeError(String code, String msg) {
                    // The base error handling always runs. Code 5014 additionally asks the view
                    // for a binding prompt.
                    super.onCodeError(code, msg);
                    // 5014 时提示绑定
                    if (code.equalsIgnoreCase("5014"))
                        mRootView.showBindRequired();

                }

                @Override
                public void onSuccess(String code, String msg) {
                    // The amount shown is the money argument captured from the withdraw call; the
                    // reply string is not used.
                    mRootView.showWithdrawSuccess(money);
                    /*
                    * 重新请求用户数据，
                    * 展示提现成功
                    * */
                    loadUserInfo();
                }
            });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Injected references are cleared after the base cleanup. Observers already created keep
        // their own error handler reference.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
