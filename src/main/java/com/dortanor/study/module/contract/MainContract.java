/*
 * Declares the main screen's view and model. It covers a paged room list per region, street lists
 * per city, tag search and follow, ad room requests and starting a study session. The model's
 * eight methods each return an Observable of ObserverResponse, and only submitStudy takes an open
 * Map. The view receives typed responses and several signals without arguments for navigation,
 * claims and ticket notices.
 */
package com.dortanor.study.module.contract;

import android.content.Intent;

import com.dortanor.study.mvp.model.entity.StreetBean;
import com.dortanor.study.mvp.model.entity.TagBean;
import com.dortanor.study.mvp.model.entity.response.AdRoomGoladResponse;
import com.dortanor.study.mvp.model.entity.response.BeforStudyDataResponse;
import com.dortanor.study.mvp.model.entity.response.ObserverResponse;
import com.dortanor.study.mvp.model.entity.response.RoomListPageResponse;
import com.dortanor.study.mvp.model.entity.response.StudySuccessResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

public interface MainContract {

    interface MainView extends IView {
        void showConcentrationStart(BeforStudyDataResponse data);

        /**
         * Takes the ad response together with the roomId and regionId it applies to, since the
         * response alone is not passed with them.
         */
        void showCollectGold(AdRoomGoladResponse data, int roomId, int regionId);

        void showNetworkError();

        /**
         * Carries the cityId and an index with the street list, matching getStreet, which is keyed
         * by cityId.
         */
        void showStreetDialog(int cityId, int index, List<StreetBean> streetList);

        void showToast(String text);

        void onTagSelected(TagBean tagBean, boolean selected);

        void onTagRemoved(TagBean tagBean, boolean selected);

        void startActivityIntent(Intent intent);

        void goBack();

        void showBuyTicketNotice();

        void onClaimSuccess();

        void onStudyStarted(StudySuccessResponse studySuccessResponse, Map<String, Object> params);

        /**
         * Passes the mode int as given; this interface does not fix its values.
         */
        void onRoomListLoaded(RoomListPageResponse data, int mode);
    }

    interface MainModel extends IModel {
        Observable<ObserverResponse> getTags(String name);

        Observable<ObserverResponse> followTag(int tagId);

        Observable<ObserverResponse> submitStudy(Map<String, Object> params);

        Observable<ObserverResponse> getBeforeStudyData();

        Observable<ObserverResponse> getRoomList(int regionId, int page, int limit);

        Observable<ObserverResponse> requestAdRoom(int logId);

        Observable<ObserverResponse> requestAdRoomPage(int roomId);

        Observable<ObserverResponse> getStreet(int cityId);
    }
}
