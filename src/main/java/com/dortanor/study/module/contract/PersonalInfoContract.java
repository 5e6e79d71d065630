/*
 * Contract for editing a profile: the model sends changed fields as a parameter map and uploads an
 * avatar as an OkHttp multipart part, and the view is told the new nickname, the uploaded avatar
 * path, or an error message.
 */
package com.dortanor.study.module.contract;

import com.dortanor.study.mvp.model.entity.response.ObserverResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MultipartBody;

public interface PersonalInfoContract {

    interface PersonalInfoView extends IView {
        void showError(String msg);

        void onNicknameUpdated(String nickname);

        void onAvatarUploaded(String path);
    }

    interface PersonalInfoModel extends IModel {
        Observable<ObserverResponse> updateUserInfo(Map<String, Object> params);

        Observable<ObserverResponse> uploadAvatar(MultipartBody.Part body);
    }
}
