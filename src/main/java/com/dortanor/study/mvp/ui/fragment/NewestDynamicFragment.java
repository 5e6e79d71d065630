/*
 * Shows a paged list of moments in a BaseSmartRefreshLayout backed by DynamicAdapter3, and serves
 * as the view side of NewestDynamicContract. User actions from the adapter and the popups go to
 * mPresenter, and the presenter's on* callbacks patch the adapter's data in place instead of
 * reloading the list. Top-level comments go through a SendCommentPopup and replies through a
 * CommentDetailPopup; both reach submitComment, which uploads any images before sending. EventBus
 * subscriptions are registered in initData and unregistered in onDestroy, and they let other
 * screens delete moments, remove picked images or force a refresh.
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
import com.dortanor.study.core.di.FragmentComponent;
import com.dortanor.study.module.contract.NewestDynamicContract;
import com.dortanor.study.mvp.model.entity.CommentItemBean2;
import com.dortanor.study.mvp.model.entity.DynamicItemBean;
import com.dortanor.study.mvp.model.entity.response.CommentListResponse;
import com.dortanor.study.mvp.model.entity.response.SendCommentResponse;
import com.dortanor.study.mvp.presenter.NewestDynamicPresenter;
import com.dortanor.study.mvp.ui.activity.DynamicDetailActivity;
import com.dortanor.study.mvp.ui.activity.PersonalHomeActivity;
import com.dortanor.study.mvp.ui.adapter.DynamicAdapter3;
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

/**
 * 动态 最新
 *
 */
public class NewestDynamicFragment extends BaseFragment<NewestDynamicPresenter> implements NewestDynamicContract.NewestDynamicView {

    public final static String TAG = "NewestDynamicFragment";
    /**
     * Filled from R.id.refresh_newest by NewestDynamicFragment_ViewBinding and set back to null by
     * its unbind.
     */
    @BindView(R.id.refresh_newest)
    BaseSmartRefreshLayout refreshNewest;

    /**
     * Rebuilt on every onRewardClick; the menu listeners dismiss whatever popup this field holds
     * at that moment.
     */
    BasePopupView menuPopup;
    private DynamicAdapter3 adapter;
    /**
     * Set by scrollToTopAndRefresh and cleared when a refresh result reaches onDataLoaded; while
     * it is true, lazyLoad starts no load of its own.
     */
    private boolean refreshFromTop=false;

    /**
     * Created lazily with sendCommentContainer in showSendCommentPopup, then reused for later
     * comments.
     */
    SendCommentPopup sendCommentPopup;
    /**
     * Set only by the one-argument constructor; after newInstance it stays null, so each
     * getCurrentItem call here throws a NullPointerException that its surrounding try/catch
     * handles.
     */
    ViewPager viewPager;

    /**
     * Replaced on each onCommentListClick, so presenter callbacks about comment lists and child
     * comments reach the most recently opened popup.
     */
    CommentDetailPopup commentDetailPopup;
    BasePopupView commentDetailContainer;
    BasePopupView sendCommentContainer;

