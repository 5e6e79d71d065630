/*
 * Backs a fragment feed of dynamics and their comment threads. Feed pages are fetched with a page
 * number plus the id of the last dynamic already received. Top-level comments use one shared
 * comment page, and each comment's replies use their own page, stored in mChildPages. Sending,
 * deleting, liking, unliking and reporting are one-shot requests whose success is handed to the
 * view along with the caller's positions. A comment refresh clears every reply page and resets
 * mPageSize, which the feed requests also use.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.google.gson.reflect.TypeToken;
import com.jess.arms.mvp.BasePresenter;
import com.dortanor.study.app.utils.RxUtils;
import com.dortanor.study.base.ResponseObserver;
import com.dortanor.study.module.contract.FollowDynamicContract;
import com.dortanor.study.mvp.model.entity.CommentItemBean2;
import com.dortanor.study.mvp.model.entity.DynamicItemBean;
import com.dortanor.study.mvp.model.entity.response.CommentListResponse;
import com.dortanor.study.mvp.model.entity.response.DynamicPageResponse;
import com.dortanor.study.mvp.model.entity.response.ObserverResponse;
import com.dortanor.study.mvp.model.entity.response.SendCommentResponse;
import com.dortanor.study.mvp.ui.listener.ChildCommentAddMoreListener;
import com.dortanor.study.mvp.ui.listener.ChildCommentDeleteListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@com.jess.arms.di.scope.FragmentScope
public class FollowDynamicPresenter extends BasePresenter<FollowDynamicContract.FollowDynamicModel, FollowDynamicContract.FollowDynamicView> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    com.jess.arms.http.imageloader.ImageLoader mImageLoader;
    @Inject
    com.jess.arms.integration.AppManager mAppManager;

    /**
     * Next feed page. It starts at 1, is reset by a refresh, and rises after each successful feed
     * reply.
     */
    private int mDynamicPage = 1;
    /**
     * Page size shared by feed, comment and reply requests. loadComments sets it back to 10 on a
     * refresh.
     */
    private int mPageSize = 10;

    // next child comment page, keyed by comment id
    Map<Integer, Integer> mChildPages = new HashMap<>();

    /**
     * Number of replies asked for by each loadMoreChildComments call, whereas loadComments asks
     * for 2 replies per comment.
     */
    int mChildLimit = 10;

    int mCommentPage = 1;

    // id of the last loaded dynamic, sent along with the page request
    private int mLastDynamicId = 0;

    @Inject
    public FollowDynamicPresenter(FollowDynamicContract.FollowDynamicModel model, FollowDynamicContract.FollowDynamicView rootView) {
        super(model, rootView);
    }

    /**
     * dynamic_id, comment_id, content and resources go to the server, and the position argument is
     * sent as top_comment_id. obj_name, rootPosition and isChild only travel back to the view with
     * the reply.
     */
    public void sendComment(int dynamic_id, String obj_name, int comment_id, int position, String content, int rootPosition, boolean isChild, List<String> resources) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", dynamic_id);
        params.put("comment_id", comment_id);
        params.put("top_comment_id", position);
        params.put("content", content);
        params.put("comment_resource", resources);
        mModel.sendComment(params).compose(RxUtils.applySchedulers(true, mRootView)).subscribe(new ResponseObserver<SendCommentResponse>(mErrorHandler, new TypeToken<SendCommentResponse>() {
        }.getType()) {
            @Override
            public void onSuccess(String message, SendCommentResponse data) {
                super.onSuccess(message, data);
                FollowDynamicPresenter.this.mRootView.addCommentResult(isChild, obj_name, comment_id, rootPosition, data, resources);
            }
        });
    }

    /**
     * Base teardown runs first, then the injected helpers are nulled. Every request method reads
     * mErrorHandler to build its observer, so none should be called after this.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * On success, the view removes the item at position through removeDynamic, while the id alone
     * identifies the comment to the server.
     */
    public void deleteComment(int position, int id) {
        mModel.deleteComment(id).compose(RxUtils.applySchedulers(true, mRootView)).subscribe(new ResponseObserver<ObserverResponse>(mErrorHandler, new TypeToken<ObserverResponse>() {
        }.getType()) {
            @Override
            public void onSuccess(String message, ObserverResponse data) {
                super.onSuccess(message, data);
                FollowDynamicPresenter.this.mRootView.removeDynamic(position);
            }
        });
    }

    public void deleteChildComment(int id, int childPos, int parentPos, ChildCommentDeleteListener listener) {
        mModel.deleteChildComment(id).compose(RxUtils.applySchedulers(true, mRootView)).subscribe(new ResponseObserver<ObserverResponse>(mErrorHandler, new TypeToken<ObserverResponse>() {
        }.getType()) {
            @Override
            public void onSuccess(String message, ObserverResponse data) {
                super.onSuccess(message, data);
                // The listener is not called here; it is handed to the view together with both
                // positions.
                FollowDynamicPresenter.this.mRootView.deleteChildComment(childPos, parentPos, listener);
            }
        });
    }

    /**
     * All ids go in a single request. Success only runs the base handling, and the view is not
     * notified.
     */
    public void deleteComments(List<String> ids) {
        mModel.deleteComments(ids).compose(RxUtils.applySchedulers(true, mRootView)).subscribe(new ResponseObserver<Object>(mErrorHandler, new TypeToken<Object>() {
        }.getType()) {
            @Override
            public void onSuccess(String message, Object data) {
                super.onSuccess(message, data);
            }
        });
    }


    public void likeComment(int id, int position) {
        mModel.likeComment(id).compose(RxUtils.applySchedulers(true, mRootView)).subscribe(new ResponseObserver<ObserverResponse>(mErrorHandler, new TypeToken<ObserverResponse>() {
        }.getType()) {
            @Override
            public void onSuccess(String message, ObserverResponse data) {
                super.onSuccess(message, data);
                FollowDynamicPresenter.this.mRootView.onLiked(position);
            }
        });
    }

    /**
     * Example: loadComments(5, 0, true) resets mCommentPage to 1, clears mChildPages, stores reply
     * page 1 for comment_id 0, and asks for comment page 1 with limit 10 and 2 replies each. A
     * success then shows the list and moves mCommentPage to 2.
     */
    public void loadComments(int dynamic_id, int comment_id, boolean isRefresh) {
        if (isRefresh) {
            mCommentPage = 1;
            mPageSize = 10;
            mChildPages.clear();
        }
        Map<String, Object> params = new HashMap<>();
        params.put("id", dynamic_id);
        params.put("comment_id", comment_id);
        params.put("page", mCommentPage);
        params.put("limit", mPageSize);
        // A comment id seen before keeps its stored reply page, while a new one is stored as page
        // 1 before the request is sent.
        if (mChildPages.containsKey(comment_id)) {
            params.put("child_page", mChildPages.get(comment_id));
        } else {
            mChildPages.put(comment_id, 1);
            params.put("child_page", 1);
        }
        params.put("child_limit", 2);
        mModel.getComments(params).compose(RxUtils.applySchedulers(true, mRootView)).subscribe(new ResponseObserver<CommentListResponse>(mErrorHandler, new TypeToken<CommentListResponse>() {
        }.getType()) {
            @Override
            public void onSuccess(String message, CommentListResponse data) {
                FollowDynamicPresenter.this.mRootView.showCommentList(data, isRefresh);
                // The page advances only on success. With no failure override here, a failed
                // request is sent again with the same page next time.
                mCommentPage++;
            }

        });
    }

    /**
     * A refresh resets the page to 1 and the last id to 0. isLoading is passed to
     * RxUtils.applySchedulers in place of the fixed true that the other requests use.
     */
    public void loadDynamics(boolean isRefresh, boolean isLoading) {
        if (isRefresh) {
            mDynamicPage = 1;
            mLastDynamicId = 0;
        }
        mModel.getDynamics(mDynamicPage, mPageSize, mLastDynamicId).compose(RxUtils.applySchedulers(isLoading, mRootView)).subscribe(new ResponseObserver<DynamicPageResponse>(mErrorHandler, new TypeToken<DynamicPageResponse>() {
        }.getType()) {
            @Override
            public void onSuccess(String message, DynamicPageResponse data) {
                try {
                    FollowDynamicPresenter.this.mRootView.onDataLoaded(isRefresh, data.getList());
                    // For an empty list, the last id keeps its earlier value. Otherwise, the final
                    // item's id, cast to DynamicItemBean, goes with the next page. Example: a
                    // refresh sends page 1 and id 0, and ten items ending at id 530 make the next
                    // call send page 2 and id 530.
                    if (data.getList().size() > 0) {
                        mLastDynamicId = ((DynamicItemBean) data.getList().get(data.getList().size() - 1)).getId();
                    }
                } catch (Exception e) {
                    // A null reply or a failing view call is only printed, and the page still
                    // advances.
                    e.printStackTrace();
                }
                mDynamicPage++;
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                // The page and last id stay unchanged, so the next call repeats the failed page.
                FollowDynamicPresenter.this.mRootView.showNetworkError();
            }
        });
    }

    /**
     * Unlike loadComments, this never resets state and asks for mChildLimit replies, while reusing
     * the current comment page and page size in the request.
     */
    public void loadMoreChildComments(int dynamic_id, int comment_id, int position, ChildCommentAddMoreListener listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", dynamic_id);
        params.put("comment_id", comment_id);
        params.put("page", mCommentPage);
        params.put("limit", mPageSize);
        if (mChildPages.containsKey(comment_id)) {
            params.put("child_page", mChildPages.get(comment_id));
        } else {
            mChildPages.put(comment_id, 1);
            params.put("child_page", 1);
        }
        params.put("child_limit", mChildLimit);
        mModel.getComments(params).compose(RxUtils.applySchedulers(true, mRootView)).subscribe(new ResponseObserver<CommentItemBean2.Childbean>(mErrorHandler, new TypeToken<CommentItemBean2.Childbean>() {
        }.getType()) {
            @Override
            public void onSuccess(String message, CommentItemBean2.Childbean data) {
                // A refresh since the request cleared the child pages: this reply is stale.
                if (!mChildPages.containsKey(comment_id)) return;
                // The view is told this is the first reply page when the stored page is 1. The
                // stored page then rises, for example from 1 to 2, so the next call fetches the
                // following replies.
                FollowDynamicPresenter.this.mRootView.showChildComments(data, mChildPages.get(comment_id) == 1, position, listener);
                mChildPages.put(comment_id, mChildPages.get(comment_id) + 1);
            }
        });
    }

    /**
     * Success only runs the base handling, and the view is not notified of the change.
     */
    public void unlikeDynamic(int id) {
        mModel.unlikeDynamic(id).compose(RxUtils.applySchedulers(true, mRootView)).subscribe(new ResponseObserver<ObserverResponse>(mErrorHandler, new TypeToken<ObserverResponse>() {
        }.getType()) {
            @Override
            public void onSuccess(String message, ObserverResponse data) {
                super.onSuccess(message, data);
            }
        });
    }

    public void reportDynamic(int dynamic_id) {
        mModel.reportDynamic(dynamic_id).compose(RxUtils.applySchedulers(true, mRootView)).subscribe(new ResponseObserver<ObserverResponse>(mErrorHandler, new TypeToken<ObserverResponse>() {
        }.getType()) {
            @Override
            public void onSuccess(String message, ObserverResponse data) {
                super.onSuccess(message, data);
                // A successful report ends with onLoadFinish on the view, and the reply body is
                // unused.
                FollowDynamicPresenter.this.mRootView.onLoadFinish();
            }
        });
    }
}
