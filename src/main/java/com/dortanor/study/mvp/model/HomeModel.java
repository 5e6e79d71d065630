/*
 * Gathers the home screen's server calls. Each method packs its few arguments into a request map
 * when the endpoint takes one, then returns the Observable from HomeApiService unchanged.
 * Subscribing, threading and error handling are left to the caller. No state is kept between
 * calls, and every method gets the service again through api().
 */
package com.dortanor.study.mvp.model;

import com.dortanor.study.module.contract.HomeContract;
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
public class HomeModel extends BaseModel implements HomeContract.HomeModel {

    @Inject
    public HomeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Every public method goes through here, so each call asks the repository manager held by
     * BaseModel for the service anew.
     */
    private HomeApiService api() {
        return mRepositoryManager.obtainRetrofitService(HomeApiService.class);
    }

    @Override
    public Observable<ObserverResponse> getMyselfParts() {
        // An empty map carries no uid; PersonalHomeModel.getUserParts adds a uid key to this same
        // call.
        return api().updateUserDressUpInfo(new HashMap<>());
    }

    @Override
    public Observable<ObserverResponse> getTodayStudyInfo() {
        return api().getTodayStudyInfo();
    }

    @Override
    public Observable<ObserverResponse> getUserInfo() {
        return api().getUserInfo();
    }

    @Override
    public Observable<ObserverResponse> checkVersion(String channelCode) {
        return api().getVersionInfo(channelCode);
    }

    @Override
    public Observable<ObserverResponse> getSignInRecords(int reSignRuleId, int reSignRuleDay) {
        Map<String, Object> map = new HashMap<>();
        // For rule 3 on day 2 the body is re_sign_rule_id=3, re_sign_rule_day=2.
        map.put("re_sign_rule_id", reSignRuleId);
        map.put("re_sign_rule_day", reSignRuleDay);
        return api().reSignIn(map);
    }

    @Override
    public Observable<ObserverResponse> getSignInList() {
        return api().signIn();
    }

    @Override
    public Observable<ObserverResponse> getUserStartState() {
        return api().userStartApp();
    }

    @Override
    public Observable<ObserverResponse> getTag(String name) {
        Map<String, Object> map = new HashMap<>();
        // MainModel.getTags sends the same one-key name map.
        map.put("name", name);
        return api().addTicket(map);
    }

    @Override
    public Observable<ObserverResponse> followTag(int tagId) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", tagId);
        return api().deleteTicket(map);
    }

    @Override
    public Observable<ObserverResponse> submitStudy(Map<String, Object> studyData) {
        // The caller's map goes through as built; no keys are added or checked here.
        return api().startStudy(studyData);
    }

    @Override
    public Observable<ObserverResponse> getBeforeStudyData() {
        return api().getBeforeStudyData();
    }

    @Override
    public Observable<ObserverResponse> getChallengeInfo() {
        return api().getIndexChallengeInfo();
    }

    @Override
    public Observable<ObserverResponse> getCityCards() {
        return api().getCityCardList();
    }

    @Override
    public Observable<ObserverResponse> getIndex() {
        return api().getIndexAnnouncementInfo();
    }
}
