/*
 * Builds comment, moment and user-record requests on HomeApiService, obtained from the repository
 * manager on each call. Each method either passes its arguments straight through or puts them in a
 * fresh map under fixed keys, and returns the Observable for the caller to subscribe to. Several
 * methods reach the same getMomentList or getUserMomentList call and differ only in the constant
 * arguments they add.
 */
package com.dortanor.study.mvp.model.api.request;

import com.jess.arms.integration.IRepositoryManager;
import com.dortanor.study.mvp.model.home.HomeApiService;
import com.dortanor.study.mvp.model.entity.response.ObserverResponse;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommentService {

    /**
     * Source of the HomeApiService instance for every method here.
     */
    IRepositoryManager serviceManager;

    public CommentService(IRepositoryManager serviceManager) {
        this.serviceManager = serviceManager;
    }

    public Observable<ObserverResponse> getCommentList(int momentId){
        Map<String, Object> params = new HashMap<>();
        // momentId goes under the key "comment_id" to checkMomentAward.
        params.put("comment_id", momentId);
        return serviceManager.obtainRetrofitService(HomeApiService.class).checkMomentAward(params);
    }

    public Observable<ObserverResponse> addComment(Map<String, Object> params){
        // The caller's map is forwarded unchanged to commentMoment; no keys are added.
        return serviceManager.obtainRetrofitService(HomeApiService.class).commentMoment(params);
    }

    public Observable<ObserverResponse> deleteComment(int id){
        Map<String, Object> params = new HashMap<>();
        // The id is sent under "id" to deleteMoment.
        params.put("id", id);
        return serviceManager.obtainRetrofitService(HomeApiService.class).deleteMoment(params);
    }

    public Observable<ObserverResponse> likeComment(int cid){
        // cid is passed directly to deleteMomentComment, with no map.
        return serviceManager.obtainRetrofitService(HomeApiService.class).deleteMomentComment(cid);
    }

    public Observable<ObserverResponse> uploadFiles(List<String> paths){
        Map<String, Object> params = new HashMap<>();
        // The list itself is put under "multi_file", so the call sees the caller's list, not a
        // copy made here.
        params.put("multi_file", paths);
        return serviceManager.obtainRetrofitService(HomeApiService.class).deleteOssFile(params);
    }

    public Observable<ObserverResponse> getUserRecords(int uid,boolean isFollow){
        Map<String, Object> params = new HashMap<>();
        params.put("uid", uid);
        // true sends uid to attentionUser, false to cancelAttentionUser; both use the same one-key
        // map.
        if(isFollow){
            return serviceManager.obtainRetrofitService(HomeApiService.class).attentionUser(params);
        }
        return serviceManager.obtainRetrofitService(HomeApiService.class).cancelAttentionUser(params);
    }

    public Observable<ObserverResponse> getReplies(int cid){
        Map<String, Object> params = new HashMap<>();
        // cid is sent under "id" to likeMoment.
        params.put("id",cid);
        return serviceManager.obtainRetrofitService(HomeApiService.class).likeMoment(params);
    }

    public Observable<ObserverResponse> getPage(int type,int pageNumber){
        return serviceManager.obtainRetrofitService(HomeApiService.class).getAnnouncementCommentList(type, pageNumber);
    }

    public Observable<ObserverResponse> getSummary(int aid){
        return serviceManager.obtainRetrofitService(HomeApiService.class).getMomentInfo(aid);
    }

    public Observable<ObserverResponse> updateComment(Map<String, Object> params){
        // The caller's map goes unchanged to getCommentList.
        return serviceManager.obtainRetrofitService(HomeApiService.class).getCommentList(params);
    }

    public Observable<ObserverResponse> getStudyRecords(int uid, int recordNum, int type){
        // Arguments are reordered to recordNum, type, uid, with 1 as the final value;
        // getLearnRecords is the same call ending in 2.
        return serviceManager.obtainRetrofitService(HomeApiService.class).getUserMomentList(recordNum, type, uid, 1);
    }

    public Observable<ObserverResponse> getRewardList(int type, int pageNumber, int couponType){
        // The third and fifth arguments are fixed at 1 and 1; getRewardHistory uses 0 and 2, and
        // getRewardDetail uses 0 and 1.
        return serviceManager.obtainRetrofitService(HomeApiService.class).getMomentList(type, pageNumber, 1, couponType, 1);
    }

    public Observable<ObserverResponse> getRewardHistory(int type, int pageNumber, int couponType){
        return serviceManager.obtainRetrofitService(HomeApiService.class).getMomentList(type, pageNumber, 0, couponType, 2);
    }

    public Observable<ObserverResponse> getLearnRecords(int uid, int recordNum, int type){
        return serviceManager.obtainRetrofitService(HomeApiService.class).getUserMomentList(recordNum, type, uid, 2);
    }

    public Observable<ObserverResponse> getSignInfo(int type, int pageNumber){
        return serviceManager.obtainRetrofitService(HomeApiService.class).getAnnouncementLikeList(type, pageNumber);
    }

    public Observable<ObserverResponse> getRewardDetail(int bizAnnouncementId, int pageNumber, int couponType){
        // The announcement id takes the first position, where the other two getMomentList callers
        // pass type.
        return serviceManager.obtainRetrofitService(HomeApiService.class).getMomentList(bizAnnouncementId, pageNumber, 0, couponType, 1);
    }

    public Observable<ObserverResponse> getRecordsByUid(int uid){
        // A positive uid is sent under "uid" to queryCityStudyHistoryCount; 0 or less calls
        // fetchCityStudyHistoryCount with nothing.
        if(uid>0){
            Map<String, Object> params = new HashMap<>();
            params.put("uid",uid);
            return serviceManager.obtainRetrofitService(HomeApiService.class).queryCityStudyHistoryCount(params);
        }
        return serviceManager.obtainRetrofitService(HomeApiService.class).fetchCityStudyHistoryCount();
    }

    public Observable<ObserverResponse> getCourse(int id){
        // The id is passed directly to reportComment.
        return serviceManager.obtainRetrofitService(HomeApiService.class).reportComment(id);
    }

    public Observable<ObserverResponse> getProfile(int uid){
        Map<String, Object> params = new HashMap<>();
        // uid is sent under "id", not "uid", to reportMoment.
        params.put("id", uid);
        return serviceManager.obtainRetrofitService(HomeApiService.class).reportMoment(params);
    }

}
