/*
 * Loads a user's city history list for a fragment and hands it to the view. The caller's
 * isShowLoading is the flag passed to RxUtils.applySchedulers, and the presenter keeps no paging
 * or other state between calls.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.google.gson.reflect.TypeToken;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.dortanor.study.app.utils.RxUtils;
import com.dortanor.study.base.ResponseObserver;
import com.dortanor.study.module.contract.PersonalStampContract.PersonalStampModel;
import com.dortanor.study.module.contract.PersonalStampContract.PersonalStampView;
import com.dortanor.study.mvp.model.entity.CityHistoryBean;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@FragmentScope
public class PersonalStampPresenter extends BasePresenter<PersonalStampModel, PersonalStampView> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    public PersonalStampPresenter(PersonalStampModel model, PersonalStampView rootView) {
        super(model, rootView);
    }

    /**
     * 获取城市足迹历史
     */
    public void loadCityHistory(int user_id,boolean isShowLoading) {
        // The TypeToken carries the full generic type List<CityHistoryBean>, which a plain class
        // literal cannot express because of type erasure.
        mModel.getCityHistory(user_id).compose(RxUtils.applySchedulers(isShowLoading,mRootView)).subscribe(new ResponseObserver<List<CityHistoryBean>>(errorHandler,new TypeToken<List<CityHistoryBean>>(){}.getType()){
            @Override
            public void onSuccess(String msg, List<CityHistoryBean> list) {
                // An exception thrown while the view shows the list is printed and not rethrown,
                // so it stops inside this callback.
                try {
                    mRootView.showCityHistory(list);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