    public NewestDynamicFragment(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    public NewestDynamicFragment() {
    }

    public static NewestDynamicFragment newInstance() {
        NewestDynamicFragment fragment = new NewestDynamicFragment();
        return fragment;
    }

    /**
     * The callback is replaced on every call so that onSubmit captures this moment's id and
     * adapter position; the popup and its container are kept across calls.
     */
    private void showSendCommentPopup(String nickname, int momentId, int commentId, int replyId, int position) {
        if (sendCommentContainer == null) {
            sendCommentPopup = new SendCommentPopup(getContext());
            sendCommentContainer = new XPopup.Builder(getContext()).autoOpenSoftInput(true).asCustom(sendCommentPopup);
        }
        sendCommentPopup.setCallBack(new SendCommentPopup.CommentCallback() {
            @Override
            public void onSubmit(String content, List<String> images) {
                submitComment(content, images, momentId, nickname, commentId, replyId, position, false);
            }

            @Override
            public void onImageRemoved(int index) {

            }

            @Override
            public void onTextChanged(String text) {

            }

        });
        // Input is cleared and the hint emptied so that text typed for an earlier moment does not
        // carry over.
        sendCommentPopup.clearInput();
        sendCommentPopup.setHintText("");
        sendCommentContainer.show();
    }

    /**
     * images must be non-null because its size is read; with no images the comment is sent at
     * once, otherwise only after every upload finishes.
     */
    private void submitComment(String content, List<String> images, int momentId, String nickname, int commentId, int replyId, int position, boolean isChild) {
        if (images.size() > 0) {
            showLoading();
            // Uploads are made under the current user's id, and the listener fires once for the
            // whole batch.
            new UploadOSSHelper(getActivity(), AppDataStore.getInstance().getUser().getId()).uploadFiles(images, new UploadOSSHelper.UploadListener() {
                @Override
                public void onUploadComplete(Map<String, Object> urlMap, List<String> failedFiles, List<String> uploadedKeys) {
                    // 部分图片上传失败时不发送评论
                    if (failedFiles.size() > 0) {
                        // Loading is hidden here because sendComment, which would normally end the
                        // loading state, is not reached; the keys that did upload are passed to
                        // the presenter.
                        hideLoading();
                        mPresenter.uploadCommentImages(uploadedKeys);
                        ToastUtils.showShort("图片上传失败，请稍后再试");
                    } else {
                        // URLs are gathered in the order of the local paths, not the map's order;
                        // for example images [a, b] with urlMap {b: u2, a: u1} give [u1, u2], and
                        // a path with no map entry is skipped.
                        ArrayList<String> urlList = new ArrayList<>();
                        for (int i = 0; i < images.size(); i++) {
                            if (urlMap.containsKey(images.get(i))) {
                                urlList.add((String) urlMap.get(images.get(i)));
                            }
                        }
                        mPresenter.sendComment(momentId, nickname, commentId, replyId, content, position, isChild, urlList);
                    }
                }
            });

        } else {
            // No loading dialog is shown on this path, and an empty list stands for "no images".
            mPresenter.sendComment(momentId, nickname, commentId, replyId, content, position, isChild, new ArrayList<String>());
        }
    }

    /**
     * Every row by this author is updated, since one user can have several moments in the list;
     * the exception guard covers an adapter that has not been set up yet.
     */
    @Override
    public void onAttentionChanged(int uid, int status) {
        try{
            for (int j = 0; j < adapter.getData().size(); j++) {
                DynamicItemBean b = adapter.getData().get(j);
                if (b.getUid() == uid) {
                    b.setAttention_info(status);
                }
            }
            adapter.notifyDataSetChanged();
        }catch (Exception e){
            e.printStackTrace();
        }
        // Posts false, which this fragment's own refresh subscriber ignores, so only other
        // subscribers react.
        EventBus.getDefault().post(false, "refresh_follow_dynamic");

    }

    /**
     * currentTab defaults to 1, so when viewPager is missing the dialog still shows; with a
     * ViewPager it shows only while tab index 1 is selected.
     */
    @Override
    public void showLoading() {
        int currentTab=1;
        try{
            currentTab= viewPager.getCurrentItem();
        }catch (Exception e){
            e.printStackTrace();
        }
        if (loadingDialog != null && !loadingDialog.isShowing() && currentTab==1) {
            loadingDialog.show();
        }
    }

    /**
     * Replies are handed to the detail popup; a top-level comment is built locally from the
     * response plus the current user's profile and appended to the row without a reload. position
     * is the adapter index captured when the popup opened, so it must still point at the same
     * moment.
     */
    @Override
    public void onCommentSent(boolean isChildComment, String name, int commentId, int position, SendCommentResponse data, List<String> images) {
        if(isChildComment){
            commentDetailPopup.onCommentSent(name, commentId, position, data, images);
            return;
        }

        DynamicItemBean dynamicItem = adapter.getData().get(position);
        CommentItemBean2 commentItemBean = new CommentItemBean2();
        commentItemBean.setId(data.getId());
        commentItemBean.setTo_user_nickname(name);
        commentItemBean.setMoment_id(data.getMoment_id());
        commentItemBean.setComment_id(data.getComment_id());
        commentItemBean.setFrom_user_avatar(AppDataStore.getInstance().getUser().getAvatar());
        commentItemBean.setContent(data.getContent());
        commentItemBean.setFrom_uid(AppDataStore.getInstance().getUser().getId());
        commentItemBean.setFrom_user_nickname(AppDataStore.getInstance().getUser().getNickname());
        commentItemBean.setUpdate_time(data.getUpdate_time());
        commentItemBean.setFrom_vip(AppDataStore.getInstance().getUser().getValid_vip());
        commentItemBean.setComment_resource(images);

        List<CommentItemBean2> comments = dynamicItem.getNewest_comment();
        // A missing list is created and stored back on the item so that this append and later ones
        // land in the same list.
        if (comments == null) {
            comments = new ArrayList<>();
            dynamicItem.setNewest_comment(comments);
        }
        comments.add(commentItemBean);
        dynamicItem.setComment_num(dynamicItem.getComment_num() + 1);
        adapter.notifyItemChanged(position);

        // The input popup closes only here, after the comment has been added to the row.
        if (sendCommentContainer != null) {
            sendCommentContainer.dismiss();
        }

    }

    @Override
    public void onDataLoaded(boolean isRefresh, List<DynamicItemBean> list) {
        // A refresh replaces the list and ends the scroll-to-top state; any other result is
        // appended as the next page.
        if (isRefresh) {
            refreshFromTop=false;
            refreshNewest.setData(list);
        } else {
            refreshNewest.addData(list);
        }
    }

    @Override
    public void onNetworkError() {
        refreshNewest.setNetworkError();
    }

    @Override
    public void onChildCommentsLoaded(CommentItemBean2.Childbean childBean, boolean isRefresh, int position, ChildCommentAddMoreListener listener) {
        // A null result leaves the popup as it is.
        if (childBean == null) {
            return;
        }
        commentDetailPopup.showChildComments(childBean, isRefresh, position, listener);
    }


    /**
     * 删除动态图片
     */
    @Subscriber(tag = "delete_image")
    public void delImage(int imagePosition) {
        try {
            if (commentDetailPopup != null) {
                commentDetailPopup.removeImage(imagePosition);
            }
            sendCommentPopup.removeImage(imagePosition);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Scans for the first moment with this id and removes only that one; notifyItemRangeChanged
     * rebinds the rows after it so that their stored positions shift down by one.
     */
    @Subscriber(tag = "dynamic_delete_refresh")
    public void deleteDynamic(int momentId) {
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i).getId() == momentId) {
                adapter.getData().remove(i);
                adapter.notifyItemRemoved(i);
                adapter.notifyItemRangeChanged(i, adapter.getItemCount() - i);
                break;
            }
        }
    }




