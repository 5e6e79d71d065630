/*
 * Loads a personal home screen either for the signed-in user or for another user, and follows or
 * unfollows users. For the signed-in user, loadSelfInfo stores the returned UserBean in
 * AppDataStore and then calls loadMyParts. loadMyParts shows the parts, stores them in
 * AppDataStore and saves them as JSON under the "myself_part" preference key. For another user,
 * loadUserInfo shows the profile and then calls the private loadParts, whose result goes only to
 * the view. Every request runs through RxUtils.applySchedulers with the view, and a
 * ResponseObserver decodes the reply into the type given by its TypeToken.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.dortanor.study.app.AppDataStore;
import com.dortanor.study.app.utils.RxUtils;
import com.dortanor.study.base.ResponseObserver;
import com.dortanor.study.module.contract.PersonalHomeContract;
import com.dortanor.study.mvp.model.entity.PartBean;
import com.dortanor.study.mvp.model.entity.UserBean;
import com.dortanor.study.mvp.model.entity.response.AttentionResponse;
import com.dortanor.study.mvp.model.entity.response.ObserverResponse;
import com.dortanor.study.mvp.ui.utils.SPUtils;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class PersonalHomePresenter extends BasePresenter<PersonalHomeContract.PersonalHomeModel, PersonalHomeContract.PersonalHomeView> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    public PersonalHomePresenter(PersonalHomeContract.PersonalHomeModel model, PersonalHomeContract.PersonalHomeView rootView) {
        super(model, rootView);
    }

    /**
     * Can be called on its own, and loadSelfInfo calls it again after each non-null self info.
     * Each success overwrites the parts in both the view and the stores.
     */
    public void loadMyParts() {
        mModel.getMyParts()
                .compose(RxUtils.applySchedulers( true,mRootView))
                .subscribe(new ResponseObserver<List<PartBean>>(errorHandler, new TypeToken<List<PartBean>>(){}.getType(),false) {
                    @Override
                    public void onCodeError(String errorTip, String data) {
                        super.onCodeError(errorTip, data);
                    }
                    @Override
                    public void onSuccess(String t_class, List<PartBean> loginResponse) {
                        // The first step that throws ends the block. For example, if onPartsLoaded
                        // throws, the parts are neither stored nor saved.
                        try {
                            mRootView.onPartsLoaded(loginResponse);
                            AppDataStore.getInstance().setParts(loginResponse);
                            Gson gson=new Gson();
                            // Gson turns the list into a JSON array string. The same "myself_part"
                            // key is blanked by PersonalInfoPresenter when the user's sex changes.
                            String json=gson.toJson(loginResponse);
                            SPUtils.getInstance().put("myself_part",json);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * isOnlyUpdate selects onUserInfoLoaded over onPersonalInfoLoaded. The user is stored and loadMyParts is
     * chained, so the current user's parts load only after a non-null self info.
     */
    public void loadSelfInfo(boolean isOnlyUpdate) {
        mModel.getSelfInfo()
                .compose(RxUtils.applySchedulers( true,mRootView))
                .subscribe(new ResponseObserver<UserBean>(errorHandler, new TypeToken<UserBean>(){}.getType()) {
                    @Override
                    public void onFailure(String msg) {
                        // The failure message is shown in a snackbar after the base failure
                        // handling.
                        super.onFailure(msg);
                        mRootView.showSnackbar(msg);
                    }

                    @Override
                    public void onSuccess(String t_class, UserBean userBean) {
                        try {
                            if (userBean!=null){
                                if (isOnlyUpdate){
                                    mRootView.onUserInfoLoaded(userBean);
                                }else {
                                    mRootView.onPersonalInfoLoaded(userBean);
                                }
                                // This runs after the view callback. If that callback throws, the
                                // catch also skips storing the user and loading the parts.
                                AppDataStore.getInstance().setUser(userBean);
                                loadMyParts();
                            }else {
                                // A null user is reported through showSnackbar, with t_class as the
                                // message.
                                mRootView.showSnackbar(t_class);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Shows another user's profile by uid. Unlike loadSelfInfo, it stores nothing and has no null
     * check, so whatever UserBean arrives goes to onPersonalInfoLoaded.
     */
    public void loadUserInfo(int uid) {
        mModel.getUserInfo(uid)
                .compose(RxUtils.applySchedulers( true,mRootView))
                .subscribe(new ResponseObserver<UserBean>(errorHandler, new TypeToken<UserBean>(){}.getType()) {
                    @Override
                    public void onSuccess(String t_class, UserBean userBean) {
                        try {
                            mRootView.onPersonalInfoLoaded(userBean);
                            // Skipped if onPersonalInfoLoaded throws, because the catch also covers this
                            // call.
                            loadParts(uid);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * The parts for uid go only to onPartsRefreshed. Unlike loadMyParts, they are neither stored
     * in AppDataStore nor saved to preferences.
     */
    private void loadParts(int uid) {
        mModel.getUserParts(uid)
                .compose(RxUtils.applySchedulers( true,mRootView))
                .subscribe(new ResponseObserver<List<PartBean>>(errorHandler, new TypeToken<List<PartBean>>(){}.getType(),false) {
                    @Override
                    public void onCodeError(String errorTip, String data) {
                        super.onCodeError(errorTip, data);
                    }
                    @Override
                    public void onSuccess(String t_class, List<PartBean> loginResponse) {
                        mRootView.onPartsRefreshed(loginResponse);
                    }
                });
    }

    /**
     * toattention is handed to the model unchanged together with id. The view receives the
     * attention_info object from the reply.
     */
    public void followUser(int id,boolean toattention) {
        mModel.attentionUser(toattention,id)
                .compose(RxUtils.applySchedulers( true,mRootView))
                .subscribe(new ResponseObserver<AttentionResponse>(errorHandler, new TypeToken<AttentionResponse>(){}.getType()) {
                    @Override
                    public void onSuccess(String t_class, AttentionResponse attentionResponse) {
                        super.onSuccess(t_class, attentionResponse);
                        // A null reply or an exception thrown by the view is printed and
                        // swallowed.
                        try {
                            mRootView.onAttentionChanged(attentionResponse.getAttention_info());
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Uses a separate cancelAttention call and reports through onFollowSuccess, which takes no
     * data from the reply.
     */
    public void unfollowUser(int uid) {
        mModel.cancelAttention(uid)
                .compose(RxUtils.applySchedulers( true,mRootView))
                .subscribe(new ResponseObserver<ObserverResponse>(errorHandler, new TypeToken<ObserverResponse>(){}.getType()) {
                    @Override
                    public void onSuccess(String t_class, ObserverResponse loginResponse) {
                        super.onSuccess(t_class, loginResponse);
                        mRootView.onFollowSuccess();
                    }
                });
    }



    /**
     * Clears the injected references after BasePresenter's own teardown has run.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
