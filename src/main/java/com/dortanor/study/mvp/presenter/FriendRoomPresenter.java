/*
 * Presenter for a room screen that turns view requests into model calls and routes the replies
 * back to the view. Each public method sends at most one request. It applies
 * RxUtils.applySchedulers with a flag and the view, then subscribes a ResponseObserver that parses
 * the reply into the type given by its TypeToken and calls one view callback on success. Seat
 * paging is the only state shared between calls: pageIndex and pageSize. onDestroy clears the
 * injected fields, so requests must be issued before teardown.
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
import com.dortanor.study.module.contract.FriendRoomContract.FriendRoomModel;
import com.dortanor.study.module.contract.FriendRoomContract.FriendRoomView;
import com.dortanor.study.mvp.model.entity.StreetRoomBean;
import com.dortanor.study.mvp.model.entity.TagBean;
import com.dortanor.study.mvp.model.entity.response.BeforStudyDataResponse;
import com.dortanor.study.mvp.model.entity.response.EndStudyResponse;
import com.dortanor.study.mvp.model.entity.response.ObserverResponse;
import com.dortanor.study.mvp.model.entity.response.SeatPageResponse;
import com.dortanor.study.mvp.model.entity.response.StudySuccessResponse;
import com.dortanor.study.mvp.model.entity.response.UserStartStateResponse;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Activity-scoped, so one instance serves one screen. Most success handlers pass caller-supplied
 * values (room ids, flags, maps) straight through to the view, and the server reply is often not
 * read.
 */
@ActivityScope
public class FriendRoomPresenter extends BasePresenter<FriendRoomModel, FriendRoomView> {
    /**
     * Next seat page to request. A refresh resets it to 1 and each successful page advances it.
     * For example, refresh requests page 1 and a success sets it to 2, so the next non-refresh
     * call asks for page 2.
     */
    int pageIndex = 1;
    /**
     * Sent as the page size on every getSeatPage call.
     */
    int pageSize = 100;

    /**
     * Handed to every ResponseObserver created below.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public FriendRoomPresenter(FriendRoomModel model, FriendRoomView rootView) {
        super(model, rootView);
    }

    /**
     * Reports both outcomes to the same callback. A success passes the parsed tag with true; a
     * failure passes null with false.
     */
    public void searchTag(String title) {
        mModel.searchTag(title).compose(RxUtils.applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<TagBean>(mErrorHandler, new TypeToken<TagBean>() {
                }.getType()) {
                    @Override
                    public void onSuccess(String message, TagBean response) {
                        mRootView.onTagSelected(response, true);
                    }

                    @Override
                    public void onFailure(String msg) {
                        // The base failure handling runs before the view is told, so the view
                        // callback comes after whatever the base class does with the message.
                        super.onFailure(msg);
                        mRootView.onTagSelected(null, false);
                    }
                });
    }

    /**
     * isHasFinishGame and count are not sent with the request. They are only carried through to
     * onStudyEnded. Failures get only the base ResponseObserver handling.
     */
    public void finishStudy(Map<String, Object> map, final boolean isHasFinishGame, final int count) {
        mModel.endStudy(map).compose(RxUtils.applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<EndStudyResponse>(mErrorHandler, new TypeToken<EndStudyResponse>() {
                }.getType()) {
                    @Override
                    public void onSuccess(String message, EndStudyResponse response) {
                        mRootView.onStudyEnded(isHasFinishGame, count, response);
                    }
                });
    }

