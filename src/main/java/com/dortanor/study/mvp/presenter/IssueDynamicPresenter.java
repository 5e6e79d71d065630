/*
 * Handles a feed of dynamics and their comments: liking, deleting and commenting on dynamics,
 * deleting and liking comments, following users, and paging through dynamics, comments and child
 * comments. Each method issues one model request through RxUtils.applySchedulers and a
 * ResponseObserver. On success it calls the IssueDynamicView, often handing back positions or
 * listeners captured from the call. Paging state lives in the presenter. pageIndex and
 * lastDynamicId drive the dynamic list, and commentPage and pageSize drive the comment list.
 * childPageMap keeps the next child-comment page for each comment id. Refreshing a list resets its
 * state before the request is sent.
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
import com.dortanor.study.module.contract.IssueDynamicContract.IssueDynamicModel;
import com.dortanor.study.module.contract.IssueDynamicContract.IssueDynamicView;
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

@FragmentScope
public class IssueDynamicPresenter extends BasePresenter<IssueDynamicModel, IssueDynamicView> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    /**
     * Page number for loadDynamics. It is reset to 1 on refresh and advanced after each successful
     * reply.
     */
    private int pageIndex = 1;

    /**
     * Sent as the "limit" by the dynamic request and by both comment requests. loadComments sets
     * it back to 10 on refresh.
     */
    private int pageSize = 10;

    /**
     * 子评论分页map
     */
    Map<Integer, Integer> childPageMap = new HashMap<>();

    /**
     * 子评论每页条数
     */
    int childLimit = 10;

    /**
     * 评论分页
     */
    int commentPage = 1;

    /**
     * 用于分页的动态id
     */
    private int lastDynamicId = 0;

    @Inject
    public IssueDynamicPresenter(IssueDynamicModel model, IssueDynamicView rootView) {
        super(model, rootView);
    }

    /**
     * 点赞动态
     *
     * @param feedId
     */
    public void likeDynamic(final int feedId) {
        // A success reaches only the base onSuccess. Unlike cancelLikeDynamic, no view method is
        // called.
        mModel.likeDynamic(feedId).compose(RxUtils.<ObserverResponse>applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<ObserverResponse>(errorHandler, new TypeToken<ObserverResponse>() {
                }.getType()) {
                    @Override
                    public void onSuccess(String code, ObserverResponse data) {
                        super.onSuccess(code, data);

                    }
                });
    }

    /**
     * 取消点赞
     *
     * @param feedId
     */
    public void cancelLikeDynamic(final int feedId) {
        mModel.cancelLikeDynamic(feedId).compose(RxUtils.<ObserverResponse>applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<ObserverResponse>(errorHandler, new TypeToken<ObserverResponse>() {
                }.getType()) {
                    @Override
                    public void onSuccess(String code, ObserverResponse data) {
                        super.onSuccess(code, data);
                        // Uses the same onCommentDone callback as deleteDynamic.
                        mRootView.onCommentDone();
                    }
                });

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * 删除动态
     *
     * @param feedId
     */
    public void deleteDynamic(final int feedId) {
        // Unlike most handlers here, a success skips the base onSuccess and goes straight to
        // onCommentDone.
        mModel.deleteDynamic(feedId).compose(RxUtils.<Object>applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<Object>(errorHandler, new TypeToken<Object>() {
                }.getType()) {
                    @Override
                    public void onSuccess(String code, Object data) {
                        mRootView.onCommentDone();
                    }
                });
    }

    /**
     * 评论动态
     * @param feedId  动态id
     * @param childCommentName   二级评论名称
     * @param commentId  评论id
     * @param topCommentId   二级评论的顶级评论id
     * @param comment_content  评论内容
     * @param comment_position
     * @param isSecond
     * @param comment_resource
     */
    public void sendComment(int feedId, final String childCommentName, final int commentId, int topCommentId, String comment_content, final int comment_position, final boolean isSecond, final List<String> comment_resource) {

        // Five request fields are collected into one map for the model. The resource list is
        // stored as the same List object the caller passed.
        Map<String, Object> params = new HashMap<>();

        params.put("id", feedId);
        params.put("comment_id", commentId);
        params.put("top_comment_id", topCommentId);
        params.put("content", comment_content);
        params.put("comment_resource", comment_resource);

        mModel.sendComment(params).compose(RxUtils.<SendCommentResponse>applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<SendCommentResponse>(errorHandler, new TypeToken<SendCommentResponse>() {
                }.getType()) {

                    @Override
                    public void onSuccess(String code, SendCommentResponse data) {
                        super.onSuccess(code, data);
                        // The arguments that are not sent to the server (the name, position and
                        // isSecond) are captured and handed back to the view together with the
                        // response.
                        mRootView.onCommentSent(isSecond, childCommentName, commentId, comment_position, data, comment_resource);
                    }
                });
    }

    /**
     * 删除评论
     *
     * @param comment_id
     */
    public void deleteComment(final int comment_position, int comment_id) {
        mModel.deleteComment(comment_id).compose(RxUtils.<ObserverResponse>applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<ObserverResponse>(errorHandler, new TypeToken<ObserverResponse>() {
                }.getType()) {
                    @Override
                    public void onSuccess(String code, ObserverResponse data) {
                        super.onSuccess(code, data);
                        // The position is the one given at call time and reaches the view
                        // unchanged.
                        mRootView.removeItem(comment_position);
                    }
                });
    }


    /**
     * 删除子评论
     *
     * @param replyId
     * @param parentCommentPosition
     */
    public void deleteChildComment(int replyId, final int parentCommentPosition, final int itemPosition, final ChildCommentDeleteListener listener) {

        mModel.deleteChildComment(replyId).compose(RxUtils.<ObserverResponse>applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<ObserverResponse>(errorHandler, new TypeToken<ObserverResponse>() {
                }.getType()) {
                    @Override
                    public void onSuccess(String code, ObserverResponse data) {
                        super.onSuccess(code, data);
                        // Both positions and the listener come from the call and are passed to
                        // removeChildComment as they were given.
                        mRootView.removeChildComment(parentCommentPosition, itemPosition, listener);
                    }
                });
    }


    /**
     * 上传图片
     *
     * @param imagePaths
     */
    public void uploadImages(List<String> imagePaths) {
        mModel.uploadImages(imagePaths).compose(RxUtils.<Object>applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<Object>(errorHandler, new TypeToken<Object>() {
                }.getType()) {
                    @Override
                    public void onSuccess(String code, Object data) {
                        super.onSuccess(code, data);
                    }
                });
    }

    /**
     * 设置是否关注用户
     *
     * @param userId
     * @param isAttention
     */
    public void setAttention(final int userId, boolean isAttention) {

        // The model takes the flag first and the user id second, which is the reverse of this
        // method's parameter order.
        mModel.setAttention(isAttention, userId).compose(RxUtils.<AttentionResponse>applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<AttentionResponse>(errorHandler, new TypeToken<AttentionResponse>() {
                }.getType()) {

                    @Override
                    public void onSuccess(String code, AttentionResponse data) {
                        super.onSuccess(code, data);
                        try {
                            // A null response throws inside the try and is only logged, and the
                            // view is left as it was.
                            mRootView.updateAttentionInfo(userId, data.getAttention_info());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * 点赞某条评论
     *
     * @param commentId
     * @param position
     */
    public void likeComment(int commentId, final int position) {
        mModel.likeComment(commentId).compose(RxUtils.<ObserverResponse>applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<ObserverResponse>(errorHandler, new TypeToken<ObserverResponse>() {
                }.getType()) {
                    @Override
                    public void onSuccess(String code, ObserverResponse data) {
                        super.onSuccess(code, data);
                        // The position given at call time is returned to the view. The response
                        // body is not read.
                        mRootView.onLikeSuccess(position);
                    }
                });

    }


    /**
     * 加载评论
     *
     * @param feedId
     * @param commentId
     * @param isRefresh
     */
    public void loadComments(int feedId, int commentId, final boolean isRefresh) {

        // A refresh restarts comments at page 1, restores the limit of 10 and clears all
        // child-comment pages. Clearing the pages also makes loadChildComments drop any replies
        // that arrive afterwards.
        if (isRefresh) {
            commentPage = 1;
            pageSize = 10;
            childPageMap.clear();
        }

        Map<String, Object> params = new HashMap<>();
        params.put("id", feedId);
        params.put("comment_id", commentId);
        params.put("page", commentPage);
        params.put("limit", pageSize);

        // Each comment id takes its child page from childPageMap and starts at 1 the first time it
        // is seen.
        if (childPageMap.containsKey(commentId))
            params.put("child_page", childPageMap.get(commentId));
        else {
            childPageMap.put(commentId, 1);
            params.put("child_page", 1);
        }

        // The main comment list asks for only 2 child replies per comment, while loadChildComments
        // uses childLimit.
        params.put("child_limit", 2);


        mModel.getComments(params).compose(RxUtils.<CommentListResponse>applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<CommentListResponse>(errorHandler, new TypeToken<CommentListResponse>() {
                }.getType()) {


                    @Override
                    public void onSuccess(String code, CommentListResponse data) {

                        mRootView.showCommentList(data, isRefresh);
                        // The page advances only after a successful reply, so a failed load
                        // retries the same page. After a refresh, page 1 is sent, a success moves
                        // commentPage to 2, and the next call sends 2.
                        commentPage++;

                    }
                });

    }


    /**
     * 加载动态列表
     *
     * @param isRefresh
     * @param needShowProgress 是否需要显示全局进度条
     */
    public void loadDynamics(final boolean isRefresh, boolean needShowProgress) {

        // A refresh resets both cursors to page 1 and last id 0.
        if (isRefresh) {
            pageIndex = 1;
            lastDynamicId = 0;
        }

        // needShowProgress is passed as the first applySchedulers flag, where every other method
        // in this class passes true.
        mModel.getDynamics(pageIndex, pageSize, lastDynamicId).compose(RxUtils.<DynamicPageResponse>applySchedulers(needShowProgress, mRootView))
                .subscribe(new ResponseObserver<DynamicPageResponse>(errorHandler, new TypeToken<DynamicPageResponse>() {
                }.getType()) {

                    @Override
                    public void onFailure(String msg) {
                        super.onFailure(msg);
                        // On failure the view shows a network error, and neither cursor moves.
                        mRootView.showNetworkError();
                    }

                    @Override
                    public void onSuccess(String code, DynamicPageResponse data) {

                        try {
                            mRootView.showDynamics(isRefresh, data.getList());
                            if (data.getList().size() > 0) {
                                // The id of the last item becomes the cursor for the next request.
                                // For example, if a page ends in id 57, the next call sends
                                // lastDynamicId 57 with pageIndex one higher. An empty page leaves
                                // the cursor unchanged.
                                lastDynamicId = data.getList().get(data.getList().size() - 1).getId();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // This line is outside the try, so the page still advances even if showing
                        // the list threw.
                        pageIndex++;

                    }
                });

    }

    /**
     * 加载子评论
     *
     * @param feedId
     * @param commentId
     * @param position
     * @param listener
     */
    public void loadChildComments(int feedId, final int commentId, final int position, final ChildCommentAddMoreListener listener) {

        // Built like the loadComments request, with the current commentPage and pageSize. The
        // differences are that the child limit is childLimit and the reply is parsed as a child
        // bean rather than a comment list.
        Map<String, Object> params = new HashMap<>();
        params.put("id", feedId);
        params.put("comment_id", commentId);
        params.put("page", commentPage);
        params.put("limit", pageSize);

        if (childPageMap.containsKey(commentId)) {
            params.put("child_page", childPageMap.get(commentId));
        } else {
            childPageMap.put(commentId, 1);
            params.put("child_page", 1);
        }

        params.put("child_limit", childLimit);

        mModel.getComments(params).compose(RxUtils.<CommentItemBean2.Childbean>applySchedulers(true, mRootView))
                .subscribe(new ResponseObserver<CommentItemBean2.Childbean>(errorHandler, new TypeToken<CommentItemBean2.Childbean>() {
                }.getType()) {
                    @Override
                    public void onSuccess(String code, CommentItemBean2.Childbean data) {
                        // A refresh since the request cleared the child pages: this reply is stale.
                        if (!childPageMap.containsKey(commentId)) return;
                        // The first-page flag is read before the page advances. For a new comment
                        // the map holds 1, so the view gets true, and then the map moves to 2 for
                        // the next call.
                        mRootView.showChildComments(data, childPageMap.get(commentId) == 1, position, listener);
                        childPageMap.put(commentId, childPageMap.get(commentId) + 1);
                    }
                });
    }
}
