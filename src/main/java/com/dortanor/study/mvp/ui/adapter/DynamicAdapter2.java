/*
 * Binds a feed of moments (DynamicItemBean) from the inherited data list into a RecyclerView, with
 * room for one advert row. The advert row appears only when the inherited isEmpty flag is false,
 * hasAd is true and more than three moments are loaded. In that case getItemCount adds one row,
 * getItemViewType marks row 2 as the advert type, and onBindViewHolder shifts later feed rows back
 * by one to find their data index. Taps on a feed row go to the optional OnDynamicActionListener
 * with that shifted index. Advert rows load an express ad through a new AdPlayer each time they
 * bind.
 */
package com.dortanor.study.mvp.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dortanor.advertlib.listener.AdCallback;
import com.dortanor.advertlib.player.AdPlayer;
import com.dortanor.study.R;
import com.dortanor.study.mvp.model.entity.DynamicItemBean;
import com.dortanor.study.mvp.ui.adapter.feed.AdViewHolder;
import com.dortanor.study.mvp.ui.adapter.feed.AttentionViewHolder;
import com.dortanor.study.mvp.ui.adapter.feed.PicFeedViewHolder;
import com.dortanor.study.mvp.ui.utils.DateUtils;
import com.dortanor.study.mvp.ui.utils.OnMultiClickListener;
import com.dortanor.study.mvp.ui.utils.UrlUtils;
import com.dortanor.study.mvp.ui.widget.CommentListView;
import com.dortanor.study.mvp.ui.widget.ExpandTextView;
import com.dortanor.study.mvp.ui.widget.MultiImageView;

import java.util.List;

/**
 * 动态列表adapter
 */

public class DynamicAdapter2 extends BaseDataAdapter {

    public DynamicAdapter2(Context context) {
        super(context);
    }

    /**
     * Where a position is passed, it is the shifted data index, usable directly with getData(),
     * and not the adapter row. The exception is onImageClick, whose pos is the index within the
     * moment's image list. onAvatarClick gets the user id.
     */
    public interface OnDynamicActionListener {

        void onAvatarClick(int uid);

        void onCommentButtonClick(int momentId, int toUid, int position);

        void onCommentClick(DynamicItemBean item, int position);

        void onCommentsClick(int i, DynamicItemBean item);

        void onImageClick(View view, int pos, List<String> images);

        void onItemClick2(int position, DynamicItemBean item);

        void onLikeClick(int momentId,int position);

    }


    /**
     * May stay null; every call site below checks it before calling.
     */
    private OnDynamicActionListener listener;

    public void setListener(OnDynamicActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Counts the inherited data list. The advert row is added only when isEmpty is false and
        // hasAd is true.
        int count = getData().size();
        if (isEmpty || !hasAd) {
            return count;
        }

        //添加了一个广告
        if(count > 3){
            return count + 1;
        }

        return count;
    }

    @Override
    public long getItemId(int position) {
        // With ads off, ids come straight from the base adapter for the same position.
        if (isEmpty || !hasAd) {
            return super.getItemId(position);
        }
        // With ads on, row 3 gets id -1 and each row after it takes the id of the position before
        // it. For example, row 5 uses what super gives for position 4; rows 0 to 2 keep their own
        // ids.
        if (position == 3) {
            return -1;
        }
        if(position > 3){
            return super.getItemId(position - 1);
        }
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        // With ads off, every row is a feed row (type 0).
        if (isEmpty || !hasAd) {
            return 0;
        }
        // Row 2 is the advert view type (1) when ads are active and more than 3 moments are
        // listed, matching the extra row counted in getItemCount.
        if (position == 2 && getData().size() > 3) {
            return 1;
        }
        return 0;
    }



    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {


        if (holder instanceof PicFeedViewHolder) {

            PicFeedViewHolder feedHolder = (PicFeedViewHolder) holder;
            // The shift applies only with ads on. Rows after 2 step back one, so row 4 reads data
            // index 3. With 3 or fewer moments no row index exceeds 2, so nothing shifts and no
            // index runs past the list.
            if (!(isEmpty || !hasAd)) {
                if (position > 2) {
                    position--;
                }
            }
            // The inherited list is read as DynamicItemBean; any other element type would fail
            // this cast.
            DynamicItemBean item = (DynamicItemBean) getData().get(position);

            // A null item binds nothing, so a recycled holder keeps whatever it last showed.
            if (item != null) {
                //昵称
                feedHolder.nameText.setText(item.getNickname());

                //头像
                Glide.with(context).load(item.getAvatar()).placeholder(R.drawable.ic_head_woman).into(feedHolder.headImage);

                // The badge is shown only when valid_vip is exactly 1; any other value hides it.
                if (item.getValid_vip() == 1) {
                    feedHolder.vipIcon.setVisibility(View.VISIBLE);
                } else {
                    feedHolder.vipIcon.setVisibility(View.GONE);
                }
                // The logo is shown only for the single uid 158392; every other uid hides it.
                if (item.getUid() == 158392) {
                    feedHolder.officialLogo.setVisibility(View.VISIBLE);
                } else {
                    feedHolder.officialLogo.setVisibility(View.GONE);
                }

                //点击头像
                feedHolder.headImage.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        if (listener != null) {
                            listener.onAvatarClick(item.getUid());
                        }
                    }

                });



