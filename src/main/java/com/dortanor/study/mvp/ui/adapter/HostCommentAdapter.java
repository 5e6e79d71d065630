/*
 * Binds top-level comments from BaseListAdapter's list into inflated rows and turns taps into
 * calls on two optional listeners: one for replies, menus and loading more replies, and one for
 * accepting a comment. Three flags decide whether the accept button appears. Only setAccepted
 * refreshes the list, so setHasReward and setCanAccept take effect on the next bind. A comment
 * with a positive deleted time keeps its author and time but shows placeholder text, no images and
 * no accept button, and it ignores taps. Replies go to a ChildrenCommentView, which the load-more
 * callback later updates.
 */
package com.dortanor.study.mvp.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dortanor.study.R;
import com.dortanor.study.mvp.model.entity.CommentItemBean2;
import com.dortanor.study.mvp.model.entity.CommentItemBean3;
import com.dortanor.study.mvp.ui.activity.PlusImageActivity;
import com.dortanor.study.mvp.ui.listener.ChildCommentAddMoreListener;
import com.dortanor.study.mvp.ui.listener.ChildCommentDeleteListener;
import com.dortanor.study.mvp.ui.widget.ChildrenCommentView;
import com.dortanor.study.mvp.ui.widget.CircleImageView;
import com.dortanor.study.mvp.ui.widget.MultiImageView;

import java.util.List;

/**
 * Top-level comments of a moment, each with its images and its replies. On a question with a
 * reward, the author (canAccept) may accept one comment while none is accepted yet; the accepted
 * comment (award_checked 1) is marked.
 */
public class HostCommentAdapter extends BaseListAdapter<RecyclerView.ViewHolder, CommentItemBean2> {

    private boolean hasReward;
    /**
     * While true, no row offers the accept button.
     */
    private boolean accepted;
    private boolean canAccept;
    private CommentActionListener actionListener;
    private CommentAcceptListener acceptListener;

    public void setHasReward(boolean hasReward) {
        this.hasReward = hasReward;
    }

    public void setAccepted(boolean accepted) {
        this.accepted = accepted;
        // Rebinds every row so accept buttons appear or vanish at once.
        notifyDataSetChanged();
    }

    public void setCanAccept(boolean canAccept) {
        this.canAccept = canAccept;
    }

