/*
 * Backs the dress-up screen with two HomeApiService requests: a paged list of item types, and a
 * save that sends the chosen item ids with a target group and a payment choice. Both return
 * unsubscribed Observables.
 */
package com.dortanor.study.mvp.model;

import com.dortanor.study.module.contract.ReloadingContract;
import com.dortanor.study.mvp.model.entity.response.ObserverResponse;
import com.dortanor.study.mvp.model.home.HomeApiService;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import io.reactivex.Observable;

@ActivityScope
public class ReloadingModel extends BaseModel implements ReloadingContract.ReloadingModel {

    @Inject
    public ReloadingModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Saves the outfit of the given dress-up items into the user's group, buying the ones not
     * owned with gold when useGold is true, otherwise with diamonds.
     */
    @Override
    public Observable<ObserverResponse> saveDressUp(List<Integer> ids, int dressUpGroupId, boolean useGold) {
        Map<String, Object> map = new HashMap<>();
        map.put("goods_ids", ids);
        map.put("dress_up_group_id", dressUpGroupId);
        // The one boolean is sent as two 0/1 flags that are always opposite: useGold true gives
        // use_gold 1 and use_diamond 0, and false gives 0 and 1, so exactly one currency is ever
        // set.
        map.put("use_gold", useGold ? 1 : 0);
        map.put("use_diamond", useGold ? 0 : 1);
        return mRepositoryManager.obtainRetrofitService(HomeApiService.class).saveDressUpGroup(map);
    }

    @Override
    public Observable<ObserverResponse> getReloadingTypes(int page, int limit) {
        // page and limit pass straight through, with no bounds checked here.
        return mRepositoryManager.obtainRetrofitService(HomeApiService.class).getDressUpGoodsTypeList(page, limit);
    }
}
