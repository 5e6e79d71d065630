/*
 * Handles VIP purchase requests: it lists VIP goods, requests Alipay sign-up info or places an
 * order for a goods id, checks an Alipay agreement by its external number, and reads one-day VIP
 * state and user info. Each method is one HomeApiService call returned unsubscribed.
 */
package com.dortanor.study.mvp.model;

import com.dortanor.study.module.contract.VipContract;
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
public class VipModel extends BaseModel implements VipContract.VipModel {

    @Inject
    public VipModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ObserverResponse> getVipPayTypes() {
        return mRepositoryManager.obtainRetrofitService(HomeApiService.class).getAllVipGoods();
    }

    @Override
    public Observable<ObserverResponse> getAliPaySignUpInfo(int payTypeId, int from) {
        Map<String, Object> map = new HashMap<>();
        // payTypeId is sent under goods_id, the same key buyVip uses, and from travels with it
        // unchanged.
        map.put("goods_id", payTypeId);
        map.put("from", from);
        return mRepositoryManager.obtainRetrofitService(HomeApiService.class).getAliPaySignUpInfo(map);
    }

    @Override
    public Observable<ObserverResponse> buyVip(int payTypeId, String payment, int from) {
        Map<String, Object> map = new HashMap<>();
        map.put("goods_id", payTypeId);
        // payment is a free string here, not a boolean as in PublishDynamicModel.buyDiamond, so
        // the caller supplies the exact value the server expects.
        map.put("payment", payment);
        map.put("from", from);
        return mRepositoryManager.obtainRetrofitService(HomeApiService.class).buyVip(map);
    }

    @Override
    public Observable<ObserverResponse> getAliPayAgreement(String agreementNo) {
        Map<String, Object> map = new HashMap<>();
        // Only the agreement number is sent, while SchemeModel forwards a whole parameter map to
        // the same endpoint.
        map.put("external_agreement_no", agreementNo);
        return mRepositoryManager.obtainRetrofitService(HomeApiService.class).checkAlipayAgreementResult(map);
    }

    @Override
    public Observable<ObserverResponse> getVipStatus() {
        // getVipStatus is backed by checkUserExperienceOnDayVip and sends no parameters.
        return mRepositoryManager.obtainRetrofitService(HomeApiService.class).checkUserExperienceOnDayVip();
    }

    @Override
    public Observable<ObserverResponse> getUserInfo() {
        return mRepositoryManager.obtainRetrofitService(HomeApiService.class).getUserInfo();
    }

    @Override
    public Observable<ObserverResponse> checkVipOrder() {
        // checkVipOrder calls exchangeOneDayVip, again without parameters.
        return mRepositoryManager.obtainRetrofitService(HomeApiService.class).exchangeOneDayVip();
    }
}