    public void loadBeforeStudyData(final boolean showGooglePop, final int sound_num) {
        mModel.getBeforeStudyData().compose(RxUtils.applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<BeforStudyDataResponse>(mErrorHandler, new TypeToken<BeforStudyDataResponse>() {
                }.getType()) {
                    @Override
                    public void onSuccess(String message, BeforStudyDataResponse response) {
                        // The view is notified before the data is cached. If onStartDataLoaded
                        // throws, the cache is not updated. If the ticket list is null,
                        // setBeforeStudyData has already run and the NullPointerException from
                        // setTags is caught and printed.
                        try {
                            mRootView.onStartDataLoaded(showGooglePop, response, sound_num);
                            AppDataStore.getInstance().setBeforeStudyData(response);
                            AppDataStore.getInstance().setTags(response.getTicket_list().getList());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Only seat_id reaches the model. room_id is kept solely for the onCoinsEarned callback.
     */
    public void leaveSeat(final int room_id, int seat_id) {
        mModel.leaveSeat(seat_id).compose(RxUtils.applySchedulers(true,mRootView))
                .subscribe(new ResponseObserver<ObserverResponse>(mErrorHandler,new TypeToken<ObserverResponse>(){}.getType()) {
                    @Override
                    public void onSuccess(String message, ObserverResponse response) {
                        mRootView.onCoinsEarned(room_id);
                    }
                });

    }

    public void loadStreetRoom(int room_id) {
        // The first applySchedulers argument is false here, as in submitRoomSettings and
        // loadUserStartState. Most other requests pass true.
        mModel.getStreetRoom(room_id).compose(RxUtils.applySchedulers(false, mRootView))
                .subscribe(new ResponseObserver<StreetRoomBean>(mErrorHandler, new TypeToken<StreetRoomBean>() {
                }.getType()) {
                    @Override
                    public void onSuccess(String message, StreetRoomBean response) {
                        try {
                            mRootView.onRoomLoaded(response);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * With isRefresh false, this continues from the current pageIndex. With true, it starts again
     * at page 1.
     */
    public void loadSeatPage(final int room_id, final boolean isRefresh) {
        if (isRefresh) {
            pageIndex = 1;
        }
        mModel.getSeatPage(room_id, pageIndex, pageSize).compose(RxUtils.applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<SeatPageResponse>(mErrorHandler, new TypeToken<SeatPageResponse>() {
                }.getType()) {
                    @Override
                    public void onFailure(String msg) {
                        super.onFailure(msg);
                        // pageIndex is left unchanged on failure, so a retry requests the same
                        // page again.
                        mRootView.showNetworkError();
                    }

                    @Override
                    public void onSuccess(String message, SeatPageResponse response) {
                        try {
                            // in_room is an int in the response. Any non-zero value is passed to
                            // the view as true.
                            mRootView.onSeatsLoaded(isRefresh, response.getTotal(),
                                    response.getIn_room() != 0, response.getList());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // This runs outside the try, so the page advances even if the view
                        // callback throws.
                        pageIndex++;
                    }
                });
    }

    /**
     * A successful reset is reported through onReportSuccess. The reply body is not read.
     */
    public void resetSeat(final int seat_id) {
        mModel.resetSeat(seat_id).compose(RxUtils.applySchedulers(true,mRootView))
                .subscribe(new ResponseObserver<ObserverResponse>(mErrorHandler,new TypeToken<ObserverResponse>(){}.getType()) {
                    @Override
                    public void onSuccess(String message, ObserverResponse response) {
                        mRootView.onReportSuccess();
                    }
                });

    }

    /**
     * The same map that was submitted is passed back to onStudyStarted along with the response, so
     * the view can read the submitted parameters.
     */
    public void submitStudyForm(Map<String, Object> map) {
        mModel.submitStudyForm(map).compose(RxUtils.applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<StudySuccessResponse>(mErrorHandler,
                        new TypeToken<StudySuccessResponse>() {
                        }.getType()) {
                    // The CODE_SPECIAL response asks the user to confirm instead of showing an
                    // error. Every other code is passed to super.onFailure, not super.onCodeError.
                    @Override
                    public void onCodeError(String code, String errorMsg) {
                        if (code.equals(ResponseObserver.CODE_SPECIAL)) {//显示确认 弹窗
                            mRootView.showBuyTicketDialog();
                        } else {
                            super.onFailure(errorMsg);
                        }
                    }

                    @Override
                    public void onSuccess(String message,
                                          StudySuccessResponse response) {
                        // map is not declared final; the anonymous class can capture it only
                        // because it is never reassigned.
                        mRootView.onStudyStarted(response, map);
                    }
                });

    }

    /**
     * A null map returns without a request or any view callback. submitStudyForm has no such
     * check.
     */
    public void startStudy(Map<String, Object> map) {
        if (map == null) {
            return;
        }
        mModel.startStudy(map).compose(RxUtils.applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<StudySuccessResponse>(mErrorHandler,
                        new TypeToken<StudySuccessResponse>() {
                        }.getType()) {
                    // Same handling as submitStudyForm. CODE_SPECIAL asks for confirmation and
                    // every other code goes to super.onFailure.
                    @Override
                    public void onCodeError(String code, String errorMsg) {
                        if (code.equals(ResponseObserver.CODE_SPECIAL)) {//显示确认 弹窗
                            mRootView.showBuyTicketDialog();
                        } else {
                            super.onFailure(errorMsg);
                        }
                    }

                    @Override
                    public void onSuccess(String message,
                                          StudySuccessResponse response) {
                        mRootView.onStudyStarted(response, map);
                    }
                });

    }

    public void exitRoom(final int seat_id, final int room_id) {
        // Both ids are sent. Success calls onEmptyAction, and the reply body is ignored.
        mModel.exitRoom(seat_id, room_id).compose(RxUtils.applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<ObserverResponse>(mErrorHandler, new TypeToken<ObserverResponse>() {
                }.getType()) {
                    @Override
                    public void onSuccess(String message, ObserverResponse response) {
                        mRootView.onEmptyAction();
                    }
                });

    }

    public void submitRoomSettings(final Map<String, Object> map) {
        // Success closes the ending popup through dismissEndingPopup. Failure leaves it open, with
        // only base handling.
        mModel.saveRoomSettings(map).compose(RxUtils.applySchedulers(false, mRootView))
                .subscribe(new ResponseObserver<ObserverResponse>(mErrorHandler, new TypeToken<ObserverResponse>() {
                }.getType()) {
                    @Override
                    public void onSuccess(String message, ObserverResponse response) {
                        mRootView.dismissEndingPopup();
                    }
                });

    }

    public void updateRoomSettings(final Map<String, Object> map, boolean showloading) {
        // The success handler is empty, so the view receives no callback either way. Only the base
        // ResponseObserver failure handling applies.
        mModel.updateRoomSettings(map).compose(RxUtils.applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<ObserverResponse>(mErrorHandler, new TypeToken<ObserverResponse>() {
                }.getType()) {
                    @Override
                    public void onSuccess(String message, ObserverResponse response) {
                    }
                });

    }

    public void loadUserStartState() {
        // The reply is parsed as a map keyed by string.
        mModel.getUserStartState().compose(RxUtils.applySchedulers(false, mRootView))
                .subscribe(new ResponseObserver<Map<String,UserStartStateResponse>>(mErrorHandler,
                        new TypeToken<Map<String,UserStartStateResponse>>() {
                        }.getType()) {
                    @Override
                    public void onSuccess(String message, Map<String,UserStartStateResponse> response) {
                        // Only the "study" entry is forwarded. If that key is absent, the view
                        // gets no callback.
                        if (response.containsKey("study")){
                            mRootView.onStartStateLoaded(response.get("study"));
                        }
                    }
                });

    }


    /**
     * The injected fields are cleared after the base teardown. A request started after this point
     * would give a null mErrorHandler to its observer.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    public void lockSeat(int seat_id, int room_type_index, final int room_id) {
        // Only seat_id is sent. room_id and room_type_index are passed back through
        // onAttentionChanged with true.
        mModel.lockSeat(seat_id).compose(RxUtils.applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<ObserverResponse>(mErrorHandler, new TypeToken<ObserverResponse>() {
                }.getType()) {
                    @Override
                    public void onSuccess(String message, ObserverResponse response) {
                        // Unlike most handlers here, the base onSuccess runs first, before the
                        // view callback.
                        super.onSuccess(message, response);
                        mRootView.onAttentionChanged(room_id, room_type_index, true);
                    }
                });
    }

    public void unlockSeat(int seat_id, int room_type_index, int room_id) {
        // Mirror of lockSeat: it calls the unlock endpoint and reports false to
        // onAttentionChanged. Both methods send the request the same way.
        mModel.unlockSeat(seat_id).compose(RxUtils.applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<ObserverResponse>(mErrorHandler, new TypeToken<ObserverResponse>() {
                }.getType()) {
                    @Override
                    public void onSuccess(String message, ObserverResponse response) {
                        super.onSuccess(message, response);
                        mRootView.onAttentionChanged(room_id, room_type_index, false);
                    }
                });
    }

    /**
     * collect chooses between two endpoints, and the same boolean is reported back to
     * onCollectChanged. For example, true calls collectSeat and then onCollectChanged(true).
     */
    public void toggleCollect(boolean collect, int seat_id) {
        if (collect) {
            mModel.collectSeat(seat_id).compose(RxUtils.applySchedulers(true, mRootView))
                    .subscribe(new ResponseObserver<ObserverResponse>(mErrorHandler, new TypeToken<ObserverResponse>() {
                    }.getType()) {
                        @Override
                        public void onSuccess(String message, ObserverResponse response) {
                            super.onSuccess(message, response);
                            mRootView.onCollectChanged(true);
                        }
                    });

        } else {
            mModel.uncollectSeat(seat_id).compose(RxUtils.applySchedulers(true, mRootView))
                    .subscribe(new ResponseObserver<ObserverResponse>(mErrorHandler, new TypeToken<ObserverResponse>() {
                    }.getType()) {
                        @Override
                        public void onSuccess(String message, ObserverResponse response) {
                            super.onSuccess(message, response);
                            mRootView.onCollectChanged(false);
                        }
                    });
        }
    }

    /**
     * Both seat_id and action are sent.
     */
    public void submitSeatAction(int seat_id, int action, final int room_id, final int room_type_index) {
        mModel.submitSeatAction(seat_id, action).compose(RxUtils.applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<ObserverResponse>(mErrorHandler, new TypeToken<ObserverResponse>() {
                }.getType()) {
                    @Override
                    public void onSuccess(String message, ObserverResponse response) {
                        // The server's message is passed to showComeOnTip as the text to display,
                        // together with the caller's room ids.
                        mRootView.showComeOnTip(message, room_id, room_type_index);
                    }
                });

    }

    /**
     * A null item returns without a request. Otherwise only the item's id is sent.
     */
    public void selectTag(final TagBean item) {
        if (item == null) {
            return;
        }
        mModel.selectTag(item.getId()).compose(RxUtils.applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<ObserverResponse>(mErrorHandler, new TypeToken<ObserverResponse>() {
                }.getType()) {
                    @Override
                    public void onSuccess(String message, ObserverResponse response) {
                        // The original TagBean object, not the reply, is passed to onTagDeselected
                        // with true.
                        mRootView.onTagDeselected(item, true);
                    }
                });

    }
}
