/*
 * Packs feedback text, attached resources and the app version into one map and posts it to
 * HomeApiService.reportOpinion.
 */
package com.dortanor.study.mvp.model;

import com.dortanor.study.module.contract.FeedbackContract;
import com.dortanor.study.mvp.model.entity.response.ObserverResponse;
import com.dortanor.study.mvp.model.home.HomeApiService;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import io.reactivex.Observable;

@ActivityScope
public class FeedbackModel extends BaseModel implements FeedbackContract.FeedbackModel {

    @Inject
    public FeedbackModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ObserverResponse> submitFeedback(String content, List<String> resources, String version) {
        Map<String, Object> map = new HashMap<>();
        map.put("content", content);
        // The list object goes into the map as is, under the singular key resource. An empty list
        // is sent empty, and a null list is stored as a null value, with no check here.
        map.put("resource", resources);
        map.put("version", version);
        return mRepositoryManager.obtainRetrofitService(HomeApiService.class).reportOpinion(map);
    }
}
