/*
 * Backs studying with a friend: it repeats ConcentrationModel's StudyService calls under other
 * method names and adds dress-up parts and seat info. Most methods build a new StudyService per
 * call; getPartList, getMyParts and getUserStartState call HomeApiService directly. Names seldom
 * match the call made (changeSeat reaches getStudyOrderRecord, removeItem reaches getRoomByGoods,
 * checkRoom reaches queryBalance). No state is held, and study order and seat ids come in from the
 * caller.
 */
package com.dortanor.study.mvp.model;

import com.dortanor.study.module.contract.FriendConcentrationContract;
import com.dortanor.study.mvp.model.api.request.StudyService;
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
public class FriendConcentrationModel extends BaseModel implements FriendConcentrationContract.FriendConcentrationModel {

    @Inject
    public FriendConcentrationModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The dress-up parts of the user of this id.
     */
    @Override
    public Observable<ObserverResponse> getPartList(int uid) {
        // A one-key body, so uid 8 gives {uid: 8} for updateUserDressUpInfo.
        Map<String, Object> map = new HashMap<>();
        map.put("uid", uid);
        return mRepositoryManager.obtainRetrofitService(HomeApiService.class).updateUserDressUpInfo(map);
    }

    /**
     * Adds a study label with this name.
     */
    @Override
    public Observable<ObserverResponse> getTag(String name) {
        return new StudyService(mRepositoryManager).updateName(name);
    }

    @Override
    public Observable<ObserverResponse> buyGoods(int goodsId, int goodsNum, boolean useGold) {
        // This is the same StudyService.buyGoods call as ConcentrationModel.useGoods; count and
        // useGold pass through.
        return new StudyService(mRepositoryManager).buyGoods(goodsId, goodsNum, useGold);
    }

    /**
     * stop true stops the white noise, false starts it.
     */
    @Override
    public Observable<ObserverResponse> switchState(int playerGoodsId, int noiseGoodsId, boolean stop) {
        return new StudyService(mRepositoryManager).equipGoods(playerGoodsId, noiseGoodsId, stop);
    }

    /**
     * Deletes the study label of this id.
     */
    @Override
    public Observable<ObserverResponse> selectTag(int id) {
        return new StudyService(mRepositoryManager).getDetail(id);
    }

    @Override
    public Observable<ObserverResponse> endStudy(Map<String, Object> params) {
        // The caller's map goes unchanged to StudyService.submitReview.
        return new StudyService(mRepositoryManager).submitReview(params);
    }

    @Override
    public Observable<ObserverResponse> getBeforeStudyData() {
        // The pre-study data comes from StudyService.getTips, with no arguments.
        return new StudyService(mRepositoryManager).getTips();
    }

    /**
     * Doubles the gold the session earned.
     */
    @Override
    public Observable<ObserverResponse> changeSeat(int studyOrderId) {
        return new StudyService(mRepositoryManager).getStudyOrderRecord(studyOrderId);
    }

    @Override
    public Observable<ObserverResponse> getGoodsDetail(int goodsId) {
        // Goods detail comes from StudyService.getRecordList, keyed by goodsId alone.
        return new StudyService(mRepositoryManager).getRecordList(goodsId);
    }

    @Override
    public Observable<ObserverResponse> getMyParts() {
        // getPartList uses the same endpoint; the two differ only in whether the body carries a
        // uid key.
        return mRepositoryManager.obtainRetrofitService(HomeApiService.class).updateUserDressUpInfo(new HashMap<>());
    }

    @Override
    public Observable<ObserverResponse> getGoodsPage(int page, int limit) {
        // The goods page comes from StudyService.getTimeline; page and limit pass through.
        return new StudyService(mRepositoryManager).getTimeline(page, limit);
    }

    @Override
    public Observable<ObserverResponse> getStreetRoom(int roomId) {
        // The room id goes to StudyService.getStudyOrder.
        return new StudyService(mRepositoryManager).getStudyOrder(roomId);
    }

    @Override
    public Observable<ObserverResponse> getSeatInfo(int seatId) {
        // Seat info has no counterpart in ConcentrationModel; the seat id goes to
        // StudyService.getSeatInfo as given.
        return new StudyService(mRepositoryManager).getSeatInfo(seatId);
    }

    @Override
    public Observable<ObserverResponse> getTools() {
        // getTools reaches StudyService.getSettings.
        return new StudyService(mRepositoryManager).getSettings();
    }

    @Override
    public Observable<ObserverResponse> getPlayer() {
        // getPlayer reaches StudyService.getDefaultList.
        return new StudyService(mRepositoryManager).getDefaultList();
    }

    /**
     * Starts the next study period of the session with the settings in the map.
     */
    @Override
    public Observable<ObserverResponse> submitStudy(Map<String, Object> params) {
        return new StudyService(mRepositoryManager).searchRecords(params);
    }

    /**
     * The record player's heartbeat: checks it may still play.
     */
    @Override
    public Observable<ObserverResponse> removeItem(int goodsId) {
        return new StudyService(mRepositoryManager).getRoomByGoods(goodsId);
    }

    /**
     * Takes a break in the session.
     */
    @Override
    public Observable<ObserverResponse> setSeatState(int studyOrderId, int breakType) {
        // breakType passes straight through, with no check of its value.
        return new StudyService(mRepositoryManager).breakStudy(studyOrderId, breakType);
    }

    /**
     * Saves the note of the session.
     */
    @Override
    public Observable<ObserverResponse> saveSettings(Map<String, Object> params) {
        return new StudyService(mRepositoryManager).reportAction(params);
    }

    /**
     * Reports the use of a study tool.
     */
    @Override
    public Observable<ObserverResponse> checkRoom(Map<String, Object> params) {
        return new StudyService(mRepositoryManager).queryBalance(params);
    }

    @Override
    public Observable<ObserverResponse> getUserStartState() {
        // This is the same userStartApp call that ConcentrationModel.getStudyState makes.
        return mRepositoryManager.obtainRetrofitService(HomeApiService.class).userStartApp();
    }
}
