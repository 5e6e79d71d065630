/*
 * Loads a paged list of liked items for a view, and opens a single dynamic item on request.
 * pageNum is state shared across calls to loadLikePage: a refresh resets it to 1, and each
 * successful response moves it on by one. Repeated non-refresh calls therefore walk forward page
 * by page, 10 entries at a time. loadDynamicItem takes no part in paging and passes the fetched
 * item straight to openDynamic.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.google.gson.reflect.TypeToken;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.dortanor.study.base.ResponseObserver;
import com.dortanor.study.module.contract.LikeContract.LikeModel;
import com.dortanor.study.module.contract.LikeContract.LikeView;
import com.dortanor.study.mvp.model.entity.BaseBean;
import com.dortanor.study.mvp.model.entity.DynamicItemBean;
import com.dortanor.study.mvp.model.entity.response.LikePageResponse;
import com.dortanor.study.app.utils.RxUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class LikePresenter extends BasePresenter<LikeModel, LikeView> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    /**
     * Page number used by the next loadLikePage request. Example: a refresh sets 1, the success
     * moves it to 2, and the next non-refresh call asks for page 2. A failure leaves it unchanged,
     * so a retry asks for the same page again.
     */
    private int pageNum = 1;
    private int pageSize = 10;


    @Inject
    public LikePresenter(LikeModel model, LikeView rootView) {
        super(model, rootView);
    }

    public void loadDynamicItem(int id) {
        // Any exception thrown by openDynamic is printed and swallowed, and the method has no
        // failure override.
        mModel.getDynamicItem(id)
                .compose(RxUtils.applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<DynamicItemBean>(mErrorHandler, new TypeToken<DynamicItemBean>() {
                }.getType()) {
                    @Override
                    public void onSuccess(String code, DynamicItemBean dynamicItemBean) {
                        try {
                            mRootView.openDynamic(dynamicItemBean);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    public void loadLikePage(boolean refresh) {

        // a refresh starts over from the first page
        if (refresh) {
            pageNum = 1;
        }


        // pageNum is read here, when the request is built, not when the response arrives.
        mModel.getLikePage(pageNum, pageSize)
                .compose(RxUtils.applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<LikePageResponse>(mErrorHandler, new TypeToken<LikePageResponse>() {
                }.getType()) {
                    @Override
                    public void onFailure(String msg) {
                        super.onFailure(msg);
                        mRootView.showNetworkError();
                    }

                    @Override
                    public void onSuccess(String code, LikePageResponse likePageResponse) {
                        try {
                            // The entries are copied into a List<BaseBean> because showList
                            // takes that type.
                            List<BaseBean> baseBeans = new ArrayList<>();
                            // If getList returns null, addAll throws. The exception is printed and
                            // the view is not told.
                            baseBeans.addAll(likePageResponse.getList());
                            mRootView.showList(refresh, baseBeans);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // This sits after the try, so the page still advances when showList threw
                        // or the list was null.
                        pageNum++;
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
