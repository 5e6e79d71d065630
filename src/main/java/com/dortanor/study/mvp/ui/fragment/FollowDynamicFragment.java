/*
 * Shows a pull-to-refresh list of dynamics and links each row action (comment, like, delete or
 * report menu, detail, image preview) to the presenter. Presenter results come back through the
 * view methods, which patch the adapter's data in place and refresh single rows. Comments are
 * written either in a reused send popup or in a comment-detail popup that is rebuilt on each open;
 * images are uploaded before the comment is sent. EventBus tags trigger reloads, deletions and
 * image removal, so registration in initData must be paired with unregistration in onDestroy. The
 * loading flag and the optional ViewPager together decide when an automatic load runs and when the
 * loading dialog may appear.
 */
package com.dortanor.study.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.dortanor.study.R;
import com.dortanor.study.app.AppDataStore;
import com.dortanor.study.base.BaseFragment;
import com.dortanor.study.inject.di.FragmentComponentBuilder;
import com.dortanor.study.module.contract.FollowDynamicContract;
import com.dortanor.study.mvp.model.entity.CommentConfig;
import com.dortanor.study.mvp.model.entity.CommentItemBean2;
import com.dortanor.study.mvp.model.entity.DynamicItemBean;
import com.dortanor.study.mvp.model.entity.response.CommentListResponse;
import com.dortanor.study.mvp.model.entity.response.SendCommentResponse;
import com.dortanor.study.mvp.presenter.FollowDynamicPresenter;
import com.dortanor.study.mvp.ui.activity.DynamicDetailActivity;
import com.dortanor.study.mvp.ui.activity.PersonalHomeActivity;
import com.dortanor.study.mvp.ui.activity.PlusImageActivity;
import com.dortanor.study.mvp.ui.adapter.DynamicAdapter2;
import com.dortanor.study.mvp.ui.dialog.CommentDetailPopup;
import com.dortanor.study.mvp.ui.dialog.CommonNoticePopup;
import com.dortanor.study.mvp.ui.dialog.MenuPopup;
import com.dortanor.study.mvp.ui.dialog.SendCommentPopup;
import com.dortanor.study.mvp.ui.listener.ChildCommentAddMoreListener;
import com.dortanor.study.mvp.ui.listener.ChildCommentDeleteListener;
import com.dortanor.study.mvp.ui.utils.ToastUtils;
import com.dortanor.study.mvp.ui.utils.UploadOSSHelper;
import com.dortanor.study.mvp.ui.widget.BaseSmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class FollowDynamicFragment extends BaseFragment<FollowDynamicPresenter> implements FollowDynamicContract.FollowDynamicView {


    @BindView(R.id.refresh_follow)
    BaseSmartRefreshLayout refreshFollow;
    /**
     * Set only by the one-argument constructor, so it is null after newInstance(); loadIfVisible
     * treats null as visible, and showLoading falls back to page index 0.
     */
    private ViewPager viewPager;
    private DynamicAdapter2 adapter;
    CommentConfig commentConfig;
    /**
     * Built once, on the first showCommentDialog call, and reused after that; delImage and
     * setCommentImages also reach it.
     */
    SendCommentPopup sendCommentPopup;
    BasePopupView sendCommentView;
    /**
     * Replaced on every onCommentsClick, so presenter callbacks such as showCommentList,
     * showChildComments and child addCommentResult always go to the most recently opened popup.
     */
    CommentDetailPopup commentDetailPopup;
    BasePopupView commentDetailView;
    /**
     * Set true by forceRefresh and reset by onDataLoaded on a refresh; while it is true,
     * loadIfVisible does not start a load.
     */
    private boolean loading=false;

    public static FollowDynamicFragment newInstance() {
        FollowDynamicFragment fragment = new FollowDynamicFragment();
        return fragment;
    }
    public FollowDynamicFragment(ViewPager viewPager){
        this.viewPager = viewPager;
    }
    public FollowDynamicFragment() {
    }
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app component with this fragment as the view, then injects
        // this fragment.
        FragmentComponentBuilder
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_followdynamic, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Registration lets the @Subscriber methods below receive tagged events; onDestroy
        // unregisters, so events stop once the fragment is destroyed.
        EventBus.getDefault().register(this);
        adapter = new DynamicAdapter2(getActivity());
        refreshFollow.setAdapter(adapter);
        adapter.setListener(new DynamicAdapter2.OnDynamicActionListener() {
            @Override
            public void onCommentClick(DynamicItemBean item, int position) {
                // A top-level comment on the dynamic: comment_id and position are 0, and the list
                // row becomes follow_position.
                showCommentDialog(item.getNickname(), item.getId(),0,0,position);
            }
            @Override
            public void onLikeClick(int dynamicId, int likeStatus) {
                mPresenter.likeComment(dynamicId,likeStatus);
            }

            @Override
            public void onAvatarClick(int userId) {
                Intent intent = new Intent(getActivity(), PersonalHomeActivity.class);
                intent.putExtra("userId", userId);
                startActivity(intent);
            }

            @Override
            public void onCommentButtonClick(int adapterPosition, int dynamic_user_id, int dynamicId) {
                try {

                    // The menu offers delete only when the dynamic's owner id equals the current
                    // user's id; every other user gets report. Both branches store the popup in
                    // the shared menuView field so their listeners can dismiss it.
                    if (dynamic_user_id == AppDataStore.getInstance().getUser().getId())
                        menuView = new MenuPopup(getActivity(), "删除", adapterPosition, new MenuPopup.MenuActionListener() {
                            @Override
                            public void onConfirm(int position) {
                                new XPopup.Builder(getActivity())
                                        .asCustom(new CommonNoticePopup(getActivity(), "是否删除动态？", "取消", "删除", new CommonNoticePopup.CommonNoticeListener() {
                                            @Override
                                            public void onConfirm() {
                                                mPresenter.deleteComment(dynamicId, position);
                                            }

                                            @Override
                                            public void onCancel() {
                                            }
                                        })).show();
                                // The menu closes as soon as the confirm notice opens; the delete
                                // request is sent only if that notice is confirmed.
                                menuView.dismiss();
                            }
                            @Override
                            public void onCancel(int position) {
                            }
                        });

                    else
                        menuView = new MenuPopup(getActivity(), "举报", adapterPosition, new MenuPopup.MenuActionListener() {
                            @Override
                            public void onConfirm(int position) {
                                // Reporting passes only the menu's position, not the dynamic id.
                                mPresenter.reportDynamic(position);
                                menuView.dismiss();
                            }
                            @Override
                            public void onCancel(int position) {
                            }
                        });
                    new XPopup.Builder(getActivity()).asCustom(menuView).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onItemClick2(int position, DynamicItemBean item) {
                DynamicDetailActivity.start(getActivity(),item,position, FRAGMENT_TAG);
            }

            @Override
            public void onCommentsClick(int position, DynamicItemBean item) {
                // Each listener captures item, so every comment load, child load and send uses
                // this dynamic's id.
                commentDetailPopup = new CommentDetailPopup(getContext(), position, item, new CommentDetailPopup.CommentDetailListener() {
                    @Override
                    public void onLoadComments() {
                        mPresenter.loadComments(item.getId(),0,false);
                    }

                    @Override
                    public void onDeleteChildComment(int moment_id, int comment_id, int position,
                                                     ChildCommentDeleteListener commentDeleteListener) {
                        mPresenter.deleteChildComment(moment_id,comment_id,position,commentDeleteListener);
                    }

                    @Override
                    public void onDynamicChanged(int position, DynamicItemBean item) {
                        adapter.notifyItemChanged(position);
                    }

                    public void onLikeComment(int like_status) {
                        mPresenter.unlikeDynamic(like_status);
                    }

                    @Override
                    public void onLoadMoreChildComments(int comment_id, int page, ChildCommentAddMoreListener listener) {
                        mPresenter.loadMoreChildComments(item.getId(),comment_id,page,listener);
                    }

                    @Override
                    public void onSendComment(String nickName, int comment_id, int top_comment_id, int position, String content,List<String> commentImages) {
                        // top_comment_id fills submitComment's position slot and the popup's
                        // position fills followPosition; child true makes addCommentResult hand
                        // the result back to this popup.
                        submitComment(content,commentImages,item.getId(),nickName,comment_id,top_comment_id,position,true);
                    }

                    @Override
                    public void onRefresh() {
                        mPresenter.loadComments(item.getId(),0,true);
                    }

                    public void onCommentClick(int position) {
                    }
                });
                // A new popup view is built when none exists or when isDismiss() returns true. Otherwise
                // the existing view is shown again.
                if (commentDetailView == null || commentDetailView.isDismiss())
                    commentDetailView = new XPopup.Builder(getContext()).moveUpToKeyboard(false).asCustom(commentDetailPopup).show();
                else commentDetailView.show();

                // The first page is fetched with refresh true; the popup's onLoadComments asks for
                // more with false.
                mPresenter.loadComments(item.getId(), 0, true);
            }

            @Override
            public void onImageClick(View sharedView, int position, List<String> data) {
                PlusImageActivity.startPreview(getActivity(), sharedView, position, data);
            }
        });

        // Loading more appends a page, with refresh false; a pull refresh replaces the list, with
        // refresh true.
        refreshFollow.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                mPresenter.loadDynamics(false,true);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                mPresenter.loadDynamics(true,true);
            }
        });
        refreshFollow.setReloadListener(new BaseSmartRefreshLayout.ReloadListener() {
            @Override
            public void onReload() {
                mPresenter.loadDynamics(true,true);
            }
        });
        // Runs last, after the adapter and listeners are set, so the first page loads into a ready
        // list.
        loadIfVisible();
    }

    /**
     * The popup is created once, but its callback is replaced on every call, so a submit always
     * uses the ids of the most recent dynamic. Input and hint are cleared before showing so text
     * typed for another dynamic is not carried over.
     */
    private void showCommentDialog(String nickName,int moment_id,int comment_id,int position,int follow_position) {
        if (sendCommentView == null) {
            sendCommentPopup = new SendCommentPopup(getContext());
            sendCommentView = new XPopup.Builder(getContext()).autoOpenSoftInput(true).asCustom(sendCommentPopup);
        }
        sendCommentPopup.setCallBack(new SendCommentPopup.CommentCallback() {
            @Override
            public void onTextChanged(String words) {

            }

            @Override
            public void onSubmit(String content,List<String> commentImages) {
                // In submitComment's slots, comment_id and position come from the caller (both 0
                // from onCommentClick) and follow_position becomes followPosition; child is false,
                // so the result updates the list row.
                submitComment(content,commentImages,moment_id,nickName,comment_id,position,follow_position,false);
            }

            @Override
            public void onImageRemoved(int view) {

            }
        });
        sendCommentPopup.clearInput();
        sendCommentPopup.setHintText("");
        sendCommentView.show();
    }


    /**
     * With images, the files are uploaded first and the comment is sent only if every upload
     * succeeds. Without images, it is sent at once with an empty list. commentImages must not be
     * null, because size() is called on it.
     */
    private void submitComment(String content,List<String> commentImages,int moment_id,String nickName,int comment_id,int position,int followPosition,boolean child) {
        if (commentImages.size()>0){
            // The dialog shows only if the pager is null or on page 0; on the upload-failure path
            // it is hidden again here.
            showLoading();
            UploadOSSHelper ossHelper=new UploadOSSHelper(getActivity(),AppDataStore.getInstance().getUser().getId());
            ossHelper.uploadFiles(commentImages, new UploadOSSHelper.UploadListener() {
                @Override
                public void onUploadComplete(Map<String, Object> eachResult, List<String> failedFiles, List<String> uploadedKeys) {
                    // Here files failed: the uploads that already exist are deleted and nothing
                    // is sent.
                    if (failedFiles.size()>0){
                        hideLoading();
                        mPresenter.deleteComments(uploadedKeys);
                        ToastUtils.showShort("图片上传失败，请稍后再试");
                    }else {
                        ArrayList<String> newPics=new ArrayList<>();
                        // Walks the local paths in their original order, so uploaded results keep
                        // the user's image order. Example: [a, b] with results {a→x, b→y} gives
                        // [x, y]; a path with no entry in eachResult is skipped.
                        for (int i = 0; i < commentImages.size(); i++) {
                            if (eachResult.containsKey(commentImages.get(i)))
                                newPics.add((String) eachResult.get(commentImages.get(i)));
                        }
                        mPresenter.sendComment(moment_id,nickName,comment_id,position,content,followPosition,child,newPics);
                    }
                }
            });
        }else mPresenter.sendComment(moment_id,nickName,comment_id,position,content,followPosition,child, new ArrayList<>());

    }



    /**
     * A refresh replaces the list and clears the forced-refresh flag; a page load appends to it.
     */
    @Override
    public void onDataLoaded(boolean refresh, List<DynamicItemBean> data) {
        if (refresh){
            loading=false;
            refreshFollow.setData(data);}
        else refreshFollow.addData(data);
    }

    @Override
    public void addCommentResult(boolean isChild, String nickName, int commentItemId, int position,SendCommentResponse comment,List<String> commentImages) {
        if (isChild) {
            commentDetailPopup.onCommentSent(nickName, commentItemId, position,comment,commentImages);
        }else {
            DynamicItemBean dynamicItemBean = adapter.getData().get(position);
            // Builds the new comment locally from the server response and the current user's
            // profile, so the row updates without reloading the feed.
            CommentItemBean2 commentItemBean = new CommentItemBean2();
            commentItemBean.setId(comment.getId());
            commentItemBean.setTo_user_nickname(nickName);
            commentItemBean.setMoment_id(comment.getMoment_id());
            commentItemBean.setComment_id(comment.getComment_id());
            commentItemBean.setFrom_user_avatar(AppDataStore.getInstance().getUser().getAvatar());
            commentItemBean.setContent(comment.getContent());
            commentItemBean.setFrom_uid(AppDataStore.getInstance().getUser().getId());
            commentItemBean.setFrom_user_nickname(AppDataStore.getInstance().getUser().getNickname());

            commentItemBean.setUpdate_time(comment.getUpdate_time());
            commentItemBean.setFrom_vip(AppDataStore.getInstance().getUser().getValid_vip());
            commentItemBean.setComment_resource(commentImages);


            List<CommentItemBean2> data = dynamicItemBean.getNewest_comment();
            // Dynamics with no comments yet may have a null newest_comment; a new list is created
            // and attached so the add that follows succeeds.
            if (data == null) {
                data = new ArrayList<>();
                dynamicItemBean.setNewest_comment(data);
            }
            data.add(commentItemBean);

            dynamicItemBean.setComment_num(dynamicItemBean.getComment_num() + 1);//更新评论数量
            adapter.notifyItemChanged(position);
            // Only the send popup is dismissed; for child comments the detail popup handles its
            // own state in onCommentSent.
            if (sendCommentView != null)
                sendCommentView.dismiss();
        }
    }

    @Override
    public void onLiked(int position) {
        try {
            DynamicItemBean item = adapter.getData().get(position);
            item.setLike_status(1);
            item.setLike_num(item.getLike_num() + 1);
            adapter.notifyItemChanged(position);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Shared by both menu listeners in onCommentButtonClick so they can dismiss the menu they
     * belong to.
     */
    BasePopupView menuView;

    @Override
    public void removeDynamic(int position) {
        try {
            // The item is removed first so that getItemCount() already reflects the smaller list.
            // Example: with 10 items, removing index 3 leaves 9, and rows 3 to 8 (6 items) are
            // rebound to their new positions.
            adapter.getData().remove(position);
            adapter.notifyItemRemoved(position);
            adapter.notifyItemRangeChanged(position, adapter.getItemCount() - position);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void showNetworkError() {
        refreshFollow.setNetworkError();
    }


    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }
    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void showChildComments(CommentItemBean2.Childbean dynamicCommentReplies, boolean clickMore,
                                  int position, ChildCommentAddMoreListener listener) {
        // Null replies are ignored, so a failed load never reaches the popup.
        if (dynamicCommentReplies==null) return;
        commentDetailPopup.showChildComments(dynamicCommentReplies, clickMore, position, listener);
    }

    /**
     * Pushes the chosen images into whichever comment popups already exist.
     */
    public void setCommentImages(List<String> commentImage) {
        if (commentDetailPopup!=null) commentDetailPopup.setCommentImage(commentImage);
        if (sendCommentPopup!=null)sendCommentPopup.setImage(commentImage);
    }
    @Subscriber(tag = "delete_image")
    public void delImage(int position){
        try {
            if (commentDetailPopup!=null)
                commentDetailPopup.removeImage(position);
            sendCommentPopup.removeImage(position);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    public void reloadDynamics() {
        mPresenter.loadDynamics(true,true);
    }


    @Subscriber(tag = "refresh_dynamic")
    public void refreshDynamic(boolean refresh) {
        reloadDynamics();
    }

    @Subscriber(tag = "refresh_follow_dynamic")
    public void refresh(boolean refresh) {
        mPresenter.loadDynamics(true,false);
    }

    public void updateDynamic(int position,DynamicItemBean item){
        // Copies fields into the existing object instead of replacing it, so the list keeps the
        // same instance, and the row is then rebound.
        adapter.getData().get(position).copy(item);
        adapter.notifyItemChanged(position);
    }
    @Subscriber(tag = "dynamic_delete_refresh")
    public void deleteDynamic(int id){
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i).getId()==id){
                adapter.getData().remove(i);
                adapter.notifyItemRemoved(i);
                adapter.notifyItemRangeChanged(i, adapter.getItemCount() - i);
                return;
            }
        }
    }

    @Override
    public void showCommentList(CommentListResponse data, boolean load) {
        // A null response is ignored; the load flag is passed through so the popup can tell an
        // append from a replacement.
        if (data==null) return;
        commentDetailPopup.showCommentList(load,data);
    }

    @Override
    public void deleteChildComment(int moment_id, int comment_id, ChildCommentDeleteListener commentDeleteListener) {
      if (commentDetailPopup!=null) commentDetailPopup.deleteChildComment(moment_id,comment_id,commentDeleteListener);
    }

    @Override
    public void showLoading() {
        int index = 0;
        try {
            index = viewPager.getCurrentItem();
        }catch (Exception e){
            e.printStackTrace();
        }
        if (loadingDialog != null && !loadingDialog.isShowing()&&index==0)
            loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
    }

    @Override
    public void onLoadStart() {

    }

    @Override
    public void onLoadFinish() {

    }
    @Override
    public void setData(@Nullable Object data) {

    }

    public void forceRefresh() {
        // Setting loading first stops loadIfVisible from starting a second load until onDataLoaded
        // receives this refresh; the list is scrolled to the top before reloading.
        try {
            loading=true;
            refreshFollow.scrollToPosition(0);
            mPresenter.loadDynamics(true,true);
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    /**
     * Passed to DynamicDetailActivity.start along with the item and its position.
     */
    public static final String FRAGMENT_TAG="followDynamicFragment";
    /**
     * Loads only while page 0 is current (or no pager is set) and no forced refresh is pending. The
     * second argument is true only when the list is empty.
     */
    public void loadIfVisible() {
        try {
            if ((viewPager == null || viewPager.getCurrentItem()==0)&&!loading)
                mPresenter.loadDynamics(true,adapter.getData().size()<=0);
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adapter != null) {
            adapter.release();
            adapter = null;
        }
        EventBus.getDefault().unregister(this);
    }
}
