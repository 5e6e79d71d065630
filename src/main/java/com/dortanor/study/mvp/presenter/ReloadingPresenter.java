/*
 * Saves the user's chosen outfit parts and loads the outfit series types for an activity.
 * saveDressUp reads the current dress-up group id from AppDataStore and sends it with the chosen
 * ids. On success it writes the returned parts into AppDataStore and, as JSON, into SPUtils under
 * "myself_part", so the memory copy and the stored copy agree. Error code 7001 opens the recharge
 * dialog, and any other coded error shows a toast.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.dortanor.study.app.AppDataStore;
import com.dortanor.study.app.utils.RxUtils;
import com.dortanor.study.base.ResponseObserver;
import com.dortanor.study.module.contract.ReloadingContract.ReloadingModel;
import com.dortanor.study.module.contract.ReloadingContract.ReloadingView;
import com.dortanor.study.mvp.model.entity.ReloadingTypeBean;
import com.dortanor.study.mvp.model.entity.response.PartResponse;
import com.dortanor.study.mvp.ui.utils.SPUtils;
import com.dortanor.study.mvp.ui.utils.ToastUtils;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class ReloadingPresenter extends BasePresenter<ReloadingModel, ReloadingView> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;
    private int page = 1;
    /**
     * Page size for loadReloadingTypes, which always requests page 1.
     */
    private int limit = 10;
    @Inject
    public ReloadingPresenter(ReloadingModel model, ReloadingView rootView) {
        super(model, rootView);
    }

    /**
     * 保存配置
     */
    public void saveDressUp(boolean isRest , List<Integer> ids) {
        // Falls back to group 0 when reading the user's group throws, and the save is still sent.
        int dress_up_group_id = 0;
        try {
            dress_up_group_id = AppDataStore.getInstance().getUser().getUsing_dress_up_group_id();
        }catch (Exception e){
            e.printStackTrace();
        }
        mModel.saveDressUp(ids,dress_up_group_id,isRest).compose(RxUtils.applySchedulers(true,mRootView)).subscribe(new ResponseObserver<PartResponse>(mErrorHandler,new TypeToken<PartResponse>() {
        }.getType()) {
            @Override
            public void onCodeError(String code,String msg) {
                // Code 7001 asks the view for the recharge dialog; any other code shows the
                // server's message as a toast instead.
                if (code.equals("7001")){
                    mRootView.showRechargeDialog();
                }else {
                    ToastUtils.showToast(msg);
                }
            }

            @Override
            public void onSuccess(String msg, PartResponse partResponse) {
                // Both writes sit in one try, so if the first throws the JSON is not stored;
                // onSaveSuccess below runs either way.
                try {
                    AppDataStore.getInstance().setParts(partResponse.getUser_dress_list());
                    // Gson serialises the same list that went into AppDataStore, so the stored
                    // JSON matches the in-memory parts.
                    String json = new Gson().toJson(partResponse.getUser_dress_list());
                    SPUtils.getInstance().put("myself_part",json);
                }catch (Exception e){
                    e.printStackTrace();
                }

                mRootView.onSaveSuccess();
            }
        });
    }

    /**
     * 加载系列分类
     */
    public void loadReloadingTypes() {
        // The page argument is fixed at 1 and only limit comes from the field.
        mModel.getReloadingTypes(1,limit).compose(RxUtils.applySchedulers(true,mRootView)).subscribe(new ResponseObserver<List<ReloadingTypeBean>>(mErrorHandler,new TypeToken<List<ReloadingTypeBean>>() {
        }.getType()) {
            @Override
            public void onSuccess(String msg, List<ReloadingTypeBean> o) {
                mRootView.onTypesLoaded(o);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
