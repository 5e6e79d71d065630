/*
 * Shows one user's dynamic posts in a refreshable list and runs their comment actions through a
 * comment detail popup. initData wires the adapter, the refresh and load-more listener and the
 * scroll listener, then loads the first page only when the host pager is on page 0.
 * loadDataIfNeeded and refreshToTop handle later loads, guarded by dataLoaded. A comment click
 * creates a new CommentDetailPopup in commentPopup, and presenter callbacks such as
 * showCommentList, showChildComments and onCommentSent pass their results into that popup.
 * EventBus registration made in initData is removed in onDestroy.
 */
package com.dortanor.study.mvp.ui.fragment;

import android.app.Dialog;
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

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.dortanor.study.R;
import com.dortanor.study.app.AppDataStore;
import com.dortanor.study.base.BaseFragment;
import com.dortanor.study.di.component.FragmentComponentBuilder2;
import com.dortanor.study.module.contract.PersonalDynamicContract;
import com.dortanor.study.mvp.model.entity.CommentItemBean2;
import com.dortanor.study.mvp.model.entity.DynamicItemBean;
import com.dortanor.study.mvp.model.entity.UserBean;
import com.dortanor.study.mvp.model.entity.response.CommentListResponse;
import com.dortanor.study.mvp.model.entity.response.SendCommentResponse;
import com.dortanor.study.mvp.presenter.PersonalDynamicPresenter;
import com.dortanor.study.mvp.ui.activity.DynamicDetailActivity;
import com.dortanor.study.mvp.ui.adapter.DynamicAdapter;
import com.dortanor.study.mvp.ui.dialog.CommentDetailPopup;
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

import static com.jess.arms.utils.Preconditions.checkNotNull;

/**
 * View side of PersonalDynamicContract; setupFragmentComponent injects this fragment's
 * dependencies before the presenter calls below are used.
 */
public class PersonalDynamicFragment extends BaseFragment<PersonalDynamicPresenter> implements PersonalDynamicContract.PersonalDynamicView {

    public static final String TAG = "PersonalDynamicFragment";
    @BindView(R.id.refresh_dynamic)
    BaseSmartRefreshLayout refreshDynamic;

    /**
     * Set only by the two-argument constructor; initData, loadDataIfNeeded and refreshToTop read
     * user's id and viewPager's current page.
     */
    private UserBean user;
    ViewPager viewPager;
    private DynamicAdapter adapter;
    /**
     * Replaced on every comment click, so presenter callbacks always reach the popup of the most
     * recently clicked item.
     */
    CommentDetailPopup commentPopup;
    /**
     * XPopup wrapper returned by the last show call.
     */
    BasePopupView popup;

    // 记录数据是否已加载
    private boolean dataLoaded = false;
    /**
     * Android re-creates fragments through a public no-argument constructor; this one leaves user
     * and viewPager unset.
     */
    public PersonalDynamicFragment() {
    }

