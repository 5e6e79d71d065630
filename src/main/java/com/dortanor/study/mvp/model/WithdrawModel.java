/*
 * Supplies the withdrawal screen with two server calls, both made through the HomeApiService
 * Retrofit service that the injected repository manager hands out: reading the user's profile, and
 * submitting a withdrawal request built from the screen's inputs. Each method only returns an
 * Observable of the common reply envelope, and the caller does the subscribing, threading and
 * reading.
 */
package com.dortanor.study.mvp.model;

import com.dortanor.study.module.contract.WithdrawContract;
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
public class WithdrawModel extends BaseModel implements WithdrawContract.WithdrawModel {

    @Inject
    public WithdrawModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ObserverResponse> getUserInfo() {
        return mRepositoryManager.obtainRetrofitService(HomeApiService.class).getUserInfo();
    }

    @Override
    public Observable<ObserverResponse> withdraw(double money, boolean isWechat, String account, boolean isUserName, String remark) {
        // The keys are those of the withdrawal record (WithdrawRecordBean).
        Map<String, Object> map = new HashMap<>();
        map.put("amount", money);
        // Two flags become wire values: withdraw(10.0, true, "x", false, "") sends payment
        // WeixinPay and account_type "0".
        map.put("payment", isWechat ? "WeixinPay" : "AliPay");
        map.put("account_number", account);
        map.put("account_type", isUserName ? "1" : "0");
        map.put("desc", remark);
        return mRepositoryManager.obtainRetrofitService(HomeApiService.class).submitWithdraw(map);
    }
}
