/*
 * Shows a paged feed of dynamic posts in a refresh layout and forwards user actions (comment,
 * like, follow, menu, open detail) to the presenter, which calls back through the view methods
 * here to update the adapter's list or the open popups. Many methods load only when the host
 * ViewPager is on page 2; without a ViewPager, getCurrentItem throws and the catch paths still
 * load or show. EventBus subscriptions are registered in initData and removed in onDestroy.
 * topRefresh is set by scrollToTopAndRefresh and cleared by a refreshing showDynamics, and blocks
 * loadDataIfVisible in between. currentDynamicId and commentDetailPopup are set when a comment
 * list is opened and used by later comment callbacks.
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
import com.dortanor.study.module.contract.IssueDynamicContract;
import com.dortanor.study.di.component.FragmentComponent;
import com.dortanor.study.mvp.model.entity.CommentItemBean2;
import com.dortanor.study.mvp.model.entity.DynamicItemBean;
import com.dortanor.study.mvp.model.entity.response.CommentListResponse;
import com.dortanor.study.mvp.model.entity.response.SendCommentResponse;
import com.dortanor.study.mvp.presenter.IssueDynamicPresenter;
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

public class IssueDynamicFragment extends BaseFragment<IssueDynamicPresenter> implements IssueDynamicContract.IssueDynamicView {
    @BindView(R.id.refresh_issue)
    BaseSmartRefreshLayout refreshIssue;
    /**
     * Host pager, used only to read the current page; it stays null when the no-argument
     * constructor or newInstance is used.
     */
    ViewPager viewPager;
    private DynamicAdapter3 adapter;
    /**
     * True from scrollToTopAndRefresh until a refreshing showDynamics arrives; while true,
     * loadDataIfVisible does not start another load.
     */
    private boolean topRefresh = false;
    BasePopupView menuPopup;
    public static final String TAG = "IssueDynamicFragment";
    CommentDetailPopup commentDetailPopup;
    BasePopupView commentDetailView;
    /**
     * Id of the dynamic whose comment list was opened last; onCommentDone reloads comments for
     * this id.
     */
    public int currentDynamicId;
    BasePopupView sendCommentView;
    SendCommentPopup sendCommentPopup;

    public IssueDynamicFragment(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    public IssueDynamicFragment() {
    }

    public static IssueDynamicFragment newInstance() {
        IssueDynamicFragment fragment = new IssueDynamicFragment();
        return fragment;
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    /**
     * commentId and parentId are 0 when called from onCommentClick. The popup and its XPopup
     * wrapper are built once and reused, but the callback is replaced on every call so onSubmit
     * uses this call's momentId and position.
     */
    private void showCommentInput(final String nickname, final int momentId, final int commentId, final int parentId, final int position) {
        if (sendCommentView == null) {
            sendCommentPopup = new SendCommentPopup(getContext());
            sendCommentView = new XPopup.Builder(getContext()).autoOpenSoftInput(true).asCustom(sendCommentPopup);
        }
        // isChild is always false on this path, so onCommentSent appends the new comment to the
        // feed item at position.
        sendCommentPopup.setCallBack(new SendCommentPopup.CommentCallback() {
            @Override
            public void onSubmit(String content, List<String> imagePaths) {
                submitComment(content, imagePaths, momentId, nickname, commentId, parentId, position, false);
            }

            @Override
            public void onTextChanged(String content) {

            }

            @Override
            public void onImageRemoved(int position) {

            }
        });
        // Input is cleared and the hint reset each time, so text typed for an earlier post does
        // not carry over to a reused popup.
        sendCommentPopup.clearInput();
        sendCommentPopup.setHintText("");
        sendCommentView.show();
    }

    /**
     * Sends a top-level or child comment, depending on isChild. With images, the comment is sent
     * only after the upload callback. If any upload fails, the finished files are deleted and
     * nothing is sent.
     */
    private void submitComment(String content, List<String> imagePaths, int momentId, String nickname, int commentId, int parentId, int position, boolean isChild) {
        // Images are uploaded first; the comment is sent with their uploaded paths
        if (imagePaths.size() > 0) {
            showLoadingDialog();
            new UploadOSSHelper(getActivity(), AppDataStore.getInstance().getUser().getId()).uploadFiles(imagePaths, new UploadOSSHelper.UploadListener() {
                @Override
                public void onUploadComplete(Map<String, Object> filesPathMap, List<String> errorList, List<String> finishList) {
                    if (errorList.size() > 0) {
                        hideLoadingDialog();
                        mPresenter.uploadImages(finishList);
                        ToastUtils.showShort("图片上传失败，请稍后再试");
                    } else {
                        // Paths are collected in the order of imagePaths, not map order, and a
                        // local path missing from the map is skipped; for three images with only
                        // the second absent, two URLs are sent, first then third.
                        ArrayList<String> resourcePaths = new ArrayList<>();
                        for (int i = 0; i < imagePaths.size(); i++) {
                            if (filesPathMap.containsKey(imagePaths.get(i))) {
                                resourcePaths.add((String) filesPathMap.get(imagePaths.get(i)));
                            }
                        }
                        mPresenter.sendComment(momentId, nickname, commentId, parentId, content, position, isChild, resourcePaths);
                    }
                }
            });
        } else {
            // Without images the comment is sent at once with an empty resource list and no
            // loading dialog is shown.
            mPresenter.sendComment(momentId, nickname, commentId, parentId, content, position, isChild, new ArrayList<>());
        }
    }

    @Override
    public void updateAttentionInfo(int friendUid, int attentionInfo) {
        try {
            // Every item by that user is updated, since one author can have several posts in the
            // list; failures while walking the list are caught so the event below is still posted.
            for (int i = 0; i < adapter.getData().size(); i++) {
                DynamicItemBean bean = (DynamicItemBean) adapter.getData().get(i);
                if (bean.getUid() == friendUid) {
                    bean.setAttention_info(attentionInfo);
                }
            }
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Posts false, so this fragment's own refresh subscriber ignores it and does not reload
        // here.
        EventBus.getDefault().post(false, "refresh_follow_dynamic");
    }

    @Override
    public void showLoadingDialog() {
        // Starts at 2 so that, when viewPager is null and getCurrentItem throws, the dialog is
        // still shown as if this page were current.
        int currentPosition = 2;
        try {
            currentPosition = viewPager.getCurrentItem();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The dialog is shown only when this fragment's page (index 2) is current and the dialog
        // is not already up.
        if (loadingDialog != null && !loadingDialog.isShowing() && currentPosition == 2) {
            loadingDialog.show();
        }
    }

    @Override
    public void onCommentSent(boolean isChild, String nickname, int clickParentPosition, int clickChildPosition, SendCommentResponse response, List<String> imageUrlList) {
        if (isChild)//回复子评论
        {
            // Child replies go to the comment detail popup, which exists only after
            // onCommentListClick has created it.
            commentDetailPopup.onCommentSent(nickname, clickParentPosition, clickChildPosition, response, imageUrlList);
        } else {
            // clickParentPosition indexes the adapter's list, so it must still match the item the
            // comment was written for.
            DynamicItemBean itemBean = (DynamicItemBean) adapter.getData().get(clickParentPosition);
            CommentItemBean2 commentItemBean = new CommentItemBean2();
            commentItemBean.setId(response.getId());
            commentItemBean.setTo_user_nickname(nickname);
            commentItemBean.setMoment_id(response.getMoment_id());
            commentItemBean.setComment_id(response.getComment_id());
            commentItemBean.setFrom_user_avatar(AppDataStore.getInstance().getUser().getAvatar());
            commentItemBean.setContent(response.getContent());
            commentItemBean.setFrom_uid(AppDataStore.getInstance().getUser().getId());
            commentItemBean.setFrom_user_nickname(AppDataStore.getInstance().getUser().getNickname());
            commentItemBean.setUpdate_time(response.getUpdate_time());
            commentItemBean.setFrom_vip(AppDataStore.getInstance().getUser().getValid_vip());
            commentItemBean.setComment_resource(imageUrlList);
            // The list is created and stored on the bean when missing, so the first comment on a
            // post is not lost.
            List<CommentItemBean2> children = itemBean.getNewest_comment();
            if (children == null) {
                children = new ArrayList<>();
                itemBean.setNewest_comment(children);
            }
            children.add(commentItemBean);
            // Adds one to the count and rebinds only that row, so a post showing 4 comments shows
            // 5 without reloading the feed.
            itemBean.setComment_num(itemBean.getComment_num() + 1);
            adapter.notifyItemChanged(clickParentPosition);
            if (sendCommentView != null) {
                sendCommentView.dismiss();
            }
        }
    }

    @Override
    public void onCommentDone() {
        // Reloads the open comment list, then the whole feed, then tells the popup to redraw;
        // commentDetailPopup must already exist.
        mPresenter.loadComments(currentDynamicId, 0, true);
        refreshData();
        commentDetailPopup.notifyCommentChanged();
    }

    @Override
    public void showDynamics(boolean isRefresh, List<DynamicItemBean> list) {
        if (isRefresh) {
            // A refreshing result ends a scroll-to-top refresh, so loadDataIfVisible can load
            // again.
            topRefresh = false;
            refreshIssue.setData(list);
        } else {
            refreshIssue.addData(list);
        }
    }

    @Override
    public void showNetworkError() {
        refreshIssue.setNetworkError();
    }

    @Override
    public void onNoMoreData() {

    }

    @Override
    public void showChildComments(CommentItemBean2.Childbean bean, boolean isRefresh, int parentCommentPosition, ChildCommentAddMoreListener listener) {
        // A null bean is dropped without touching the popup.
        if (bean == null) {
            return;
        }
        commentDetailPopup.showChildComments(bean, isRefresh, parentCommentPosition, listener);
    }

    @Override
    public void onEmpty() {

    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_issuedynamic, container, false);
    }

    @Subscriber(tag = "delete_image")
    public void delImage(int position) {
        try {
            // commentDetailPopup is checked for null; sendCommentPopup exists only after
            // showCommentInput has run, and any exception here is caught and printed.
            if (commentDetailPopup != null) {
                commentDetailPopup.removeImage(position);
            }
            sendCommentPopup.removeImage(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void removeItem(int position) {
        try {
            // After removal, rows from position onward are rebound so their stored positions shift
            // down; with 10 items and position 3, the count becomes 9 and 6 rows starting at 3 are
            // rebound.
            adapter.getData().remove(position);
            adapter.notifyItemRemoved(position);
            adapter.notifyItemRangeChanged(position, adapter.getItemCount() - position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscriber(tag = "dynamic_delete_refresh")
    public void deleteDynamic(int dynamicId) {
        // Removes only the first item whose id matches; the loop stops there, so the index shift
        // caused by removal does not matter.
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (((DynamicItemBean) adapter.getData().get(i)).getId() == dynamicId) {
                adapter.getData().remove(i);
                adapter.notifyItemRemoved(i);
                adapter.notifyItemRangeChanged(i, adapter.getItemCount() - i);
                break;
            }
        }
    }

    @Override
    public void showCommentList(CommentListResponse response, boolean isRefresh) {
        // A null response is ignored so the popup keeps its current list.
        if (response == null) {
            return;
        }
        commentDetailPopup.showCommentList(isRefresh, response);
    }

    @Override
    public void removeChildComment(int childPosition, int parentPosition, ChildCommentDeleteListener listener) {
        if (commentDetailPopup != null) {
            commentDetailPopup.deleteChildComment(childPosition, parentPosition, listener);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The popup reference is dropped and the adapter released and cleared before unregistering
        // from EventBus, undoing what initData registered.
        if (menuPopup != null) {
            menuPopup = null;
        }
        if (adapter != null) {
            adapter.release();
            adapter = null;
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        FragmentComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Null messages or intents fail fast here instead of inside the ArmsUtils calls.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void startIntent(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void onLikeSuccess(int clickPosition) {
        try {
            // Marks the item liked and adds one to its like count locally, then rebinds that one
            // row; a bad position is caught and printed.
            DynamicItemBean bItemBean = (DynamicItemBean) adapter.getData().get(clickPosition);
            bItemBean.setLike_status(1);
            bItemBean.setLike_num(bItemBean.getLike_num() + 1);
            adapter.notifyItemChanged(clickPosition);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Registration must come before the feed loads so EventBus refresh and delete events reach
        // this fragment; it is paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
        adapter = new DynamicAdapter3(getActivity());
        // Stable ids let the list keep item views across notifyItemChanged calls on the same row.
        adapter.setHasStableIds(true);
        adapter.setAwardEnabled(true);
        refreshIssue.setAdapter(adapter);
        adapter.setListener(new DynamicAdapter3.DynamicActionListener() {
            @Override
            public void onCommentClick(final DynamicItemBean dynamicItemBean, final int clickPosition) {
                showCommentInput(dynamicItemBean.getNickname(), dynamicItemBean.getId(), 0, 0, clickPosition);
            }

            @Override
            public void onLikeClick(int dynamicId, final int clickPosition) {
                mPresenter.likeComment(dynamicId, clickPosition);
            }

            @Override
            public void onAvatarClick(int uid) {
                Intent intent = new Intent(getActivity(), PersonalHomeActivity.class);
                intent.putExtra("userId", uid);
                IssueDynamicFragment.this.startActivity(intent);
            }

            @Override
            public void onRewardClick(int clickPosition, int uid, int dynamicId) {
                try {
                    // The menu label depends on whether the post's author id equals the logged-in
                    // user's id: delete for the user's own posts, report otherwise.
                    if (uid == AppDataStore.getInstance().getUser().getId()) {
                        menuPopup = new MenuPopup(getActivity(), "删除", clickPosition, new MenuPopup.MenuActionListener() {
                            @Override
                            public void onCancel(int position) {

                            }

                            @Override
                            public void onConfirm(int position) {
                                // Deleting asks for confirmation first; the menu is dismissed
                                // right after the confirm dialog opens, and the delete request is
                                // sent only on its confirm.
                                new XPopup.Builder(getActivity()).asCustom(new CommonNoticePopup(getActivity(), "是否删除动态？", "取消", "删除", new CommonNoticePopup.CommonNoticeListener() {
                                    @Override
                                    public void onConfirm() {
                                        mPresenter.deleteComment(dynamicId, position);
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                })).show();
                                menuPopup.dismiss();
                            }
                        });
                    } else {
                        menuPopup = new MenuPopup(getActivity(), "举报", clickPosition, new MenuPopup.MenuActionListener() {
                            @Override
                            public void onCancel(int position) {
                            }

                            @Override
                            public void onConfirm(int position) {
                                mPresenter.likeDynamic(position);
                                menuPopup.dismiss();
                            }
                        });
                    }
                    new XPopup.Builder(getActivity()).asCustom(menuPopup).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onItemClick3(int position, DynamicItemBean dynamicItemBean) {
                DynamicDetailActivity.start(getActivity(), dynamicItemBean, position, TAG);
            }

            @Override
            public void onCommentListClick(int position, DynamicItemBean dynamicItemBean) {
                // Stored so onCommentDone can reload this dynamic's comments later.
                currentDynamicId = dynamicItemBean.getId();
                // A new CommentDetailPopup is built for every open, so fields such as
                // commentDetailPopup always point at the post opened last.
                commentDetailPopup = new CommentDetailPopup(getContext(), position, dynamicItemBean, new CommentDetailPopup.CommentDetailListener() {
                    public void onDeleteComment(int commentId) {
                        mPresenter.deleteDynamic(commentId);
                    }

                    @Override
                    public void onLoadComments() {
                        mPresenter.loadComments(dynamicItemBean.getId(), 0, false);
                    }

                    @Override
                    public void onDeleteChildComment(int commentId, int dynamicId, int clickPosition, ChildCommentDeleteListener listener) {
                        mPresenter.deleteChildComment(commentId, dynamicId, clickPosition, listener);
                    }

                    @Override
                    public void onDynamicChanged(int position, DynamicItemBean dynamicItemBean) {
                        // Rebinds only the feed row for the post whose data the popup changed.
                        adapter.notifyItemChanged(position);
                    }

                    public void onLikeComment(int linkId) {
                        mPresenter.cancelLikeDynamic(linkId);
                    }


                    @Override
                    public void onLoadMoreChildComments(int commentId, int offset, ChildCommentAddMoreListener listener) {
                        // Child comments are paged by offset under the dynamic captured when this
                        // popup was opened.
                        mPresenter.loadChildComments(dynamicItemBean.getId(), commentId, offset, listener);
                    }

                    @Override
                    public void onSendComment(String nickname, int momentId, int commentId, int parentId, String content, List<String> images) {
                        submitComment(content, images, dynamicItemBean.getId(), nickname, momentId, commentId, parentId, true);
                    }

                    @Override
                    public void onRefresh() {
                        mPresenter.loadComments(dynamicItemBean.getId(), 0, true);
                    }
                });
                // If commentDetailView exists and isDismiss() returns false, that view is shown again.
                // Otherwise a new view is built around the popup just created.
                if (commentDetailView != null && !commentDetailView.isDismiss()) {
                    commentDetailView.show();
                } else {
                    commentDetailView = new XPopup.Builder(getContext()).moveUpToKeyboard(false).asCustom(commentDetailPopup).show();
                }
                // Comments are requested right after the popup is shown, with the same arguments
                // as the popup's onRefresh.
                mPresenter.loadComments(dynamicItemBean.getId(), 0, true);
            }

            @Override
            public void onAttentionClick(int uid, boolean isAttention) {
                mPresenter.setAttention(uid, isAttention);
            }
        });
        refreshIssue.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh and reload after a network error both call loadDynamics(true,
                // true); loading more passes false as the first argument.
                mPresenter.loadDynamics(true, true);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mPresenter.loadDynamics(false, true);
            }
        });
        refreshIssue.setReloadListener(new BaseSmartRefreshLayout.ReloadListener() {
            @Override
            public void onReload() {
                mPresenter.loadDynamics(true, true);
            }
        });
        // The first load happens only when page 2 is current; if viewPager is null, getCurrentItem
        // throws and the catch block loads anyway, so a fragment built without a pager still fills
        // its list.
        try {
            int currentPosition = viewPager.getCurrentItem();
            if (currentPosition == 2) {
                mPresenter.loadDynamics(true, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mPresenter.loadDynamics(true, true);
        }
    }

    /**
     * Calls copy on the bean already held at position instead of replacing the list entry, then
     * rebinds that row; position must be within the adapter's list.
     */
    public void updateDynamic(int position, DynamicItemBean dynamicItemBean) {
        ((DynamicItemBean) adapter.getData().get(position)).copy(dynamicItemBean);
        adapter.notifyItemChanged(position);
    }

    /**
     * Used when this page may have become visible: loads only on page 2 and when no scroll-to-top
     * refresh is pending, passing true as the second argument only when the list is empty.
     */
    public void loadDataIfVisible() {
        try {
            int currentPosition = viewPager.getCurrentItem();
            if (currentPosition == 2 && !topRefresh) {
                boolean isEmpty = adapter.getData().size() < 1;
                mPresenter.loadDynamics(true, isEmpty);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reloads only on true; the false posted by updateAttentionInfo is ignored here.
     */
    @Subscriber(tag = "refresh_follow_dynamic")
    public void refresh(boolean refresh) {
        if (refresh) {
            refreshData();
        }
    }

    /**
     * Reloads whatever boolean is posted.
     */
    @Subscriber(tag = "refresh_dynamic")
    public void refreshDynamic(boolean refresh) {
        refreshData();
    }

    /**
     * Starts a refreshing load regardless of which pager page is current.
     */
    public void refreshData() {
        mPresenter.loadDynamics(true, true);
    }

    /**
     * Passes the chosen image URLs to whichever input popups have been created; popups not yet
     * built are skipped.
     */
    public void setCommentImages(List<String> imageUrlList) {
        if (commentDetailPopup != null) {
            commentDetailPopup.setCommentImage(imageUrlList);
        }
        if (sendCommentPopup != null) {
            sendCommentPopup.setImage(imageUrlList);
        }
    }

    @Override
    public void hideLoadingDialog() {
        // Dismisses without the page-2 check used by showLoadingDialog, so a dialog opened on this
        // page is always closed.
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    public void scrollToTopAndRefresh() {
        try {
            // The flag is set before the load starts, so loadDataIfVisible skips while this
            // refresh is in flight, until showDynamics clears it.
            topRefresh = true;
            refreshIssue.scrollToPosition(0);
            mPresenter.loadDynamics(true, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
