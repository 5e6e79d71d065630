/*
 * Defines the view and model sides of a study room screen. The model covers the room itself (info,
 * seats paged by room id, collecting, reporting a notice), a study session (start state, pre-study
 * data, start, end, finishing a rest, tools, receiving coins) and actions on other seats (like,
 * follow, unfollow), plus tags added by name and removed by id. The map-based calls take parameter
 * maps built by the caller. The view receives seats, room info and session results, along with
 * many one-shot notifications.
 */
package com.dortanor.study.module.contract;

import android.content.Intent;

import com.dortanor.study.mvp.model.entity.SeatBean;
import com.dortanor.study.mvp.model.entity.StreetRoomBean;
import com.dortanor.study.mvp.model.entity.TagBean;
import com.dortanor.study.mvp.model.entity.response.BeforStudyDataResponse;
import com.dortanor.study.mvp.model.entity.response.EndStudyResponse;
import com.dortanor.study.mvp.model.entity.response.ObserverResponse;
import com.dortanor.study.mvp.model.entity.response.StudySuccessResponse;
import com.dortanor.study.mvp.model.entity.response.UserStartStateResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

public interface RoomContract {

    interface RoomView extends IView {
        void onRequestComplete();

        void startIntent(Intent intent);

        void closeActivity();

        void onReportSuccess();

        void showTicketNotEnough();

        void dismissEndingPopup();

        /**
         * The seat list comes with paging and ownership flags: whether to show the panel, the page
         * size, and whether the current user already holds a seat.
         */
        void showSeats(boolean showPanel, int pageSize, boolean hasMySeat, List<SeatBean> seats);

        void onAttentionChanged(int position, boolean isAttention);

        void setCollected(boolean isCollected);

        void showCoinReward(int coins);

        void showNetworkError();

        /**
         * The parameter map used to start the session is passed back with the response, so the
         * view sees what was requested together with what the server returned.
         */
        void onStudyStarted(StudySuccessResponse bean, Map<String, Object> map);

        void onStudyEnded(boolean finish, int status, EndStudyResponse bean);

        void startConcentration(UserStartStateResponse bean);

        void onStudyDataLoaded(boolean isRoom, BeforStudyDataResponse bean, int id);

        void onTagChecked(TagBean bean, boolean isSuccess);

        void onTagUnchecked(TagBean bean, boolean isSuccess);

        void onComeOnSuccess(String msg, int position);

        void showRoomInfo(StreetRoomBean bean);
    }

    interface RoomModel extends IModel {
        /**
         * finishRest and receiveCoins address a session by its study order id, the same id
         * likeSeat takes together with a uid.
         */
        Observable<ObserverResponse> finishRest(int studyOrderId, int breakType);

        Observable<ObserverResponse> collectRoom(int roomId);

        Observable<ObserverResponse> cancelCollectRoom(int roomId);

        Observable<ObserverResponse> getBeforeStudyData();

        Observable<ObserverResponse> endStudy(Map<String, Object> map);

        Observable<ObserverResponse> useTool(Map<String, Object> map);

        Observable<ObserverResponse> getSeats(int roomId, int page, int limit);

        Observable<ObserverResponse> getRoomInfo(int roomId);

        Observable<ObserverResponse> likeSeat(int uid, int studyOrderId);

        Observable<ObserverResponse> getUserStartState();

        Observable<ObserverResponse> follow(int uid);

        Observable<ObserverResponse> unfollow(int uid);

        Observable<ObserverResponse> reportNotice(int roomId);

        Observable<ObserverResponse> deleteTag(int tagId);

        Observable<ObserverResponse> addTag(String name);

        Observable<ObserverResponse> startStudy(Map<String, Object> map);

        Observable<ObserverResponse> submitReport(Map<String, Object> map);

        Observable<ObserverResponse> receiveCoins(int studyOrderId);
    }
}
