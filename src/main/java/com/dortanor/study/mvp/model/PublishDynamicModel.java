package com.dortanor.study.mvp.model;

import com.dortanor.study.module.contract.PublishDynamicContract;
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
public class PublishDynamicModel extends BaseModel implements PublishDynamicContract.PublishDynamicModel {

    @Inject
    public PublishDynamicModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * type 1 is a post, 2 a question; imgs are the uploaded OSS object keys.
     */
    @Override
    public Observable<ObserverResponse> publish(String content, int type, List<String> imgs) {
        // The keys are the field names addMoment receives. imgs goes as a list under
        // moment_resource with no null or empty check.
        Map<String, Object> map = new HashMap<>();
        map.put("content", content);
        map.put("type", type);
        map.put("moment_resource", imgs);
        return mRepositoryManager.obtainRetrofitService(HomeApiService.class).addMoment(map);
    }

    /**
     * Deletes uploaded OSS objects whose dynamic was not published.
     */
    @Override
    public Observable<ObserverResponse> uploadImages(List<String> imgs) {
        // This is the same delOssFile call that PersonalIssueModel makes, through a CommentService
        // built per call.
        return new CommentService(mRepositoryManager).uploadFiles(imgs); // POST /delOssFile {multi_file}
    }

    /**
     * Orders the bounty of the question momentId, paid through Alipay or WeChat Pay.
     */
    @Override
    public Observable<ObserverResponse> buyDiamond(int momentId, boolean isAlipay, double totalPrice) {
        Map<String, Object> map = new HashMap<>();
        map.put("moment_id", momentId);
        // Any false isAlipay becomes WeixinPay, so there are only two payment values.
        map.put("payment", isAlipay ? "AliPay" : "WeixinPay");
        // totalPrice goes as a double and is not rounded, e.g. 9.9 stays 9.9.
        map.put("award_amount", totalPrice);
        return mRepositoryManager.obtainRetrofitService(HomeApiService.class).createMomentAwardOrder(map);
    }
}
