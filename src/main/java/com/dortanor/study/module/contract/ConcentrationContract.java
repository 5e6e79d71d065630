/*
 * Declares the focused-study room screen. The model covers tags, tools, a music player, paged
 * goods and their use, study records and notes, ending or pausing a study order, the street room,
 * data needed before studying, the study state and user updates. Each of these emits a raw
 * ObserverResponse. The view has callbacks for room info, tools, purchases, tickets, music, rest
 * timeouts, rewards, tag changes, study end and continuation.
 */
package com.dortanor.study.module.contract;

import com.dortanor.study.mvp.model.entity.GoodsBean;
import com.dortanor.study.mvp.model.entity.PlayerBean;
import com.dortanor.study.mvp.model.entity.StreetRoomBean;
import com.dortanor.study.mvp.model.entity.TagBean;
import com.dortanor.study.mvp.model.entity.ToolBean;
import com.dortanor.study.mvp.model.entity.response.BeforStudyDataResponse;
import com.dortanor.study.mvp.model.entity.response.EndStudyResponse;
import com.dortanor.study.mvp.model.entity.response.ObserverResponse;
import com.dortanor.study.mvp.model.entity.response.UserStartStateResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

public interface ConcentrationContract {

    interface ConcentrationView extends IView {
        void showRoomInfo(StreetRoomBean streetRoomBean);

        void showTools(List<ToolBean> tools);

        /**
         * Gets the goods to buy together with a doubleCoinCount from the same call.
         */
        void showBuyGoods(GoodsBean goodsBean, int doubleCoinCount);

        void onTicketChanged(Map<String, Object> params);

        /**
         * The second flag tells the view whether a start request should follow once the vacation
         * time runs out.
         */
        void onToolUsed(Map<String, Object> params, boolean requestStartWhenVacationTimeOut);

        void startMusicReport();

        void onNoteSaved(Map<String, Object> params);

        void updateMusic(boolean isCurrentUsed, List<GoodsBean> list);

        void onRestTimeout();

        /**
         * The int state comes with the EndStudyResponse, so one callback serves several ways a
         * study session can end.
         */
        void onStudyEnd(int state, EndStudyResponse response);

        void showCoinReward(int sum);

        void showRecordPlayer(PlayerBean playerBean);

        /**
         * The success flag is passed instead of a separate failure callback, so the view must
         * check it on every call; onTagSelected works the same way.
         */
        void onTagAdded(TagBean tagBean, boolean success);

        void stopMusicReport();

        /**
         * The seatId is handed over with the pre-study data so the view can tie the data to a
         * seat.
         */
        void onBeforeStudyDataLoaded(BeforStudyDataResponse data, int seatId);

        void onTagSelected(TagBean tagBean, boolean success);

        void dismissEndingPopup();

        void onUserStateLoaded(UserStartStateResponse userStartStateResponse);

        void onContinueStudy();

        /**
         * Receives the consumed goods and a user ID together.
         */
        void onGoodsBought(GoodsBean consumed, int userID);
    }

    interface ConcentrationModel extends IModel {
        Observable<ObserverResponse> queryTag(String name);

        Observable<ObserverResponse> selectTag(int id);

        Observable<ObserverResponse> getTools();

        Observable<ObserverResponse> getPlayer();

        Observable<ObserverResponse> selectPlayer(int goodsId);

        Observable<ObserverResponse> getGoodsPage(int page, int limit);

        /**
         * Uses the same goodsId, goodsNum and useGold shape as buying in the clock list.
         */
        Observable<ObserverResponse> useGoods(int goodsId, int goodsNum, boolean useGold);

        Observable<ObserverResponse> getGoodsDetail(int goodsId);

        Observable<ObserverResponse> saveStudyRecord(Map<String, Object> map);

        Observable<ObserverResponse> endStudy(Map<String, Object> map);

        /**
         * Identifies the session by studyOrderId and sends an int breakType describing the
         * interruption.
         */
        Observable<ObserverResponse> submitStudyState(int studyOrderId, int breakType);

        Observable<ObserverResponse> cancelSelection(int studyOrderId);

        Observable<ObserverResponse> saveRecord(Map<String, Object> map);

        Observable<ObserverResponse> getStreetRoom(int roomId);

        Observable<ObserverResponse> getBeforeStudyData();

        Observable<ObserverResponse> getStudyState();

        /**
         * Takes a player goods id, a noise goods id and a stop flag in one request, so music start
         * and stop share this call.
         */
        Observable<ObserverResponse> updateStudyStatus(int playerGoodsId, int noiseGoodsId, boolean stop);

        Observable<ObserverResponse> updateUserInfo(Map<String, Object> map);
    }
}
