/*
 * Backs the settings screen with three HomeApiService requests: logging out, saving the beep
 * preference, and fetching version info for a release channel. Each returns the request Observable
 * for the presenter to subscribe to.
 */
package com.dortanor.study.mvp.model;

import com.dortanor.study.module.contract.SettingContract;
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
public class SettingModel extends BaseModel implements SettingContract.SettingModel {

    @Inject
    public SettingModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ObserverResponse> logout() {
        return mRepositoryManager.obtainRetrofitService(HomeApiService.class).logOut();
    }

    @Override
    public Observable<ObserverResponse> saveBeepSetting(boolean isVolumeOpen) {
        Map<String, Object> map = new HashMap<>();
        // The boolean becomes open_beep 1 when sound is on and 0 when it is off.
        map.put("open_beep", isVolumeOpen ? 1 : 0);
        return mRepositoryManager.obtainRetrofitService(HomeApiService.class).updateUserBeep(map);
    }

    @Override
    public Observable<ObserverResponse> checkVersion(String channelCode) {
        // The channel code is the only argument, so the version info returned can differ per
        // distribution channel.
        return mRepositoryManager.obtainRetrofitService(HomeApiService.class).getVersionInfo(channelCode);
    }
}
