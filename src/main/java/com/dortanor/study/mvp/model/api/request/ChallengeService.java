/*
 * Builds challenge requests on HomeApiService, obtained from the repository manager on each call,
 * and returns the resulting Observable to the caller. A challengeId of 0 or less means no id: the
 * id key is left out of the map, or a no-id variant of the call is used.
 */
package com.dortanor.study.mvp.model.api.request;

import com.jess.arms.integration.IRepositoryManager;
import com.dortanor.study.mvp.model.home.HomeApiService;
import com.dortanor.study.mvp.model.entity.response.ObserverResponse;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class ChallengeService {

    /**
     * Source of the HomeApiService instance for every method here.
     */
    IRepositoryManager serviceManager;

    public ChallengeService(IRepositoryManager serviceManager) {
        this.serviceManager = serviceManager;
    }

    public Observable<ObserverResponse> fetchById(int challengeId){
        Map<String,Object> map = new HashMap<>();
        // For challengeId 0 the map stays empty and checkLastWeekChallenge receives no id.
        if(challengeId>0){
            map.put("id",challengeId);
        }
        return serviceManager.obtainRetrofitService(HomeApiService.class).checkLastWeekChallenge(map);
    }

    public Observable<ObserverResponse> fetchAll(){
        return serviceManager.obtainRetrofitService(HomeApiService.class).getChallenge();
    }

    public Observable<ObserverResponse> fetchRank(boolean isStudy){
        // true selects "study_rank", false selects "will_rank"; no other value is ever sent.
        String rankType = isStudy?"study_rank":"will_rank";
        return serviceManager.obtainRetrofitService(HomeApiService.class).getStudyChallengeRank(rankType);
    }

    public Observable<ObserverResponse> fetchPage(int challengeId){
        // For a positive id the log is fetched for that challenge; otherwise
        // getStudyLogUnderChallengeAll is called with no arguments.
        if(challengeId>0){
            return serviceManager.obtainRetrofitService(HomeApiService.class).getStudyLogUnderChallenge(challengeId);
        }
        return serviceManager.obtainRetrofitService(HomeApiService.class).getStudyLogUnderChallengeAll();
    }

    public Observable<ObserverResponse> fetchRange(int challengeId,int pageNum,int pageSize){
        // Same id rule as fetchPage; the page number and size are passed in either branch.
        if(challengeId>0){
            return serviceManager.obtainRetrofitService(HomeApiService.class).getChallengePeopleList(challengeId,pageNum,pageSize);
        }
        return serviceManager.obtainRetrofitService(HomeApiService.class).getJoinChallengePeopleList(pageNum,pageSize);
    }

    public Observable<ObserverResponse> fetchDefault(){
        return serviceManager.obtainRetrofitService(HomeApiService.class).getLastWeekChallengeResult();
    }

    public Observable<ObserverResponse> pay(int challengeId, String payType){
        Map<String,Object> map = new HashMap<>();
        // "payment" is always put, but "challenge_id" only for a positive id; pay(0, type) sends
        // payment alone.
        if(challengeId>0){
            map.put("challenge_id",challengeId);
        }
        map.put("payment",payType);
        return serviceManager.obtainRetrofitService(HomeApiService.class).joinStudyChallenge(map);
    }

    public Observable<ObserverResponse> fetchDetail(int challengeId){
        Map<String,Object> map = new HashMap<>();
        // As in fetchById, the "id" key is omitted for ids of 0 or less before reliveChallengeLog
        // is called.
        if(challengeId>0){
            map.put("id",challengeId);
        }
        return serviceManager.obtainRetrofitService(HomeApiService.class).reliveChallengeLog(map);
    }

}