    @Override
    public void onCommentListLoaded(CommentListResponse response, boolean isRefresh) {
        // A null response is ignored, so the popup keeps what it already shows.
        if(response==null){
            return;
        }

        commentDetailPopup.showCommentList(isRefresh, response);
    }

    @Override
    public void onChildCommentDeleted(int commentId, int childCommentId, ChildCommentDeleteListener listener) {
        // Skipped when no detail popup has been opened yet.
        if (commentDetailPopup != null) {
            commentDetailPopup.deleteChildComment(commentId, childCommentId, listener);
        }
    }


    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the FragmentComponent on top of the app component and injects this fragment's
        // dependencies.
        FragmentComponent.builder()
                .appComponent(appComponent)
                .fragment(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated with attachToRoot set to false; attaching the view is left to the
        // fragment framework.
        return inflater.inflate(R.layout.fragment_newestdynamic, container, false);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    /**
     * Applies the like locally by setting the status to 1 and adding one to the count; a position
     * that is no longer valid only logs the exception.
     */
    @Override
    public void onLikeSuccess(int position) {
        try{
            DynamicItemBean item = adapter.getData().get(position);
            item.setLike_status(1);
            item.setLike_num(item.getLike_num() + 1);
            adapter.notifyItemChanged(position);
        }catch(Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Removes the row at the presenter-reported position and rebinds the rows after it so that
     * their positions stay correct.
     */
    @Override
    public void onDynamicDeleted(int position) {
        try{
            adapter.getData().remove(position);
            adapter.notifyItemRemoved(position);
            adapter.notifyItemRangeChanged(position, adapter.getItemCount() - position);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * 更新动态数据
     */
    public void updateDynamic(int position, DynamicItemBean item) {
        DynamicItemBean itemBean = adapter.getData().get(position);
        itemBean.copy(item);
        adapter.notifyItemChanged(position);

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Order matters: the subscriber is registered first, and setHasStableIds is called before
        // the adapter is attached, because RecyclerView rejects that call once the adapter has
        // observers.
        EventBus.getDefault().register(this);
        adapter = new DynamicAdapter3(getActivity());
        adapter.setHasStableIds(true);
        refreshNewest.setAdapter(adapter);
        adapter.setListener(new DynamicAdapter3.DynamicActionListener() {
            @Override
            public void onCommentClick(DynamicItemBean bean, int index) {
                // Passing 0 for both commentId and replyId marks a comment on the moment itself
                // rather than a reply.
                showSendCommentPopup(bean.getNickname(), bean.getId(), 0, 0, index);
            }

            @Override
            public void onLikeClick(int momentId, int index) {
                mPresenter.praiseDynamic(momentId, index);
            }

            @Override
            public void onAvatarClick(int userId) {
                Intent intent = new Intent(getActivity(), PersonalHomeActivity.class);
                intent.putExtra("userId", userId);
                startActivity(intent);
            }

            @Override
            public void onRewardClick(int momentId, int userId, int position) {
                try{
                    if (userId == AppDataStore.getInstance().getUser().getId()) {
                        menuPopup = new MenuPopup(getActivity(), "删除", momentId, new MenuPopup.MenuActionListener() {
                            @Override
                            public void onConfirm(int index) {
                                new XPopup.Builder(getActivity()).asCustom(new CommonNoticePopup(getActivity(), "是否删除动态？", "取消", "删除", new CommonNoticePopup.CommonNoticeListener() {
                                    @Override
                                    public void onConfirm() {
                                        mPresenter.praiseComment(position, index);
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                })).show();
                                // The menu is dismissed right after the confirmation popup opens,
                                // so only the confirmation stays on screen.
                                menuPopup.dismiss();
                            }

                            @Override
                            public void onCancel(int id) {

                            }
                        });
                    } else {
                        menuPopup = new MenuPopup(getActivity(), "举报", momentId, new MenuPopup.MenuActionListener() {
                            @Override
                            public void onConfirm(int index) {
                                mPresenter.hideDynamic(index);
                                menuPopup.dismiss();
                            }

                            @Override
                            public void onCancel(int id) {

                            }
                        });
                    }
                    new XPopup.Builder(getActivity()).asCustom(menuPopup).show();
                }catch (Exception e){
                    e.printStackTrace();
                }

            }

            @Override
            public void onItemClick3(int position, DynamicItemBean item) {
                // The literal tag tells the detail screen which list it was opened from.
                DynamicDetailActivity.start(getActivity(), item, position, "NewestDynamicFragment");
            }

            @Override
            public void onCommentListClick(int position, DynamicItemBean item) {
                // A new detail popup is created per click, so its listener captures this item. The
                // container is rebuilt when null or when isDismiss() returns true; otherwise it is reused.
                commentDetailPopup = new CommentDetailPopup(getContext(), position, item, new CommentDetailPopup.CommentDetailListener() {
                    public void onDismiss(int type) {

                    }

                    @Override
                    public void onLoadMoreChildComments(int commentId, int page, ChildCommentAddMoreListener adapter) {
                        mPresenter.loadChildComments(item.getId(), commentId, page, adapter);
                    }

                    @Override
                    public void onSendComment(String name, int commentId, int replyId, int position, String content, List<String> images) {
                        submitComment(content, images, item.getId(), name, commentId, replyId, position, true);
                    }


                    @Override
                    public void onRefresh() {
                        mPresenter.loadComments(item.getId(),0,true);
                    }

                    @Override
                    public void onDeleteChildComment(int commentId, int childCommentId, int position, ChildCommentDeleteListener listener) {
                        mPresenter.deleteChildComment(commentId, childCommentId, position, listener);
                    }

                    @Override
                    public void onDynamicChanged(int position, DynamicItemBean item) {
                        adapter.notifyItemChanged(position);
                    }

                    public void onRemoveDynamic(int momentId) {
                        mPresenter.removeDynamic(momentId);
                    }

                    @Override
                    public void onLoadComments() {
                        mPresenter.loadComments(item.getId(),0,false);
                    }
                });
                if (commentDetailContainer == null || commentDetailContainer.isDismiss()) {
                    commentDetailContainer = new XPopup.Builder(getContext()).moveUpToKeyboard(false).asCustom(commentDetailPopup).show();
                }else {
                    commentDetailContainer.show();
                }
                // Each opening requests the first page (page 0, refresh) even when the container
                // is reused.
                mPresenter.loadComments(item.getId(),0,true);

            }

            @Override
            public void onAttentionClick(int userId, boolean isAttend) {
                mPresenter.setAttention(userId, isAttend);
            }
        });

        // Pull-to-refresh reloads from the start and load-more asks for the next page; like every
        // explicit refresh here, the second argument is true.
        refreshNewest.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.loadDynamics(true, true);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mPresenter.loadDynamics(false, true);
            }
        });
        // Reload runs a full first-page load after setNetworkError has put the list into its error
        // state.
        refreshNewest.setReloadListener(new BaseSmartRefreshLayout.ReloadListener() {
            @Override
            public void onReload() {
                mPresenter.loadDynamics(true, true);
            }
        });
        // The first load happens only when tab 1 is showing; when viewPager is missing, the
        // exception path loads anyway.
        try{
            int currentTab= viewPager.getCurrentItem();
            if(currentTab==1){
                mPresenter.loadDynamics(true, true);
            }
        }catch (Exception e){
            e.printStackTrace();
            mPresenter.loadDynamics(true, true);
        }

    }

    @Override
    public void hideLoading() {
        // Safe to call when nothing is showing, because the dialog is dismissed only while
        // visible.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    /**
     * Releases the adapter and balances the EventBus registration made in initData; without the
     * unregister, events would keep reaching a destroyed fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (menuPopup != null) menuPopup = null;
        if (adapter != null) {
            adapter.release();
            adapter = null;
        }
        EventBus.getDefault().unregister(this);

    }

    @Override
    public void onFinish() {

    }

    /**
     * Loads only on tab 1 with no scroll-to-top refresh in flight; the second argument reflects an
     * empty list, so a list holding 5 moments gives loadDynamics(true, false) and an empty one
     * gives (true, true).
     */
    public void lazyLoad(){
        try{
            int currentTab= viewPager.getCurrentItem();
            if(currentTab==1 && !refreshFromTop){
                mPresenter.loadDynamics(true, adapter.getData().size()<1);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    // 刷新动态列表
    public void refreshDynamicList() {
        mPresenter.loadDynamics(true, true);
    }

    @Subscriber(tag = "refresh_follow_dynamic")
    public void refresh(boolean o) {
        // Only true triggers a reload, so the false posted by onAttentionChanged leaves this list
        // alone.
        if (o) {
            refreshDynamicList();
        }
    }

    /**
     * Reloads whatever value arrives.
     */
    @Subscriber(tag = "refresh_dynamic")
    public void refreshDynamic(boolean o) {
        refreshDynamicList();
    }

    @Override
    public void setData(@Nullable Object data) {
    }


    @Override
    public void closeView() {

    }
    /**
     * Forwards the picked images to whichever comment popups exist.
     */
    public void setCommentImages(List<String> commentImages) {
        if (commentDetailPopup != null) {
            commentDetailPopup.setCommentImage(commentImages);
        }
        if (sendCommentPopup != null) {
            sendCommentPopup.setImage(commentImages);
        }
    }
    public void scrollToTopAndRefresh() {
        try{
            // The flag is set before loading so that a lazyLoad call arriving meanwhile does not
            // start a second refresh; onDataLoaded clears it.
            refreshFromTop=true;
            refreshNewest.scrollToPosition(0);
            mPresenter.loadDynamics(true, true);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

}
