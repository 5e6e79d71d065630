/*
 * Network side of a study room session, covering study start and end, breaks, tools, seats, likes,
 * follows, favorites, tags and reports, with one HomeApiService call each. Calls with one or two
 * scalar arguments build their body through the map helper, while startStudy, endStudy, useTool
 * and submitReport forward a map the presenter filled.
 */
package com.dortanor.study.mvp.model;

import com.dortanor.study.module.contract.RoomContract;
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
public class RoomModel extends BaseModel implements RoomContract.RoomModel {

    @Inject
    public RoomModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Used by every request below, so each one fetches HomeApiService from the repository manager
     * at call time.
     */
    private HomeApiService api() {
        return mRepositoryManager.obtainRetrofitService(HomeApiService.class);
    }

    /**
     * Returns a mutable one-entry HashMap so callers can put more keys, as finishRest and likeSeat
     * do. For example, map("room_id", 7) gives {room_id=7}.
     */
    private static Map<String, Object> map(String key, Object value) {
        Map<String, Object> map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    @Override
    public Observable<ObserverResponse> finishRest(int studyOrderId, int breakType) {
        // The study order id and break type travel together in one body to takeABreak, both passed
        // without range checks.
        Map<String, Object> map = map("study_order_id", studyOrderId);
        map.put("break_type", breakType);
        return api().takeABreak(map);
    }

    @Override
    public Observable<ObserverResponse> collectRoom(int roomId) {
        // collectRoom and cancelCollectRoom send the same single room_id key and differ only in
        // endpoint.
        return api().collectRoom(map("room_id", roomId));
    }

    @Override
    public Observable<ObserverResponse> cancelCollectRoom(int roomId) {
        return api().cancelCollectRoom(map("room_id", roomId));
    }

    @Override
    public Observable<ObserverResponse> getBeforeStudyData() {
        return api().getBeforeStudyData();
    }

    @Override
    public Observable<ObserverResponse> endStudy(Map<String, Object> map) {
        return api().endStudy(map);
    }

    @Override
    public Observable<ObserverResponse> useTool(Map<String, Object> map) {
        return api().useTools(map);
    }

    @Override
    public Observable<ObserverResponse> getSeats(int roomId, int page, int limit) {
        return api().getSeatList(roomId, page, limit);
    }

    @Override
    public Observable<ObserverResponse> getRoomInfo(int roomId) {
        return api().getRoomInfo(roomId);
    }

    @Override
    public Observable<ObserverResponse> likeSeat(int uid, int studyOrderId) {
        // A like names both the seat's user and a study order, under uid and study_order_id.
        Map<String, Object> map = map("uid", uid);
        map.put("study_order_id", studyOrderId);
        return api().comeOnForUser(map);
    }

    @Override
    public Observable<ObserverResponse> getUserStartState() {
        return api().userStartApp();
    }

    @Override
    public Observable<ObserverResponse> follow(int uid) {
        return api().attentionUser(map("uid", uid));
    }

    @Override
    public Observable<ObserverResponse> unfollow(int uid) {
        return api().cancelAttentionUser(map("uid", uid));
    }

    @Override
    public Observable<ObserverResponse> reportNotice(int roomId) {
        return api().reportAnnouncement(map("room_id", roomId));
    }

    @Override
    public Observable<ObserverResponse> deleteTag(int tagId) {
        // Tags go out under id to deleteTicket and under name to addTicket.
        return api().deleteTicket(map("id", tagId));
    }

    @Override
    public Observable<ObserverResponse> addTag(String name) {
        return api().addTicket(map("name", name));
    }

    @Override
    public Observable<ObserverResponse> startStudy(Map<String, Object> map) {
        return api().startStudy(map);
    }

    @Override
    public Observable<ObserverResponse> submitReport(Map<String, Object> map) {
        // submitReport posts to updateStudyDesc, passing the presenter's map unchanged.
        return api().updateStudyDesc(map);
    }

    @Override
    public Observable<ObserverResponse> receiveCoins(int studyOrderId) {
        // Only the study order id is sent to doubleEarnGold; any amount is left to the server.
        return api().doubleEarnGold(map("study_order_id", studyOrderId));
    }
}
