/*
 * Drives a study-session screen by turning each view request into one asynchronous model call and
 * routing the parsed reply back to a view callback. Every call is composed with
 * RxUtils.applySchedulers and subscribed with a ResponseObserver built from a Gson TypeToken, so
 * each method fixes the shape its reply is parsed into. State shared across calls is the goods
 * paging counter here and the AppDataStore singleton, which receives the player, the pre-study
 * data and the tag list. useGoods can chain into loadPlayer, and onDestroy clears the injected
 * error handler that later calls would pass to new observers.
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
import com.dortanor.study.module.contract.ConcentrationContract.ConcentrationModel;
import com.dortanor.study.module.contract.ConcentrationContract.ConcentrationView;
import com.dortanor.study.mvp.model.entity.GoodsBean;
import com.dortanor.study.mvp.model.entity.PlayerBean;
import com.dortanor.study.mvp.model.entity.StreetRoomBean;
import com.dortanor.study.mvp.model.entity.TagBean;
import com.dortanor.study.mvp.model.entity.ToolBean;
import com.dortanor.study.mvp.model.entity.response.BeforStudyDataResponse;
import com.dortanor.study.mvp.model.entity.response.EndStudyResponse;
import com.dortanor.study.mvp.model.entity.response.GoodsPageResponse;
import com.dortanor.study.mvp.model.entity.response.ObserverResponse;
import com.dortanor.study.mvp.model.entity.response.UserStartStateResponse;
import com.dortanor.study.mvp.ui.utils.SPUtils;
import com.dortanor.study.mvp.ui.utils.ToastUtils;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class ConcentrationPresenter extends BasePresenter<ConcentrationModel, ConcentrationView> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;
    /**
     * Next goods page to request, 1-based; it moves forward only after a successful page load and
     * returns to 1 on refresh.
     */
    private int pageIndex = 1;
    /**
     * Fixed page length sent with every goods page request.
     */
    private int pageSize = 10;

    @Inject
    public ConcentrationPresenter(ConcentrationModel model, ConcentrationView rootView) {
        super(model, rootView);
    }

    /**
     * Looks up a tag by its text and always answers the view through onTagAdded, with the tag and
     * true on success or null and false on failure, so the view can tell the two apart.
     */
    public void queryTag(String tag) {
        mModel.queryTag(tag).compose(RxUtils.applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<TagBean>(mErrorHandler, new TypeToken<TagBean>() {
                }.getType()) {
                    @Override
                    public void onFailure(String msg) {
                        mRootView.onTagAdded(null, false);
                    }

                    @Override
                    public void onSuccess(String msg, TagBean result) {
                        mRootView.onTagAdded(result, true);
                    }
                });
    }

    public void selectTag(TagBean tagBean) {
        // A null tag sends no request, so the view gets no onTagSelected callback at all in that
        // case.
        if (tagBean == null)
            return;
        mModel.selectTag(tagBean.getId()).compose(RxUtils.applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<ObserverResponse>(mErrorHandler, new TypeToken<ObserverResponse>() {
                }.getType()) {
                    @Override
                    public void onSuccess(String msg, ObserverResponse result) {
                        // The view is given the caller's own tagBean rather than anything from the
                        // reply, which only confirms the selection.
                        mRootView.onTagSelected(tagBean, true);
                    }
                });
    }

    public void loadTools() {
        mModel.getTools().compose(RxUtils.applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<List<ToolBean>>(mErrorHandler, new TypeToken<List<ToolBean>>() {
                }.getType()) {
                    @Override
                    public void onSuccess(String msg, List<ToolBean> result) {
                        mRootView.showTools(result);
                    }
                });
    }

    public void loadPlayer() {
        mModel.getPlayer()
                .compose(RxUtils.applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<PlayerBean>(mErrorHandler, new TypeToken<PlayerBean>() {
                }.getType()) {
                    @Override
                    public void onSuccess(String msg, PlayerBean result) {
                        // A null player is skipped entirely, so neither the shared store nor the
                        // view is changed.
                        if (result != null) {
                            // The store is updated before the view so that code the view runs from
                            // showRecordPlayer already reads the new player.
                            AppDataStore.getInstance().setPlayer(result);
                            mRootView.showRecordPlayer(result);
                        }
                    }
                });
    }

    /**
     * Selects a player on the server and only records the returned player in AppDataStore; the
     * view is not told, so a screen showing the player has to read the store or call loadPlayer.
     */
    public void selectPlayer(int id) {
        mModel.selectPlayer(id)
                .compose(RxUtils.applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<PlayerBean>(mErrorHandler, new TypeToken<PlayerBean>() {
                }.getType()) {
                    @Override
                    public void onSuccess(String msg, PlayerBean result) {
                        AppDataStore.getInstance().setPlayer(result);
                    }
                });
    }

    /**
     * Passing true restarts at page 1; passing false continues from wherever pageIndex was left by
     * the last successful load.
     */
    public void loadGoodsPage(boolean isRefresh) {
        if (isRefresh)
            pageIndex = 1;
        mModel.getGoodsPage(pageIndex, pageSize)
                .compose(RxUtils.applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<GoodsPageResponse>(mErrorHandler, new TypeToken<GoodsPageResponse>() {
                }.getType()) {
                    @Override
                    public void onSuccess(String msg, GoodsPageResponse result) {
                        try {
                            // The refresh flag is passed through so the view can replace its list
                            // on a refresh and append otherwise.
                            mRootView.updateMusic(isRefresh, result.getList());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // This sits outside the try, so the counter advances even when the view
                        // throws; a failed request leaves it unchanged and the same page is
                        // requested next time.
                        pageIndex++;
                    }
                });
    }

    /**
     * Spends a goods item against a study session; the duration is sent only as a flag, true when
     * it is above zero, so 0.0 and any negative value both send false. The position is handed back
     * untouched so the view can find the list row.
     */
    public void useGoods(int studyId, double duration, GoodsBean goodsBean, int position) {
        mModel.useGoods(goodsBean.getId(), studyId, duration > 0)
                .compose(RxUtils.applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<ObserverResponse>(mErrorHandler, new TypeToken<ObserverResponse>() {
                }.getType()) {
                    @Override
                    public void onSuccess(String msg, ObserverResponse result) {
                        // Runs the base ResponseObserver success handling before the
                        // screen-specific steps.
                        super.onSuccess(msg, result);
                        // Using goods of type 4 starts a fresh player load. That load is
                        // asynchronous, so it may finish after onGoodsBought below.
                        if(goodsBean.getType() == 4){
                            loadPlayer();
                        }
                        mRootView.onGoodsBought(goodsBean, position);
                    }
                });
    }

    public void loadGoodsDetail(int goodsId, int position) {
        mModel.getGoodsDetail(goodsId)
                .compose(RxUtils.applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<GoodsBean>(mErrorHandler, new TypeToken<GoodsBean>() {
                }.getType()) {
                    @Override
                    public void onSuccess(String msg, GoodsBean result) {
                        try {
                            mRootView.showBuyGoods(result, position);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * The same map goes to the view on both outcomes: a failure calls onNoteSaved(map), a success
     * calls onTicketChanged(map), so the view decides what each means for the data it sent.
     */
    public void saveStudyRecord(Map<String, Object> map) {
        mModel.saveStudyRecord(map).compose(RxUtils.applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<ObserverResponse>(mErrorHandler, new TypeToken<ObserverResponse>() {
                }.getType()) {
                    @Override
                    public void onFailure(String message) {
                        super.onFailure(message);
                        mRootView.onNoteSaved(map);
                    }

                    @Override
                    public void onSuccess(String msg, ObserverResponse result) {
                        mRootView.onTicketChanged(map);
                    }
                });
    }

    public void endStudy(Map<String, Object> map, int toolId) {
        mModel.endStudy(map).compose(RxUtils.applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<EndStudyResponse>(mErrorHandler, new TypeToken<EndStudyResponse>() {
                }.getType()) {
                    @Override
                    public void onSuccess(String msg, EndStudyResponse result) {
                        // toolId is not sent to the server; it is captured here so the view knows
                        // which tool the ended session belonged to.
                        mRootView.onStudyEnd(toolId, result);
                    }
                });
    }

    public void finishStudy(int studyId, int type) {
        mModel.submitStudyState(studyId, type).compose(RxUtils.applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<ObserverResponse>(mErrorHandler, new TypeToken<ObserverResponse>() {
                }.getType()) {
                    @Override
                    public void onSuccess(String msg, ObserverResponse result) {
                        // Only type 1 leads to onContinueStudy; any other type is submitted but
                        // the view gets nothing back on success.
                        if (type == 1) {
                            mRootView.onContinueStudy();
                        }
                    }
                });
    }

    /**
     * Cancels by submitting state 0 for the session through the same endpoint that finishStudy
     * uses.
     */
    public void cancelStudy(int studyId) {
        mModel.submitStudyState(studyId, 0).compose(RxUtils.applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<ObserverResponse>(mErrorHandler, new TypeToken<ObserverResponse>() {
                }.getType(), false) {
                    @Override
                    public void onError(String errorCode, String msg, ObserverResponse result) {
                    }
                });
    }

    public void cancelSelection(int index, int id) {
        mModel.cancelSelection(id).compose(RxUtils.applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<ObserverResponse>(mErrorHandler, new TypeToken<ObserverResponse>() {
                }.getType()) {
                    @Override
                    public void onSuccess(String msg, ObserverResponse result) {
                        mRootView.showCoinReward(index);
                    }
                });
    }

    public void saveRecord(Map<String, Object> map) {
        // Unlike most calls here, this one and loadStreetRoom pass false as the first
        // applySchedulers argument.
        mModel.saveRecord(map).compose(RxUtils.applySchedulers(false, mRootView))
                .subscribe(new ResponseObserver<ObserverResponse>(mErrorHandler, new TypeToken<ObserverResponse>() {
                }.getType()) {
                    @Override
                    public void onFailure(String errorCode) {
                        super.onFailure(errorCode);
                    }

                    @Override
                    public void onSuccess(String message, ObserverResponse result) {
                        // On success shows a short toast with the fixed message, then closes the
                        // ending popup.
                        ToastUtils.showShort("保存成功");
                        mRootView.dismissEndingPopup();
                    }
                });
    }

    public void loadStreetRoom(int streetId) {
        mModel.getStreetRoom(streetId).compose(RxUtils.applySchedulers(false, mRootView))
                .subscribe(new ResponseObserver<StreetRoomBean>(mErrorHandler, new TypeToken<StreetRoomBean>() {
                }.getType()) {
                    @Override
                    public void onSuccess(String msg, StreetRoomBean result) {
                        try {
                            mRootView.showRoomInfo(result);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * The type argument is not sent to the server; it is carried through so the view knows which
     * request the data answers.
     */
    public void loadBeforeStudyData(final int type) {
        mModel.getBeforeStudyData().compose(RxUtils.applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<BeforStudyDataResponse>(mErrorHandler, new TypeToken<BeforStudyDataResponse>() {
                }.getType()) {
                    @Override
                    public void onSuccess(String msg, BeforStudyDataResponse result) {
                        try {
                            // All three steps share one try block: if the view callback throws,
                            // nothing is stored, and if the ticket list or its list is missing the
                            // pre-study data is stored but the tags are not.
                            mRootView.onBeforeStudyDataLoaded(result, type);
                            AppDataStore.getInstance().setBeforeStudyData(result);
                            AppDataStore.getInstance().setTags(result.getTicket_list().getList());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    public void loadStudyState() {
        // The saved token decides whether a request is made; a null or empty token means no
        // request and no view callback.
        String token = SPUtils.getInstance().getString("user_token");
        if (token != null && token.length() > 0) {
            mModel.getStudyState().compose(RxUtils.applySchedulers(true, mRootView))
                    .subscribe(new ResponseObserver<Map<String, UserStartStateResponse>>(mErrorHandler, new TypeToken<Map<String, UserStartStateResponse>>() {
                    }.getType()) {
                        @Override
                        public void onSuccess(String msg, Map<String, UserStartStateResponse> result) {
                            // The reply is a map keyed by state name; a "study" entry is handed to
                            // onUserStateLoaded, and a reply without that key is treated as the
                            // rest period having run out.
                            if (result.containsKey("study")) {
                                mRootView.onUserStateLoaded(result.get("study"));
                            } else {
                                mRootView.onRestTimeout();
                            }
                        }
                    });
        }
    }

    public void updateStudyStatus(int status, int studyId, boolean isStart) {
        mModel.updateStudyStatus(status, studyId, isStart).compose(RxUtils.applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<String>(mErrorHandler, new TypeToken<String>() {
                }.getType()) {
                    @Override
                    public void onSuccess(String msg, String result) {
                        try {
                            // isStart true leads to stopMusicReport and false to startMusicReport;
                            // the reply string itself is not used.
                            if (isStart)
                                mRootView.stopMusicReport();
                            else
                                mRootView.startMusicReport();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * The map is echoed back with partUpdate so the view can apply the same changes it asked for
     * once the server accepts them.
     */
    public void updateUserInfo(Map<String, Object> map, boolean partUpdate) {
        mModel.updateUserInfo(map).compose(RxUtils.applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<ObserverResponse>(mErrorHandler, new TypeToken<ObserverResponse>() {
                }.getType()) {
                    @Override
                    public void onSuccess(String msg, ObserverResponse result) {
                        mRootView.onToolUsed(map, partUpdate);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, then the injected references are cleared; calls made after
        // this pass a null error handler to their observers.
        super.onDestroy();
        mErrorHandler = null;
        mAppManager = null;
        mImageLoader = null;
        mApplication = null;
    }
}
