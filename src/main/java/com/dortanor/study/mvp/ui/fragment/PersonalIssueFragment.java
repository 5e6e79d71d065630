/*
 * Lists one user's published dynamics in a pull-to-refresh list that sits on page 1 of a
 * ViewPager, and opens a comment popup for any item. User actions go to mPresenter; the presenter
 * answers through view methods such as showIssueList, showCommentList, showChildComments,
 * onSendCommentSuccess and refreshComments. Those methods update dynamicAdapter or the newest
 * commentPopup. user and viewPager are set only by the two-argument constructor; try blocks catch
 * the exceptions thrown when either is null. EventBus subscribers let other screens remove a
 * comment image, remove a dynamic or force a reload.
 */
package com.dortanor.study.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.core.BasePopupView;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.dortanor.study.R;
import com.dortanor.study.app.AppDataStore;
import com.dortanor.study.module.contract.PersonalIssueContract;
import com.dortanor.study.di.component.DaggerPersonalIssueFragmentComponent;
import com.dortanor.study.mvp.model.entity.CommentItemBean2;
import com.dortanor.study.mvp.model.entity.DynamicItemBean;
import com.dortanor.study.mvp.model.entity.UserBean;
import com.dortanor.study.mvp.model.entity.response.CommentListResponse;
import com.dortanor.study.mvp.model.entity.response.SendCommentResponse;
import com.dortanor.study.mvp.presenter.PersonalIssuePresenter;
import com.dortanor.study.mvp.ui.activity.DynamicDetailActivity;
import com.dortanor.study.mvp.ui.adapter.DynamicAdapter;
import com.dortanor.study.mvp.ui.dialog.CommentDetailPopup;
import com.dortanor.study.mvp.ui.listener.ChildCommentAddMoreListener;
import com.dortanor.study.mvp.ui.listener.ChildCommentDeleteListener;
import com.dortanor.study.mvp.ui.utils.ToastUtils;
import com.dortanor.study.mvp.ui.utils.UploadOSSHelper;
import com.dortanor.study.mvp.ui.widget.BaseSmartRefreshLayout;
import com.dortanor.study.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class PersonalIssueFragment extends BaseFragment<PersonalIssuePresenter>
        implements PersonalIssueContract.PersonalIssueView {

    public final static String TAG = "PersonalIssueFragment";

    @BindView(R.id.refresh_issue)
    BaseSmartRefreshLayout refreshIssue;

    /**
     * Created in initData; onDestroy releases it and sets it to null.
     */
    private DynamicAdapter dynamicAdapter;

    /**
     * Profile owner whose id goes into every loadDynamics request.
     */
    private UserBean user;
    /**
     * Read only through getCurrentItem; index 1 is this page, and loads and the loading dialog
     * depend on it.
     */
    ViewPager viewPager;
    /**
     * XPopup wrapper that is reused while it is not dismissed.
     */
    BasePopupView popupView;
    /**
     * Replaced on each comment click; presenter callbacks always reach the most recently built
     * popup.
     */
    CommentDetailPopup commentPopup;

    /**
     * Dynamic whose comments were opened last; refreshComments reloads comments for this id.
     */
    private int currentDynamicId;

    /**
     * 是否已加载数据
     */
    private boolean dataLoaded = false;

    /**
     * Leaves user and viewPager null, so the loads guarded by try blocks print an exception and do
     * nothing.
     */
    public static PersonalIssueFragment newInstance() {
        return new PersonalIssueFragment();
    }

    @Override
    public void setupFragmentComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        // Builds the component with the app component and this view, and inject fills mPresenter,
        // which every callback below uses.
        DaggerPersonalIssueFragmentComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_personalissue, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Enables the @Subscriber methods; onDestroy unregisters them.
        EventBus.getDefault().register(this);

        dynamicAdapter = new DynamicAdapter(getActivity());
        // The refresh layout holds the adapter and later receives data through setData and
        // addData.
        refreshIssue.setAdapter(dynamicAdapter);

        dynamicAdapter.setShowComments(true);
        dynamicAdapter.setListener(new DynamicAdapter.DynamicItemListener() {
            @Override
            public void onCommentClick(DynamicItemBean dynamicItem, int index) {
                // Saved so refreshComments can reload this item's comments later.
                currentDynamicId = dynamicItem.getId();
                // Each listener callback captures dynamicItem, so loads and sends from this popup
                // target this dynamic's id.
                commentPopup = new CommentDetailPopup(getContext(), index, dynamicItem, new CommentDetailPopup.CommentDetailListener() {
                    public void onHideComment(int id) {
                        mPresenter.hideComment(id);
                    }

                    @Override
                    public void onLoadMoreChildComments(int pid, int page, ChildCommentAddMoreListener listener) {
                        mPresenter.loadChildComments(dynamicItem.getId(), pid, page, listener);
                    }

                    @Override
                    public void onLoadComments() {
                        // Same request as onRefresh below, except the third argument is false.
                        mPresenter.loadComments(dynamicItem.getId(), 0, false);
                    }

                    @Override
                    public void onDynamicChanged(int index, DynamicItemBean dynamicItem1) {
                        dynamicAdapter.notifyItemChanged(index);
                    }

                    @Override
                    public void onSendComment(String rhost, int rid, int rpid, int floor, String text, List<String> images) {
                        // Images, when there are any, are uploaded first, and the comment is sent
                        // after the upload.
                        uploadImagesAndPublish(text, images, dynamicItem.getId(), rhost, rid, rpid, floor);
                    }

                    @Override
                    public void onDeleteChildComment(int rpid, int rid, int index, ChildCommentDeleteListener listener) {
                        mPresenter.deleteChildComment(rpid, rid, index, listener);
                    }

                    public void onRemoveDynamic(int id) {
                        mPresenter.removeDynamic(id);
                    }

                    @Override
                    public void onRefresh() {
                        mPresenter.loadComments(dynamicItem.getId(), 0, true);
                    }
                });

                // A new popup wrapping the new commentPopup is built only when none exists or
                // popupView.isDismiss() returns true. Otherwise the existing popupView is kept and only
                // show() is called on it.
                if (popupView == null || popupView.isDismiss()) {
                    popupView = new com.lxj.xpopup.XPopup.Builder(getContext())
                            .moveUpToKeyboard(false)
                            .asCustom(commentPopup)
                            .show();
                } else {
                    popupView.show();
                }

                // Asks for the first comment page right after showing, using true as the third
                // argument.
                mPresenter.loadComments(dynamicItem.getId(), 0, true);
            }

            @Override
            public void onLikeClick(int id, int index) {
                // The presenter reports success through onLikeSuccess with this same index.
                mPresenter.praiseComment(id, index);
            }

            @Override
            public void onItemClick(DynamicItemBean dynamicItem, int index) {
                // The string tells the detail screen which list opened it.
                DynamicDetailActivity.start(getActivity(), dynamicItem, index, "PersonalIssueFragment");
            }
        });

        // Both gestures load for user.getId(); pull-to-refresh passes true and load-more passes
        // false.
        refreshIssue.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                mPresenter.loadDynamics(true, user.getId());
            }

            @Override
            public void onLoadMore(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                mPresenter.loadDynamics(false, user.getId());
            }
        });
        // Idle disables host scrolling and dragging enables it; settling changes nothing, and
        // hosts that do not implement ScrollStateListener are ignored.
        refreshIssue.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (getActivity() instanceof ScrollStateListener) {
                        ((ScrollStateListener) getActivity()).setScrollEnabled(false);
                    }
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    if (getActivity() instanceof ScrollStateListener) {
                        ((ScrollStateListener) getActivity()).setScrollEnabled(true);
                    }
                }
            }
        });
        // Loads the first page at startup only when page 1 is showing; a null viewPager or user
        // ends in the catch.
        try {
            if (viewPager.getCurrentItem() == 1) {
                // 当前界面为发布页面，加载数据
                mPresenter.loadDynamics(true, user.getId());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSendCommentSuccess(String text, int rid, int rpid, SendCommentResponse response, List<String> images) {
        // Passes the server reply to the popup so it can show the new comment.
        commentPopup.onCommentSent(text, rid, rpid, response, images);
    }

    @Override
    public void showCommentList(CommentListResponse response, boolean refresh) {
        // A null reply is dropped without touching the popup.
        if (response == null) {
            return;
        }
        commentPopup.showCommentList(refresh, response);
    }

    @Override
    public void showChildComments(CommentItemBean2.Childbean childbean, boolean refresh, int total, ChildCommentAddMoreListener listener) {
        // A null child list is dropped; otherwise the popup and listener receive it.
        if (childbean == null) {
            return;
        }
        commentPopup.showChildComments(childbean, refresh, total, listener);
    }

    /**
     * 如果尚未加载数据则加载数据
     */
    public void loadDataIfNeeded() {
        // dataLoaded is set only once a refresh result arrives, so repeated calls before that each
        // start a new load.
        try {
            if (viewPager.getCurrentItem() == 1 && !dataLoaded) {
                // 当前界面为发布页面，加载数据
                mPresenter.loadDynamics(true, user.getId());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 刷新并回到顶部
     */
    public void scrollToTopAndRefresh() {
        try {
            // Marked before the request so loadDataIfNeeded does not start a second one.
            dataLoaded = true;
            refreshIssue.scrollToPosition(0);
            mPresenter.loadDynamics(true, user.getId());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showIssueList(boolean refresh, List<DynamicItemBean> dynamicItemBeans) {
        // A refresh replaces the list and marks data as loaded; load-more appends the page.
        if (refresh) {
            // 标记数据已加载
            dataLoaded = true;
            refreshIssue.setData(dynamicItemBeans);
        } else {
            refreshIssue.addData(dynamicItemBeans);
        }
    }

    @Override
    public void showNetworkError() {
        refreshIssue.setNetworkError();
    }

    @Override
    public void showLoading() {
        // 非当前页面不显示加载弹窗
        if (loadingDialog != null && !loadingDialog.isShowing() && viewPager.getCurrentItem() == 1) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        // Dismisses whichever page is current, unlike showLoading, which checks the page.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws here instead of reaching the snackbar.
        Preconditions.checkNotNull(message);
        com.jess.arms.utils.ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        com.jess.arms.utils.ArmsUtils.startActivity(intent);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void killMyself() {

    }

    public PersonalIssueFragment() {
    }

    /**
     * The only constructor that sets user and viewPager.
     */
    public PersonalIssueFragment(UserBean user, ViewPager viewPager) {
        this.user = user;
        this.viewPager = viewPager;
    }

    /**
     * 删除图片
     */
    @Subscriber(tag = "delete_image")
    public void delImage(int position) {
        try {
            // commentPopup is null until the first comment click; the resulting exception is
            // caught.
            commentPopup.removeImage(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除动态
     * @param id 动态id
     */
    @Subscriber(tag = "dynamic_delete_refresh")
    public void deleteDynamic(int id) {
        // Removes the first dynamic whose id matches, then rebinds from i to the end so the rows
        // after it refresh their positions; an unknown id changes nothing.
        for (int i = 0; i < dynamicAdapter.getData().size(); i++) {
            if (dynamicAdapter.getData().get(i).getId() == id) {
                dynamicAdapter.getData().remove(i);
                dynamicAdapter.notifyItemRemoved(i);
                dynamicAdapter.notifyItemRangeChanged(i, dynamicAdapter.getItemCount() - i);
                break;
            }
        }
    }

    @Subscriber(tag = "refresh_accept")
    public void refreshAccept(boolean refresh) {
        try {
            // The boolean is ignored; every event reloads the first page.
            mPresenter.loadDynamics(true, user.getId());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onLikeSuccess(int index) {
        // 点赞成功，更新数据
        try {
            // index comes from onLikeClick; the item is marked liked and its count raised by one
            // without a reload, and a bad index is caught.
            DynamicItemBean dynamicItemBean = dynamicAdapter.getData().get(index);
            dynamicItemBean.setLike_status(1);
            dynamicItemBean.setLike_num(dynamicItemBean.getLike_num() + 1);
            dynamicAdapter.notifyItemChanged(index);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showChildCommentDelete(int rpid, int rid, ChildCommentDeleteListener listener) {
        // No popup has been opened yet, so there is nothing to update.
        if (commentPopup == null) {
            return;
        }
        commentPopup.deleteChildComment(rpid, rid, listener);
    }

    @Override
    public void refreshComments() {
        // Reloads page 0 of currentDynamicId's comments, tells the popup its comments changed,
        // then reloads the dynamics list.
        mPresenter.loadComments(currentDynamicId, 0, true);
        commentPopup.notifyCommentChanged();
        try {
            mPresenter.loadDynamics(true, user.getId());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 上传评论图片，完成后发送评论
     */
    private void uploadImagesAndPublish(final String text, final List<String> images, final int dynamicId, final String host, final int rid, final int rpid, final int floor) {
        // With no images, the comment is sent at once with an empty list and no loading dialog.
        if (images.size() > 0) {
            showLoading();
            // Uploads under the logged-in user's id from AppDataStore, not the profile user's id.
            UploadOSSHelper uploadOSSHelper = new UploadOSSHelper(getActivity(), AppDataStore.getInstance().getUser().getId());
            uploadOSSHelper.uploadFiles(images, new UploadOSSHelper.UploadListener() {
                @Override
                public void onUploadComplete(Map<String, Object> successFiles, List<String> failFiles, List<String> uploadedKeys) {
                    // The upload counts as failed when failFiles is non-empty. In that case the
                    // keys that did upload, uploadedKeys, are handed to mPresenter.uploadImages
                    // and nothing is sent.
                    if (failFiles.size() > 0) {
                        // 文件上传失败
                        hideLoading();
                        mPresenter.uploadImages(uploadedKeys);
                        ToastUtils.showShort("图片上传失败，请稍后再试");
                    } else {
                        // Collects uploaded values in the original image order, skipping any path
                        // absent from successFiles; for images [a, b] with successFiles {a: ka, b:
                        // kb}, uploadFiles is [ka, kb].
                        List<String> uploadFiles = new ArrayList<>();
                        // 图片上传成功，调用发布接口发布
                        for (int i = 0; i < images.size(); i++) {
                            if (successFiles.containsKey(images.get(i))) {
                                uploadFiles.add((String) successFiles.get(images.get(i)));
                            }
                        }

                        mPresenter.sendComment(dynamicId, host, rid, rpid, floor, text, uploadFiles);
                    }
                }
            });
        } else {
            mPresenter.sendComment(dynamicId, host, rid, rpid, floor, text, new ArrayList<String>());
        }
    }

    @Override
    public void onDestroy() {
        // Balances the register call in initData and frees the adapter.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (dynamicAdapter != null) {
            dynamicAdapter.release();
            dynamicAdapter = null;
        }
    }

    /**
     * 显示评论图片
     */
    public void showCommentImages(List<String> images) {
        // Ignored until a popup exists.
        if (commentPopup == null) {
            return;
        }
        commentPopup.setCommentImage(images);
    }

    /**
     * Host activity hook that the scroll listener in initData uses to switch the host's own
     * scrolling.
     */
    public interface ScrollStateListener {
        void setScrollEnabled(boolean enable);
    }
}
