/*
 * Drives a personal feed screen: it pages through a user's dynamics, loads comments with a few
 * replies each, pages further replies per top-level comment, and sends, deletes, likes and unlikes
 * comments. Each public method builds its request, calls the model, runs it through
 * RxUtils.applySchedulers with the view, and hands the decoded reply from a ResponseObserver to a
 * view callback. Paging state is kept in fields shared across calls. dynamicPage and commentPage
 * go up by one after each successful load. childPages holds the next reply page for each comment
 * id. A refreshing loadComments empties childPages, and loadMoreChildComments treats that as a
 * sign that its pending reply is stale.
 */
package com.dortanor.study.mvp.presenter;

import android.app.Application;

import com.google.gson.reflect.TypeToken;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.dortanor.study.base.ResponseObserver;
import com.dortanor.study.app.utils.RxUtils;
import com.dortanor.study.module.contract.PersonalDynamicContract;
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
public class PersonalDynamicPresenter extends BasePresenter<PersonalDynamicContract.PersonalDynamicModel, PersonalDynamicContract.PersonalDynamicView> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;
    /**
     * Next comment page to request. A refreshing loadComments sets it back to 1, and only
     * loadComments' success callback increments it, so after a failure the same page is requested
     * again. loadMoreChildComments sends it but never changes it.
     */
    private int commentPage=1;
    private int dynamicLimit=10;
    private int commentLimit=10;
    /**
     * Next dynamics page. It is reset to 1 only by a refreshing loadDynamics, and it is
     * incremented after every successful reply.
     */
    private int dynamicPage=1;
    // child comment page per top-level comment id
    Map<Integer,Integer> childPages=new HashMap<>();
    /**
     * Reply page size used by loadMoreChildComments. loadComments sends a fixed child_limit of 2
     * instead.
     */
    int childLimit=10;

    @Inject
    public PersonalDynamicPresenter(PersonalDynamicContract.PersonalDynamicModel model, PersonalDynamicContract.PersonalDynamicView rootView) {
        super(model, rootView);
    }

    /**
     * name and position are not sent to the server. They are only passed on to onCommentSent,
     * together with the server's reply and the same resources list.
     */
    public void sendComment(int id,String name, int comment_id,int top_comment_id,int position,String content, List<String> resources){
        Map<String, Object> params=new HashMap<>();
        params.put("id", id);
        params.put("comment_id", comment_id);
        params.put("top_comment_id", top_comment_id);
        params.put("content", content);
        params.put("comment_resource", resources);
        mModel.sendComment(params)
                .compose(RxUtils.applySchedulers( true,mRootView))
                .subscribe(new ResponseObserver<SendCommentResponse>(errorHandler, new TypeToken<SendCommentResponse>(){}.getType()) {
                    @Override
                    public void onSuccess(String t_class, SendCommentResponse loginResponse) {
                        super.onSuccess(t_class, loginResponse);
                        mRootView.onCommentSent(name,comment_id,position,loginResponse,resources);
                    }
        });
    }

    /**
     * Only comment_id is sent. push_position, delete_position and listener reach
     * showChildCommentDelete only after the server confirms the deletion.
     */
    public void deleteComment(int comment_id, int push_position, int delete_position, ChildCommentDeleteListener listener){
        mModel.deleteComment(comment_id)
                .compose(RxUtils.applySchedulers( true,mRootView))
                .subscribe(new ResponseObserver<ObserverResponse>(errorHandler, new TypeToken<ObserverResponse>(){}.getType()) {
                    @Override
                    public void onSuccess(String t_class, ObserverResponse loginResponse) {
                        super.onSuccess(t_class, loginResponse);
                        mRootView.showChildCommentDelete(push_position, delete_position, listener);
                    }
                });
    }

    /**
     * The success callback only runs the base handling, so nothing from the upload reaches the
     * view.
     */
    public void uploadResources(List<String> list){
        mModel.uploadResources(list)
                .compose(RxUtils.applySchedulers( true,mRootView))
                .subscribe(new ResponseObserver<Object>(errorHandler, new TypeToken<Object>(){}.getType()) {
                    @Override
                    public void onSuccess(String t_class, Object loginResponse) {
                        super.onSuccess(t_class, loginResponse);
                    }
                });
    }
    /**
     * Clears the injected references after BasePresenter's own teardown has run.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    public void likeComment(int id,int position) {
        mModel.likeComment(id)
                .compose(RxUtils.applySchedulers( true,mRootView))
                .subscribe(new ResponseObserver<ObserverResponse>(errorHandler, new TypeToken<ObserverResponse>(){}.getType()) {
                    @Override
                    public void onSuccess(String t_class, ObserverResponse loginResponse) {
                        super.onSuccess(t_class, loginResponse);
                        mRootView.onLiked(position);
                    }
                });
    }

    /**
     * Unlike likeComment, it takes no position and tells the view nothing on success.
     */
    public void unlikeComment(int id) {
        mModel.unlikeComment(id)
                .compose(RxUtils.applySchedulers( true,mRootView))
                .subscribe(new ResponseObserver<ObserverResponse>(errorHandler, new TypeToken<ObserverResponse>(){}.getType()) {
                    @Override
                    public void onSuccess(String t_class, ObserverResponse loginResponse) {
                        super.onSuccess(t_class, loginResponse);
                    }
                });
    }

    /**
     * Requests the comment page at commentPage together with reply page childPages[cid] for
     * comment cid, at two replies per comment. With isRefresh, page and limit return to 1 and 10
     * and childPages is emptied, so every comment's replies start again from page 1. Example:
     * after a refresh, a successful reply shows page 1 and leaves commentPage at 2, so the next
     * non-refresh call requests page 2.
     */
    public void loadComments(int id,int cid,boolean isRefresh) {
        if (isRefresh){
            commentPage=1;
            commentLimit=10;
            childPages.clear();
        }
        Map params=new HashMap();
        params.put("id",id);
        params.put("comment_id",cid);
        params.put("page",commentPage);
        params.put("limit",commentLimit);
        // A cid seen before sends its stored reply page. A new cid is registered at 1, and
        // loadMoreChildComments continues from that value. This method never advances it.
        if (childPages.containsKey(cid)){
            params.put("child_page",childPages.get(cid));
        }else {
            childPages.put(cid,1);
            params.put("child_page",1);
        }
        params.put("child_limit",2);
        mModel.getCommentList(params)
                .compose(RxUtils.applySchedulers( true,mRootView))
                .subscribe(new ResponseObserver<CommentListResponse>(errorHandler, new TypeToken<CommentListResponse>(){}.getType()){
                    @Override
                    public void onFailure(String msg) {
                        // After the base failure handling, the view is told separately that the
                        // network failed.
                        super.onFailure(msg);
                        mRootView.showNetworkError();
                    }
                    @Override
                    public void onSuccess(String t_class, CommentListResponse commentListResponse) {
                        mRootView.showCommentList(commentListResponse,isRefresh);
                        // The counter moves on only after showCommentList returns normally. If the
                        // view throws, the page is not advanced.
                        commentPage++;
                    }
                });
    }

    /**
     * Fetches dynamicLimit dynamics for uid from page dynamicPage. isRefresh resets the page to 1
     * and is also passed on to showDynamics.
     */
    public void loadDynamics(boolean isRefresh,int uid) {
        if (isRefresh){
            dynamicPage=1;
        }
        mModel.getDynamicList(uid,dynamicPage,dynamicLimit)
                .compose(RxUtils.applySchedulers( true,mRootView))
                .subscribe(new ResponseObserver<DynamicPageResponse>(errorHandler,new TypeToken<DynamicPageResponse>(){}.getType()) {
                    @Override
                    public void onSuccess(String t_class, DynamicPageResponse pagepageListBean) {
                        // An exception from getList or showDynamics is printed and swallowed, so
                        // dynamicPage still advances past this page.
                        try {
                            mRootView.showDynamics(isRefresh,pagepageListBean.getList());
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        dynamicPage++;
                    }
                });
    }

    /**
     * Asks for the next reply page of comment cid, childLimit replies at a time. It uses the same
     * endpoint as loadComments with the current commentPage and commentLimit, but decodes the
     * reply as a CommentItemBean2.Childbean. Example: once loadComments has registered cid at 1,
     * the first call here requests child_page 1 and shows it as the first page, and success stores
     * 2, so the next call requests page 2.
     */
    public void loadMoreChildComments(int id, int cid, int push_position, ChildCommentAddMoreListener addListener) {
        Map params=new HashMap();
        params.put("id",id);
        params.put("comment_id",cid);
        params.put("page",commentPage);
        params.put("limit",commentLimit);
        if (childPages.containsKey(cid)){
            params.put("child_page",childPages.get(cid));
        }else {
            childPages.put(cid,1);
            params.put("child_page",1);
        }
        params.put("child_limit",childLimit);
        mModel.getCommentList(params)
                .compose(RxUtils.applySchedulers( true,mRootView))
                .subscribe(new ResponseObserver<CommentItemBean2.Childbean>(errorHandler,new TypeToken<CommentItemBean2.Childbean>(){}.getType()) {
                    @Override
                    public void onSuccess(String t_class, CommentItemBean2.Childbean childbean) {
                        // A refresh since the request cleared the child pages: this reply is stale.
                        if (!childPages.containsKey(cid)) return;
                        // The second argument is true only when the page just fetched is reply
                        // page 1.
                        mRootView.showChildComments(childbean, childPages.get(cid) == 1,push_position,addListener);
                        // The page advances only after the view has been given the replies, so a
                        // failed request is retried with the same child_page.
                        childPages.put(cid,childPages.get(cid)+1);
                    }
                });
    }
}
