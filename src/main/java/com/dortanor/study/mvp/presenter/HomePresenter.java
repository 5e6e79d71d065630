/*
 * Drives the home screen. Each public method issues one model request, runs it through
 * RxUtils.applySchedulers with the view, and passes the parsed result from a ResponseObserver to a
 * HomeView callback. Some results are also kept in shared state: AppDataStore receives the user,
 * gold, parts, pre-study data and tags, and SPUtils holds the parts as JSON and the version
 * download URL. A successful loadUserInfo goes on to start loadIndex, loadStudyState and
 * loadMyselfParts. loadStudyState reads the saved user token and makes no request when there is
 * none.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.umeng.analytics.MobclickAgent;
import com.dortanor.study.app.AppDataStore;
import com.dortanor.study.app.utils.RxUtils;
import com.dortanor.study.base.ResponseObserver;
import com.dortanor.study.module.contract.HomeContract.HomeModel;
import com.dortanor.study.module.contract.HomeContract.HomeView;
import com.dortanor.study.mvp.model.entity.PartBean;
import com.dortanor.study.mvp.model.entity.SignInBean;
import com.dortanor.study.mvp.model.entity.TagBean;
import com.dortanor.study.mvp.model.entity.UserBean;
import com.dortanor.study.mvp.model.entity.VersionBean;
import com.dortanor.study.mvp.model.entity.response.BeforStudyDataResponse;
import com.dortanor.study.mvp.model.entity.response.ChallengeInfoResponse;
import com.dortanor.study.mvp.model.entity.response.CityCardResponse;
import com.dortanor.study.mvp.model.entity.response.IndexResponse;
import com.dortanor.study.mvp.model.entity.response.ObserverResponse;
import com.dortanor.study.mvp.model.entity.response.StudySuccessResponse;
import com.dortanor.study.mvp.model.entity.response.TodayStudyInfoResponse;
import com.dortanor.study.mvp.model.entity.response.UserStartStateResponse;
import com.dortanor.study.mvp.ui.utils.EventIDConstant;
import com.dortanor.study.mvp.ui.utils.SPUtils;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class HomePresenter extends BasePresenter<HomeModel, HomeView> {
    /**
     * Passed to every ResponseObserver in this class and set to null in onDestroy, so any request
     * started after onDestroy gets a null handler.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    /**
     * Dagger builds the presenter with the contract's model and view. BasePresenter keeps them as
     * mModel and mRootView, which every method below uses.
     */
    @Inject
    public HomePresenter(HomeModel model, HomeView rootView) {
        super(model, rootView);
    }


    /**
     * 加载我的 part 列表
     */
    public void loadMyselfParts() {
        mModel.getMyselfParts()
                .compose(RxUtils.<List<PartBean>>applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<List<PartBean>>(mErrorHandler, new TypeToken<List<PartBean>>() {
                }.getType(), false) {

                    @Override
                    public void onCodeError(String code, String msg) {
                        super.onCodeError(code, msg);
                    }

                    @Override
                    public void onSuccess(String code, List<PartBean> data) {

                        try {
                            // The view is updated before anything is stored. If storing or
                            // serializing the parts below throws, the view already shows them and
                            // the catch only logs the error.
                            mRootView.showDressUpParts(data);
                            AppDataStore.getInstance().setParts(data);
                            String teatmesJson = new Gson().toJson(data);
                            // Keeps a JSON copy of the same list in preferences under
                            // "myself_part", next to the in-memory copy in AppDataStore.
                            SPUtils.getInstance().put("myself_part", teatmesJson);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 加载今日学习信息
     */
    public void loadTodayStudyInfo() {
        // Passes false to applySchedulers, as checkVersion, loadChallengeInfo, loadCityCards and
        // loadIndex also do. The other loads in this class pass true.
        mModel.getTodayStudyInfo().compose(RxUtils.<TodayStudyInfoResponse>applySchedulers(false, mRootView))
                .subscribe(new ResponseObserver<TodayStudyInfoResponse>(mErrorHandler,
                        new TypeToken<TodayStudyInfoResponse>() {
                        }.getType()) {
                    @Override
                    public void onSuccess(String code, TodayStudyInfoResponse data) {
                        mRootView.showTodayStudyInfo(data);
                    }
                });
    }

    /**
     * 获取用户信息
     */
    public void loadUserInfo() {
        mModel.getUserInfo()
                .compose(RxUtils.<UserBean>applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<UserBean>(mErrorHandler, new TypeToken<UserBean>() {
                }.getType()) {
                    @Override
                    public void onSuccess(String code, UserBean data) {
                        try {
                            // The user and their gold are stored before the follow-up loads start.
                            // If data is null, this line throws, and the catch below skips
                            // everything after it.
                            AppDataStore.getInstance().setUser(data);
                            AppDataStore.getInstance().setGold(data.getGold());
                            // In effect the clipboard check runs for every is_studying value
                            // except 3. For example, 0, 1 and 4 all pass and 3 does not.
                            if (data.getIs_studying() != 3 || data.getIs_studying() == 4 || data.getIs_studying() == 0) {
                                mRootView.checkClipboardDelayed();
                            }
                            // Three separate requests start here, one after another, and only
                            // after a successful user load. Their replies can arrive in any order.
                            loadIndex();
                            loadStudyState();
                            loadMyselfParts();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 检查版本
     */
    public void checkVersion(String version_code) {
        mModel.checkVersion(version_code)
                .compose(RxUtils.<VersionBean>applySchedulers(false, mRootView))
                .subscribe(new ResponseObserver<VersionBean>(mErrorHandler, new TypeToken<VersionBean>() {
                }.getType()) {
                    @Override
                    public void onSuccess(String code, VersionBean data) {
                        // The download URL is cached only for a non-null result, but checkVersion
                        // is called either way, including with null.
                        if (data != null) {
                            try {
                                SPUtils.getInstance().put("version_path", data.getDownload_url_full());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        mRootView.checkVersion(data);
                    }
                });

    }


    /**
     * 请求签到记录
     *
     * @param year  要获取的签到记录年份
     * @param month 要获取的签到记录月份
     */
    public void loadSignInRecords(final Context context, int year, int month) {
        // The context is used only for the analytics event. It is declared final so the callback
        // can capture it.
        mModel.getSignInRecords(year, month)
                .compose(RxUtils.<List<SignInBean>>applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<List<SignInBean>>(mErrorHandler, new TypeToken<List<SignInBean>>() {
                }.getType()) {
                    @Override
                    public void onSuccess(String code, List<SignInBean> data) {
                        super.onSuccess(code, data);
                        try {
                            // The event is recorded before the view update, and both are in one
                            // try. If onEvent throws, showSignIn is skipped and the error is only
                            // logged.
                            MobclickAgent.onEvent(context, EventIDConstant.Resign_sucess);
                            mRootView.showSignIn(data);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 签到列表
     */
    public void loadSignInList() {
        // Uses the same showSignIn callback as loadSignInRecords, but sends no year or month and
        // records no event.
        mModel.getSignInList()
                .compose(RxUtils.<List<SignInBean>>applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<List<SignInBean>>(mErrorHandler, new TypeToken<List<SignInBean>>() {
                }.getType()) {
                    @Override
                    public void onSuccess(String code, List<SignInBean> data) {
                        try {
                            mRootView.showSignIn(data);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 加载用户状态
     */
    public void loadStudyState() {
        // If "user_token" is null or empty, no request is made and the view gets no call.
        String token = SPUtils.getInstance().getString("user_token");
        if (token == null || token.length() <= 0) {
            return;
        }
        mModel.getUserStartState()
                .compose(RxUtils.<Map<String, UserStartStateResponse>>applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<Map<String, UserStartStateResponse>>(mErrorHandler,
                        new TypeToken<Map<String, UserStartStateResponse>>() {
                        }.getType()) {
                    @Override
                    public void onSuccess(String code, Map<String, UserStartStateResponse> data) {
                        // Only the "study" entry of the returned map is used. A map without that
                        // key leaves the view untouched.
                        if (data.containsKey("study")) {
                            mRootView.navigateToStudy(data.get("study"));
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // The base class is torn down first. Then the injected helpers are dropped so the
        // presenter no longer references them.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * 加载标签
     *
     * @param query
     */
    public void loadTag(String query) {
        mModel.getTag(query)
                .compose(RxUtils.<TagBean>applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<TagBean>(mErrorHandler, new TypeToken<TagBean>() {
                }.getType()) {
                    @Override
                    public void onFailure(String msg) {
                        super.onFailure(msg);
                        // Failure and success both report through updateConcentrationTag. The
                        // boolean is false with a null tag on failure, and true with the response
                        // on success.
                        mRootView.updateConcentrationTag(null, false);
                    }

                    @Override
                    public void onSuccess(String code, TagBean data) {
                        super.onSuccess(code, data);
                        mRootView.updateConcentrationTag(data, true);
                    }
                });
    }

    /**
     * 关注话题
     *
     * @param tagBean
     */
    public void followTag(final TagBean tagBean) {

        // A null tag returns before any request is made, because its id is needed for the call.
        if (null == tagBean)
            return;

        mModel.followTag(tagBean.getId())
                .compose(RxUtils.<ObserverResponse>applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<ObserverResponse>(mErrorHandler, new TypeToken<ObserverResponse>() {
                }.getType()) {

                    @Override
                    public void onSuccess(String code, ObserverResponse data) {
                        super.onSuccess(code, data);
                        // The view gets the tagBean that was passed in, not the response body,
                        // together with true.
                        mRootView.refreshConcentrationTag(tagBean, true);
                    }
                });
    }

    /**
     * 提交学习情况
     *
     * @param studyData
     */
    public void submitStudy(final Map<String, Object> studyData) {

        // A null map returns before any request. Otherwise, on success the same map is handed back
        // to the view along with the response.
        if (null == studyData)
            return;

        mModel.submitStudy(studyData)
                .compose(RxUtils.<StudySuccessResponse>applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<StudySuccessResponse>(mErrorHandler, new TypeToken<StudySuccessResponse>() {
                }.getType()) {

                    @Override
                    public void onCodeError(String code, String msg) {
                        // CODE_SPECIAL gets its own view callback. Any other code goes to onFailure
                        // with the message instead of the base failure handling.
                        if (code.equals(ResponseObserver.CODE_SPECIAL)) {
                            mRootView.showBuyTicketDialog();
                        } else
                            super.onFailure(msg);

                    }

                    @Override
                    public void onSuccess(String code, StudySuccessResponse data) {
                        mRootView.onStudySuccess(data, studyData);
                    }
                });
    }

    /**
     * 加载学习开场数据
     */
    public void loadBeforeStudyData() {
        mModel.getBeforeStudyData().compose(RxUtils.<BeforStudyDataResponse>applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<BeforStudyDataResponse>(mErrorHandler, new TypeToken<BeforStudyDataResponse>() {
                }.getType()) {
                    @Override
                    public void onSuccess(String code, BeforStudyDataResponse data) {
                        try {
                            // The data is shown first and then stored, and the tags come from the
                            // response's ticket list. If the ticket list is missing, the call
                            // throws after the data is already shown and stored, and the catch
                            // only logs it.
                            mRootView.showBeforeStudyData(data);
                            AppDataStore.getInstance().setBeforeStudyData(data);
                            AppDataStore.getInstance().setTags(data.getTicket_list().getList());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 加载挑战信息
     */
    public void loadChallengeInfo() {
        mModel.getChallengeInfo().compose(RxUtils.<ChallengeInfoResponse>applySchedulers(false, mRootView))
                .subscribe(new ResponseObserver<ChallengeInfoResponse>(mErrorHandler, new TypeToken<ChallengeInfoResponse>() {
                }.getType()) {
                    @Override
                    public void onSuccess(String code, ChallengeInfoResponse data) {
                        // The response goes straight to the view with no catch, as in
                        // loadTodayStudyInfo and loadCityCards.
                        mRootView.showChallengeInfo(data);
                    }
                });
    }

    public void loadCityCards() {
        mModel.getCityCards().compose(RxUtils.<List<CityCardResponse>>applySchedulers(false, mRootView))
                .subscribe(new ResponseObserver<List<CityCardResponse>>(mErrorHandler, new TypeToken<List<CityCardResponse>>() {
                }.getType()) {
                    @Override
                    public void onSuccess(String code, List<CityCardResponse> data) {
                        mRootView.showCityCards(data);
                    }
                });
    }

    public void loadIndex() {
        mModel.getIndex().compose(RxUtils.<IndexResponse>applySchedulers(false, mRootView))
                .subscribe(new ResponseObserver<IndexResponse>(mErrorHandler, new TypeToken<IndexResponse>() {
                }.getType()) {
                    @Override
                    public void onSuccess(String code, IndexResponse data) {
                        try {
                            // Only the unread-announcement flag of the index is used. A null
                            // response throws inside the try and is only logged.
                            mRootView.showNewsPoint(data.isExistUnreadAnnouncement());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
