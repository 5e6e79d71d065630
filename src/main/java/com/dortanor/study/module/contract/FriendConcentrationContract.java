/*
 * Declares the view and model for a concentration session in a friend's room. It covers the study
 * lifecycle, tools, goods purchases, tags, seat info and dress-up parts. The model has twenty-one
 * methods, each returning an Observable of ObserverResponse. Calls such as submitStudy, endStudy,
 * saveSettings and checkRoom take open Map parameters, while the rest take plain ids, counts and
 * flags. The view mostly receives typed results, but onStudyStarted, onToolUsed and onRestResumed
 * take a Map<String, Object> instead of a typed response.
 */
package com.dortanor.study.module.contract;

import com.dortanor.study.mvp.model.entity.GoodsBean;
import com.dortanor.study.mvp.model.entity.PartBean;
import com.dortanor.study.mvp.model.entity.PlayerBean;
import com.dortanor.study.mvp.model.entity.StreetRoomBean;
import com.dortanor.study.mvp.model.entity.TagBean;
import com.dortanor.study.mvp.model.entity.ToolBean;
import com.dortanor.study.mvp.model.entity.response.BeforStudyDataResponse;
import com.dortanor.study.mvp.model.entity.response.EndStudyResponse;
import com.dortanor.study.mvp.model.entity.response.ObserverResponse;
import com.dortanor.study.mvp.model.entity.response.StudyInfoOnSeatResponse;
import com.dortanor.study.mvp.model.entity.response.UserStartStateResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

public interface FriendConcentrationContract {

    interface FriendConcentrationView extends IView {
        void showToolsPopup(List<ToolBean> toolList);

        /**
         * Takes a GoodsBean and a quantity, the same pair onGoodsBought receives; buyGoods itself
         * takes a goods id, a count and a useGold flag instead of the bean.
         */
        void showBuyGoodsPopup(GoodsBean item, int quantity);

        void onStudyStarted(Map<String, Object> map);

        void onSeatInfo(int seatId, StudyInfoOnSeatResponse seat);

        void onToolUsed(Map<String, Object> map, boolean isCurrentPopup);

        /**
         * Takes no arguments, as does stopCdPlayback, so the view must already hold whatever state
         * these two act on.
         */
        void startCdHeartbeat();

        void onRestResumed(Map<String, Object> map);

        void onMusicList(boolean isDesc, List<GoodsBean> list);

        void onStudyEnded(int type, EndStudyResponse response);

        void onPlayerUpdated(PlayerBean playerValue);

        /**
         * onTagSelected and onTagDeselected both take a TagBean and an isSelect flag, so the flag
         * is passed alongside the choice of method rather than implied by it.
         */
        void onTagSelected(TagBean data, boolean isSelect);

        void stopCdPlayback();

        void onStartDataLoaded(BeforStudyDataResponse data, int seatId);

        void onTagDeselected(TagBean data, boolean isSelect);

        void onUserStateLoaded(UserStartStateResponse data);

        void onGoodsBought(GoodsBean goods, int count);

        void onPartsLoaded(List<PartBean> list);

        void onRefreshRequested();

        void dismissOverPopup();

        void onStudyRest();

        /**
         * Unlike onPartsLoaded, carries a seatId and an isBoy flag with the parts list, so the
         * view can apply the parts to one seat.
         */
        void onPartsUpdated(int seatId, List<PartBean> list, boolean isBoy);

        void onRoomInfoLoaded(StreetRoomBean bean);

        void onCoinsRewarded(int count);
    }

    interface FriendConcentrationModel extends IModel {
        Observable<ObserverResponse> getPartList(int uid);

        Observable<ObserverResponse> getTag(String name);

        Observable<ObserverResponse> buyGoods(int goodsId, int goodsNum, boolean useGold);

        /**
         * Takes a player goods id, a noise goods id and a stop flag together, so both are switched
         * in a single call.
         */
        Observable<ObserverResponse> switchState(int playerGoodsId, int noiseGoodsId, boolean stop);

        Observable<ObserverResponse> selectTag(int id);

        Observable<ObserverResponse> endStudy(Map<String, Object> params);

        Observable<ObserverResponse> getBeforeStudyData();

        Observable<ObserverResponse> changeSeat(int studyOrderId);

        Observable<ObserverResponse> getGoodsDetail(int goodsId);

        Observable<ObserverResponse> getMyParts();

        Observable<ObserverResponse> getGoodsPage(int page, int limit);

        Observable<ObserverResponse> getStreetRoom(int roomId);

        Observable<ObserverResponse> getSeatInfo(int seatId);

        Observable<ObserverResponse> getTools();

        Observable<ObserverResponse> getPlayer();

        Observable<ObserverResponse> submitStudy(Map<String, Object> params);

        Observable<ObserverResponse> removeItem(int goodsId);

        /**
         * Takes a studyOrderId and a breakType int; the interface sets no range for breakType.
         */
        Observable<ObserverResponse> setSeatState(int studyOrderId, int breakType);

        Observable<ObserverResponse> saveSettings(Map<String, Object> params);

        Observable<ObserverResponse> checkRoom(Map<String, Object> params);

        Observable<ObserverResponse> getUserStartState();
    }
}
