/*
 * Backs the dress-up shop list. It pages through the goods of one type and buys a single item with
 * either currency.
 */
package com.dortanor.study.mvp.model;

import com.dortanor.study.module.contract.LoadingContract;
import com.dortanor.study.mvp.model.entity.response.ObserverResponse;
import com.dortanor.study.mvp.model.home.HomeApiService;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import io.reactivex.Observable;

@FragmentScope
public class LoadingModel extends BaseModel implements LoadingContract.LoadingModel {

    @Inject
    public LoadingModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Buys one dress-up item, with gold when useGold is true, otherwise with diamonds.
     */
    @Override
    public Observable<ObserverResponse> getReloadingGoods(int goodsId, boolean useGold) {
        Map<String, Object> map = new HashMap<>();
        map.put("goods_id", goodsId);
        // The two flags are always opposite, so exactly one currency is chosen. useGold=true sends
        // use_gold=1, use_diamond=0; false sends 0 and 1.
        map.put("use_gold", useGold ? 1 : 0);
        map.put("use_diamond", useGold ? 0 : 1);
        return mRepositoryManager.obtainRetrofitService(HomeApiService.class).buySingleDressUp(map);
    }

    @Override
    public Observable<ObserverResponse> getReloadingGoodsList(int page, int type, int limit) {
        // The service takes type first, then page, then limit, so the arguments are reordered from
        // this method's signature.
        return mRepositoryManager.obtainRetrofitService(HomeApiService.class).getDressUpGoodsList(type, page, limit);
    }
}
