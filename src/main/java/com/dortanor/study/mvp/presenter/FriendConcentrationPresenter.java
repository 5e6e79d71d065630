/*
 * Presenter for the friend concentration screen: each public method sends one request through the
 * injected model, runs it through RxUtils.applySchedulers with the root view, and on success calls
 * back into the view. Results arrive asynchronously through ResponseObserver subclasses, so
 * callers learn the outcome only through the view callbacks, not through return values. Several
 * handlers also write into the AppDataStore singleton or SPUtils, so later code can read parts,
 * player, tags and pre-study data without another request. The only state kept across calls is the
 * goods paging counter, which loadGoodsPage moves forward on each successful page.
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
import com.dortanor.study.module.contract.FriendConcentrationContract.FriendConcentrationModel;
import com.dortanor.study.module.contract.FriendConcentrationContract.FriendConcentrationView;
import com.dortanor.study.mvp.model.entity.GoodsBean;
import com.dortanor.study.mvp.model.entity.PartBean;
import com.dortanor.study.mvp.model.entity.PlayerBean;
import com.dortanor.study.mvp.model.entity.StreetRoomBean;
import com.dortanor.study.mvp.model.entity.TagBean;
import com.dortanor.study.mvp.model.entity.ToolBean;
import com.dortanor.study.mvp.model.entity.response.BeforStudyDataResponse;
import com.dortanor.study.mvp.model.entity.response.EndStudyResponse;
import com.dortanor.study.mvp.model.entity.response.GoodsPageResponse;
import com.dortanor.study.mvp.model.entity.response.ObserverResponse;
import com.dortanor.study.mvp.model.entity.response.StudyInfoOnSeatResponse;
import com.dortanor.study.mvp.model.entity.response.UserStartStateResponse;
import com.dortanor.study.mvp.ui.utils.SPUtils;
import com.dortanor.study.mvp.ui.utils.ToastUtils;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * One instance per activity scope; it is built by injection with the model and view, and its
 * injected helpers are released in onDestroy.
 */
