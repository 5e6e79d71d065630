/*
 * Reads and updates the app whitelist: getWhiteApps fetches the stored list, and updateWhiteApps
 * posts a list of package names. getUserInfo loads the user alongside, and all three are single
 * HomeApiService requests returned unsubscribed.
 */
package com.dortanor.study.mvp.model;

import com.dortanor.study.module.contract.WhiteListContract;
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
public class WhiteListModel extends BaseModel implements WhiteListContract.WhiteListModel {

    @Inject
    public WhiteListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ObserverResponse> getWhiteApps() {
        return mRepositoryManager.obtainRetrofitService(HomeApiService.class).getWhiteAppList();
    }

    /**
     * The package names go under "list", the key whiteAppList answers with.
     */
    @Override
    public Observable<ObserverResponse> updateWhiteApps(List<String> packageNames) {
        Map<String, Object> map = new HashMap<>();
        // The list is sent whole as one value, and an empty list is still sent rather than skipped
        // here.
        map.put("list", packageNames);
        return mRepositoryManager.obtainRetrofitService(HomeApiService.class).updateWhiteApp(map);
    }

    @Override
    public Observable<ObserverResponse> getUserInfo() {
        // Same user info request as in the other models, with no parameters.
        return mRepositoryManager.obtainRetrofitService(HomeApiService.class).getUserInfo();
    }
}
