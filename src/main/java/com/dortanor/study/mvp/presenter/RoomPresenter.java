/*
 * Drives one study-room screen: each public method sends one request through the RoomContract
 * model, runs it through RxUtils.applySchedulers with the view, and uses a ResponseObserver to
 * turn a successful reply into a single view call. Values the request does not need are captured
 * by the observer and handed back to the view with the reply: list positions, coin counts, tags
 * and the finish flag. Most handlers act only on success. loadSeats and addTag also tell the view
 * about failure, and startStudy handles the CODE_SPECIAL reply separately. onDestroy drops the
 * injected helpers after the base class has done its own teardown.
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
import com.dortanor.study.module.contract.RoomContract;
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
 * 自习室Pre: the public room, its seats and the study started from a seat.
 */
@ActivityScope
public class RoomPresenter extends BasePresenter<RoomContract.RoomModel, RoomContract.RoomView> {
    /**
     * The seats of a room come as one page.
     */
    int pageSize = 100;

    /**
     * These four helpers are injected after construction, alongside the constructor's model and
     * view. errorHandler is handed to every ResponseObserver below. onDestroy sets all four to
     * null, so each request method relies on being called before that.
     */
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    /**
     * Dagger builds the presenter with the activity's model and view. BasePresenter keeps them as
     * mModel and mRootView, which every method below uses.
     */
    @Inject
    public RoomPresenter(RoomContract.RoomModel model, RoomContract.RoomView rootView) {
        super(model, rootView);
    }

    /**
     * Passes the StreetRoomBean to showRoomInfo unchanged. Like finishRest, useTool and
     * submitReport, it passes false as the first applySchedulers argument, where the other
     * requests pass true.
     */
    public void loadRoomInfo(int roomId) {
        mModel.getRoomInfo(roomId).compose(RxUtils.applySchedulers(false, mRootView))
                .subscribe(new ResponseObserver<StreetRoomBean>(errorHandler, new TypeToken<StreetRoomBean>() {
                }.getType()) {
                    @Override
                    public void onSuccess(String code, StreetRoomBean response) {
                        mRootView.showRoomInfo(response);
                    }
                });
    }

    /**
     * Always asks for page 1 with pageSize 100, so the room's seats come back in one reply.
     * isRefresh is not sent; it waits in the observer and goes to showSeats with the reply.
     */
    public void loadSeats(int roomId, final boolean isRefresh) {
        mModel.getSeats(roomId, 1, pageSize).compose(RxUtils.applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<SeatPageResponse>(errorHandler, new TypeToken<SeatPageResponse>() {
                }.getType()) {
                    @Override
                    public void onFailure(String msg) {
                        // The base handling runs first, then the view shows its network error. A
                        // failed seat load never reaches showSeats.
                        super.onFailure(msg);
                        mRootView.showNetworkError();
                    }

                    @Override
                    public void onSuccess(String code, SeatPageResponse response) {
                        // in_room arrives as a number and becomes a flag: 0 gives false, and any
                        // other value, such as 1 or 2, gives true.
                        mRootView.showSeats(isRefresh, response.getTotal(), response.getIn_room() != 0, response.getList());
                    }
                });
    }

    /**
     * One method serves both directions: collect true calls collectRoom, collect false calls
     * cancelCollectRoom, and both replies are handled the same way.
     */
    public void collectRoom(final boolean collect, int roomId) {
        (collect ? mModel.collectRoom(roomId) : mModel.cancelCollectRoom(roomId))
                .compose(RxUtils.applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<ObserverResponse>(errorHandler, new TypeToken<ObserverResponse>() {
                }.getType()) {
                    @Override
                    public void onSuccess(String code, ObserverResponse response) {
                        // The view's collected state changes only after the server accepts. On
                        // failure setCollected is not called, so the view keeps its previous
                        // state.
                        mRootView.setCollected(collect);
                    }
                });
    }