@ActivityScope
public class FriendConcentrationPresenter extends BasePresenter<FriendConcentrationModel,
        FriendConcentrationView> {

    /**
     * Each ResponseObserver here gets this handler. onDestroy sets it to null, so requests started
     * after destruction would build observers with a null handler.
     */
    @Inject RxErrorHandler mErrorHandler;
    @Inject Application mApplication;
    @Inject ImageLoader mImageLoader;
    @Inject AppManager mAppManager;

    /**
     * Next page to request from getGoodsPage; it starts at 1, is reset by a refresh and moves up
     * only after a successful page.
     */
    private int pageNum = 1;
    /**
     * Fixed page size used by every goods page request.
     */
    private int pageSize = 10;

    @Inject
    public FriendConcentrationPresenter(FriendConcentrationModel model,
                                        FriendConcentrationView view) {
        super(model, view);
    }

    /**
     * Requests the part list for partIndex and hands it to onPartsUpdated together with the seat
     * index and the isFem flag given by the caller, so the flag is never read from the response.
     */
    private void loadParts(final int seatIndex, int partIndex, final boolean isFem) {
        mModel.getPartList(partIndex)
                .compose(RxUtils.applySchedulers(false, mRootView))
                .subscribe(new ResponseObserver<List<PartBean>>(mErrorHandler,
                        new TypeToken<List<PartBean>>() {}.getType()) {

                    @Override
                    public void onSuccess(String message, List<PartBean> data) {
                        FriendConcentrationPresenter.this.mRootView.onPartsUpdated(seatIndex, data, isFem);
                    }

                });
    }

    /**
     * Fetches one tag and reports it through onTagSelected: the data with true on success, or null
     * with false on failure, so the view can tell the two apart by the flag.
     */
    public void loadTag(String tagId) {
        mModel.getTag(tagId)
                .compose(RxUtils.applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<TagBean>(mErrorHandler, new TypeToken<TagBean>() {}.getType()) {

                    @Override
                    public void onSuccess(String message, TagBean data) {
                        FriendConcentrationPresenter.this.mRootView.onTagSelected(data, true);
                    }

                    @Override
                    public void onFailure(String message) {
                        FriendConcentrationPresenter.this.mRootView.onTagSelected(null, false);
                    }

                });
    }

    /**
     * Buys a goods item for a seat. The price is reduced to a flag before it is sent, and count is
     * not sent at all; it is only handed back to the view in onGoodsBought.
     */
    public void purchaseGoods(final int seatIndex, double price, final GoodsBean goods, final int count) {
        // The flag is price > 0, so a price of 12.5 sends true, while 0 or a negative price sends
        // false.
        mModel.buyGoods(goods.getId(), seatIndex, price > 0).compose(RxUtils.applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<ObserverResponse>(mErrorHandler, new TypeToken<ObserverResponse>() {}.getType()) {

                    @Override
                    public void onSuccess(String message, ObserverResponse data) {
                        super.onSuccess(message, data);
                        // For goods of type 4 the player is reloaded as well. That reload runs as
                        // its own request, so onGoodsBought below is called before the player data
                        // comes back.
                        if (goods.getType() == 4) loadPlayer();
                        FriendConcentrationPresenter.this.mRootView.onGoodsBought(goods, count);
                    }
                });
    }

    /**
     * Starts or stops the study state with the player and noise goods ids. The try block keeps an
     * exception from either view callback from reaching the observer; it is printed instead.
     */
    public void switchStudyState(final int playerGoodsId, final int noiseGoodsId, final boolean stop) {
        mModel.switchState(playerGoodsId, noiseGoodsId, stop).compose(RxUtils.applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<String>(mErrorHandler, new TypeToken<String>() {}.getType()) {

                    @Override
                    public void onSuccess(String message, String data) {
                        try {
                            // The stop flag passed in, not the response, decides which view
                            // callback runs.
                            if (stop) FriendConcentrationPresenter.this.mRootView.stopCdPlayback(); else FriendConcentrationPresenter.this.mRootView.startCdHeartbeat();
                        } catch (Exception e) {e.printStackTrace();}
                    }
                });
    }

    /**
     * A null tag returns at once, so no request is made and onTagDeselected is not called.
     */
    public void updateTag(final TagBean tag) {
        if (tag == null) {return;}
        mModel.selectTag(tag.getId()).compose(RxUtils.applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<ObserverResponse>(mErrorHandler, new TypeToken<ObserverResponse>() {}.getType()) {

                    @Override
                    public void onSuccess(String message, ObserverResponse data) {
                        // The view gets back the same tag object that was passed in, with true,
                        // and not anything from the response.
                        FriendConcentrationPresenter.this.mRootView.onTagDeselected(tag, true);
                    }
                });
    }

    /**
     * Ends study with caller-built params; the seat id is not sent and is only returned to the
     * view together with the response.
     */
    public void endStudy(Map<String, Object> params, final int seatId) {
        mModel.endStudy(params).compose(RxUtils.applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<EndStudyResponse>(mErrorHandler, new TypeToken<EndStudyResponse>() {}.getType()) {

                    @Override
                    public void onSuccess(String message, EndStudyResponse data) {
                        FriendConcentrationPresenter.this.mRootView.onStudyEnded(seatId, data);
                    }

                });
    }

    /**
     * Loads the data needed before study starts, shows it for the given seat, then caches it in
     * AppDataStore.
     */
    public void loadBeforeStudyData(final int seatId) {
        mModel.getBeforeStudyData().compose(RxUtils.applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<BeforStudyDataResponse>(mErrorHandler,
                        new TypeToken<BeforStudyDataResponse>() {}.getType()) {

                    @Override
                    public void onSuccess(String message, BeforStudyDataResponse data) {
                        try {
                            // The view is called first. If it throws, the catch below skips both
                            // store writes, so the cache keeps its old data.
                            FriendConcentrationPresenter.this.mRootView.onStartDataLoaded(data, seatId);
                            AppDataStore.getInstance().setBeforeStudyData(data);
                            // Reaches through getTicket_list().getList(). An exception here is
                            // caught after setBeforeStudyData has already run, so the pre-study
                            // data is stored but the tags are not.
                            AppDataStore.getInstance().setTags(data.getTicket_list().getList());
                        } catch (Exception e) {e.printStackTrace();}
                    }
                });
    }

    /**
     * Sends only partId to the server. The seat id stays local and is passed to onCoinsRewarded
     * once the request succeeds.
     */
    public void changeSeat(final int seatId, int partId) {
        mModel.changeSeat(partId).compose(RxUtils.applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<ObserverResponse>(mErrorHandler, new TypeToken<ObserverResponse>() {}.getType()) {

                    @Override
                    public void onSuccess(String message, ObserverResponse data) {
                        FriendConcentrationPresenter.this.mRootView.onCoinsRewarded(seatId);
                    }
                });
    }

    /**
     * Fetches one goods item and opens the buy popup for it on the given seat; an exception from
     * the popup is printed, not thrown.
     */
    public void loadGoodsDetail(int goodsId, final int seatId) {
        mModel.getGoodsDetail(goodsId)
                .compose(RxUtils.applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<GoodsBean>(mErrorHandler, new TypeToken<GoodsBean>() {}.getType()) {

                    @Override
                    public void onSuccess(String message, GoodsBean data) {
                        try {FriendConcentrationPresenter.this.mRootView.showBuyGoodsPopup(data, seatId);} catch (Exception e) {e.printStackTrace();}
                    }
                });
    }

    /**
     * Loads the user's own parts and keeps them in three places in order: the view, AppDataStore,
     * and a JSON copy in SPUtils.
     */
    public void loadMyParts() {
        mModel.getMyParts().compose(RxUtils.applySchedulers(false, mRootView))
                .subscribe(new ResponseObserver<List<PartBean>>(mErrorHandler, new TypeToken<List<PartBean>>() {}.getType()) {

                    @Override
                    public void onSuccess(String message, List<PartBean> data) {
                        try {
                            FriendConcentrationPresenter.this.mRootView.onPartsLoaded(data);
                            AppDataStore.getInstance().setParts(data);
                            // The list is serialized with a fresh Gson and stored under
                            // "myself_part", so it can be rebuilt later with a TypeToken of
                            // List<PartBean>.
                            Gson gson = new Gson();
                            String json = gson.toJson(data);
                            SPUtils.getInstance().put("myself_part", json);
                        } catch (Exception e){e.printStackTrace();}
                    }
                });
    }

    /**
     * Pages through goods. With refresh true it restarts from page 1; with false it asks for the
     * page after the last one loaded.
     */
    public void loadGoodsPage(final boolean refresh) {
        // Example: a refresh sets pageNum to 1 and asks for page 1 of size 10. On success pageNum
        // becomes 2, so the next non-refresh call asks for page 2.
        if (refresh) {pageNum = 1;}
        mModel.getGoodsPage(pageNum, pageSize)
                .compose(RxUtils.applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<GoodsPageResponse>(mErrorHandler, new TypeToken<GoodsPageResponse>() {}.getType()) {

                    @Override
                    public void onSuccess(String message, GoodsPageResponse data) {
                        try {FriendConcentrationPresenter.this.mRootView.onMusicList(refresh, data.getList());} catch (Exception e) {e.printStackTrace();}
                        // This runs after the try block, so the page counts as loaded even if
                        // onMusicList throws. A failed request never reaches here, so the same
                        // page is asked for again.
                        pageNum++;
                    }
                });
    }

    /**
     * Loads a street room by id and passes it to onRoomInfoLoaded, catching any exception from the
     * view.
     */
    public void loadStreetRoom(int roomId) {
        mModel.getStreetRoom(roomId)
                .compose(RxUtils.applySchedulers(false, mRootView))
                .subscribe(new ResponseObserver<StreetRoomBean>(mErrorHandler, new TypeToken<StreetRoomBean>() {}.getType()) {

                    @Override
                    public void onSuccess(String message, StreetRoomBean data) {
                        try {FriendConcentrationPresenter.this.mRootView.onRoomInfoLoaded(data);} catch (Exception e) {e.printStackTrace();}
                    }
                });
    }

    /**
     * Loads study info for one seat and refreshes that seat's dress-up parts.
     */
    public void loadSeatInfo(final int seatIndex) {
        mModel.getSeatInfo(seatIndex)
                .compose(RxUtils.applySchedulers(false, mRootView))
                .subscribe(new ResponseObserver<StudyInfoOnSeatResponse>(mErrorHandler, new TypeToken<StudyInfoOnSeatResponse>() {}.getType()) {

                    @Override
                    public void onSuccess(String message, StudyInfoOnSeatResponse data) {
                        // onSeatInfo is called even with null data. Only the part update after it
                        // is skipped for null.
                        FriendConcentrationPresenter.this.mRootView.onSeatInfo(seatIndex, data);
                        if (data == null) return;
                        // The flag passed to onPartsUpdated is true only when getSex() is exactly 1;
                        // any other value gives false.
                        try {FriendConcentrationPresenter.this.mRootView.onPartsUpdated(seatIndex, data.getDress_up(), data.getSex() == 1);} catch (Exception e) {e.printStackTrace();}
                    }
                });
    }

    /**
     * Fetches the tool list and opens the tools popup with it; there is no try block, so an
     * exception from the view goes on to the observer.
     */
    public void loadTools() {
        mModel.getTools().compose(RxUtils.applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<List<ToolBean>>(mErrorHandler, new TypeToken<List<ToolBean>>() {}.getType()) {

                    @Override
                    public void onSuccess(String message, List<ToolBean> data) {
                        FriendConcentrationPresenter.this.mRootView.showToolsPopup(data);
                    }
                });
    }

    /**
     * Fetches the player. A null response is ignored, so neither the store nor the view changes.
     */
    public void loadPlayer() {
        mModel.getPlayer().compose(RxUtils.applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<PlayerBean>(mErrorHandler, new TypeToken<PlayerBean>() {}.getType()) {

                    @Override
                    public void onSuccess(String message, PlayerBean data) {
                        if (data != null) {
                            // The store is written before the view is told, so code run from
                            // onPlayerUpdated already sees the new player in AppDataStore.
                            AppDataStore.getInstance().setPlayer(data);
                            FriendConcentrationPresenter.this.mRootView.onPlayerUpdated(data);
                        }
                    }
                });
    }

    /**
     * Submits a study session. The same params map goes back to the view either way:
     * onStudyStarted on success, onRestResumed on failure.
     */
    public void submitStudy(final Map<String, Object> params) {
        mModel.submitStudy(params)
                .compose(RxUtils.applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<ObserverResponse>(mErrorHandler,
                        new TypeToken<ObserverResponse>() {}.getType()) {

                    @Override
                    public void onFailure(String message) {
                        // The base failure handling runs first, then the view is told to resume
                        // rest with the params it sent.
                        super.onFailure(message);
                        FriendConcentrationPresenter.this.mRootView.onRestResumed(params);
                    }

                    @Override
                    public void onSuccess(String message, ObserverResponse data) {
                        FriendConcentrationPresenter.this.mRootView.onStudyStarted(params);
                    }
                });
    }

    /**
     * Removes an item by id; success is not reported to the view, so callers must update their own
     * display.
     */
    public void removeItem(final int itemId) {
        mModel.removeItem(itemId).compose(RxUtils.applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<ObserverResponse>(mErrorHandler, new TypeToken<ObserverResponse>() {}.getType()) {

                    @Override
                    public void onSuccess(String message, ObserverResponse data) {

                    }
                });
    }

    public void leaveSeat(final int seatId) {
        // Leaving a seat always sends state 0. This call passes false as the extra observer
        // argument and overrides onError with an empty body, so the caller gets no failure
        // callback.
        mModel.setSeatState(seatId, 0).compose(RxUtils.applySchedulers(false, mRootView))
                .subscribe(new ResponseObserver<ObserverResponse>(mErrorHandler,
                    new TypeToken<ObserverResponse>() {}.getType(), false) {

                    @Override
                    public void onError(String code, String message, ObserverResponse data) {
                                // 忽略错误信息
                    }

                });
    }

    /**
     * Sends any seat state. Only state 1 leads to a view callback; every other state finishes with
     * no notice to the view.
     */
    public void setSeatState(int seatId, int state) {
        mModel.setSeatState(seatId, state).compose(RxUtils.applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<ObserverResponse>(mErrorHandler,
                        new TypeToken<ObserverResponse>() {}.getType()) {

                        @Override
                        public void onSuccess(String message, ObserverResponse data) {
                                // Example: setSeatState(seatId, 1) calls onStudyRest on success;
                                // setSeatState(seatId, 0) or 2 succeeds silently.
                                if (state == 1) {
                                        FriendConcentrationPresenter.this.mRootView.onStudyRest();
                                }
                        }
                });
    }

    /**
     * Saves settings. On success it shows a short toast and dismisses the over popup; on failure
     * only the base failure handling runs and the popup stays open.
     */
    public void saveSettings(Map<String, Object> params) {
        mModel.saveSettings(params).compose(RxUtils.applySchedulers(false, mRootView))
                .subscribe(new ResponseObserver<ObserverResponse>(mErrorHandler,
                        new TypeToken<ObserverResponse>() {}.getType()) {

                    @Override
                    public void onFailure(String message) {
                        super.onFailure(message);
                    }

                    @Override
                    public void onSuccess(String message, ObserverResponse data) {
                        ToastUtils.showShort("保存成功");
                        FriendConcentrationPresenter.this.mRootView.dismissOverPopup();
                    }
                });
    }

    /**
     * Checks a room with the given params and, on success, reports a used tool to the view with
     * the same params and the clear flag passed in.
     */
    public void checkRoom(final Map<String, Object> params, final boolean clear) {
        mModel.checkRoom(params).compose(RxUtils.applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<ObserverResponse>(mErrorHandler, new TypeToken<ObserverResponse>() {}.getType()) {

                    @Override
                    public void onSuccess(String message, ObserverResponse data) {
                        FriendConcentrationPresenter.this.mRootView.onToolUsed(params, clear);
                    }
                });
    }

    /**
     * Reads the stored user token before any request, because the user start state is only fetched
     * for a stored token.
     */
    public void loadUserStartState() {
        String token = SPUtils.getInstance().getString("user_token");
        // With no stored token, or an empty one, no request is made and the view gets neither
        // onUserStateLoaded nor onRefreshRequested.
        if (token == null || token.length() <= 0) {
            return;
        }
        // The response is parsed as a map from string keys to UserStartStateResponse, and only its
        // "study" entry is read.
        mModel.getUserStartState()
                .compose(RxUtils.applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<Map<String, UserStartStateResponse>>(mErrorHandler,
                        new TypeToken<Map<String, UserStartStateResponse>>() {}.getType()) {

                    @Override
                    public void onSuccess(String message, Map<String, UserStartStateResponse> data) {
                        // The presence of the "study" key alone decides the branch. An empty map,
                        // or one without that key, leads to onRefreshRequested.
                        if (data.containsKey("study")) {
                            FriendConcentrationPresenter.this.mRootView.onUserStateLoaded(data.get("study"));
                        } else {
                            FriendConcentrationPresenter.this.mRootView.onRefreshRequested();
                        }
                    }
                });
    }



    /**
     * Calls the base teardown first, then drops the injected references this class holds.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
