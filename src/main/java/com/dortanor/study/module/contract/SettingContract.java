/*
 * Contract for a settings screen: the model logs out, saves whether the beep volume is on and
 * checks for a new version by channel code, and the view mirrors these with version display, beep
 * saving, logout, navigation and close callbacks.
 */
package com.dortanor.study.module.contract;

import android.content.Intent;

import com.dortanor.study.mvp.model.entity.VersionBean;
import com.dortanor.study.mvp.model.entity.response.ObserverResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface SettingContract {

    interface SettingView extends IView {
        void showVersionUpdate(VersionBean version);

        void openIntent(Intent intent);

        void saveBeepSetting(boolean isVolumeOpen);

        void closePage();

        void logout();
    }

    interface SettingModel extends IModel {
        Observable<ObserverResponse> logout();

        Observable<ObserverResponse> saveBeepSetting(boolean isVolumeOpen);

        Observable<ObserverResponse> checkVersion(String channelCode);
    }
}