    /**
     * isRoom and id go back to the view unchanged with the data.
     */
    public void loadBeforeStudyData(final boolean isRoom, final int id) {
        mModel.getBeforeStudyData().compose(RxUtils.applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<BeforStudyDataResponse>(errorHandler, new TypeToken<BeforStudyDataResponse>() {
                }.getType()) {
                    @Override
                    public void onSuccess(String code, BeforStudyDataResponse response) {
                        // The view is told first, then the reply is cached in AppDataStore, then
                        // its ticket list is saved as the tags. If a step throws, for example
                        // because getTicket_list() returns null, the later steps are skipped and
                        // the exception is only printed. In that case the view can hold data that
                        // the store lacks.
                        try {
                            mRootView.onStudyDataLoaded(isRoom, response, id);
                            AppDataStore.getInstance().setBeforeStudyData(response);
                            AppDataStore.getInstance().setTags(response.getTicket_list().getList());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Creates a tag from the given name. The view hears back either way: the new TagBean with true
     * on success, or null with false on failure.
     */
    public void addTag(String name) {
        mModel.addTag(name).compose(RxUtils.applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<TagBean>(errorHandler, new TypeToken<TagBean>() {
                }.getType()) {
                    @Override
                    public void onFailure(String msg) {
                        super.onFailure(msg);
                        mRootView.onTagChecked(null, false);
                    }

                    @Override
                    public void onSuccess(String code, TagBean response) {
                        mRootView.onTagChecked(response, true);
                    }
                });
    }

    /**
     * A null tag sends nothing and tells the view nothing. On success, the same tag object the
     * caller passed in goes to onTagUnchecked. A failure reaches only the base handler.
     */
    public void deleteTag(final TagBean tag) {
        if (tag == null) {
            return;
        }
        mModel.deleteTag(tag.getId()).compose(RxUtils.applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<ObserverResponse>(errorHandler, new TypeToken<ObserverResponse>() {
                }.getType()) {
                    @Override
                    public void onSuccess(String code, ObserverResponse response) {
                        mRootView.onTagUnchecked(tag, true);
                    }
                });
    }

    /**
     * Room study and seat study start through the same request, so whatever separates them must be
     * in the map the caller builds.
     */
    public void startRoomStudy(Map<String, Object> map) {
        startStudy(map);
    }

    public void startSeatStudy(Map<String, Object> map) {
        startStudy(map);
    }

    /**
     * CODE_SPECIAL (not enough tickets) asks the view to offer the store; any other code shows its
     * message.
     */
    private void startStudy(final Map<String, Object> map) {
        // The map is captured so that onStudyStarted gets back the exact parameters that started
        // the study, along with the reply.
        mModel.startStudy(map).compose(RxUtils.applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<StudySuccessResponse>(errorHandler, new TypeToken<StudySuccessResponse>() {
                }.getType()) {
                    @Override
                    public void onCodeError(String code, String msg) {
                        // code must be non-null here, since equals is called on it. Other error
                        // codes go to the base onFailure with the message, not to the base
                        // onCodeError.
                        if (code.equals(ResponseObserver.CODE_SPECIAL)) {
                            mRootView.showTicketNotEnough();
                        } else {
                            super.onFailure(msg);
                        }
                    }

                    @Override
                    public void onSuccess(String code, StudySuccessResponse response) {
                        mRootView.onStudyStarted(response, map);
                    }
                });
    }

    /**
     * The reply is a map of state objects keyed by name. Only the "study" entry is used; when it
     * is absent the view is not called.
     */
    public void loadStudyState() {
        mModel.getUserStartState().compose(RxUtils.applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<Map<String, UserStartStateResponse>>(errorHandler,
                        new TypeToken<Map<String, UserStartStateResponse>>() {
                        }.getType()) {
                    @Override
                    public void onSuccess(String code, Map<String, UserStartStateResponse> response) {
                        if (response.containsKey("study")) {
                            mRootView.startConcentration(response.get("study"));
                        }
                    }
                });
    }

    /**
     * Ends a break of the given type on a study order. On success the view gets onRequestComplete,
     * with no data from the reply.
     */
    public void finishRest(int studyOrderId, int breakType) {
        mModel.finishRest(studyOrderId, breakType).compose(RxUtils.applySchedulers(false, mRootView))
                .subscribe(new ResponseObserver<ObserverResponse>(errorHandler, new TypeToken<ObserverResponse>() {
                }.getType()) {
                    @Override
                    public void onSuccess(String code, ObserverResponse response) {
                        mRootView.onRequestComplete();
                    }
                });
    }

    public void useTool(Map<String, Object> map, boolean start) {
        // Sends the map as given and, like finishRest, reports success to the view without any
        // data.
        mModel.useTool(map).compose(RxUtils.applySchedulers(false, mRootView))
                .subscribe(new ResponseObserver<ObserverResponse>(errorHandler, new TypeToken<ObserverResponse>() {
                }.getType()) {
                    @Override
                    public void onSuccess(String code, ObserverResponse response) {
                        mRootView.onRequestComplete();
                    }
                });
    }

    /**
     * finish and status are not sent; they go back to the view with the result.
     */
    public void completeStudy(Map<String, Object> map, final boolean finish, final int status) {
        // The EndStudyResponse goes to onStudyEnded together with those two values. On failure the
        // view is not called.
        mModel.endStudy(map).compose(RxUtils.applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<EndStudyResponse>(errorHandler, new TypeToken<EndStudyResponse>() {
                }.getType()) {
                    @Override
                    public void onSuccess(String code, EndStudyResponse response) {
                        mRootView.onStudyEnded(finish, status, response);
                    }
                });
    }

    public void submitReport(Map<String, Object> map) {
        // Only success calls dismissEndingPopup; after a failed submit the view is left as it was.
        mModel.submitReport(map).compose(RxUtils.applySchedulers(false, mRootView))
                .subscribe(new ResponseObserver<ObserverResponse>(errorHandler, new TypeToken<ObserverResponse>() {
                }.getType()) {
                    @Override
                    public void onSuccess(String code, ObserverResponse response) {
                        mRootView.dismissEndingPopup();
                    }
                });
    }

    /**
     * Only studyOrderId is sent; coins is the caller's value, and it is what showCoinReward gets.
     * Example: receiveCoins(50, 7) asks for order 7's coins and, on success, shows 50.
     */
    public void receiveCoins(final int coins, int studyOrderId) {
        mModel.receiveCoins(studyOrderId).compose(RxUtils.applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<ObserverResponse>(errorHandler, new TypeToken<ObserverResponse>() {
                }.getType()) {
                    @Override
                    public void onSuccess(String code, ObserverResponse response) {
                        mRootView.showCoinReward(coins);
                    }
                });
    }

    /**
     * position is not sent. It is returned to onComeOnSuccess together with the server's message
     * from the reply.
     */
    public void likeSeat(int uid, int studyOrderId, final int position) {
        mModel.likeSeat(uid, studyOrderId).compose(RxUtils.applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<ObserverResponse>(errorHandler, new TypeToken<ObserverResponse>() {
                }.getType()) {
                    @Override
                    public void onSuccess(String code, ObserverResponse response) {
                        mRootView.onComeOnSuccess(response.getMsg(), position);
                    }
                });
    }

    /**
     * follow and unfollow differ only in the model call and the flag. Both report the same
     * position, with true after a follow and false after an unfollow.
     */
    public void follow(int uid, final int position) {
        mModel.follow(uid).compose(RxUtils.applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<ObserverResponse>(errorHandler, new TypeToken<ObserverResponse>() {
                }.getType()) {
                    @Override
                    public void onSuccess(String code, ObserverResponse response) {
                        mRootView.onAttentionChanged(position, true);
                    }
                });
    }

    public void unfollow(int uid, final int position) {
        mModel.unfollow(uid).compose(RxUtils.applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<ObserverResponse>(errorHandler, new TypeToken<ObserverResponse>() {
                }.getType()) {
                    @Override
                    public void onSuccess(String code, ObserverResponse response) {
                        mRootView.onAttentionChanged(position, false);
                    }
                });
    }

    /**
     * Reports the room by roomId. Success calls onReportSuccess and nothing else.
     */
    public void reportNotice(int roomId) {
        mModel.reportNotice(roomId).compose(RxUtils.applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<ObserverResponse>(errorHandler, new TypeToken<ObserverResponse>() {
                }.getType()) {
                    @Override
                    public void onSuccess(String code, ObserverResponse response) {
                        mRootView.onReportSuccess();
                    }
                });
    }

    /**
     * Runs the base teardown first, then releases the four injected helpers, so the destroyed
     * presenter keeps no reference to them.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
