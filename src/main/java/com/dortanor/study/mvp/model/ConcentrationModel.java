/*
 * Backs the solo study screen: labels, study tools, the record player and white noise, the goods
 * shop, and a study session from start through breaks and notes to its end. Every method except
 * getStudyState builds a new StudyService on the repository manager and returns its Observable;
 * getStudyState calls HomeApiService.userStartApp. Method names here and in StudyService seldom
 * match (queryTag reaches updateName, saveStudyRecord reaches searchRecords), so read the body,
 * not the name. No session state is kept; the caller carries ids such as studyOrderId from call to
 * call.
 */
package com.dortanor.study.mvp.model;

import android.app.Application;

import com.dortanor.study.module.contract.ConcentrationContract;
import com.dortanor.study.mvp.model.api.request.StudyService;
import com.dortanor.study.mvp.model.entity.response.ObserverResponse;
import com.dortanor.study.mvp.model.home.HomeApiService;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import java.util.Map;

import javax.inject.Inject;

import io.reactivex.Observable;

@ActivityScope
public class ConcentrationModel extends BaseModel implements ConcentrationContract.ConcentrationModel {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ConcentrationModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Adds a study label with this name.
     */
    @Override
    public Observable<ObserverResponse> queryTag(String name) {
        return new StudyService(mRepositoryManager).updateName(name);
    }

    /**
     * Deletes the study label of this id.
     */
    @Override
    public Observable<ObserverResponse> selectTag(int id) {
        return new StudyService(mRepositoryManager).getDetail(id);
    }

    @Override
    public Observable<ObserverResponse> getTools() {
        // getTools reaches StudyService.getSettings, with no arguments.
        return new StudyService(mRepositoryManager).getSettings();
    }

    @Override
    public Observable<ObserverResponse> getPlayer() {
        // getPlayer reaches StudyService.getDefaultList, with no arguments.
        return new StudyService(mRepositoryManager).getDefaultList();
    }

    /**
     * Checks the record player may still play; the reply carries its time left.
     */
    @Override
    public Observable<ObserverResponse> selectPlayer(int goodsId) {
        return new StudyService(mRepositoryManager).getRoomByGoods(goodsId);
    }

    @Override
    public Observable<ObserverResponse> getGoodsPage(int page, int limit) {
        // The goods page comes from StudyService.getTimeline; page and limit pass through
        // unchanged.
        return new StudyService(mRepositoryManager).getTimeline(page, limit);
    }

    @Override
    public Observable<ObserverResponse> useGoods(int goodsId, int goodsNum, boolean useGold) {
        // useGoods buys: it calls the same StudyService.buyGoods as ClockListModel.buyGoods,
        // passing count and useGold as given.
        return new StudyService(mRepositoryManager).buyGoods(goodsId, goodsNum, useGold);
    }

    @Override
    public Observable<ObserverResponse> getGoodsDetail(int goodsId) {
        // Goods detail comes from StudyService.getRecordList, keyed by goodsId alone.
        return new StudyService(mRepositoryManager).getRecordList(goodsId);
    }

    /**
     * Starts the next study period of the session with the settings in the map.
     */
    @Override
    public Observable<ObserverResponse> saveStudyRecord(Map<String, Object> map) {
        return new StudyService(mRepositoryManager).searchRecords(map);
    }

    @Override
    public Observable<ObserverResponse> endStudy(Map<String, Object> map) {
        // The end-of-study map is passed unchanged to StudyService.submitReview, so the caller
        // decides every key sent.
        return new StudyService(mRepositoryManager).submitReview(map);
    }

    /**
     * Takes a break in the session.
     */
    @Override
    public Observable<ObserverResponse> submitStudyState(int studyOrderId, int breakType) {
        // breakType is an int passed straight through; no set of allowed values is checked here.
        return new StudyService(mRepositoryManager).breakStudy(studyOrderId, breakType);
    }

    /**
     * Doubles the gold the session earned.
     */
    @Override
    public Observable<ObserverResponse> cancelSelection(int studyOrderId) {
        return new StudyService(mRepositoryManager).getStudyOrderRecord(studyOrderId);
    }

    /**
     * Saves the note of the session.
     */
    @Override
    public Observable<ObserverResponse> saveRecord(Map<String, Object> map) {
        return new StudyService(mRepositoryManager).reportAction(map);
    }

    @Override
    public Observable<ObserverResponse> getStreetRoom(int roomId) {
        // getStreetRoom hands the room id to StudyService.getStudyOrder.
        return new StudyService(mRepositoryManager).getStudyOrder(roomId);
    }

    @Override
    public Observable<ObserverResponse> getBeforeStudyData() {
        // The pre-study data comes from StudyService.getTips, with no arguments.
        return new StudyService(mRepositoryManager).getTips();
    }

    @Override
    public Observable<ObserverResponse> getStudyState() {
        // This is the only call in this model that goes to HomeApiService directly rather than
        // through StudyService.
        return mRepositoryManager.obtainRetrofitService(HomeApiService.class).userStartApp();
    }

    /**
     * stop true stops the white noise, false starts it.
     */
    @Override
    public Observable<ObserverResponse> updateStudyStatus(int playerGoodsId, int noiseGoodsId, boolean stop) {
        // Both goods ids go in the one request, and stop alone picks the direction.
        return new StudyService(mRepositoryManager).equipGoods(playerGoodsId, noiseGoodsId, stop);
    }

    /**
     * Reports the use of a study tool.
     */
    @Override
    public Observable<ObserverResponse> updateUserInfo(Map<String, Object> map) {
        return new StudyService(mRepositoryManager).queryBalance(map);
    }
}
