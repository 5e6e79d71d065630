/*
 * Declares the home screen's view and model. It covers daily study info, challenge info, sign-in,
 * tag search and follow, version checks, city cards, dress-up parts and starting a study session.
 * The model's fourteen methods each return an Observable of ObserverResponse. Only submitStudy
 * takes an open Map, and checkVersion takes a channel code string. The view receives typed beans
 * and responses, plus prompts without arguments such as showBuyTicketDialog and
 * checkClipboardDelayed.
 */
package com.dortanor.study.module.contract;

import com.dortanor.study.mvp.model.entity.PartBean;
import com.dortanor.study.mvp.model.entity.SignInBean;
import com.dortanor.study.mvp.model.entity.TagBean;
import com.dortanor.study.mvp.model.entity.VersionBean;
import com.dortanor.study.mvp.model.entity.response.BeforStudyDataResponse;
import com.dortanor.study.mvp.model.entity.response.ChallengeInfoResponse;
import com.dortanor.study.mvp.model.entity.response.CityCardResponse;
import com.dortanor.study.mvp.model.entity.response.ObserverResponse;
import com.dortanor.study.mvp.model.entity.response.StudySuccessResponse;
import com.dortanor.study.mvp.model.entity.response.TodayStudyInfoResponse;
import com.dortanor.study.mvp.model.entity.response.UserStartStateResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

public interface HomeContract {

    interface HomeView extends IView {
        void showChallengeInfo(ChallengeInfoResponse response);

        void showTodayStudyInfo(TodayStudyInfoResponse response);

        void showNewsPoint(boolean hasRead);

        void showBeforeStudyData(BeforStudyDataResponse response);

        /**
         * Shares the TagBean plus isSuccess shape with refreshConcentrationTag, so the boolean,
         * not the argument types, carries the outcome.
         */
        void updateConcentrationTag(TagBean tagBean, boolean isSuccess);

        void refreshConcentrationTag(TagBean tagBean, boolean isSuccess);

        void showSignIn(List<SignInBean> data);

        /**
         * Receives the StudySuccessResponse together with a Map of the same type that submitStudy
         * takes.
         */
        void onStudySuccess(StudySuccessResponse response, Map<String, Object> params);

        void showBuyTicketDialog();

        void checkVersion(VersionBean versionBean);

        void showCityCards(List<CityCardResponse> data);

        void navigateToStudy(UserStartStateResponse response);

        void showDressUpParts(List<PartBean> partsList);

        void checkClipboardDelayed();
    }

    interface HomeModel extends IModel {
        Observable<ObserverResponse> getMyselfParts();

        Observable<ObserverResponse> getTodayStudyInfo();

        Observable<ObserverResponse> getUserInfo();

        Observable<ObserverResponse> checkVersion(String channelCode);

        /**
         * Takes a reSignRuleId and a reSignRuleDay as ints, while getSignInList takes no
         * arguments.
         */
        Observable<ObserverResponse> getSignInRecords(int reSignRuleId, int reSignRuleDay);

        Observable<ObserverResponse> getSignInList();

        Observable<ObserverResponse> getUserStartState();

        Observable<ObserverResponse> getTag(String name);

        Observable<ObserverResponse> followTag(int tagId);

        Observable<ObserverResponse> submitStudy(Map<String, Object> studyData);

        Observable<ObserverResponse> getBeforeStudyData();

        Observable<ObserverResponse> getChallengeInfo();

        Observable<ObserverResponse> getCityCards();

        Observable<ObserverResponse> getIndex();
    }
}
