/*
 * Declares the view and model for a friend's study room. It covers a paged seat grid, seat
 * locking, collecting, tags, and the start and end of a study session. The model's nineteen
 * methods each return an Observable of ObserverResponse, keyed by roomId, uid, studyOrderId or an
 * open Map. View callbacks identify seats by row and column and receive typed responses such as
 * StudySuccessResponse and EndStudyResponse.
 */
package com.dortanor.study.module.contract;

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

public interface FriendRoomContract {

    interface FriendRoomView extends IView {
        void onCollectChanged(boolean collect);

        /**
         * Takes row before column; showComeOnTip uses the reverse order, so callers must match
         * each signature.
         */
        void onAttentionChanged(int row, int column, boolean isAttention);

        void onStartDataLoaded(boolean alone, BeforStudyDataResponse data, int target);

        /**
         * Takes column before row, the reverse of onAttentionChanged.
         */
        void showComeOnTip(String message, int column, int row);

        /**
         * Passes a flag for whether the seats are the user's own, the total count and an extra
         * flag together with the page of SeatBean items.
         */
        void onSeatsLoaded(boolean me, int total, boolean extra, List<SeatBean> data);

        void showNetworkError();

        void onStartStateLoaded(UserStartStateResponse resp);

        void onTagSelected(TagBean bean, boolean picked);

        void onTagDeselected(TagBean bean, boolean picked);

        void onRoomLoaded(StreetRoomBean room);

        void onReportSuccess();

        void onCoinsEarned(int resultData);

        void onEmptyAction();

        void onStudyStarted(StudySuccessResponse responseData, Map<String, Object> formData);

        /**
         * Carries originSuccess and totalTime next to the EndStudyResponse, so the view gets these
         * values even though they are separate from the response object.
         */
        void onStudyEnded(boolean originSuccess, int totalTime, EndStudyResponse completeData);

        void dismissEndingPopup();

        void showBuyTicketDialog();
    }

    interface FriendRoomModel extends IModel {
        Observable<ObserverResponse> searchTag(String name);

        Observable<ObserverResponse> endStudy(Map<String, Object> map);

        Observable<ObserverResponse> getBeforeStudyData();

        Observable<ObserverResponse> leaveSeat(int studyOrderId);

        Observable<ObserverResponse> getStreetRoom(int roomId);

        /**
         * Pages seats by roomId, page and limit; no range is fixed here.
         */
        Observable<ObserverResponse> getSeatPage(int roomId, int page, int limit);

        Observable<ObserverResponse> resetSeat(int roomId);

        Observable<ObserverResponse> submitStudyForm(Map<String, Object> map);

        Observable<ObserverResponse> startStudy(Map<String, Object> map);

        Observable<ObserverResponse> exitRoom(int studyOrderId, int breakType);

        Observable<ObserverResponse> saveRoomSettings(Map<String, Object> map);

        Observable<ObserverResponse> updateRoomSettings(Map<String, Object> map);

        Observable<ObserverResponse> getUserStartState();

        /**
         * lockSeat and unlockSeat are keyed by uid, while collectSeat and uncollectSeat are keyed
         * by roomId.
         */
        Observable<ObserverResponse> lockSeat(int uid);

        Observable<ObserverResponse> unlockSeat(int uid);

        Observable<ObserverResponse> collectSeat(int roomId);

        Observable<ObserverResponse> uncollectSeat(int roomId);

        Observable<ObserverResponse> submitSeatAction(int uid, int studyOrderId);

        Observable<ObserverResponse> selectTag(int tagId);
    }
}
