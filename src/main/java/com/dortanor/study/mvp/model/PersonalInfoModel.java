/*
 * Network side of the personal info screen. Each call becomes one HomeApiService request, and its
 * Observable is returned unsubscribed, so threading and errors are left to the presenter.
 */
package com.dortanor.study.mvp.model;

import com.dortanor.study.module.contract.PersonalInfoContract;
import com.dortanor.study.mvp.model.entity.response.ObserverResponse;
import com.dortanor.study.mvp.model.home.HomeApiService;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import java.util.Map;

import javax.inject.Inject;

import io.reactivex.Observable;
import okhttp3.MultipartBody;

@ActivityScope
public class PersonalInfoModel extends BaseModel implements PersonalInfoContract.PersonalInfoModel {

    @Inject
    public PersonalInfoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ObserverResponse> updateUserInfo(Map<String, Object> params) {
        // The map is passed through as given, so its keys must be the ones editUser expects;
        // nothing here adds defaults.
        return mRepositoryManager.obtainRetrofitService(HomeApiService.class).editUser(params);
    }

    @Override
    public Observable<ObserverResponse> uploadAvatar(MultipartBody.Part body) {
        // The avatar travels as one prebuilt multipart part, and the caller sets its form name and
        // media type.
        return mRepositoryManager.obtainRetrofitService(HomeApiService.class).uploadFile(body);
    }
}
