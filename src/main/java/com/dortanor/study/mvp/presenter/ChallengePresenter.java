/*
 * loadChallengeInfo is the entry point: it stores the challenge id, then chains
 * loadChallengeResult. loadRecords, loadChallengePeople and pay all send challengeId, so they need
 * loadChallengeInfo to have succeeded first; otherwise they send 0. loadChallengePeople keeps its
 * own page counter, while the rankings arrive in one piece. Each request reports through a
 * ResponseObserver that parses the reply into the type its TypeToken names. Only success callbacks
 * are overridden, so errors fall to the observer's base handling.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.google.gson.reflect.TypeToken;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.dortanor.study.app.utils.RxUtils;
import com.dortanor.study.base.ResponseObserver;
import com.dortanor.study.module.contract.ChallengeContract;
import com.dortanor.study.mvp.model.entity.response.BaseChallengeInfoResponse;
import com.dortanor.study.mvp.model.entity.response.ChallengePeopleResponse;
import com.dortanor.study.mvp.model.entity.response.ChallengeRankResponse;
import com.dortanor.study.mvp.model.entity.response.ChallengeRecordResponse;
import com.dortanor.study.mvp.model.entity.response.ChallengeResultResponse;
import com.dortanor.study.mvp.model.entity.response.ObserverResponse;
import com.dortanor.study.mvp.model.entity.response.PaymentResponse;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter of the weekly study challenge: its details, the user's daily records, the rankings,
 * the people who joined, joining by payment, reviving a missed day and last week's result.
 */
@ActivityScope
public class ChallengePresenter extends BasePresenter<ChallengeContract.ChallengeModel, ChallengeContract.ChallengeView> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    /**
     * Id of the challenge shown, from loadChallengeInfo; 0 until it arrives.
     */
    private int challengeId = 0;
    /**
     * The next page of the challenge's joiners, counted from 1. Only loadChallengePeople moves it.
     */
    private int peoplePage = 1;
    /**
     * Number of joiners asked for per page.
     */
    private int pageSize = 20;

    @Inject
    public ChallengePresenter(ChallengeContract.ChallengeModel model, ChallengeContract.ChallengeView rootView) {
        super(model, rootView);
    }

    /**
     * Shows the challenge, then asks for last week's result.
     */
    public void loadChallengeInfo() {
        mModel.getChallengeInfo().compose(RxUtils.applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<BaseChallengeInfoResponse>(mErrorHandler, new TypeToken<BaseChallengeInfoResponse>() {
                }.getType()) {
                    @Override
                    public void onSuccess(String code, BaseChallengeInfoResponse data) {
                        // A null body keeps the previous id. The view still receives the null, and
                        // the result is still requested.
                        if (data != null) {
                            challengeId = data.getId();
                        }
                        mRootView.showChallengeInfo(data);
                        // Chaining here asks for last week's result only after the challenge
                        // itself has loaded, so a failed info load skips it.
                        loadChallengeResult();
                    }
                });
    }

    public void loadRecords() {
        // challengeId is sent as stored, so calling this before loadChallengeInfo succeeds asks
        // for id 0.
        mModel.getRecords(challengeId).compose(RxUtils.applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<ChallengeRecordResponse>(mErrorHandler, new TypeToken<ChallengeRecordResponse>() {
                }.getType()) {
                    @Override
                    public void onSuccess(String code, ChallengeRecordResponse data) {
                        mRootView.showRecordResult(data);
                    }
                });
    }

    /**
     * true loads the study-time ranking, false the willpower ranking. The whole list comes at once.
     */
    public void loadChallengers(boolean isStudy) {
        mModel.getRank(isStudy).compose(RxUtils.applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<ChallengeRankResponse>(mErrorHandler, new TypeToken<ChallengeRankResponse>() {
                }.getType()) {
                    @Override
                    public void onSuccess(String code, ChallengeRankResponse data) {
                        // The total and the whole list go to the view in one call, with the third
                        // argument always true on this path.
                        mRootView.showRankList(data.getTotal(), data.getList(), true);
                    }
                });
    }

    /**
     * A refresh starts again at page 1; each successful page moves to the next.
     */
    public void loadChallengePeople(boolean refresh) {
        if (refresh) {
            peoplePage = 1;
        }
        // This asks for peoplePage of challengeId; for example, after a refresh and two successful
        // loads, peoplePage is 3. A failure leaves the counter where it was, so the next call
        // retries the same page.
        mModel.getChallengePeople(challengeId, peoplePage, pageSize).compose(RxUtils.applySchedulers(false, mRootView))
                .subscribe(new ResponseObserver<ChallengePeopleResponse>(mErrorHandler, new TypeToken<ChallengePeopleResponse>() {
                }.getType()) {
                    @Override
                    public void onSuccess(String code, ChallengePeopleResponse data) {
                        mRootView.showChallengers(refresh, data.getList());
                        peoplePage++;
                    }
                });
    }

    public void loadChallengeResult() {
        mModel.getLastWeekChallengeResult().compose(RxUtils.applySchedulers(false, mRootView))
                .subscribe(new ResponseObserver<ChallengeResultResponse>(mErrorHandler, new TypeToken<ChallengeResultResponse>() {
                }.getType(), false) {
                    @Override
                    public void onSuccess(String code, ChallengeResultResponse data) {
                        mRootView.showChallengeResult(true, data);
                    }
                });
    }

    /**
     * Tells the server the user has seen last week's result.
     */
    public void checkLastWeekChallenge(int id) {
        // No callback is overridden, so the reply is ignored and only the observer's base handling
        // runs.
        mModel.checkLastWeekChallenge(id).compose(RxUtils.applySchedulers(false, mRootView))
                .subscribe(new ResponseObserver<ObserverResponse>(mErrorHandler, new TypeToken<ObserverResponse>() {
                }.getType()));
    }

    public void relive(int id) {
        mModel.relive(id).compose(RxUtils.applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<ObserverResponse>(mErrorHandler, new TypeToken<ObserverResponse>() {
                }.getType()) {
                    @Override
                    public void onSuccess(String code, ObserverResponse data) {
                        // The same id is handed back to the view, because nothing from the reply
                        // body is used here.
                        mRootView.reliveSuccess(id);
                    }
                });
    }

    /**
     * payType is "Wallet", "AliPay" or "WeixinPay"; the view finishes the payment from the order.
     */
    public void pay(String payType) {
        // The challenge paid for is challengeId, so this needs loadChallengeInfo to have succeeded
        // first.
        mModel.pay(challengeId, payType).compose(RxUtils.applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<PaymentResponse>(mErrorHandler, new TypeToken<PaymentResponse>() {
                }.getType()) {
                    @Override
                    public void onSuccess(String code, PaymentResponse data) {
                        // payType is passed back with the order, so the view knows which of the
                        // three ways it must use to complete the payment.
                        mRootView.onPaymentResult(payType, data);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy, so the presenter holds no injected references once
        // destroyed.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