    public void setCommentActionListener(CommentActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public void setCommentAcceptListener(CommentAcceptListener acceptListener) {
        this.acceptListener = acceptListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CommentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_host_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CommentViewHolder viewHolder = (CommentViewHolder) holder;
        CommentItemBean2 comment = getData().get(position);
        // Deletion is marked by a positive deleted time; zero means the comment stands.
        boolean deleted = comment.getDeleted_time() > 0;
        viewHolder.nameView.setText(comment.getFrom_user_nickname());
        viewHolder.vipView.setVisibility(comment.getFrom_vip() == 1 ? View.VISIBLE : View.GONE);
        viewHolder.timeView.setText(comment.getFriendly_update_time());
        viewHolder.contentView.setText(deleted ? "该评论已删除" : comment.getContent());
        Glide.with(viewHolder.itemView).load(comment.getFrom_user_avatar()).placeholder(R.drawable.ic_head_woman).into(viewHolder.headView);

        List<String> images = comment.getComment_resource();
        // A null or empty image list hides the grid, and so does deletion.
        if (!deleted && images != null && images.size() > 0) {
            viewHolder.imagesView.setVisibility(View.VISIBLE);
            viewHolder.imagesView.setList(images);
            viewHolder.imagesView.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int index) {
                    // The cast needs the row to live inside an Activity. The list passed on is the
                    // one captured at this bind.
                    PlusImageActivity.startPreview((Activity) view.getContext(), view, index, images);
                }
            });
        } else {
            viewHolder.imagesView.setVisibility(View.GONE);
        }

        // An accepted comment always shows the label, even when deleted or when the flags are off.
        // Its click handler is cleared so a recycled row keeps no old accept action.
        if (comment.getAward_checked() == 1) {
            viewHolder.acceptView.setVisibility(View.VISIBLE);
            viewHolder.acceptView.setText("已采纳");
            viewHolder.acceptView.setOnClickListener(null);
        } else if (hasReward && canAccept && !accepted && !deleted) {
            viewHolder.acceptView.setVisibility(View.VISIBLE);
            viewHolder.acceptView.setText("采纳");
            viewHolder.acceptView.setOnClickListener(v -> {
                if (acceptListener != null) {
                    // The adapter changes nothing itself here. The row shows the label only after
                    // its data reports award_checked 1 and the row is bound again.
                    acceptListener.onAccept(comment.getComment_id(), comment.getId());
                }
            });
        } else {
            viewHolder.acceptView.setVisibility(View.GONE);
        }

        viewHolder.itemView.setOnClickListener(v -> {
            if (actionListener != null && !deleted) {
                // The adapter position is read at tap time, so it stays correct if rows have moved
                // since binding.
                actionListener.onReplyComment(comment.getId(), comment.getFrom_user_nickname(), holder.getAdapterPosition());
            }
        });
        viewHolder.itemView.setOnLongClickListener(v -> {
            if (actionListener != null && !deleted) {
                int pos = holder.getAdapterPosition();
                // A top-level comment is its own top comment and fills its own child slot, so its
                // id and its position are each passed twice.
                actionListener.onShowCommentMenu(comment.getFrom_uid(), comment.getFrom_user_nickname(), comment.getId(),
                        comment.getId(), pos, pos, null);
            }
            // Returning true consumes the long press, so the click listener does not fire after
            // it, even for deleted comments.
            return true;
        });

        ChildrenCommentView childrenView = viewHolder.childrenView;
        CommentItemBean2.Childbean child = comment.getChild();
        // Without replies, the view is hidden and the rest of the bind is skipped.
        if (child == null || child.getList() == null || child.getList().isEmpty()) {
            childrenView.setVisibility(View.GONE);
            return;
        }
        childrenView.setVisibility(View.VISIBLE);
        childrenView.setData(position, child);
        childrenView.setCallBack(new ChildrenCommentView.CCommentViewCallBack() {
            @Override
            public void onItemOnClick(int index) {
                // The index comes from the view and is applied to the comment's child list. A
                // reply with a non-zero deleted time ignores taps.
                CommentItemBean3 reply = comment.getChild().getList().get(index);
                if (actionListener != null && reply.getDeleted_time() == 0) {
                    actionListener.onReplyChildComment(comment.getId(), reply.getFrom_user_nickname(), reply.getId(),
                            holder.getAdapterPosition());
                }
            }

            @Override
            public void onItemOnLongClick(int index) {
                CommentItemBean3 reply = comment.getChild().getList().get(index);
                if (actionListener != null && reply.getDeleted_time() == 0) {
                    actionListener.onShowCommentMenu(reply.getFrom_uid(), reply.getFrom_user_nickname(), reply.getId(),
                            comment.getId(), holder.getAdapterPosition(), index, childrenView::deleteSuccess);
                }
            }

            @Override
            public void addMoreOnClick() {
                if (actionListener != null) {
                    actionListener.onLoadMoreChildComments(comment.getId(), holder.getAdapterPosition(),
                            new ChildCommentAddMoreListener() {
                                @Override
                                public void onAddMore(boolean isFirst, CommentItemBean2.Childbean childbean) {
                                    // A first page replaces the view's replies; later pages are
                                    // appended together with the new total.
                                    if (isFirst) {
                                        childrenView.setData(holder.getAdapterPosition(), childbean);
                                    } else {
                                        childrenView.addData(childbean.getTotal(), childbean.getList());
                                    }
                                }
                            });
                }
            }
        });
    }

    /**
     * Taps on the comments. Positions are adapter positions; for a reply, childPosition is its index
     * under its comment, and deleteListener is null for a top-level comment.
     */
    public interface CommentActionListener {
        void onReplyComment(int commentId, String userName, int position);

        void onReplyChildComment(int commentId, String userName, int childCommentId, int position);

        void onLoadMoreChildComments(int commentId, int position, ChildCommentAddMoreListener addMoreListener);

        void onShowCommentMenu(int uid, String userName, int commentId, int topCommentId, int position, int childPosition,
                               ChildCommentDeleteListener deleteListener);
    }

    public interface CommentAcceptListener {
        void onAccept(int commentId, int commentChildId);
    }

    private static class CommentViewHolder extends RecyclerView.ViewHolder {
        CircleImageView headView;
        TextView nameView, timeView, contentView, acceptView;
        ImageView vipView;
        MultiImageView imagesView;
        ChildrenCommentView childrenView;

        CommentViewHolder(@NonNull View itemView) {
            super(itemView);
            headView = itemView.findViewById(R.id.iv_head);
            nameView = itemView.findViewById(R.id.tv_name);
            vipView = itemView.findViewById(R.id.iv_vip);
            timeView = itemView.findViewById(R.id.tv_time);
            contentView = itemView.findViewById(R.id.tv_content);
            imagesView = itemView.findViewById(R.id.multi_image);
            acceptView = itemView.findViewById(R.id.tv_accept);
            childrenView = itemView.findViewById(R.id.children_comment);
        }
    }
}