    public static PersonalDynamicFragment newInstance() {
        PersonalDynamicFragment fragment = new PersonalDynamicFragment();
        return fragment;
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    // 有图片时先上传到 OSS，再发送评论
    private void sendComment(String content, List<String> imageList, int dynamicId, String pid, int commentId, int replyId, int atUserId) {
        // With no images the comment goes straight to the presenter with an empty image list;
        // otherwise every image is uploaded first.
        if (imageList.size() > 0) {
            showLoading();
            // Uploads are made under the id of the user currently stored in AppDataStore.
            UploadOSSHelper uploadOSSHelper = new UploadOSSHelper(getActivity(), AppDataStore.getInstance().getUser().getId());
            uploadOSSHelper.uploadFiles(imageList, new UploadOSSHelper.UploadListener() {
                @Override
                public void onUploadComplete(Map<String, Object> ossResults, List<String> failureList, List<String> uploadedKeys) {
                    // Any failed upload, including when every upload failed, aborts the send.
                    if (failureList.size() > 0) {
                        hideLoading();
                        // The keys that did upload are passed to the presenter, and no comment is
                        // sent.
                        mPresenter.uploadResources(uploadedKeys);
                        ToastUtils.showShort("图片上传失败，请稍后再试");
                    } else {
                        // Rebuilds the remote paths in the order of imageList, skipping any local
                        // path missing from ossResults; for images [a, b] and results {b: x, a: y}
                        // the list sent is [y, x].
                        List<String> ossPathList = new ArrayList<>();
                        for (int i = 0; i < imageList.size(); i++) {
                            if (ossResults.containsKey(imageList.get(i))) {
                                ossPathList.add((String) ossResults.get(imageList.get(i)));
                            }
                        }
                        mPresenter.sendComment(dynamicId, pid, commentId, replyId, atUserId, content, ossPathList);
                    }
                }
            });
        } else {
            mPresenter.sendComment(dynamicId, pid, commentId, replyId, atUserId, content, new ArrayList<>());
        }
    }

    /**
     * The commend_id and response are forwarded unchanged, so the popup decides where the new
     * comment goes.
     */
    @Override
    public void onCommentSent(String content, int dynamicId, int commend_id, SendCommentResponse data, List<String> ossImages) {
        // 交给评论详情弹窗处理
        commentPopup.onCommentSent(content, dynamicId, commend_id, data, ossImages);
    }

    @Override
    public void showLoading() {
        // 只在当前页为第一页时显示进度条
        if (loadingDialog != null && !loadingDialog.isShowing() && viewPager.getCurrentItem() == 0) {
            loadingDialog.show(); // 显示进度条
        }
    }

    @Override
    public void showDynamics(boolean isRefresh, List<DynamicItemBean> dynamicItemBeans) {
        // A refresh replaces the list and marks data as loaded, which stops loadDataIfNeeded from
        // loading again; a load-more result is appended.
        if(isRefresh){
            dataLoaded = true;
            refreshDynamic.setData(dynamicItemBeans);
        }else{
            refreshDynamic.addData(dynamicItemBeans);
        }
    }

    @Override
    public void showNetworkError() {
        refreshDynamic.setNetworkError();
    }

    @Override
    public void showChildComments(CommentItemBean2.Childbean childbeans, boolean refresh, int position, ChildCommentAddMoreListener listener) {
        // Null child data is dropped without touching the popup.
        if (childbeans == null) {
            return;
        }
        // 回调data到评论详情
        commentPopup.showChildComments(childbeans, refresh, position, listener);
    }
    /**
     * EventBus event tagged delete_image removes that image position from the current popup; any
     * exception, such as no popup yet, is printed and swallowed.
     */
    @Subscriber(tag = "delete_image")
    public void delImage(int del_position) {
        try {
            commentPopup.removeImage(del_position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Removes only the first item whose id matches. The range refresh rebinds every row below it
     * so their positions stay current: with five items, removing index 1 refreshes positions 1 to
     * 3.
     */
    @Subscriber(tag = "dynamic_delete_refresh")
    public void deleteDynamic(int id) {
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i).getId() == id) {
                adapter.getData().remove(i);
                adapter.notifyItemRemoved(i);
                adapter.notifyItemRangeChanged(i, adapter.getItemCount() - i);
                break;
            }
        }
    }
    @Override
    public void showCommentList(CommentListResponse data, boolean refresh) {
        // A null response is ignored, leaving the popup's list as it was.
        if (data == null) {
            return;
        }

        // 回调data到评论详情
        commentPopup.showCommentList(refresh, data);
    }

    @Override
    public void showChildCommentDelete(int commend_id, int reply_id, ChildCommentDeleteListener listener) {
        // Unlike the other forwarding callbacks, this one checks for a popup first and does
        // nothing when none exists.
        if (commentPopup != null) {
            commentPopup.deleteChildComment(commend_id, reply_id, listener);
        }
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the component with this fragment as the view and injects into it.
        FragmentComponentBuilder2
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void onEmptyData() {
    }
    @Override
    public void hideLoading() {
        // Dismisses only a dialog that is showing.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
    @Override
    public void showMessage(@NonNull String message) {
        checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }
    @Override
    public void launchActivity(@NonNull Intent intent) {
        checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }
    /**
     * Updates the item locally instead of reloading: like status becomes 1 and a like count of 4
     * becomes 5. An out-of-range position is caught and printed.
     */
    @Override
    public void onLiked(int position) {
        try {
            DynamicItemBean dynamicItemBean = adapter.getData().get(position);
            dynamicItemBean.setLike_status(1);
            dynamicItemBean.setLike_num(dynamicItemBean.getLike_num() + 1);
            adapter.notifyItemChanged(position);
        } catch (Exception e){
            e.printStackTrace();;
        }
    }

    /**
     * Used by the host to supply the profile owner and the pager that decides whether this page
     * loads on start.
     */
    public PersonalDynamicFragment(UserBean user, ViewPager viewPager) {
        this.user = user;
        this.viewPager = viewPager;
    }
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Registration here lets the two Subscriber methods receive events until onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        adapter = new DynamicAdapter(getActivity());
        refreshDynamic.setAdapter(adapter);
        adapter.setListener(new DynamicAdapter.DynamicItemListener() {
            @Override
            public void onCommentClick(DynamicItemBean item, int selfPosition) {
                // Each click builds a new popup bound to this item and its list position, and the
                // listener below captures that item for every later request.
                commentPopup = new CommentDetailPopup(getContext(),
                        selfPosition,
                        item,
                        new CommentDetailPopup.CommentDetailListener() {
                            @Override
                            public void onLoadComments() {
                                // Requests comments with the refresh flag false, whereas onRefresh
                                // and the initial load pass true.
                                mPresenter.loadComments(item.getId(),0,false);
                            }

                            @Override
                            public void onDeleteChildComment(int dynamicId, int commendId, int replyId,ChildCommentDeleteListener listener) {
                                mPresenter.deleteComment(dynamicId,commendId,replyId,listener);
                            }

                            public void onCommentDeleted(int position) {

                            }

                            @Override
                            public void onDynamicChanged(int position, DynamicItemBean dynamicItemBean) {
                                // Only the list row is redrawn; the item object is the one shared
                                // with the adapter.
                                adapter.notifyItemChanged(position);
                            }

                            public void unlikeComment(int id) {
                                mPresenter.unlikeComment(id);
                            }

                            @Override
                            public void onLoadMoreChildComments(int comment_id, int p, ChildCommentAddMoreListener listener) {
                                // Child comments are requested for the captured item's id, not an
                                // id from the popup.
                                mPresenter.loadMoreChildComments(item.getId(), comment_id, p, listener);
                            }

                            @Override
                            public void onSendComment(String pid, int debateId, int commentId, int atUserId, String content, List<String> selectedImages) {
                                // Arguments are remapped: the popup's debateId goes to
                                // sendComment's commentId and its commentId goes to replyId, with
                                // dynamicId taken from the captured item.
                                PersonalDynamicFragment.this.sendComment(content,selectedImages, item.getId(), pid, debateId, commentId, atUserId);
                            }

                            @Override
                            public void onRefresh() {
                                mPresenter.loadComments(item.getId(),0,true);
                            }


                        });
                if (popup != null && popup == commentPopup && !popup.isShow()) {
                    popup.show();
                } else {
                    popup = new XPopup.Builder(getContext())
                            .hasShadowBg(false)
                            .asCustom(commentPopup)
                            .show();
                }
                // The first page of comments is requested with refresh set to true each time the
                // popup opens.
                mPresenter.loadComments(item.getId(),0,true);
            }

            @Override
            public void onLikeClick(int dynamicId, int selfPosition) {
                mPresenter.likeComment(dynamicId, selfPosition);
            }

            @Override
            public void onItemClick(DynamicItemBean dynamicItemBean, int position) {
                DynamicDetailActivity.start(getActivity(), dynamicItemBean,position, TAG);
            }

        });
        refreshDynamic.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads from the start for the profile owner; load-more below
                // asks for the next page.
                mPresenter.loadDynamics(true, user.getId());
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mPresenter.loadDynamics(false, user.getId());
            }
        });
        refreshDynamic.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                switch (newState) {
                    // An idle list disables side-slide in the host activity and dragging enables
                    // it; this applies only when the activity implements SlideEnableListener, and
                    // other scroll states change nothing.
                    case RecyclerView.SCROLL_STATE_IDLE:
                        // 停止滚动
                        if (getActivity() instanceof SlideEnableListener) {
                            ((SlideEnableListener) getActivity()).setSlideEnable(false); // 禁止侧滑
                        }
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        // 拖动滚动
                        if (getActivity() instanceof SlideEnableListener) {
                            ((SlideEnableListener) getActivity()).setSlideEnable(true); // 允许侧滑
                        }
                        break;
                }
            }
        });
        // Only the pager's first page loads at once; other pages wait for loadDataIfNeeded. If
        // reading the pager throws, the load is made anyway.
        try {
            if(viewPager.getCurrentItem()==0){
                mPresenter.loadDynamics(true, user.getId());
            }
        } catch (Exception e){
            e.printStackTrace();
            mPresenter.loadDynamics(true, user.getId());
        }
    }
    public void loadDataIfNeeded() {
        // 只有当前页是第0页且尚未加载过数据时才加载
        try {
            // dataLoaded becomes true only when a refresh result arrives, so a second call made
            // before that result also starts a load.
            if (viewPager.getCurrentItem() == 0 && !dataLoaded) {
                mPresenter.loadDynamics(true, user.getId());
            }
        } catch (Exception e) {
            e.printStackTrace();
            // 在异常情况下也尝试加载
            mPresenter.loadDynamics(true, user.getId());
        }
    }
    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_personaldynamic, container, false);
    }
    /**
     * Passes selected image paths to the open popup; with no popup yet they are ignored.
     */
    public void setCommentImages(List<String> filePath) {
        if(commentPopup!=null) {
            commentPopup.setCommentImage(filePath);
        }
    }
    public void refreshToTop(){
        try {
            // Marking loaded before the request stops loadDataIfNeeded from starting a second
            // refresh while this one runs.
            dataLoaded = true;
            refreshDynamic.scrollToPosition(0);
            mPresenter.loadDynamics(true, user.getId());
        } catch (Exception e){
            e.printStackTrace();
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus events reaching a destroyed fragment; the adapter is
        // released and cleared afterwards.
        EventBus.getDefault().unregister(this);
        if (adapter != null) {
            adapter.release();
            adapter = null;
        }
    }
    /**
     * Implemented by a host activity that wants to switch side-slide on or off as this list is
     * dragged or stops.
     */
    public interface SlideEnableListener {
        void setSlideEnable(boolean enable);
    }
}
