/*
 * Declares the weekly challenge feature: challenge info, records, rankings, paged participant
 * lists, last week's result, relive and payment. Every model call emits a raw ObserverResponse.
 * The view has one callback per kind of result, each taking parsed beans or responses.
 */
package com.dortanor.study.module.contract;

import com.dortanor.study.mvp.model.entity.ChallengePeopleBean;
import com.dortanor.study.mvp.model.entity.ChallengeRankBean;
import com.dortanor.study.mvp.model.entity.response.BaseChallengeInfoResponse;
import com.dortanor.study.mvp.model.entity.response.ChallengeRecordResponse;
import com.dortanor.study.mvp.model.entity.response.ChallengeResultResponse;
import com.dortanor.study.mvp.model.entity.response.ObserverResponse;
import com.dortanor.study.mvp.model.entity.response.PaymentResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.List;

import io.reactivex.Observable;

public interface ChallengeContract {

    interface ChallengeView extends IView {
        void reliveSuccess(int id);

        /**
         * challengeNum arrives with the ranking and a refresh flag, so one callback can redraw
         * both the count and the list.
         */
        void showRankList(int challengeNum, List<ChallengeRankBean> rankList, boolean isRefresh);

        void showChallengeInfo(BaseChallengeInfoResponse baseChallengeInfo);

        void showChallengeResult(boolean success, ChallengeResultResponse challengeResult);

        void showChallengers(boolean all, List<ChallengePeopleBean> challengerList);

        void showRecordResult(ChallengeRecordResponse challengeRecord);

        /**
         * Gets the payment type string alongside the PaymentResponse, so the view can tell which
         * payment path the response belongs to.
         */
        void onPaymentResult(String payType, PaymentResponse paymentResponse);
    }

    interface ChallengeModel extends IModel {
        Observable<ObserverResponse> getChallengeInfo();

        Observable<ObserverResponse> getRecords(int challengeId);

        /**
         * A boolean picks between two rankings instead of an id.
         */
        Observable<ObserverResponse> getRank(boolean isStudy);

        /**
         * Paged by page and limit for one challengeId; the view's showChallengers gets only a list
         * and the all flag, with no page number.
         */
        Observable<ObserverResponse> getChallengePeople(int challengeId, int page, int limit);

        Observable<ObserverResponse> getLastWeekChallengeResult();

        Observable<ObserverResponse> checkLastWeekChallenge(int id);

        Observable<ObserverResponse> relive(int id);

        /**
         * Takes the challengeId and a payType string, the same kind of string onPaymentResult
         * later receives.
         */
        Observable<ObserverResponse> pay(int challengeId, String payType);
    }
}
