/*
 * Backs the diamond shop. It lists diamond packages a page at a time and places an order for one.
 */
package com.dortanor.study.mvp.model;

import com.dortanor.study.module.contract.PayContract;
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
public class PayModel extends BaseModel implements PayContract.PayModel {

    @Inject
    public PayModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ObserverResponse> buyDiamond(int goodsId, int goodsNumber, String payment) {
        Map<String, Object> map = new HashMap<>();
        // Three keys make up the order: goods_id, goods_number and the payment string, all sent as
        // given. Buying 2 of package 5 sends goods_id=5, goods_number=2.
        map.put("goods_id", goodsId);
        map.put("goods_number", goodsNumber);
        map.put("payment", payment);
        return mRepositoryManager.obtainRetrofitService(HomeApiService.class).buyDiamond(map);
    }

    @Override
    public Observable<ObserverResponse> getDiamondPage(int page, int limit) {
        // page and limit are forwarded in that order.
        return mRepositoryManager.obtainRetrofitService(HomeApiService.class).getAllDiamondList(page, limit);
    }
}
