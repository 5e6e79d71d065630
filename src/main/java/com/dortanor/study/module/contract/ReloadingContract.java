/*
 * Contract for a dress-up screen: the model pages dress-up types and saves a chosen list of item
 * ids under a group id, paying with gold when useGold is set; the view receives the types, a save
 * success, a recharge prompt or a close request.
 */
package com.dortanor.study.module.contract;

import com.dortanor.study.mvp.model.entity.ReloadingTypeBean;
import com.dortanor.study.mvp.model.entity.response.ObserverResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.List;

import io.reactivex.Observable;

public interface ReloadingContract {

    interface ReloadingView extends IView {
        void onTypesLoaded(List<ReloadingTypeBean> reloadingTypes);

        void onSaveSuccess();

        void showRechargeDialog();

        void closeActivity();
    }

    interface ReloadingModel extends IModel {
        Observable<ObserverResponse> saveDressUp(List<Integer> ids, int dressUpGroupId, boolean useGold);

        Observable<ObserverResponse> getReloadingTypes(int page, int limit);
    }
}
