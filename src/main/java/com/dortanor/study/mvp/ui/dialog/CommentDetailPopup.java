/*
 * Bottom sheet that lists the comments and replies of one feed moment. It makes no requests
 * itself: refreshing, paging, loading replies, sending and deleting all go out through
 * CommentDetailListener. The results come back through showCommentList, showChildComments,
 * deleteChildComment and onCommentSent, which edit the adapter's rows in place. One
 * SendCommentPopup is made on first use and reused for every reply. After a send, the moment's
 * comment count is raised and handed back with the feed position.
 */
package com.dortanor.study.mvp.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.dortanor.study.R;
import com.dortanor.study.app.AppDataStore;
import com.dortanor.study.mvp.model.entity.CommentItemBean2;
import com.dortanor.study.mvp.model.entity.CommentItemBean3;
import com.dortanor.study.mvp.model.entity.DynamicItemBean;
import com.dortanor.study.mvp.model.entity.UserBean;
import com.dortanor.study.mvp.model.entity.response.CommentListResponse;
import com.dortanor.study.mvp.model.entity.response.SendCommentResponse;
import com.dortanor.study.mvp.ui.adapter.HostCommentAdapter;
import com.dortanor.study.mvp.ui.listener.ChildCommentAddMoreListener;
import com.dortanor.study.mvp.ui.listener.ChildCommentDeleteListener;
import com.dortanor.study.mvp.ui.widget.BaseSmartRefreshLayout;

import java.util.List;

/**
 * The comments of one feed moment (at position in its feed), in a bottom sheet: the list with the
 * replies, replying through a SendCommentPopup, and deleting one's own comments. The feed loads and
 * sends through the listener and hands the results back to the show / on methods here.
 */
public class CommentDetailPopup extends BottomPopupView {

    /**
     * The moment's row in the feed; it is returned unchanged through onDynamicChanged so the feed
     * can redraw that row.
     */
    private int position;
    /**
     * The moment whose comment_num this popup raises after each send; the same object is passed
     * back through onDynamicChanged.
     */
    private DynamicItemBean dynamicItem;
    private CommentDetailListener listener;
    private HostCommentAdapter adapter;
    private BaseSmartRefreshLayout commentList;
    private TextView countView;
    /**
     * Made by the first showInput and then kept, so setCommentImage and removeImage reach the one
     * input the user is writing in.
     */
    private SendCommentPopup sendCommentPopup;
    /**
     * XPopup wrapper around sendCommentPopup, built once with the soft keyboard opening
     * automatically; each reply calls show() on it again.
     */
    private BasePopupView sendPopupView;

