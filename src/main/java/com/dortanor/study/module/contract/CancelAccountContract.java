/*
 * Declares the account-cancellation screen. The model makes one no-argument request, and the view
 * shows the parsed DelUserResponse, launches an Intent or closes the page.
 */
package com.dortanor.study.module.contract;

import android.content.Intent;

import com.dortanor.study.mvp.model.entity.response.DelUserResponse;
import com.dortanor.study.mvp.model.entity.response.ObserverResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface CancelAccountContract {

    interface CancelAccountView extends IView {
        void showDelUserInfo(DelUserResponse delUserResponse);

        void launchIntent(Intent intent);

        void closePage();
    }

    interface CancelAccountModel extends IModel {
        Observable<ObserverResponse> requestDelUserInfo();
    }
}
