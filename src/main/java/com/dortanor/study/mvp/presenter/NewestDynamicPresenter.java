/*
 * Drives a fragment's feed of dynamics and the comment threads under them. Each public method
 * builds request arguments, calls one model method, runs the stream through
 * RxUtils.applySchedulers with the root view and a typed ResponseObserver, and passes the parsed
 * reply to a matching view callback. Paging state persists across calls: page and lastDynamicId
 * for the feed, commentPage for top-level comments, and childPageMap for each comment's replies.
 * loadComments with isBanner true restarts comment paging and empties childPageMap, which
 * loadChildComments then fills again per comment. Counters advance only in onSuccess, so a failed
 * request leaves them as they were.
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
import com.dortanor.study.module.contract.NewestDynamicContract.NewestDynamicModel;
import com.dortanor.study.module.contract.NewestDynamicContract.NewestDynamicView;
import com.dortanor.study.mvp.model.entity.CommentItemBean2;
import com.dortanor.study.mvp.model.entity.response.AttentionResponse;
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

/**
 * 最新动态Pre
 */
@FragmentScope
public class NewestDynamicPresenter extends BasePresenter<NewestDynamicModel, NewestDynamicView> {

    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    /**
     * Next feed page for loadDynamics. It is reset together with lastDynamicId when refreshing.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Maps a top-level comment id to the next page of its replies to request. An entry is created
     * at 1 the first time a comment is asked for, and only loadChildComments moves it forward.
     */
    Map<Integer, Integer> childPageMap = new HashMap<>();
    /**
     * Replies per page when expanding one comment, against the 2 replies per comment that
     * loadComments asks for.
     */
    int childPageSize = 10;
    /**
     * Next page of top-level comments. loadComments resets it to 1 when isBanner is true and adds
     * one after each successful load.
     */
    int commentPage = 1;
    /**
     * Id of the last dynamic in the most recently loaded page, sent with the page number. 0 means
     * a fresh start, and refresh restores that value.
     */
    private int lastDynamicId = 0;

    @Inject
    public NewestDynamicPresenter(NewestDynamicModel model, NewestDynamicView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the injected helpers after the base teardown. Observers already subscribed keep
        // the error handler they were built with.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * Only the ids, content and images go into the request. nickname, postion and isChild stay in
     * the closure and come back to onCommentSent with the server's reply, so the view gets the
     * call's context along with the new comment.
     */
    public void sendComment(int dynamicId, final String nickname, final int commentId, int topCommentId, String content, final int postion, final boolean isChild, final List<String> images) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", dynamicId);
        map.put("comment_id", commentId);
        map.put("top_comment_id", topCommentId);
        map.put("content", content);
        // HashMap allows null values, so a null images list is stored as it is.
        map.put("comment_resource", images);
        mModel.sendComment(map)
                .compose(RxUtils.applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<SendCommentResponse>(errorHandler, new TypeToken<SendCommentResponse>() {
                }.getType()) {
                    @Override
                    public void onSuccess(String msg, SendCommentResponse o) {
                        super.onSuccess(msg, o);
                        mRootView.onCommentSent(isChild, nickname, commentId, postion, o, images);
                    }
                });
    }

    public void praiseComment(final int position, final int commentId) {
        mModel.praiseComment(commentId)
                .compose(RxUtils.applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<ObserverResponse>(errorHandler, new TypeToken<ObserverResponse>() {
                }.getType()) {
                    @Override
                    public void onSuccess(String msg, ObserverResponse o) {
                        super.onSuccess(msg, o);
                        mRootView.onDynamicDeleted(position);
                    }
                });
    }