    public CommentDetailPopup(@NonNull Context context, int position, DynamicItemBean dynamicItem,
                              CommentDetailListener listener) {
        super(context);
        this.position = position;
        this.dynamicItem = dynamicItem;
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_comment_detail;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        countView = findViewById(R.id.tv_comment_count);
        commentList = findViewById(R.id.bsrl_comment);
        // The header count comes from the moment, not the loaded list, so it is correct before the
        // first page arrives.
        countView.setText(dynamicItem.getComment_num() + "条评论");
        adapter = new HostCommentAdapter();
        commentList.setAdapter(adapter);
        // Pulling down asks the feed for the first page again, and scrolling to the end asks for
        // the next one; both answers return through showCommentList.
        commentList.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                listener.onRefresh();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                listener.onLoadComments();
            }
        });
        adapter.setCommentActionListener(new HostCommentAdapter.CommentActionListener() {
            @Override
            public void onReplyComment(int commentId, String userName, int position) {
                // Replying to a top-level comment makes it both the target and the top comment.
                showInput(userName, commentId, commentId, position);
            }

            @Override
            public void onReplyChildComment(int commentId, String userName, int childCommentId, int position) {
                // Replying to a reply makes that reply the target and its parent the top comment.
                showInput(userName, childCommentId, commentId, position);
            }

            @Override
            public void onLoadMoreChildComments(int commentId, int position, ChildCommentAddMoreListener addMoreListener) {
                listener.onLoadMoreChildComments(commentId, position, addMoreListener);
            }

            @Override
            public void onShowCommentMenu(int uid, String userName, int commentId, int topCommentId, int position,
                                          int childPosition, ChildCommentDeleteListener deleteListener) {
                // With no signed-in user, or on someone else's comment, a long press goes straight
                // to the input. Only the comment's author gets the delete / reply menu.
                UserBean user = AppDataStore.getInstance().getUser();
                if (user == null || user.getId() != uid) {
                    showInput(userName, commentId, topCommentId, position);
                    return;
                }
                // A one-slot array lets the listener inside the constructor call reach the menu it
                // belongs to and dismiss it.
                MenuPopup[] menu = new MenuPopup[1];
                menu[0] = new MenuPopup(getContext(), "删除", "回复", commentId, new MenuPopup.MenuActionListener() {
                    @Override
                    public void onConfirm(int id) {
                        // Delete goes to the feed with both row positions; the outcome is applied
                        // through deleteChildComment.
                        listener.onDeleteChildComment(id, position, childPosition, deleteListener);
                        menu[0].dismiss();
                    }

                    @Override
                    public void onCancel(int id) {
                        // The menu's second button replies with the same target and top comment as
                        // a direct reply.
                        showInput(userName, id, topCommentId, position);
                        menu[0].dismiss();
                    }
                });
                new XPopup.Builder(getContext()).asCustom(menu[0]).show();
            }
        });
        findViewById(R.id.iv_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_input).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new comment on the moment itself. The empty name gives no reply hint, and the
                // 0 ids mark it as top-level; onCommentSent later checks for commentId 0.
                showInput("", 0, 0, 0);
            }
        });
    }

    /**
     * Opens the input. commentId is the comment replied to (0 for a new comment on the moment),
     * topCommentId its top-level comment, commentPosition that comment's row.
     */
    private void showInput(String userName, int commentId, int topCommentId, int commentPosition) {
        if (sendCommentPopup == null) {
            sendCommentPopup = new SendCommentPopup(getContext());
            sendPopupView = new XPopup.Builder(getContext()).autoOpenSoftInput(true).asCustom(sendCommentPopup);
        }
        // The callback is replaced on every call, so a submit always goes to the latest target,
        // not one chosen earlier.
        sendCommentPopup.setCallBack(new SendCommentPopup.CommentCallback() {
            @Override
            public void onSubmit(String text, List<String> images) {
                listener.onSendComment(userName, commentId, topCommentId, commentPosition, text, images);
            }

            @Override
            public void onTextChanged(String text) {
            }

            @Override
            public void onImageRemoved(int position) {
            }
        });
        // The input is cleared on each open, so text left from an earlier, unsent reply is not
        // sent to another comment.
        sendCommentPopup.clearInput();
        // userName must not be null, or isEmpty throws; an empty name leaves the hint blank.
        sendCommentPopup.setHintText(userName.isEmpty() ? "" : "回复：" + userName);
        sendPopupView.show();
    }

    /**
     * Images picked for the comment being written.
     */
    public void setCommentImage(List<String> images) {
        // Before the first showInput no input exists, so images passed in are dropped.
        if (sendCommentPopup != null) {
            sendCommentPopup.setImage(images);
        }
    }

    public void removeImage(int position) {
        if (sendCommentPopup != null) {
            sendCommentPopup.removeImage(position);
        }
    }

    /**
     * A page of comments: the first page (refresh) replaces the list, a later one is added.
     */
    public void showCommentList(boolean refresh, CommentListResponse response) {
        // No null check here: commentList exists only after onCreate, so this must not be called
        // earlier.
        if (refresh) {
            commentList.setData(response.getList());
        } else {
            commentList.addData(response.getList());
        }
    }

    /**
     * A page of the replies of the comment at commentPosition.
     */
    public void showChildComments(CommentItemBean2.Childbean childbean, boolean isFirst, int commentPosition,
                                  ChildCommentAddMoreListener addMoreListener) {
        // commentPosition must still point at the same row; the adapter's own list item is edited,
        // not a copy fetched from elsewhere.
        CommentItemBean2 comment = adapter.getData().get(commentPosition);
        // The first page, or a comment with no reply holder yet, replaces the holder. A later page
        // takes the new total and appends; for example, 3 loaded replies and a page of 5 with
        // total 12 give 8 listed, total 12.
        if (isFirst || comment.getChild() == null) {
            comment.setChild(childbean);
        } else {
            comment.getChild().setTotal(childbean.getTotal());
            comment.getChild().getList().addAll(childbean.getList());
        }
        // The adapter is not notified here; the row's reply view is updated through
        // addMoreListener.
        if (addMoreListener != null) {
            addMoreListener.onAddMore(isFirst, childbean);
        }
    }

    /**
     * A comment was deleted: the reply at childPosition under the comment at commentPosition, or,
     * with no deleteListener, that comment itself. It stays in the list, shown as deleted.
     */
    public void deleteChildComment(int commentPosition, int childPosition, ChildCommentDeleteListener deleteListener) {
        CommentItemBean2 comment = adapter.getData().get(commentPosition);
        if (deleteListener != null) {
            // Marked with deleted_time 1 rather than removed, so the positions of the following
            // replies stay valid.
            comment.getChild().getList().get(childPosition).setDeleted_time(1);
            deleteListener.onDelete(childPosition);
        } else {
            comment.setDeleted_time(1);
            // A top-level comment is also only marked, and its row redrawn in place.
            adapter.notifyItemChanged(commentPosition);
        }
    }

    /**
     * The user's comment was sent: commentId 0 puts it first in the list, any other value adds it
     * first among the replies of the comment at commentPosition. The feed row is told of the new
     * count.
     */
    public void onCommentSent(String nickname, int commentId, int commentPosition, SendCommentResponse response,
                              List<String> images) {
        // user is used below without a check, so a signed-in user is required here.
        UserBean user = AppDataStore.getInstance().getUser();
        // The count goes up by one, for example from 12 to 13, and is shown in the header and sent
        // back to the feed.
        dynamicItem.setComment_num(dynamicItem.getComment_num() + 1);
        countView.setText(dynamicItem.getComment_num() + "条评论");
        // commentId 0 comes only from the bottom input box, so the new item becomes a top-level
        // row.
        if (commentId == 0) {
            CommentItemBean2 comment = new CommentItemBean2();
            comment.setId(response.getId());
            comment.setMoment_id(response.getMoment_id());
            comment.setComment_id(response.getComment_id());
            comment.setContent(response.getContent());
            comment.setUpdate_time(response.getUpdate_time());
            comment.setFrom_uid(user.getId());
            comment.setFrom_user_avatar(user.getAvatar());
            comment.setFrom_user_nickname(user.getNickname());
            comment.setFrom_vip(user.getValid_vip());
            comment.setComment_resource(images);
            // An empty reply holder, so a later reply to this comment finds one.
            comment.setChild(new CommentItemBean2.Childbean());
            adapter.getData().add(0, comment);
            adapter.notifyItemInserted(0);
        } else {
            CommentItemBean2 comment = adapter.getData().get(commentPosition);
            CommentItemBean3 reply = new CommentItemBean3();
            reply.setId(response.getId());
            reply.setMoment_id(response.getMoment_id());
            reply.setComment_id(response.getComment_id());
            reply.setContent(response.getContent());
            reply.setUpdate_time(response.getUpdate_time());
            // nickname is the name that was replied to, shown as the reply's target.
            reply.setTo_user_nickname(nickname);
            reply.setFrom_uid(user.getId());
            reply.setFrom_user_avatar(user.getAvatar());
            reply.setFrom_user_nickname(user.getNickname());
            reply.setFrom_valid_vip(user.getValid_vip());
            reply.setComment_resource(images);
            // A comment whose replies were never loaded gets an empty holder, so the total and the
            // list both start from it.
            if (comment.getChild() == null) {
                comment.setChild(new CommentItemBean2.Childbean());
            }
            // Total and list both grow by one, for example total 4 with 2 loaded becomes total 5
            // with 3 loaded, the new reply first.
            comment.getChild().setTotal(comment.getChild().getTotal() + 1);
            comment.getChild().getList().add(0, reply);
            adapter.notifyItemChanged(commentPosition);
        }
        // The input closes only after the rows and count are updated.
        sendCommentPopup.clearAndDismiss();
        listener.onDynamicChanged(position, dynamicItem);
    }

    /**
     * Redraws every comment, after a comment changed elsewhere.
     */
    public void notifyCommentChanged() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Implemented by the feed; each request here has a matching method on this popup that takes
     * the result.
     */
    public interface CommentDetailListener {
        /** Load the first page of comments again. */
        void onRefresh();

        /** Load the next page of comments. */
        void onLoadComments();

        /**
         * Sends a comment or a reply. commentId 0 means a comment on the moment; topCommentId and
         * commentPosition name the row a reply goes under in onCommentSent.
         */
        void onSendComment(String nickname, int commentId, int topCommentId, int commentPosition, String content,
                           List<String> images);

        /**
         * showChildComments expects the same position and addMoreListener back with the loaded
         * page.
         */
        void onLoadMoreChildComments(int commentId, int commentPosition, ChildCommentAddMoreListener addMoreListener);

        /** Delete comment commentId; deleteListener is null for a top-level comment. */
        void onDeleteChildComment(int commentId, int commentPosition, int childPosition,
                                  ChildCommentDeleteListener deleteListener);

        /** The moment at position changed (its comment count). */
        void onDynamicChanged(int position, DynamicItemBean dynamicItem);
    }
}
