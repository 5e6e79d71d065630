/*
 * Shows one post that arrives as a serialized DynamicItemBean in the launching Intent: the author
 * header, follow and like state, an image banner, reward details and a paged comment list held by
 * HostCommentAdapter inside BaseSmartRefreshLayout. Clicks and popups hand requests to mPresenter,
 * which answers through the DynamicDetailView callbacks further down; those update dynamicItem and
 * the adapter. dynamicItem is the shared state, and its newest_comment list is kept alongside the
 * adapter's data. EventBus is registered in initData and unregistered in onDestroy. Callers open
 * the screen with start(), and onBackPressed returns the updated item to two named source screens.
 */
package com.dortanor.study.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.dortanor.study.R;
import com.dortanor.study.app.AppDataStore;
import com.dortanor.study.base.BaseStudyActivity;
import com.dortanor.study.inject.di.StudyActivityComponent;
import com.dortanor.study.module.contract.DynamicDetailContract.DynamicDetailView;
import com.dortanor.study.mvp.model.entity.CommentItemBean2;
import com.dortanor.study.mvp.model.entity.CommentItemBean3;
import com.dortanor.study.mvp.model.entity.DynamicItemBean;
import com.dortanor.study.mvp.model.entity.response.CommentListResponse;
import com.dortanor.study.mvp.model.entity.response.SendCommentResponse;
import com.dortanor.study.mvp.presenter.DynamicDetailPresenter;
import com.dortanor.study.mvp.ui.adapter.DynamicBannerAdapter;
import com.dortanor.study.mvp.ui.adapter.HostCommentAdapter;
import com.dortanor.study.mvp.ui.dialog.CommonNoticePopup;
import com.dortanor.study.mvp.ui.dialog.MenuPopup;
import com.dortanor.study.mvp.ui.dialog.SendCommentPopup;
import com.dortanor.study.mvp.ui.listener.ChildCommentAddMoreListener;
import com.dortanor.study.mvp.ui.listener.ChildCommentDeleteListener;
import com.dortanor.study.mvp.ui.utils.DateUtils;
import com.dortanor.study.mvp.ui.utils.OnMultiClickListener;
import com.dortanor.study.mvp.ui.utils.StringUtils;
import com.dortanor.study.mvp.ui.utils.ToastUtils;
import com.dortanor.study.mvp.ui.utils.UploadOSSHelper;
import com.dortanor.study.mvp.ui.utils.bar.StatusBarUtils;
import com.dortanor.study.mvp.ui.widget.BaseSmartRefreshLayout;
import com.dortanor.study.mvp.ui.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class DynamicDetailActivity extends BaseStudyActivity<DynamicDetailPresenter> implements DynamicDetailView {
  @BindView(R.id.banner_dynamic)
  Banner bannerDynamic;

  @BindView(R.id.ci_dynamic)
  CircleIndicator ciDynamic;

  @BindView(R.id.iv_zgz_head)
  CircleImageView ivHead;

  @BindView(R.id.tv_name)
  TextView tvName;

  @BindView(R.id.tv_focus_text)
  TextView tvFollow;

  @BindView(R.id.iv_thumbup_icon)
  ImageView ivLike;

  @BindView(R.id.iv_vip)
  ImageView ivVip;

  @BindView(R.id.tv_official_logo)
  TextView tvOfficialLogo;

  @BindView(R.id.tv_pinglun_count)
  TextView tvCommentCount;

  @BindView(R.id.tv_thumbup_count)
  TextView tvLikeCount;

  @BindView(R.id.tv_reward_amount)
  TextView tvRewardAmount;

  @BindView(R.id.tv_content)
  TextView tvContent;

  @BindView(R.id.tv_send_time)
  TextView tvSendTime;

  @BindView(R.id.ll_banner)
  LinearLayout llBanner;

  @BindView(R.id.ll_like_layout)
  LinearLayout llLikeLayout;

  @BindView(R.id.bsrl_comment)
  BaseSmartRefreshLayout bsrlComment;

  @BindView(R.id.nsv_comment)
  NestedScrollView nsvComment;

  @BindView(R.id.tv_input)
  TextView tvInput;

  @BindView(R.id.titleBackImg)
  ImageView titleBackImg;

  @BindView(R.id.iv_more)
  ImageView ivMore;

  HostCommentAdapter commentAdapter;
  SendCommentPopup sendCommentPopup;
  BasePopupView commentPopupView;
  private Animation likeAnimation;
  /**
   * Passed to startActivityForResult by start() and reused by onBackPressed as the result code it
   * sets, so callers see 9900 in both places.
   */
  public static int requestCode = 9900;

  /**
   * Row index of this post in the caller's list. It is sent back on exit and used as the reply
   * position for a top-level comment.
   */
  int position;
  DynamicItemBean dynamicItem;
  /**
   * Tag of the launching screen. onBackPressed only returns a result when it matches one of two
   * fixed names.
   */
  String from;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Binds the @BindView fields. Every handler below reads those views, so this must run before
    // any of them fire.
    ButterKnife.bind(this);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Pairs with register() in initData. That call runs before the null check on dynamicItem, so
    // the unregister is needed even when the screen finishes early.
    EventBus.getDefault().unregister(this);
  }

  /**
   * 刷新关注状态
   */
  @Subscriber(tag = "refresh_attention_state")
  public void refresh(int follow) {
    // Stores the state first, so the follow click handler and onBackPressed see the new value even
    // when this runs from an EventBus post.
    dynamicItem.setAttention_info(follow);
    // 刷新关注状态
    if (follow==3) {
      tvFollow.setTextColor(getResources().getColor(R.color.white));
      tvFollow.setBackgroundResource(R.drawable.eachother_attention);
      tvFollow.setText("互相关注");
    } else if (follow==1) {
      tvFollow.setTextColor(getResources().getColor(R.color.white));
      tvFollow.setBackgroundResource(R.drawable.attention);
      tvFollow.setText("已关注");
    } else {
      tvFollow.setTextColor(getResources().getColor(R.color.color_F7B564));
      tvFollow.setBackgroundResource(R.drawable.un_attention);
      tvFollow.setText("关注");
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only request code 188 is handled. Its data is read as a PictureSelector multi-selection and
    // passed to the comment popup.
    if (resultCode == RESULT_OK) {
      switch (requestCode) {
        case 188:
          List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
          handleSelectedImages(selectList);
          break;
        default:
          break;
      }
    }
  }

  @Override
  public void closeView() {
    finish();
  }

  @Override
  public void showLoading() {
    loadingDialog.show();
  }

  @Override
  public void setupActivityComponent(@NonNull AppComponent appComponent) {
    // Dagger injection. It builds the component with this view and supplies mPresenter, which
    // every handler below uses.
    StudyActivityComponent.builder()
            .appComponent(appComponent)
            .view(this)
            .build()
            .inject(this);
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    StatusBarUtils.fullScreen(this);
    EventBus.getDefault().register(this);
    Bundle bundle = getIntent().getExtras();
    if (bundle != null) {
      // Keys must match the ones written in start(). A missing bundle leaves position at 0 and
      // from and dynamicItem null.
      position = bundle.getInt("position");
      from = bundle.getString("from");
      dynamicItem = (DynamicItemBean) bundle.getSerializable("dynamicInfo");
    }
    // Everything after this point reads dynamicItem, so the screen toast-and-finishes instead of
    // rendering a missing post.
    if (dynamicItem == null) {
      ToastUtils.showShort("数据获取失败");
      finish();
      return;
    }

    Glide.with(this)
            .load(dynamicItem.getAvatar())
            .placeholder(R.drawable.ic_head_woman)
            .into(ivHead);

    // VIP标识
    if (dynamicItem.getValid_vip() == 1) {
      ivVip.setVisibility(View.VISIBLE);
    } else {
      ivVip.setVisibility(View.GONE);
    }
    //官方标识
    if (dynamicItem.getUid()==158392) {
      tvOfficialLogo.setVisibility(View.VISIBLE);
    } else {
      tvOfficialLogo.setVisibility(View.GONE);
    }

    ivHead.setOnClickListener(new OnMultiClickListener() {
      @Override
      public void onMultiClick(View v) {
        Intent intent = new Intent(DynamicDetailActivity.this, PersonalHomeActivity.class);
        // A failure while putting the extra is only logged, and the profile screen still opens
        // without userId.
        try {
          intent.putExtra("userId", dynamicItem.getUid());
        } catch (Exception e) {
          e.printStackTrace();
        }
        startActivity(intent);
      }
    });

    tvName.setText(dynamicItem.getNickname());
    refreshFollowView();
    // Counts are concatenated with "" because setText(int) would treat an int as a string resource
    // id.
    tvCommentCount.setText("" + dynamicItem.getComment_num());
    tvLikeCount.setText("" + dynamicItem.getLike_num());
    if (dynamicItem.getLike_status() == 1) {
      ivLike.setImageResource(R.drawable.dynamic_like_s);
      tvLikeCount.setTextColor(getResources().getColor(R.color.color_F7BA70));
    } else {
      ivLike.setImageResource(R.drawable.dynamic_like);
      tvLikeCount.setTextColor(getResources().getColor(R.color.black));
    }
    tvContent.setText(dynamicItem.getContent());
    // create_time is multiplied by 1000L before formatting, so it is read as seconds. The long
    // literal keeps the product from overflowing int.
    tvSendTime.setText(DateUtils.getTimeRange24(dynamicItem.getCreate_time() * 1000L));
    // The banner is shown only for a non-empty resource list. With a null or empty list the whole
    // banner block is hidden.
    if (dynamicItem.getMoment_resource() != null && dynamicItem.getMoment_resource().size() > 0) {
      llBanner.setVisibility(View.VISIBLE);
      DynamicBannerAdapter bannerAdapter = new DynamicBannerAdapter(dynamicItem.getMoment_resource());
      bannerDynamic.setAdapter(bannerAdapter, false)
              .addBannerLifecycleObserver(this)
              .setIndicator(ciDynamic, false)
              .setOnBannerListener((data, position) -> {
                openImagePreview(bannerAdapter,data, position);
              });
    } else {
      llBanner.setVisibility(View.GONE);
    }

    // 初始化评论列表
    commentAdapter = new HostCommentAdapter();

    // 有悬赏
    if (dynamicItem.getType() == 2) {
      tvRewardAmount.setVisibility(dynamicItem.getAward()==1?View.VISIBLE:View.GONE);
      tvRewardAmount.setText("悬赏" + dynamicItem.getAward_amount() + "元");

      // 是否有悬赏
      if (dynamicItem.getAward()==1) {
        tvRewardAmount.setVisibility(View.VISIBLE);
        commentAdapter.setHasReward(true);
      } else {
        tvRewardAmount.setVisibility(View.GONE);
        commentAdapter.setHasReward(false);
      }

      // 是否已采纳
      commentAdapter.setAccepted(dynamicItem.getAward_checked()==1);

      // 是否可以采纳
      commentAdapter.setCanAccept(
              dynamicItem.getUid() == AppDataStore
                      .getInstance().getUser().getId());
    } else {
      commentAdapter.setHasReward(false);
      tvRewardAmount.setVisibility(View.GONE);
    }
    // The adapter must be configured (reward, accepted, can-accept) before it is attached and the
    // first page is requested.
    bsrlComment.setAdapter(commentAdapter);
    bsrlComment.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      @Override
      public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh and load-more both pass 0 as the second argument and differ only in the boolean:
        // true for the first page, false for appending.
        mPresenter.loadComments(dynamicItem.getId(),0,true);
      }

      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mPresenter.loadComments(dynamicItem.getId(),0,false);
      }
    });
    // 加载评论
    mPresenter.loadComments(dynamicItem.getId(),0,true);

    // 设置监听
    setupListeners();
  }

  /**
   * Hides the follow button on the user's own post, then redraws its style through refresh(). Any
   * exception from the ownership check is logged and the style is still refreshed.
   */
  private void refreshFollowView() {
    try {
      if (dynamicItem.getUid() == AppDataStore.getInstance()
              .getUser().getId()) {
        tvFollow.setVisibility(View.GONE);
      } else {
        tvFollow.setVisibility(View.VISIBLE);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    // 刷新关注状态
    refresh(dynamicItem.getAttention_info());
  }

  /**
   * Removes the image at the posted index from the open comment popup. Events that arrive before
   * the popup exists are ignored.
   */
  @Subscriber(tag = "delete_image")
  public void delImage(int position) {
    try {
      if (sendCommentPopup != null) {
        sendCommentPopup.removeImage(position);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void setupListeners() {
    titleBackImg.setOnClickListener(new OnMultiClickListener() {
      @Override
      public void onMultiClick(View v) {
        onBackPressed();
      }
    });
    commentAdapter.setCommentActionListener(
            new HostCommentAdapter.CommentActionListener() {
              @Override
              public void onReplyComment(int commentId, String userName, int adapterPosition) {
                tvInput.setText("回复:" + userName);
                showCommentInput(userName, commentId, commentId, adapterPosition);
              }

              @Override
              public void onReplyChildComment(int commentId, String userName, int rId, int adapterPosition) {
                tvInput.setText("回复:" + userName);
                showCommentInput(userName, rId, commentId, adapterPosition);
              }

              @Override
              public void onLoadMoreChildComments(int commentId, int offset, ChildCommentAddMoreListener addMoreListener) {
                mPresenter.loadMoreChildComments(dynamicItem.getId(), commentId, offset, addMoreListener);
              }

              @Override
              public void onShowCommentMenu(int uid, String userName, int commentId, int offset, int pos, int cpPos,
                            ChildCommentDeleteListener deleteListener) {
                showCommentMenu(uid, userName, commentId, offset, pos, cpPos, deleteListener);
              }
            });

    // 设置采纳监听
    commentAdapter.setCommentAcceptListener(new HostCommentAdapter.CommentAcceptListener() {
      @Override
      public void onAccept(int commentId, int commentChildId) {
        // Asks for confirmation first, and only the confirm button contacts the presenter, with
        // the child comment id. onSendSuccess handles the later refresh.
        CommonNoticePopup commonNoticePopup = new CommonNoticePopup(DynamicDetailActivity.this,
                "确定采纳该回复吗？", "取消", "确定", new CommonNoticePopup.CommonNoticeListener() {
          @Override
          public void onConfirm() {
            mPresenter.removeDynamic(commentChildId);
          }

          @Override
          public void onCancel() {
          }
        });
        new XPopup.Builder(DynamicDetailActivity.this)
                .asCustom(commonNoticePopup).show();
      }
    });
    tvInput.setOnClickListener(new OnMultiClickListener() {
      @Override
      public void onMultiClick(View v) {
        tvInput.setText("说点儿什么吧...");
        // Top-level comment: empty name and 0 for both ids. commentId 0 is what onCommentSent
        // treats as a new main comment.
        showCommentInput("", 0, 0, position);
      }
    });
    ivMore.setOnClickListener(new OnMultiClickListener() {
      @Override
      public void onMultiClick(View v) {
        // Guards the getUser() calls below, which would otherwise be made on a null user.
        if (AppDataStore.getInstance().getUser() == null) {
          ToastUtils.showShort("无用户数据，请先登录");
          return;
        }
        // The label follows ownership: "删除" for the author's own post, "举报" for anyone else's.
        boolean isMine = dynamicItem.getUid() == AppDataStore.getInstance().getUser().getId();
        menuPopup = new MenuPopup(DynamicDetailActivity.this, isMine ? "删除" : "举报", dynamicItem.getId(),
                new MenuPopup.MenuActionListener() {
                  @Override
                  public void onCancel(int i) {

                  }

                  @Override
                  public void onConfirm(int i) {
                    // Ownership is checked again here. Deleting goes through a second confirmation
                    // popup, while a report is sent at once.
                    if (dynamicItem.getUid() == AppDataStore.getInstance().getUser().getId()) {
                      new XPopup.Builder(DynamicDetailActivity.this)
                              .asCustom(new CommonNoticePopup(
                                      DynamicDetailActivity.this, "是否删除动态？",
                                      "取消", "删除", new CommonNoticePopup.CommonNoticeListener() {
                                @Override
                                public void onConfirm() {
                                  // onDynamicDeleted later broadcasts the post's id so the source
                                  // list can drop that row.
                                  mPresenter.deleteComment(position, dynamicItem.getId());
                                }

                                @Override
                                public void onCancel() {

                                }
                              }))
                              .show();
                    } else {
                      mPresenter.reportDynamic(dynamicItem.getId());
                    }
                    // The menu is dismissed after either branch. For a delete, the confirmation
                    // popup shown above stays open.
                    menuPopup.dismiss();
                  }
                });
        new XPopup.Builder(DynamicDetailActivity.this)
                .asCustom(menuPopup)
                .show();
      }
    });
    findViewById(R.id.ll_like_layout).setOnClickListener(new OnMultiClickListener() {
      @Override
      public void onMultiClick(View v) {
        // The animation is loaded once, on the first tap, and reused.
        if (likeAnimation == null) {
          likeAnimation = AnimationUtils.loadAnimation(DynamicDetailActivity.this, R.anim.like);
        }
        // The animation plays on every tap. When the post is already liked the method returns, so
        // no second like request is sent.
        ivLike.startAnimation(likeAnimation);
        if (dynamicItem.getLike_status() == 1) {
          return;
        }
        // 点赞
        mPresenter.likeDynamic(dynamicItem.getId());
      }
    });
    tvFollow.setOnClickListener(new OnMultiClickListener() {
      @Override
      public void onMultiClick(View v) {
        // Passes true only when the stored state is 2, and false for any other state.
        mPresenter.setAttention(dynamicItem.getUid(), dynamicItem.getAttention_info() == 2);
      }
    });
  }

  /**
   * Holds the most recently opened menu so its own listener can dismiss it. Both the post menu and
   * the comment menu share this field.
   */
  MenuPopup menuPopup;

  private void showCommentMenu(int uid, String userName, int commentId, int offset, int pos, int cpPos,
                               ChildCommentDeleteListener deleteListener) {
    if (AppDataStore.getInstance().getUser() == null) {
      ToastUtils.showShort("无用户数据，请先登录");
      return;
    }
    boolean isMine = uid == AppDataStore.getInstance().getUser().getId();
    // The left button is "回复" and the right is delete or report. The reply action is therefore
    // wired through onCancel below.
    menuPopup = new MenuPopup(DynamicDetailActivity.this, isMine ? "删除" : "举报", "回复", commentId,
            new MenuPopup.MenuActionListener() {
              @Override
              public void onCancel(int id) {
                //回复
                showCommentInput(userName, id, offset, pos);
                menuPopup.dismiss();
              }

              @Override
              public void onConfirm(int id) {
                //删除和举报
                new XPopup.Builder(DynamicDetailActivity.this)
                        .asCustom(new CommonNoticePopup(DynamicDetailActivity.this, "是否" + (isMine ? "删除" : "举报") + "评论？",
                                "取消", isMine ? "删除" : "举报", new CommonNoticePopup.CommonNoticeListener() {
                          @Override
                          public void onConfirm() {
                            // For the viewer's own comment this calls deleteChildComment with both
                            // positions and the listener. Otherwise it calls the presenter's
                            // cancelLike with the comment id.
                            if (isMine) {
                              mPresenter.deleteChildComment(commentId, pos, cpPos, deleteListener);
                            } else {
                              mPresenter.cancelLike(commentId);
                            }
                          }

                          @Override
                          public void onCancel() {
                          }
                        })).show();
                menuPopup.dismiss();
              }
            });
    new XPopup.Builder(this).asCustom(menuPopup).show();
  }

  private void openImagePreview(DynamicBannerAdapter adapter, Object data, int position) {
    // Uses the adapter's current view holder image as the start view for the preview, then opens
    // the post's full resource list at the tapped index.
    DynamicBannerAdapter.BannerViewHolder viewHolder = (DynamicBannerAdapter.BannerViewHolder) adapter.getViewHolder();
    ImageView imageView = viewHolder.imageView;

    // 启动预览
    PlusImageActivity.startPreview(this, imageView, position,
            dynamicItem.getMoment_resource());
  }

  /**
   * Launches for result so the caller can receive the updated item. The keys written here are the
   * ones initData reads.
   */
  public static void start(Activity from, DynamicItemBean dynamicItemBean, int position,
                           String fromFragment) {
    Intent intent = new Intent(from, DynamicDetailActivity.class);
    Bundle bundle = new Bundle();
    bundle.putInt("position", position);
    bundle.putString("from", fromFragment);
    bundle.putSerializable("dynamicInfo", dynamicItemBean);
    intent.putExtras(bundle);
    from.startActivityForResult(intent, requestCode);
  }

  /**
   * Opens the comment input. The popup is built on first use and reused after that. The callback
   * is replaced on every call, so a submit always uses the target ids from the latest call.
   */
  final void showCommentInput(String userName, int offset, int pos, int cpPos) {
    // 延迟初始化评论弹窗
    if (commentPopupView == null) {
      sendCommentPopup = new SendCommentPopup(DynamicDetailActivity.this);
      commentPopupView = new XPopup.Builder(DynamicDetailActivity.this)
              .autoOpenSoftInput(true)
              .asCustom(sendCommentPopup);
    }

    sendCommentPopup.setCallBack(new SendCommentPopup.CommentCallback() {
      @Override
      public void onSubmit(String content, List<String> imagePaths) {
        // Selected images are uploaded before the comment is sent. A comment without images is
        // sent at once with an empty URL list.
        if (imagePaths.size() > 0) {
          showLoading();
          // 上传图片
          UploadOSSHelper ossHelper = new UploadOSSHelper(DynamicDetailActivity.this,
                  AppDataStore.getInstance().getUser().getId());
          ossHelper.uploadFiles(imagePaths, new UploadOSSHelper.UploadListener() {
            @Override
            public void onUploadComplete(Map<String, Object> uploadResults, List<String> errorFiles,
                                         List<String> successFiles) {
              // Any failure: loading is hidden, only the successful files go to uploadImages,
              // and the comment is not sent.
              if (errorFiles.size() > 0) {
                //还有部分图片上传失败，提示重新上传
                hideLoading();
                mPresenter.uploadImages(successFiles);
                ToastUtils.showShort("图片上传失败，请稍后再试");
              } else {
                // Reached when all uploads succeeded. URLs keep the original selection
                // order. Paths missing from the results are skipped.
                List<String> urls = new ArrayList<>();
                for (int i = 0; i < imagePaths.size(); i++) {
                  // Example: paths [a, b] with both in the results give URLs in the order a, b,
                  // whatever order the uploads finished in.
                  if (uploadResults.containsKey(imagePaths.get(i))) {
                    urls.add((String) uploadResults.get(imagePaths.get(i)));
                  }
                }
                mPresenter.sendComment(dynamicItem.getId(), userName, offset, pos, content, cpPos, urls);
              }
            }
          });
        } else {
          mPresenter.sendComment(dynamicItem.getId(), userName, offset, pos, content, cpPos,
                  new ArrayList<>());
        }
      }

      @Override
      public void onTextChanged(String text) {

      }

      @Override
      public void onImageRemoved(int position) {

      }
    });

    // Input is cleared on each open, so text typed for an earlier target is not carried over to a
    // new one.
    sendCommentPopup.clearInput();
    if (StringUtils.isEmpty(userName)) {
      sendCommentPopup.setHintText("");
    } else {
      sendCommentPopup.setHintText("回复：" + userName);
    }
    commentPopupView.show();
  }

  @Override
  public void onAttentionChanged(int uid, int attentionState) {
    // Stores the new state, redraws the button, and tells other screens through the
    // refresh_follow_dynamic event.
    dynamicItem.setAttention_info(attentionState);
    refreshFollowView();
    EventBus.getDefault().post(true, "refresh_follow_dynamic");
  }

  @Override
  public void onCommentSent(String content, int commentId, int commentPosition,
                            SendCommentResponse sendCommentResponse,
                            List<String> commentResources) {
    {
      // The local count goes up by one whichever branch runs. The header text is updated at the
      // end.
      dynamicItem.setComment_num(dynamicItem.getComment_num() + 1); // 更新评论数量
      // commentId 0 adds a new main comment at the top. Any other value adds a reply inside the
      // existing comment at commentPosition.
      if (commentId == 0) { // 发表主评论
        CommentItemBean2 commentItemBean2 = new CommentItemBean2();
        commentItemBean2.setId(sendCommentResponse.getId());
        commentItemBean2.setTo_user_nickname(content);
        commentItemBean2.setMoment_id(sendCommentResponse.getMoment_id());
        commentItemBean2.setComment_id(sendCommentResponse.getComment_id());
        commentItemBean2.setFrom_user_avatar(AppDataStore.getInstance().getUser().getAvatar());
        commentItemBean2.setContent(sendCommentResponse.getContent());
        commentItemBean2.setFrom_uid(AppDataStore.getInstance().getUser().getId());
        commentItemBean2.setFrom_user_nickname(
                AppDataStore.getInstance().getUser().getNickname());
        commentItemBean2.setUpdate_time(sendCommentResponse.getUpdate_time());
        CommentItemBean2.Childbean childbean2 = new CommentItemBean2.Childbean();
        commentItemBean2.setChild(childbean2);
        commentItemBean2.setComment_resource(commentResources);
        commentItemBean2.setFrom_vip(AppDataStore.getInstance().getUser().getValid_vip());
        // With no comments yet, a fresh list holding only the new item becomes the adapter's data.
        if (dynamicItem.getNewest_comment() == null || dynamicItem.getNewest_comment().size() == 0) {
          dynamicItem.setNewest_comment(new ArrayList<>());
          dynamicItem.getNewest_comment().add(commentItemBean2);
          bsrlComment.setData(dynamicItem.getNewest_comment());
        } else {
          // Otherwise the item is added at index 0 of both the post's list and the adapter's data,
          // and only that one row is announced as inserted.
          dynamicItem.getNewest_comment().add(0, commentItemBean2);
          bsrlComment.getAdapter().getData().add(0, commentItemBean2);
          commentAdapter.notifyItemRangeInserted(0, 1);
        }
      } else {
        CommentItemBean2 commentItemBean2 = dynamicItem.getNewest_comment().get(commentPosition);
        CommentItemBean3 commentItemBean3 = new CommentItemBean3();
        commentItemBean3.setId(sendCommentResponse.getId());
        commentItemBean3.setTo_user_nickname(content);
        commentItemBean3.setMoment_id(sendCommentResponse.getMoment_id());
        commentItemBean3.setComment_id(sendCommentResponse.getComment_id());
        commentItemBean3.setFrom_user_avatar(AppDataStore.getInstance().getUser().getAvatar());
        commentItemBean3.setContent(sendCommentResponse.getContent());
        commentItemBean3.setFrom_uid(AppDataStore.getInstance().getUser().getId());
        commentItemBean3.setFrom_user_nickname(
                AppDataStore.getInstance().getUser().getNickname());
        commentItemBean3.setUpdate_time(sendCommentResponse.getUpdate_time());
        commentItemBean3.setFrom_valid_vip(AppDataStore.getInstance().getUser().getValid_vip());
        commentItemBean3.setComment_resource(commentResources);
        // The reply goes first in the parent's child list, and the total goes up by one. Example:
        // 4 becomes 5. The parent row is then redrawn.
        commentItemBean2.getChild().setTotal(commentItemBean2.getChild().getTotal() + 1);
        commentItemBean2.getChild().getList().add(0, commentItemBean3);
        commentAdapter.notifyItemChanged(commentPosition);
      }
      // Scrolls to commentPosition, which is the reply's parent row, or the position given for a
      // main comment.
      bsrlComment.scrollToPosition(commentPosition);
      tvCommentCount.setText("" + dynamicItem.getComment_num());
      sendCommentPopup.clearAndDismiss(); // 清除输入并关闭弹窗
    }
  }

  @Override
  public void onBackPressed() {
    // Only these two source screens get the updated item and position back through setResult.
    if ("followDynamicFragment".equals(from) || "NewestDynamicFragment".equals(from)) {
      Intent intent = getIntent();
      Bundle bundle = new Bundle();
      bundle.putInt("position", position);
      bundle.putSerializable("dynamicInfo", dynamicItem);
      intent.putExtras(bundle);
      setResult(requestCode, intent);
    }
    super.onBackPressed();
  }

  @Override
  public void onSendSuccess() {
    //刷新动态
    EventBus.getDefault().post("", "add_moment_refresh");
    // Marks the adapter as accepted and reloads the first comment page so the accepted state is
    // redrawn.
    EventBus.getDefault().post(true, "refresh_accept");
    commentAdapter.setAccepted(true);
    try {
      mPresenter.loadComments(dynamicItem.getId(),0,true);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onDynamicDeleted(int position) {
    // Broadcasts the caller's row index on dynamic_delete_refresh, then closes this screen.
    EventBus.getDefault().post(position, "dynamic_delete_refresh");
    closeView();
  }

  @Override
  public void onLikeSuccess() {
    // 点赞成功
    dynamicItem.setLike_num(dynamicItem.getLike_num() + 1);
    dynamicItem.setLike_status(1);
    ivLike.setImageResource(R.drawable.dynamic_like_s);
    tvLikeCount.setText("" + dynamicItem.getLike_num());
    tvLikeCount.setTextColor(getResources().getColor(R.color.color_F7BA70));
  }

  @Override
  public void onChildCommentsLoaded(CommentItemBean2.Childbean childbean2, boolean isFrist,
                                    int commentPosition, ChildCommentAddMoreListener addMoreListener) {
    // A null result is ignored, and the listener is not called.
    if (childbean2 == null) {
      return;
    }
    // 更新数据
    if (bsrlComment.getAdapter().getData().size() > commentPosition &&
            bsrlComment.getAdapter().getData().get(commentPosition) instanceof CommentItemBean2) {
      CommentItemBean2 commentItemBean2 = (CommentItemBean2) bsrlComment.getAdapter().getData().get(commentPosition);
      // The first page replaces the child block in both the post's list and the adapter row.
      if (isFrist) {
        dynamicItem.getNewest_comment().get(commentPosition).setChild(childbean2);
        commentItemBean2.setChild(childbean2);
      } else {
        // Later pages append. The post's entry is updated on its own only when it is a different
        // object from the adapter row, so a shared object is not appended twice.
        if (dynamicItem.getNewest_comment().get(commentPosition) != commentItemBean2) {
          dynamicItem.getNewest_comment().get(commentPosition).getChild().setTotal(childbean2.getTotal());
          dynamicItem.getNewest_comment().get(commentPosition).getChild().getList().addAll(childbean2.getList());
        }
        commentItemBean2.getChild().setTotal(childbean2.getTotal());
        commentItemBean2.getChild().getList().addAll(childbean2.getList());
      }
    }
    // The listener is told even when the index check above failed and no data was changed.
    if (addMoreListener != null) {
      addMoreListener.onAddMore(isFrist, childbean2);
    }
  }

  @Override
  public void onCommentListLoaded(CommentListResponse commentListResponse, boolean isFrist) {
    if (commentListResponse == null) {
      return;
    }
    // The first page clears and refills the post's list, creating it if needed, and replaces the
    // adapter data. Later pages append to both.
    if (isFrist) {
      if (dynamicItem.getNewest_comment() == null) {
        dynamicItem.setNewest_comment(new ArrayList<>());
      } else {
        dynamicItem.getNewest_comment().clear();
      }
      dynamicItem.getNewest_comment().addAll(commentListResponse.getList());
      bsrlComment.setData(commentListResponse.getList());
    } else {
      dynamicItem.getNewest_comment().addAll(commentListResponse.getList());
      bsrlComment.addData(commentListResponse.getList());
    }
  }

  @Override
  public void onCommentDeleted(int commentPosition, int childPosition, ChildCommentDeleteListener deleteListener) {
    // A non-null listener means a child comment, and a null listener means a main comment. In both
    // cases the item is marked with deleted_time 1 rather than removed, so list positions do not
    // shift.
    if (deleteListener != null) {
      // 删除子评论
      try {
        ((CommentItemBean3) ((CommentItemBean2) commentAdapter.getData().get(commentPosition)).getChild().getList()
                .get(childPosition)).setDeleted_time(1);
        // The listener redraws the child list. Errors in the cast or index are logged and nothing
        // else happens.
        deleteListener.onDelete(childPosition);
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else {
      // 删除主评论
      ((CommentItemBean2) commentAdapter.getData().get(commentPosition)).setDeleted_time(1);
      commentAdapter.notifyItemChanged(commentPosition);
    }
  }

  @Override
  public void hideLoading() {
    loadingDialog.dismiss();
  }

  @Override
  public void showMessage(@NonNull String message) {
    // A null message throws here instead of reaching the snackbar.
    Preconditions.checkNotNull(message);
    ArmsUtils.snackbarText(message);
  }

  @Override
  public void startIntentFromPresenter(@NonNull Intent intent) {
    Preconditions.checkNotNull(intent);
    ArmsUtils.startActivity(intent);
  }

  public @Override
  int initView(@Nullable Bundle savedInstanceState) {
    // Layout id used by the base class to set the content view before initData runs.
    return R.layout.activity_dynamicdetail;
  }

  /**
   * 处理选中的图片，更新到列表
   */
  private void handleSelectedImages(List<LocalMedia> selectList) {
    // 将List<LocalMedia>转换为List<String>
    List<String> imagePaths = new ArrayList<>();
    // Only compressed items are kept, using their compressed paths. If the popup has not been
    // created yet, the selection is dropped.
    for (LocalMedia localMedia : selectList) {
      if (localMedia.isCompressed()) {
        String path = localMedia.getCompressPath();
        imagePaths.add(path);
      }
    }

    if (sendCommentPopup != null) {
      sendCommentPopup.setImage(imagePaths);
    }
  }
}