    /**
     * The model only needs commentId. position, childPostion and listener pass through unchanged
     * to onChildCommentDeleted.
     */
    public void deleteChildComment(final int commentId, final int position, final int childPostion, final ChildCommentDeleteListener listener) {
        mModel.deleteComment(commentId)
                .compose(RxUtils.applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<ObserverResponse>(errorHandler, new TypeToken<ObserverResponse>() {
                }.getType()) {
                    @Override
                    public void onSuccess(String msg, ObserverResponse o) {
                        super.onSuccess(msg, o);
                        mRootView.onChildCommentDeleted(position, childPostion, listener);
                    }
                });
    }

    public void uploadCommentImages(List<String> paths) {
        mModel.uploadImages(paths)
                .compose(RxUtils.applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<Object>(errorHandler, new TypeToken<Object>() {
                }.getType()) {
                    @Override
                    public void onSuccess(String msg, Object o) {
                        super.onSuccess(msg, o);
                    }
                });
    }

    /**
     * 设置关注
     */
    public void setAttention(final int position, boolean status) {
        // The same position value goes to the model together with status and, on success, to the
        // view with the returned attention info.
        mModel.setAttention(status, position)
                .compose(RxUtils.applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<AttentionResponse>(errorHandler, new TypeToken<AttentionResponse>() {
                }.getType()) {
                    @Override
                    public void onSuccess(String msg, AttentionResponse o) {
                        super.onSuccess(msg, o);
                        try {
                            mRootView.onAttentionChanged(position, o.getAttention_info());
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 点赞动态 position为父列表的位置
     *
     * @param position  父列表的位置
     */
    public void praiseDynamic(int dynamicId, final int position) {
        // dynamicId identifies the item on the server. position is only handed back to
        // onLikeSuccess.
        mModel.praiseDynamic(dynamicId)
                .compose(RxUtils.applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<ObserverResponse>(errorHandler, new TypeToken<ObserverResponse>() {
                }.getType()) {
                    @Override
                    public void onSuccess(String msg, ObserverResponse o) {
                        super.onSuccess(msg, o);
                        mRootView.onLikeSuccess(position);
                    }
                });
    }

    /**
     * Loads a page of top-level comments for one dynamic, each with at most 2 replies attached.
     */
    public void loadComments(final int dynamicId, final int topCommentId, boolean isBanner) {
        boolean isFirstPage = false;
        // Treated as a restart: comment paging returns to 1, pageSize is set to 10 (the same field
        // loadDynamics sends), and every reply counter in childPageMap is dropped.
        if (isBanner) {
            commentPage = 1;
            pageSize = 10;
            isFirstPage = true;
            childPageMap.clear();
        }
        Map<String, Object> map = new HashMap<>();
        map.put("id", dynamicId);
        map.put("comment_id", topCommentId);
        map.put("page", commentPage);
        map.put("limit", pageSize);
        // If no counter exists yet, one is created at 1, so later calls to loadChildComments for
        // this id continue from the same map entry.
        if (childPageMap.containsKey(topCommentId)) {
            map.put("child_page", childPageMap.get(topCommentId));
        } else {
            childPageMap.put(topCommentId, 1);
            map.put("child_page", 1);
        }
        // loadComments leaves childPageMap unchanged after a reply, so requesting more replies for
        // a comment is left to loadChildComments.
        map.put("child_limit", 2);

        // isFirstPage is reassigned above, so it is not effectively final and the anonymous
        // observer cannot capture it. This final copy carries its value into onSuccess.
        final boolean finalIsFirstPage = isFirstPage;
        mModel.getComments(map)
                .compose(RxUtils.applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<CommentListResponse>(errorHandler, new TypeToken<CommentListResponse>() {
                }.getType()) {
                    @Override
                    public void onSuccess(String msg, CommentListResponse o) {
                        mRootView.onCommentListLoaded(o, finalIsFirstPage);
                        // Incremented after the view callback, so a view exception stops the
                        // advance and the same page is requested again.
                        commentPage++;
                    }
                });
    }

    /**
     * Fetches the next page of replies for one comment through the same getComments endpoint. It
     * reuses the current commentPage and pageSize and asks for childPageSize replies.
     */
    public void loadChildComments(final int dynamicId, final int commentId, final int position, final ChildCommentAddMoreListener listener) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", dynamicId);
        map.put("comment_id", commentId);
        map.put("page", commentPage);
        map.put("limit", pageSize);
        // The counter read here is the one onSuccess later compares and increments for this
        // commentId.
        if (childPageMap.containsKey(commentId)) {
            int page = childPageMap.get(commentId);
            map.put("child_page", page);
        } else {
            childPageMap.put(commentId, 1);
            map.put("child_page", 1);
        }
        // Uses childPageSize (10) instead of the 2 sent by loadComments, so expanding a comment
        // returns larger batches.
        map.put("child_limit", childPageSize);

        mModel.getComments(map)
                .compose(RxUtils.applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<CommentItemBean2.Childbean>(errorHandler, new TypeToken<CommentItemBean2.Childbean>() {
                }.getType()) {
                    @Override
                    public void onSuccess(String msg, CommentItemBean2.Childbean o) {
                        // A refresh since the request cleared the child pages: this reply is stale.
                        if (!childPageMap.containsKey(commentId)) return;
                        // The reply is a first page when the counter still reads 1. For comment 7
                        // with no entry, the request records 7→1 and asks for child_page 1. The
                        // reply is reported as first and the counter becomes 2. The next call asks
                        // for child_page 2 and is reported as not first.
                        mRootView.onChildCommentsLoaded(o, childPageMap.get(commentId) == 1, position, listener);
                        childPageMap.put(commentId, childPageMap.get(commentId) + 1);
                    }
                });
    }

    /**
     * isLoadingVisiable is forwarded as the first argument of RxUtils.applySchedulers, where every
     * other call in this class passes true.
     */
    public void loadDynamics(boolean isRefresh, boolean isLoadingVisiable) {
        if (isRefresh) {
            page = 1;
            lastDynamicId = 0;
        }
        // The request sends both the page number and lastDynamicId, the id of the previous page's
        // last item.
        mModel.getDynamicPage(page, pageSize, lastDynamicId)
                .compose(RxUtils.applySchedulers(isLoadingVisiable, mRootView))
                .subscribe(new ResponseObserver<DynamicPageResponse>(errorHandler, new TypeToken<DynamicPageResponse>() {
                }.getType()) {
                    @Override
                    public void onFailure(String msg) {
                        super.onFailure(msg);
                        mRootView.onNetworkError();
                    }

                    @Override
                    public void onSuccess(String msg, DynamicPageResponse o) {
                        try {
                            mRootView.onDataLoaded(isRefresh, o.getList());
                            // An empty page leaves lastDynamicId unchanged. If the ids are 42, 40,
                            // 37, the cursor becomes 37.
                            if (o.getList().size() > 0) {
                                lastDynamicId = o.getList().get(o.getList().size() - 1).getId();
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        // This runs outside the try, so page advances even when the view or
                        // getList throws.
                        page++;
                    }
                });
    }


    /**
     * 删除动态
     */
    public void removeDynamic(int dynamicId) {
        mModel.deleteDynamic(dynamicId)
                .compose(RxUtils.applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<ObserverResponse>(errorHandler, new TypeToken<ObserverResponse>() {
                }.getType()) {
                    @Override
                    public void onSuccess(String msg, ObserverResponse o) {
                        super.onSuccess(msg, o);
                    }
                });
    }

    /**
     * 隐藏动态
     */
    public void hideDynamic(int dynamicId) {
        mModel.hideDynamic(dynamicId)
                .compose(RxUtils.applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<ObserverResponse>(errorHandler, new TypeToken<ObserverResponse>() {
                }.getType()) {
                    @Override
                    public void onSuccess(String msg, ObserverResponse o) {
                        super.onSuccess(msg, o);
                        // Once the server confirms the hide, the view is told to finish.
                        mRootView.onFinish();
                    }
                });
    }

}
