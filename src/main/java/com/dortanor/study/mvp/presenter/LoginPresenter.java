/*
 * Handles phone login in two steps. sendCode asks the model to send a code to a phone number, and
 * login posts the caller's parameter map. On a successful login the token and a logged-in flag are
 * written to SPUtils before the view gets onLoginResult, so code run from that callback can
 * already read them. Both methods report to the view with a boolean and a string.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.google.gson.reflect.TypeToken;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.dortanor.study.app.utils.RxUtils;
import com.dortanor.study.base.ResponseObserver;
import com.dortanor.study.module.contract.LoginContract.LoginModel;
import com.dortanor.study.module.contract.LoginContract.LoginView;
import com.dortanor.study.mvp.model.entity.response.LoginResponse;
import com.dortanor.study.mvp.ui.utils.SPUtils;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class LoginPresenter extends BasePresenter<LoginModel, LoginView> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public LoginPresenter(LoginModel model, LoginView rootView) {
        super(model, rootView);
    }

    public void login(Map<String, Object> params) {
        // params goes to the model as given. This presenter neither checks nor changes its keys.
        mModel.login(params)
                .compose(RxUtils.applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<LoginResponse>(mErrorHandler, new TypeToken<LoginResponse>() {
                }.getType()) {
                    @Override
                    public void onFailure(String msg) {
                        super.onFailure(msg);
                        // On failure the view gets false with the failure message. On success it
                        // gets true with the response code, so the meaning of the second argument
                        // depends on the flag.
                        mRootView.onLoginResult(false, msg);

                    }

                    @Override
                    public void onSuccess(String code, LoginResponse loginResponse) {
                        // If the response body is null, nothing is stored, yet the view is still
                        // told that the login succeeded.
                        if (loginResponse != null) {

                            SPUtils.getInstance().put("login_status", true);
                            SPUtils.getInstance().put("user_token", loginResponse.getToken());

                            b.g.a.a.b_2.a("" + loginResponse.getUid(), mApplication.getApplicationContext());

                        }
                        mRootView.onLoginResult(true, code);
                    }
                });
    }

    public void sendCode(String phone) {
        mModel.sendCode(phone)
                .compose(RxUtils.applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<String>(mErrorHandler, new TypeToken<String>() {
                }.getType()) {
                    @Override
                    public void onFailure(String msg) {
                        // super.onFailure is not called here, so onSmsCodeResult is the only
                        // reaction to a failed send. The success path does call super first.
                        mRootView.onSmsCodeResult(false, msg);

                    }

                    @Override
                    public void onSuccess(String code, String msg) {
                        super.onSuccess(code, msg);
                        mRootView.onSmsCodeResult(true, msg);

                    }
                });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
