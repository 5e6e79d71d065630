/*
 * Contract for withdrawal history: the model returns one page for a page number and limit, and the
 * view shows the records with a refresh flag or a load error.
 */
package com.dortanor.study.module.contract;

import com.dortanor.study.mvp.model.entity.WithdrawRecordBean;
import com.dortanor.study.mvp.model.entity.response.ObserverResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.List;

import io.reactivex.Observable;

public interface WithdrawRecordContract {

    interface WithdrawRecordView extends IView {
        void showLoadError();

        void showRecords(boolean refresh, List<WithdrawRecordBean> list);
    }

    interface WithdrawRecordModel extends IModel {
        Observable<ObserverResponse> getWithdrawRecords(int page, int limit);
    }
}
