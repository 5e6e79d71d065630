/*
 * Drives a fragment's view of a user's posts and their comment threads. Each public method sends
 * one request through the injected model, runs it through RxUtils.applySchedulers with the view,
 * and on success hands the result to a view callback. Paging lives here between calls: dynamicPage
 * for posts, commentPage and commentLimit for top-level comments, and childPages holding the next
 * reply page for each comment id. Calling loadComments or loadDynamics with isRefresh true resets
 * the matching counters. Pages advance only inside success callbacks, so a failed request leaves
 * the next call asking for the same page.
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
import com.dortanor.study.module.contract.PersonalIssueContract.PersonalIssueModel;
import com.dortanor.study.module.contract.PersonalIssueContract.PersonalIssueView;
import com.dortanor.study.mvp.model.entity.CommentItemBean2;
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
public class PersonalIssuePresenter extends BasePresenter<PersonalIssueModel, PersonalIssueView> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    /**
     * Page of top-level comments sent by the next loadComments or loadChildComments; it is reset
     * to 1 on refresh and incremented after each successful loadComments.
     */
    private int commentPage = 1;
    private int dynamicLimit = 10;
    private int commentLimit = 10;
    private int dynamicPage = 1;
    /**
     * Maps a comment id to the reply page to request next for it, and an id missing from the map
     * starts at page 1. A refreshing loadComments clears it, which is also how loadChildComments
     * recognises replies that arrive after the clear.
     */
    Map<Integer,Integer> childPages = new HashMap<>();
    /**
     * Reply page size used by loadChildComments; loadComments asks for a fixed 2 replies per
     * comment instead.
     */
    int childLimit = 10;

    @Inject
    public PersonalIssuePresenter(PersonalIssueModel model, PersonalIssueView rootView) {
        super(model, rootView);
    }

    /**
     * 删除动态
     */
    public void removeDynamic(int id){
        // On success the view reloads its comments; with no onFailure override, a failure gets
        // only the base observer's handling.
        mModel.deleteDynamic(id).compose(RxUtils.applySchedulers(true,mRootView)).subscribe(new ResponseObserver<Object>(errorHandler,new TypeToken<Object>(){}.getType()){
            @Override
            public void onSuccess(String msg, Object o) {
                mRootView.refreshComments();
            }
        });
    }

    /**
     * 发送评论
     * @param id                        动态id
     * @param comment_id                评论id
     * @param top_comment_id            顶级评论id
     * @param content                   评论内容
     * @param resources                 评论资源列表
     */
    public void sendComment(int id, String target, int comment_id, int top_comment_id, int position, String content, List<String> resources){
        // comment_id and top_comment_id are sent unchanged with the post id. target and position
        // are never sent; they only travel to the view callback so it can place the new comment.
        Map<String,Object> params = new HashMap<>();
        params.put("id",id);
        params.put("comment_id",comment_id);
        params.put("top_comment_id",top_comment_id);
        params.put("content",content);
        params.put("comment_resource",resources);
        mModel.sendComment(params).compose(RxUtils.applySchedulers(true,mRootView)).subscribe(new ResponseObserver<SendCommentResponse>(errorHandler,new TypeToken<SendCommentResponse>(){}.getType()){
            @Override
            public void onSuccess(String msg, SendCommentResponse sendCommentResponse) {
                super.onSuccess(msg, sendCommentResponse);
                // resources is handed back to the view exactly as the caller passed it, together
                // with the server's response.
                mRootView.onSendCommentSuccess(target,comment_id,position,sendCommentResponse,resources);
            }
        });
    }

    public void loadComments(int id,int comment_id,boolean isRefresh){//加载评论
        // A refresh starts top-level paging over and forgets every comment's reply page, so
        // replies load again from page 1.
        if (isRefresh) {
            commentPage = 1;
            commentLimit = 10;
            childPages.clear();
        }
        Map<String,Integer> params = new HashMap<>();
        params.put("id",id);
        params.put("comment_id",comment_id);
        params.put("page",commentPage);
        params.put("limit",commentLimit);
        // Registers comment_id at page 1 the first time it is seen, so a later loadChildComments
        // for it continues from this entry. Example: after a refresh with comment_id 5, childPages
        // becomes {5=1} and child_page 1 is sent.
        if (childPages.containsKey(comment_id)){
            params.put("child_page",childPages.get(comment_id));
        }else {
            childPages.put(comment_id,1);
            params.put("child_page",1);
        }
        params.put("child_limit",2);
        mModel.getComments(params).compose(RxUtils.applySchedulers(true,mRootView)).subscribe(new ResponseObserver<CommentListResponse>(errorHandler,new TypeToken<CommentListResponse>(){}.getType()){

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                // super.onFailure runs first, then the view switches to its network-error state.
                mRootView.showNetworkError();
            }

            @Override
            public void onSuccess(String msg, CommentListResponse commentListResponse) {
                mRootView.showCommentList(commentListResponse,isRefresh);
                // The counter advances after the view has the data. Example: a refresh loads page
                // 1 and leaves commentPage at 2 for the next non-refresh call.
                commentPage++;
            }
        });
    }

    public void loadDynamics(boolean isRefresh,int id) {//加载动态
        if (isRefresh) {
            // Only the page resets; dynamicLimit stays at 10.
            dynamicPage = 1;
        }
        mModel.getDynamics(id, dynamicPage, dynamicLimit).compose(RxUtils.applySchedulers(true, mRootView)).subscribe(new ResponseObserver<DynamicPageResponse>(errorHandler,new TypeToken<DynamicPageResponse>() {
        }.getType()) {
            @Override
            public void onSuccess(String msg, DynamicPageResponse dynamicListResponse) {
                // An exception from getList or from the view is printed and swallowed, so
                // dynamicPage still advances below.
                try {
                    mRootView.showIssueList(isRefresh, dynamicListResponse.getList());
                }catch (Exception e){
                    e.printStackTrace();
                }
                // The page advances even when showing the list failed, so the next non-refresh
                // call asks for the following page.
                dynamicPage++;
            }
        });
    }

    /**
     * 加载子评论
     */
    public void loadChildComments(int dynamic_id,int comment_id,int top_position, ChildCommentAddMoreListener listener){
        // Sends the current top-level commentPage and commentLimit; only child_page and
        // child_limit target this comment's replies.
        Map<String,Integer> params = new HashMap<>();
        params.put("id",dynamic_id);
        params.put("comment_id",comment_id);
        params.put("page",commentPage);
        params.put("limit",commentLimit);
        // Same lookup as in loadComments: a comment first seen here starts at reply page 1.
        if (childPages.containsKey(comment_id)){
            params.put("child_page",childPages.get(comment_id));
        }else {
            childPages.put(comment_id,1);
            params.put("child_page",1);
        }
        params.put("child_limit",childLimit);
        mModel.getComments(params).compose(RxUtils.applySchedulers(true,mRootView)).subscribe(new ResponseObserver<CommentItemBean2.Childbean>(errorHandler,
                new TypeToken<CommentItemBean2.Childbean>(){}.getType()){
            @Override
            public void onSuccess(String msg, CommentItemBean2.Childbean  childbean) {
                // A refresh since the request cleared the child pages: this reply is stale.
                if (!childPages.containsKey(comment_id)) return;
                // The boolean tells the view whether this was reply page 1. The comment's page is
                // then bumped, so 1 becomes 2 and the next call sends child_page 2.
                mRootView.showChildComments(childbean,childPages.get(comment_id) == 1,top_position,listener);
                childPages.put(comment_id,childPages.get(comment_id)+1);
            }
        });
    }

    /**
     * 点赞评论
     */
    public void praiseComment(int comment_id,int position){
        mModel.praiseComment(comment_id).compose(RxUtils.applySchedulers(true,mRootView)).subscribe(new ResponseObserver<ObserverResponse>(errorHandler,new TypeToken<ObserverResponse>(){}.getType()){
            @Override
            public void onSuccess(String msg, ObserverResponse observerResponse) {
                super.onSuccess(msg, observerResponse);
                // position is only echoed back to the view so it can update that item.
                mRootView.onLikeSuccess(position);
            }
        });
    }

    /**
     * 上传图片
     */
    public void uploadImages(List<String> imgs){
        // No view callback: the result reaches only the base onSuccess, so the view gets no signal
        // here when the upload finishes.
        mModel.uploadImages(imgs).compose(RxUtils.applySchedulers(true,mRootView)).subscribe(new ResponseObserver<Object>(errorHandler,new TypeToken<Object>(){}.getType()){
            @Override
            public void onSuccess(String msg, Object o) {
                super.onSuccess(msg, o);
            }
        });
    }

    /**
     * 屏蔽评论
     */
    public void hideComment(int comment_id){
        // As with uploadImages, the result reaches only the base onSuccess and the view is not
        // told.
        mModel.hideComment(comment_id).compose(RxUtils.applySchedulers(true,mRootView)).subscribe(new ResponseObserver<ObserverResponse>(errorHandler,new TypeToken<ObserverResponse>(){}.getType()){
            @Override
            public void onSuccess(String msg, ObserverResponse observerResponse) {
                super.onSuccess(msg, observerResponse);
            }
        });
    }

    /**
     * 删除评论
     */
    public void deleteChildComment(int id,int top_comment_id,int position,ChildCommentDeleteListener listener){
        mModel.deleteComment(id).compose(RxUtils.applySchedulers(true,mRootView)).subscribe(new ResponseObserver<ObserverResponse>(errorHandler,new TypeToken<ObserverResponse>(){}.getType()){
            @Override
            public void onSuccess(String msg, ObserverResponse observerResponse) {
                super.onSuccess(msg, observerResponse);
                // top_comment_id, position and listener are not sent to the server; they only let
                // the view find and remove the deleted reply.
                mRootView.showChildCommentDelete(top_comment_id,position,listener);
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
}
