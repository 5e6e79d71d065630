/*
 * Contract for buying VIP membership. The model loads pay types, VIP status and user info, buys
 * VIP for a pay type id with a payment string and a from value, and checks a VIP order. It also
 * fetches Alipay sign-up info and looks up an agreement by its number. The view shows pay types
 * and a trial flag, gets buy results marked as Alipay or not, the agreement and a sign-up URL to
 * open, and refreshes VIP and user state.
 */
package com.dortanor.study.module.contract;

import com.dortanor.study.mvp.model.entity.UserBean;
import com.dortanor.study.mvp.model.entity.VipPayTypeBean;
import com.dortanor.study.mvp.model.entity.response.AliPayAgreementResponse;
import com.dortanor.study.mvp.model.entity.response.AliPaySignUpInfoResponse;
import com.dortanor.study.mvp.model.entity.response.ObserverResponse;
import com.dortanor.study.mvp.model.entity.response.VipBuyResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.List;

import io.reactivex.Observable;

public interface VipContract {

    interface VipView extends IView {
        void onAliPayAgreement(AliPayAgreementResponse body);

        void onVipRefresh();

        void onVipBuyResult(boolean isAliPay, VipBuyResponse body);

        void showExperience(boolean can);

        void showPayTypes(List<VipPayTypeBean> payTypes);

        void hideConfirm();

        void onUserRefreshed(UserBean user);

        void openSignUpUrl(AliPaySignUpInfoResponse body);
    }

    interface VipModel extends IModel {
        Observable<ObserverResponse> getVipPayTypes();

        Observable<ObserverResponse> getAliPaySignUpInfo(int payTypeId, int from);

        Observable<ObserverResponse> buyVip(int payTypeId, String payment, int from);

        Observable<ObserverResponse> getAliPayAgreement(String agreementNo);

        Observable<ObserverResponse> getVipStatus();

        Observable<ObserverResponse> getUserInfo();

        Observable<ObserverResponse> checkVipOrder();
    }
}
