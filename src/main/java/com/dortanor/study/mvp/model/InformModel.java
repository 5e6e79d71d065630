/*
 * Backs the report-a-user screen. It fetches the report type list, sends a report, and clears
 * uploaded files through CommentService. Each call builds its service on demand and returns the
 * Observable untouched.
 */
package com.dortanor.study.mvp.model;

import com.dortanor.study.module.contract.InformContract;
import com.dortanor.study.mvp.model.api.request.CommentService;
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
public class InformModel extends BaseModel implements InformContract.InformModel {

    @Inject
    public InformModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Deletes uploaded OSS objects whose report was not submitted.
     */
    @Override
    public Observable<ObserverResponse> uploadImages(List<String> imagePaths) {
        // A new CommentService is made around the same repository manager on every call, so no
        // state carries between calls.
        return new CommentService(mRepositoryManager).uploadFiles(imagePaths); // POST /delOssFile {multi_file}
    }

    @Override
    public Observable<ObserverResponse> getInformTypes() {
        return mRepositoryManager.obtainRetrofitService(HomeApiService.class).getReportUserTypeList();
    }

    /**
     * Reports user id for the report type, with the uploaded OSS object keys.
     */
    @Override
    public Observable<ObserverResponse> submitInform(int type, int id, String content, List<String> images) {
        Map<String, Object> map = new HashMap<>();
        // type goes out as report_type_id and id as to_uid, the same key
        // PersonalHomeModel.cancelAttention uses for its target user.
        map.put("report_type_id", type);
        map.put("to_uid", id);
        map.put("content", content);
        // The list of image keys goes into the map as a List, not joined into a string.
        map.put("resource", images);
        return mRepositoryManager.obtainRetrofitService(HomeApiService.class).reportUser(map);
    }
}