                //更多按钮

                final int dePos = position;
                feedHolder.moreButton.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        if (listener != null) {
                            listener.onCommentButtonClick(item.getId(), item.getUid(),dePos);
                        }
                    }
                });

                //发布时间
                feedHolder.timeText.setText(DateUtils.getTimeRange24(item.getCreate_time() * 1000L));

                //评论事件
                feedHolder.commentContainer.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {


                        //查看评论
                        if (item.getNewest_comment() == null || item.getNewest_comment().size() <= 1) {
                            if (listener != null) {
                                listener.onCommentClick(item,dePos);
                            }
                            return;
                        }
                        if (listener != null) {
                            listener.onCommentsClick(dePos,item);
                        }
                    }

                });


                feedHolder.commentText.setText(""+item.getComment_num());
                //根据点赞状态修改按钮状态
                if (item.getLike_status() == 1) {
                    feedHolder.likeIcon.setImageResource(R.drawable.dynamic_like_s);
                    feedHolder.likeText.setTextColor(context.getResources().getColor(R.color.color_F7BA70));
                } else {
                    feedHolder.likeIcon.setImageResource(R.drawable.dynamic_like);
                    feedHolder.likeText.setTextColor(context.getResources().getColor(R.color.black));
                }

                //点赞
                feedHolder.likeLayout.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        // The animation plays on every tap, but the callback fires only when the
                        // moment is not already liked. Repeated taps on a liked moment therefore
                        // only animate.
                        feedHolder.likeIcon.startAnimation(likeAnimation);
                        if (item.getLike_status() == 1) {
                            return;
                        }
                        if (listener != null) {
                            listener.onLikeClick(item.getId(),dePos);
                        }
                    }
                });

                //点赞次数
                feedHolder.likeText.setText(""+item.getLike_num());



                //内容
                if (!TextUtils.isEmpty(item.getContent())) {
                    // The expand state is written back to the item in statusChange and read here
                    // on bind, so a recycled view restores each moment's own state.
                    feedHolder.contentText.setExpand(item.isExpand());
                    feedHolder.contentText.setExpandStatusListener(new ExpandTextView.ExpandStatusListener() {
                        @Override
                        public void statusChange(boolean isExpand) {
                            item.setExpand(isExpand);
                        }

                        @Override
                        public void onClick() {
                            // A tap on the text counts as a tap on the whole row.
                            if (listener != null) {
                                listener.onItemClick2(dePos,item);
                            }
                        }
                    });
                    // The content is passed through UrlUtils.formatUrlString before display.
                    feedHolder.contentText.setText(UrlUtils.formatUrlString(item.getContent()));
                    feedHolder.contentText.setVisibility(View.VISIBLE);


                } else {
                    feedHolder.contentText.setVisibility(View.GONE);
                }

                //图片
                final List<String> images = item.getMoment_resource();
                // A null or empty image list hides the image grid.
                if (images != null && images.size() > 0) {
                    feedHolder.multiImageView.setVisibility(View.VISIBLE);
                    feedHolder.multiImageView.setList(images);
                    feedHolder.multiImageView.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {

                            if (listener != null) {
                                listener.onImageClick(view, position,images);
                            }
                        }
                    });
                } else {
                    feedHolder.multiImageView.setVisibility(View.GONE);
                }


                //评论列表
                if (item.hasComment()) {
                    feedHolder.commentLayout.setVisibility(View.VISIBLE);
                    feedHolder.commentLayout.setOnClickListener(new OnMultiClickListener() {
                        @Override
                        public void onMultiClick(View v) {
                            if (listener != null) {
                                listener.onCommentsClick(dePos,item);
                            }
                        }
                    });

                    feedHolder.commentList.setDatas(item.getNewest_comment());
                    feedHolder.commentList.setOnItemClickListener(new CommentListView.OnItemClickListener() {
                        @Override
                        public void onItemClick(int pos) {
                            if (listener != null) {
                                listener.onCommentsClick(dePos,item);
                            }
                        }
                    });
                } else {
                    feedHolder.commentLayout.setVisibility(View.GONE);
                }


                //条目点击
                feedHolder.itemView.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        if (listener != null) {
                            listener.onItemClick2(dePos, item);
                        }
                    }
                });
            }

        } else if (holder instanceof AdViewHolder) {

            try {

                AdViewHolder adHolder = (AdViewHolder) holder;
                // Any exception, including a failed cast when the context is not an Activity, is
                // printed, and the row stays without an ad.
                AdPlayer adPlayer = new AdPlayer((Activity) context);
                adPlayer.loadExpressAd(adHolder.adContainer, "YOUR_AD_SLOT_ID", 300, 250, new AdCallback() {
                    @Override
                    public void onComplete() {
                        // The divider line becomes visible only once the ad load reports
                        // completion.
                        adHolder.tvLine.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onShow() {

                    }
                });
            }catch (Exception e){
                e.printStackTrace();
            }



        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // View type 1 inflates the advert layout; every other type inflates the feed layout.
        if (viewType == 1) {
            //广告
            return new AdViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dynamic_ad_layout, parent, false));
        } else {
            //动态
            return new AttentionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_follow_dynamic, parent, false));
        }
    }
}
