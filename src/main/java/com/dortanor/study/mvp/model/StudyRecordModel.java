/*
 * Reads and deletes city study records. Listing picks one of two HomeApiService endpoints by uid,
 * and deleting sends one study order id, both returning request Observables unsubscribed.
 */
package com.dortanor.study.mvp.model;

import com.dortanor.study.module.contract.StudyRecordContract;
import com.dortanor.study.mvp.model.entity.response.ObserverResponse;
import com.dortanor.study.mvp.model.home.HomeApiService;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import io.reactivex.Observable;

@ActivityScope
public class StudyRecordModel extends BaseModel implements StudyRecordContract.StudyRecordModel {

    @Inject
    public StudyRecordModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * uid 0 is the user's own records; another uid asks for that user's.
     */
    @Override
    public Observable<ObserverResponse> getStudyRecords(int uid, int cityId, int page, int limit) {
        // Any positive uid takes the by-uid endpoint, while 0 and negative values fall through to
        // the own-records list. For example, uid 5 with city 3 queries user 5, and uid 0 or -1
        // takes the own-records call.
        if (uid > 0) {
            return mRepositoryManager.obtainRetrofitService(HomeApiService.class).getCityStudyListByUid(uid, cityId, page, limit);
        }
        return mRepositoryManager.obtainRetrofitService(HomeApiService.class).getCityStudyList(cityId, page, limit);
    }

    /**
     * Deletes the record of the given study order.
     */
    @Override
    public Observable<ObserverResponse> getStudyRecordCount(int studyOrderId) {
        // The body holds only study_order_id, and no other filter goes to deleteCityStudyInfo.
        Map<String, Object> map = new HashMap<>();
        map.put("study_order_id", studyOrderId);
        return mRepositoryManager.obtainRetrofitService(HomeApiService.class).deleteCityStudyInfo(map);
    }
}
