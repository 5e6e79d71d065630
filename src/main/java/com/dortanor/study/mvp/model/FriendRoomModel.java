/*
 * Backs a friend's study room. Unlike the other study models, it builds every request itself.
 * api() looks up HomeApiService on each call, and map() makes a fresh one-entry body that exitRoom
 * and submitSeatAction extend with a second key. Method names often differ from the endpoint
 * reached (leaveSeat goes to doubleEarnGold, lockSeat to attentionUser, resetSeat to
 * reportAnnouncement), so the endpoint decides what a call does.
 */
package com.dortanor.study.mvp.model;

import com.dortanor.study.module.contract.FriendRoomContract;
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
public class FriendRoomModel extends BaseModel implements FriendRoomContract.FriendRoomModel {

    @Inject
    public FriendRoomModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The service is looked up on every request rather than held in a field.
     */
    private HomeApiService api() {
        return mRepositoryManager.obtainRetrofitService(HomeApiService.class);
    }

    /**
     * Returns a new mutable HashMap so callers can add keys: map("uid", 3) followed by
     * put("study_order_id", 9) gives {uid: 3, study_order_id: 9}. It is static because it touches
     * no instance state.
     */
    private static Map<String, Object> map(String key, Object value) {
        Map<String, Object> map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    @Override
    public Observable<ObserverResponse> searchTag(String name) {
        // The tag name goes to addTicket under key name.
        return api().addTicket(map("name", name));
    }

    @Override
    public Observable<ObserverResponse> endStudy(Map<String, Object> map) {
        return api().endStudy(map);
    }

    @Override
    public Observable<ObserverResponse> getBeforeStudyData() {
        return api().getBeforeStudyData();
    }

    @Override
    public Observable<ObserverResponse> leaveSeat(int studyOrderId) {
        // leaveSeat sends the order id to doubleEarnGold under study_order_id.
        return api().doubleEarnGold(map("study_order_id", studyOrderId));
    }

    @Override
    public Observable<ObserverResponse> getStreetRoom(int roomId) {
        return api().getRoomInfo(roomId);
    }

    @Override
    public Observable<ObserverResponse> getSeatPage(int roomId, int page, int limit) {
        return api().getSeatList(roomId, page, limit);
    }

    @Override
    public Observable<ObserverResponse> resetSeat(int roomId) {
        // resetSeat posts {room_id: roomId} to reportAnnouncement.
        return api().reportAnnouncement(map("room_id", roomId));
    }

    @Override
    public Observable<ObserverResponse> submitStudyForm(Map<String, Object> map) {
        // submitStudyForm and startStudy both pass the caller's map unchanged to the same
        // startStudy endpoint.
        return api().startStudy(map);
    }

    @Override
    public Observable<ObserverResponse> startStudy(Map<String, Object> map) {
        return api().startStudy(map);
    }

    @Override
    public Observable<ObserverResponse> exitRoom(int studyOrderId, int breakType) {
        // The body has two keys, so exitRoom(12, 1) sends {study_order_id: 12, break_type: 1} to
        // takeABreak.
        Map<String, Object> map = map("study_order_id", studyOrderId);
        map.put("break_type", breakType);
        return api().takeABreak(map);
    }

    @Override
    public Observable<ObserverResponse> saveRoomSettings(Map<String, Object> map) {
        // saveRoomSettings reaches updateStudyDesc and updateRoomSettings reaches useTools, each
        // with the caller's map as is.
        return api().updateStudyDesc(map);
    }

    @Override
    public Observable<ObserverResponse> updateRoomSettings(Map<String, Object> map) {
        return api().useTools(map);
    }

    @Override
    public Observable<ObserverResponse> getUserStartState() {
        return api().userStartApp();
    }

    @Override
    public Observable<ObserverResponse> lockSeat(int uid) {
        // lockSeat and unlockSeat take a user id, not a seat id, and send it under key uid to
        // attentionUser and cancelAttentionUser.
        return api().attentionUser(map("uid", uid));
    }

    @Override
    public Observable<ObserverResponse> unlockSeat(int uid) {
        return api().cancelAttentionUser(map("uid", uid));
    }

    @Override
    public Observable<ObserverResponse> collectSeat(int roomId) {
        // collectSeat and uncollectSeat form a pair on the room id, sent under key room_id.
        return api().collectRoom(map("room_id", roomId));
    }

    @Override
    public Observable<ObserverResponse> uncollectSeat(int roomId) {
        return api().cancelCollectRoom(map("room_id", roomId));
    }

    @Override
    public Observable<ObserverResponse> submitSeatAction(int uid, int studyOrderId) {
        // submitSeatAction(4, 30) sends {uid: 4, study_order_id: 30} to comeOnForUser.
        Map<String, Object> map = map("uid", uid);
        map.put("study_order_id", studyOrderId);
        return api().comeOnForUser(map);
    }

    @Override
    public Observable<ObserverResponse> selectTag(int tagId) {
        // selectTag sends the tag id under key id to deleteTicket.
        return api().deleteTicket(map("id", tagId));
    }
}
