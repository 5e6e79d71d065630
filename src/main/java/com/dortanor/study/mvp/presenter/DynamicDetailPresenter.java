/*
 * Backs a post-detail screen: it fetches top-level comments with a two-reply preview each, pages
 * further replies per comment, and sends likes, reports, comments, deletions and follow changes.
 * Top-level paging uses pageIndex, while childPageMap holds a separate reply page for each comment
 * id, and a refresh resets both. Each action is one model call whose success goes to a view
 * callback when there is one, and most of these first run the ResponseObserver base onSuccess.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.google.gson.reflect.TypeToken;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.dortanor.study.app.utils.RxUtils;
import com.dortanor.study.base.ResponseObserver;
import com.dortanor.study.module.contract.DynamicDetailContract.DynamicDetailModel;
import com.dortanor.study.module.contract.DynamicDetailContract.DynamicDetailView;
import com.dortanor.study.mvp.model.entity.CommentItemBean2;
import com.dortanor.study.mvp.model.entity.response.AttentionResponse;
import com.dortanor.study.mvp.model.entity.response.CommentListResponse;
import com.dortanor.study.mvp.model.entity.response.ObserverResponse;
import com.dortanor.study.mvp.model.entity.response.SendCommentResponse;
import com.dortanor.study.mvp.ui.listener.ChildCommentAddMoreListener;
import com.dortanor.study.mvp.ui.listener.ChildCommentDeleteListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class DynamicDetailPresenter extends BasePresenter<DynamicDetailModel, DynamicDetailView> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;
    /**
     * Next top-level comment page, 1-based; it moves forward only when loadComments succeeds.
     */
    int pageIndex = 1;
    int pageSize = 10;
    // current child-comment page for each top-level comment id
    Map<Integer, Integer> childPageMap = new HashMap<>();
    /**
     * Replies per page when expanding a comment, as opposed to the fixed preview size of 2 sent by
     * loadComments.
     */
    int childLimit = 10;

    @Inject
    public DynamicDetailPresenter(DynamicDetailModel model, DynamicDetailView rootView) {
        super(model, rootView);
    }

    public void loadComments(int id, int comment_id, boolean isRefresh) {
        // A refresh restarts top-level paging and forgets every reply page, so the next expansion
        // of any comment starts again at reply page 1.
        if (isRefresh) {
            pageIndex = 1;
            pageSize = 10;
            childPageMap.clear();
        }
        Map<String, Integer> map = new HashMap<>();
        map.put("id", id);
        map.put("comment_id", comment_id);
        map.put("page", pageIndex);
        map.put("limit", pageSize);
        // An id not yet seen is recorded at page 1; this call never advances that entry, only
        // loadMoreChildComments does.
        if (childPageMap.containsKey(comment_id)) {
            map.put("child_page", childPageMap.get(comment_id));
        } else {
            map.put("child_page", 1);
            childPageMap.put(comment_id, 1);
        }

        // Only two replies per comment come with the top-level page as a preview; more are fetched
        // with childLimit.
        map.put("child_limit", 2);

        mModel.getComments(map).compose(RxUtils.applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<CommentListResponse>(mErrorHandler, new TypeToken<CommentListResponse>() {
                }.getType()) {
                    @Override
                    public void onSuccess(String message, CommentListResponse result) {
                        mRootView.onCommentListLoaded(result, isRefresh);
                        pageIndex++;
                    }
                });
    }

    /**
     * Uses the same endpoint as loadComments but parses the reply as a block of replies and asks
     * for childLimit of them. Example for comment id 7 with no entry yet: child_page 1 is sent and
     * stored; on success the view is told this is the first page and the entry becomes 2, so the
     * next call sends 2 and the view is told it is not the first.
     */
    public void loadMoreChildComments(int id, int comment_id, int position, ChildCommentAddMoreListener childCommentAddMoreListener) {
        Map<String, Integer> map = new HashMap<>();
        map.put("id", id);
        map.put("comment_id", comment_id);
        // The current top-level page and size are sent too, matching the fields loadComments
        // sends.
        map.put("page", pageIndex);
        map.put("limit", pageSize);
        if (childPageMap.containsKey(comment_id)) {
            map.put("child_page", childPageMap.get(comment_id));
        } else {
            childPageMap.put(comment_id, 1);
            map.put("child_page", 1);
        }

        map.put("child_limit", childLimit);

        mModel.getComments(map).compose(RxUtils.applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<CommentItemBean2.Childbean>(mErrorHandler, new TypeToken<CommentItemBean2.Childbean>() {
                }.getType()) {
                    @Override
                    public void onSuccess(String message, CommentItemBean2.Childbean result) {
                        // A refresh since the request cleared the child pages: this reply is stale.
                        if (!childPageMap.containsKey(comment_id)) return;
                        // The page check is read before the increment below, so true means these
                        // replies are the first page for this comment.
                        mRootView.onChildCommentsLoaded(result, childPageMap.get(comment_id) == 1, position, childCommentAddMoreListener);
                        childPageMap.put(comment_id, childPageMap.get(comment_id) + 1);
                    }
                });
    }

    /**
     * Success reuses the view's onSendSuccess callback; the reply body is parsed as a plain Object
     * and ignored.
     */
    public void removeDynamic(int dynamicId) {
        mModel.removeDynamic(dynamicId).compose(RxUtils.applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<Object>(mErrorHandler, new TypeToken<Object>() {
                }.getType()) {
                    @Override
                    public void onSuccess(String msg, Object result) {
                        mRootView.onSendSuccess();
                    }
                });
    }

    public void likeDynamic(int dynamicId) {
        mModel.likeDynamic(dynamicId).compose(RxUtils.applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<ObserverResponse>(mErrorHandler, new TypeToken<ObserverResponse>() {
                }.getType()) {
                    @Override
                    public void onSuccess(String message, ObserverResponse result) {
                        super.onSuccess(message, result);
                        mRootView.onLikeSuccess();
                    }
                });
    }

    /**
     * cancelLike and reportDynamic only run the base success handling; the view gets no callback
     * from either.
     */
    public void cancelLike(int dynamicId) {
        mModel.cancelLike(dynamicId).compose(RxUtils.applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<ObserverResponse>(mErrorHandler, new TypeToken<ObserverResponse>() {
                }.getType()) {
                    @Override
                    public void onSuccess(String message, ObserverResponse result) {
                        super.onSuccess(message, result);
                    }
                });
    }

    public void reportDynamic(int dynamicId) {
        mModel.reportDynamic(dynamicId).compose(RxUtils.applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<ObserverResponse>(mErrorHandler, new TypeToken<ObserverResponse>() {
                }.getType()) {
                    @Override
                    public void onSuccess(String message, ObserverResponse result) {
                        super.onSuccess(message, result);
                    }
                });
    }

    /**
     * nickName, position and urlList are not all sent; nickName and position go only to the view,
     * so it can place the new comment and show who it answers. topCommentId groups the reply under
     * its top-level comment.
     */
    public void sendComment(int dynamicId, String nickName, int commentId, int topCommentId, String content, int position, List<String> urlList) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", dynamicId);
        map.put("comment_id", commentId);
        map.put("top_comment_id", topCommentId);
        map.put("content", content);
        // The image URLs go to the server as a list under comment_resource.
        map.put("comment_resource", urlList);
        mModel.sendComment(map).compose(RxUtils.applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<SendCommentResponse>(mErrorHandler, new TypeToken<SendCommentResponse>() {
                }.getType()) {
                    @Override
                    public void onSuccess(String message, SendCommentResponse result) {
                        super.onSuccess(message, result);
                        mRootView.onCommentSent(nickName, commentId, position, result, urlList);
                    }
                });
    }

    /**
     * Uploads local image files; the reply is parsed as a plain Object and only the base success
     * handling runs.
     */
    public void uploadImages(List<String> imagePathList) {
        mModel.uploadImages(imagePathList).compose(RxUtils.applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<Object>(mErrorHandler, new TypeToken<Object>() {
                }.getType()) {
                    @Override
                    public void onSuccess(String message, Object result) {
                        super.onSuccess(message, result);
                    }
                });
    }

    public void deleteComment(int dynamicId, int commentId) {
        // Only commentId is sent, and the view is told which comment went through
        // onDynamicDeleted.
        mModel.deleteComment(commentId).compose(RxUtils.applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<ObserverResponse>(mErrorHandler, new TypeToken<ObserverResponse>() {
                }.getType()) {
                    @Override
                    public void onSuccess(String message, ObserverResponse result) {
                        super.onSuccess(message, result);
                        mRootView.onDynamicDeleted(commentId);
                    }
                });
    }

    /**
     * The view gets the top-level comment id, the row position and the listener back, so it can
     * remove the reply inside the right comment's list.
     */
    public void deleteChildComment(int childCommentId, int topCommentId, int position, ChildCommentDeleteListener listener) {
        mModel.deleteChildComment(childCommentId).compose(RxUtils.applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<ObserverResponse>(mErrorHandler, new TypeToken<ObserverResponse>() {
                }.getType()) {
                    @Override
                    public void onSuccess(String message, ObserverResponse result) {
                        super.onSuccess(message, result);
                        mRootView.onCommentDeleted(topCommentId, position, listener);
                    }
                });
    }

    public void setAttention(int userId, boolean followed) {
        // The model takes the follow flag first and the user id second, the reverse of this
        // method's own order.
        mModel.setAttention(followed, userId).compose(RxUtils.applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<AttentionResponse>(mErrorHandler, new TypeToken<AttentionResponse>() {
                }.getType()) {
                    @Override
                    public void onSuccess(String message, AttentionResponse result) {
                        super.onSuccess(message, result);
                        // A missing attention_info would throw inside the try and be printed,
                        // leaving the view without a callback.
                        try {
                            mRootView.onAttentionChanged(userId, result.getAttention_info());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, then the injected references are cleared; calls made after
        // this give their observers a null error handler.
        super.onDestroy();
        mErrorHandler = null;
        mAppManager = null;
        mImageLoader = null;
        mApplication = null;
    }
}
