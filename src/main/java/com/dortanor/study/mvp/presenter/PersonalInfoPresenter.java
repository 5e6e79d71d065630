/*
 * Edits the signed-in user's profile. updateProfile sends only the fields it is given, and
 * uploadAvatar sends an image part and returns the stored file location to the view. When an
 * update changes the stored user's sex, the cached parts are emptied in both preferences and
 * AppDataStore, and true is posted on EventBus with the tag "refresh_part_net". Both requests run
 * through RxUtils.applySchedulers with the view and report failures through showError.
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
import com.dortanor.study.module.contract.PersonalInfoContract;
import com.dortanor.study.mvp.model.entity.response.FileResponse;
import com.dortanor.study.mvp.model.entity.response.ObserverResponse;
import com.dortanor.study.mvp.ui.utils.SPUtils;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import okhttp3.MultipartBody;

import org.simple.eventbus.EventBus;

@ActivityScope
public class PersonalInfoPresenter extends BasePresenter<PersonalInfoContract.PersonalInfoModel, PersonalInfoContract.PersonalInfoView> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public PersonalInfoPresenter(PersonalInfoContract.PersonalInfoModel model, PersonalInfoContract.PersonalInfoView rootView) {
        super(model, rootView);
    }

    /**
     * A null or empty string, or a zero or negative number, means "leave unchanged" and is left
     * out of the map. Example: updateProfile(null, "nick", 0, 0) sends only nickname.
     */
    public void updateProfile(String avatar, final String nickname, final int sex, long birthday) {
        Map<String, Object> params = new HashMap<>();
        if (avatar != null && !avatar.isEmpty()) {
            params.put("avatar", avatar);
        }
        if (nickname != null && !nickname.isEmpty()) {
            params.put("nickname", nickname);
        }
        if (sex > 0) {
            params.put("sex", sex);
        }
        if (birthday > 0) {
            params.put("birthday", birthday);
        }

        mModel.updateUserInfo(params)
                .compose(RxUtils.applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<ObserverResponse>(mErrorHandler, new TypeToken<ObserverResponse>() {
                }.getType()) {
                    @Override
                    public void onFailure(String msg) {
                        super.onFailure(msg);
                        mRootView.showError(msg);
                    }

                    @Override
                    public void onSuccess(String t_class, ObserverResponse loginResponse) {
                        super.onSuccess(t_class, loginResponse);
                        // This check needs AppDataStore to hold a user whenever sex > 0. Example:
                        // if the stored sex is 1 and the new sex is 2, the cached parts are
                        // cleared and the event is posted. If both are 2, nothing happens.
                        if (sex > 0) {
                            // parts depend on sex, so cached parts are dropped and reloaded
                            if (AppDataStore.getInstance().getUser().getSex() != sex) {
                                SPUtils.getInstance().put("myself_part", "");
                                AppDataStore.getInstance().getParts().clear();
                                EventBus.getDefault().post(true, "refresh_part_net");
                            }
                        }
                        // Called after every successful update, with the nickname argument as
                        // given, even when it was null or empty and therefore not sent.
                        mRootView.onNicknameUpdated(nickname);
                    }
                });
    }

    public void uploadAvatar(MultipartBody.Part body) {
        mModel.uploadAvatar(body)
                .compose(RxUtils.applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<FileResponse>(mErrorHandler, new TypeToken<FileResponse>() {
                }.getType()) {
                    @Override
                    public void onFailure(String msg) {
                        // Unlike updateProfile, this skips the base failure handling and only
                        // shows the message.
                        mRootView.showError(msg);
                    }

                    @Override
                    public void onSuccess(String t_class, FileResponse fileResponse) {
                        super.onSuccess(t_class, fileResponse);
                        try {
                            // With a non-empty path, the view gets path + "/" + file_name. For
                            // example, path "avatar" and file_name "a.png" give "avatar/a.png".
                            // Otherwise the view gets file_name alone.
                            if (fileResponse.getPath() != null && !fileResponse.getPath().isEmpty()) {
                                mRootView.onAvatarUploaded(fileResponse.getPath() + "/" + fileResponse.getFile_name());
                            } else {
                                mRootView.onAvatarUploaded(fileResponse.getFile_name());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Clears the injected references after BasePresenter's own teardown has run.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
