/*
 * Loads a profile screen for the signed-in user or another uid, and follows or blacklists that
 * user. Reads for oneself and for another user go to separate endpoints, except dress-up info.
 * Dress-up info shares one endpoint, told apart by whether a uid key is sent. Each method returns
 * the service Observable without subscribing.
 */
package com.dortanor.study.mvp.model;

import android.app.Application;

import com.dortanor.study.module.contract.PersonalHomeContract;
import com.dortanor.study.mvp.model.api.request.CommentService;
import com.dortanor.study.mvp.model.entity.response.ObserverResponse;
import com.dortanor.study.mvp.model.home.HomeApiService;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import io.reactivex.Observable;

@ActivityScope
public class PersonalHomeModel extends BaseModel implements PersonalHomeContract.PersonalHomeModel {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public PersonalHomeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ObserverResponse> getMyParts() {
        // The empty map, with no uid key, asks for the signed-in user's dress-up.
        return mRepositoryManager.obtainRetrofitService(HomeApiService.class).updateUserDressUpInfo(new HashMap<>());
    }

    @Override
    public Observable<ObserverResponse> getSelfInfo() {
        return mRepositoryManager.obtainRetrofitService(HomeApiService.class).getUserInfo();
    }

    @Override
    public Observable<ObserverResponse> getUserInfo(int uid) {
        return mRepositoryManager.obtainRetrofitService(HomeApiService.class).getOtherUserInfo(uid);
    }

    @Override
    public Observable<ObserverResponse> getUserParts(int uid) {
        Map<String, Object> map = new HashMap<>();
        // Adding the uid key turns the same request into a read of that user's dress-up.
        map.put("uid", uid);
        return mRepositoryManager.obtainRetrofitService(HomeApiService.class).updateUserDressUpInfo(map);
    }

    /**
     * true follows uid, false stops following.
     */
    @Override
    public Observable<ObserverResponse> attentionUser(boolean toAttention, int uid) {
        // The arguments are swapped into getUserRecords' order, uid first and then the flag. A new
        // CommentService is made on every call.
        return new CommentService(mRepositoryManager).getUserRecords(uid, toAttention);
    }

    /**
     * Puts uid on the blacklist (the screen's "拉黑").
     */
    @Override
    public Observable<ObserverResponse> cancelAttention(int uid) {
        Map<String, Object> map = new HashMap<>();
        // The target goes under to_uid, the same key InformModel.submitInform uses.
        map.put("to_uid", uid);
        return mRepositoryManager.obtainRetrofitService(HomeApiService.class).addUserToBlacklist(map);
    }
}
