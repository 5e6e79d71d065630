/*
 * Runs the main screen's one-shot requests: loading and following tags, starting a study session,
 * loading pre-study data, room lists, ad rooms and streets. Every method builds its request from
 * the injected MainModel, passes true to applySchedulers, and hands the parsed result to a
 * MainView callback from a ResponseObserver typed by its TypeToken. Pre-study data, its tags and
 * the street list are also cached in the AppDataStore singleton, and only inside success
 * callbacks. No paging state is kept. Values such as position, index, total and cityType are
 * captured by the callbacks and returned to the view unchanged.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.google.gson.reflect.TypeToken;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.dortanor.study.app.AppDataStore;
import com.dortanor.study.app.utils.RxUtils;
import com.dortanor.study.base.ResponseObserver;
import com.dortanor.study.module.contract.MainContract.MainModel;
import com.dortanor.study.module.contract.MainContract.MainView;
import com.dortanor.study.mvp.model.entity.TagBean;
import com.dortanor.study.mvp.model.entity.response.AdRoomGoladResponse;
import com.dortanor.study.mvp.model.entity.response.BeforStudyDataResponse;
import com.dortanor.study.mvp.model.entity.response.ObserverResponse;
import com.dortanor.study.mvp.model.entity.response.RoomListPageResponse;
import com.dortanor.study.mvp.model.entity.response.StreetResponse;
import com.dortanor.study.mvp.model.entity.response.StudySuccessResponse;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class MainPresenter extends BasePresenter<MainModel, MainView> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public MainPresenter(MainModel model, MainView rootView) {
        super(model, rootView);
    }


    /**
     * nextCursor is passed through as given. The view gets the tags with true on success and null
     * with false on failure, so onTagSelected must accept null.
     */
    public void loadTags(String nextCursor) {
        mModel
                .getTags(nextCursor)
                .compose(RxUtils.applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<TagBean>(mErrorHandler, new TypeToken<TagBean>() {
                }.getType()) {
                    @Override
                    public void onFailure(String msg) {
                        super.onFailure(msg);
                        // On failure the view still gets a callback, with a null tag and false, so
                        // the view can tell the two outcomes apart by the flag.
                        mRootView.onTagSelected(null, false);
                    }

                    @Override
                    public void onSuccess(String code, TagBean tagBean) {
                        super.onSuccess(code, tagBean);
                        mRootView.onTagSelected(tagBean, true);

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

    public void followTag(TagBean tag) {
        // A null tag returns at once, with no request and no view call.
        if (tag == null) return;
        mModel
                .followTag(tag.getId())
                .compose(RxUtils.applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<ObserverResponse>(mErrorHandler, new TypeToken<ObserverResponse>() {
                }.getType()) {
                    @Override
                    public void onSuccess(String code, ObserverResponse observerResponse) {
                        super.onSuccess(code, observerResponse);
                        // The view gets the same tag instance the caller passed in, with true.
                        // This method has no failure override.
                        mRootView.onTagRemoved(tag, true);

                    }
                });
    }


    public void submitStudy(Map<String,Object> params) {
        // A null map returns without sending a request or calling the view.
        if (params==null) return;

        mModel
                .submitStudy(params)
                .compose(RxUtils.applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<StudySuccessResponse>(mErrorHandler, new TypeToken<StudySuccessResponse>() {
                }.getType()) {
                    @Override
                    public void onCodeError(String code, String msg) {
                        // When the code matches CODE_SPECIAL, the view shows the ticket-purchase
                        // notice and no failure handling runs. Any other code is passed to the
                        // base onFailure with the message, not to the base onCodeError.
                        if (code.equals(ResponseObserver.CODE_SPECIAL)){
                            mRootView.showBuyTicketNotice();
                        }else {
                            super.onFailure(msg);
                        }
                    }

                    @Override
                    public void onSuccess(String code, StudySuccessResponse bean) {
                        // The same params reference the caller passed is handed back, so the view
                        // sees any changes made to that map after the call.
                        mRootView.onStudyStarted(bean,params);
                    }
                });
    }

    public void loadBeforeStudyData() {
        mModel
                .getBeforeStudyData()
                .compose(RxUtils.applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<BeforStudyDataResponse>(mErrorHandler, new TypeToken<BeforStudyDataResponse>() {
                }.getType()) {

                    @Override
                    public void onSuccess(String code, BeforStudyDataResponse response) {
                        try {
                            // The view is shown first. If showConcentrationStart throws, nothing is
                            // stored. If the ticket list is null, the data is stored but the tags
                            // are not, and the exception is printed.
                            mRootView.showConcentrationStart(response);
                            AppDataStore.getInstance().setBeforeStudyData(response);
                            AppDataStore.getInstance().setTags(response.getTicket_list().getList());

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    public void loadRoomList(int cafeId,int position) {
        mModel
                .getRoomList(cafeId,1,100)
                .compose(RxUtils.applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<RoomListPageResponse>(mErrorHandler, new TypeToken<RoomListPageResponse>() {
                }.getType()) {
                    @Override
                    public void onFailure(String msg) {
                        // This adds nothing to the base handling, so the view gets no callback on
                        // failure.
                        super.onFailure(msg);
                    }

                    @Override
                    public void onSuccess(String code, RoomListPageResponse response) {

                        mRootView.onRoomListLoaded(response,position);
                    }
                });
    }

    public void loadAdRoom(int roomId) {
        mModel
                .requestAdRoom(roomId)
                .compose(RxUtils.applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<AdRoomGoladResponse>(mErrorHandler, new TypeToken<AdRoomGoladResponse>() {
                }.getType()) {
                    @Override
                    public void onSuccess(String code, AdRoomGoladResponse response) {
                        // The response body is not read. Success only calls onClaimSuccess.
                        mRootView.onClaimSuccess();
                    }
                });
    }

    public void loadAdRoomPage(int roomId,int index,int total) {
        mModel
                .requestAdRoomPage(roomId)
                .compose(RxUtils.applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<AdRoomGoladResponse>(mErrorHandler, new TypeToken<AdRoomGoladResponse>() {
                }.getType()) {
                    @Override
                    public void onSuccess(String code, AdRoomGoladResponse response) {
                        mRootView.showCollectGold(response,index,total);
                    }
                });
    }

    public void loadStreet(int cityType) {
        mModel
                .getStreet(cityType)
                .compose(RxUtils.applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<StreetResponse>(mErrorHandler, new TypeToken<StreetResponse>() {
                }.getType()) {
                    @Override
                    public void onFailure(String msg) {
                        super.onFailure(msg);
                        mRootView.showNetworkError();
                    }

                    @Override
                    public void onSuccess(String code, StreetResponse response) {

                        // A null list means nothing is stored and the view is not called, not even
                        // showNetworkError.
                        if (response.getList()!=null){
                            try {

                                // The list is cached before the dialog is shown, so the dialog's
                                // code already finds it in AppDataStore. If showStreetDialog
                                // throws, the cache keeps the new list.
                                AppDataStore.getInstance().setStreets(response.getList());
                                mRootView.showStreetDialog(cityType,response.getNew_city_people_num(),response.getList());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }
}
