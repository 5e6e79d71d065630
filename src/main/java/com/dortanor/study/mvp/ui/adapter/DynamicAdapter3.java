/*
 * Binds a feed of user posts into a RecyclerView, optionally splicing one ad row in at adapter
 * position 7. The count, item id and view type methods share one rule: adapter positions after 7
 * map to data index position minus one. onBindViewHolder undoes that shift before reading
 * getData(). Post rows show the author, follow state, time, an optional bounty, text, images,
 * likes and newest comments, and each tap is forwarded with the data index to a
 * DynamicActionListener. isEmpty, hasAd, context, getData and likeAnimation come from
 * BaseDataAdapter.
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
import com.dortanor.study.app.AppDataStore;
import com.dortanor.study.mvp.model.entity.DynamicItemBean;
import com.dortanor.study.mvp.ui.activity.PlusImageActivity;
import com.dortanor.study.mvp.ui.adapter.feed.AdViewHolder;
import com.dortanor.study.mvp.ui.adapter.feed.AttentionViewHolder;
import com.dortanor.study.mvp.ui.utils.DateUtils;
import com.dortanor.study.mvp.ui.utils.OnMultiClickListener;
import com.dortanor.study.mvp.ui.utils.UrlUtils;
import com.dortanor.study.mvp.ui.widget.CommentListView;
import com.dortanor.study.mvp.ui.widget.ExpandTextView;
import com.dortanor.study.mvp.ui.widget.MultiImageView;

import java.util.List;

public class DynamicAdapter3 extends BaseDataAdapter {

    /**
     * Optional for taps; each tap handler checks it before calling.
     */
    private DynamicActionListener listener;

    public DynamicAdapter3(Context context) {
        super(context);
    }

    public void setListener(DynamicActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // an ad item is inserted at position 7 when there are more than 7 items
        int count = getData().size();
        // Example: 10 posts give 11 rows with the ad at 7, while exactly 7 posts give 7 rows and
        // no ad, since there is no eighth row to displace.
        return isEmpty||!hasAd||count<=7?
                count:count+1;
    }

    @Override
    public long getItemId(int position) {
        // Without the ad, ids come straight from the base class. With it, rows after 7 ask for the
        // id of the post one slot earlier, so row 8 gets post 7's id.
        if (isEmpty||!hasAd) {
            return super.getItemId(position);
        }
        // The ad row's stable id is the listener's hash code, so a listener must be set before ids
        // are requested while the ad is shown.
        if (position==7)return listener.hashCode();
        return position>7?super.getItemId(position-1):super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        // 1 marks the ad row and 0 a post; position 7 exists as a row only when there are more
        // than 7 posts, so this check is enough.
        if (isEmpty||!hasAd) return 0;
        return position==7?1:0;
    }

    /**
     * Off by default; while it is false, the bounty label is hidden on every post.
     */
    private boolean awardEnabled = false;

    public void setAwardEnabled(boolean awardEnabled) {
        this.awardEnabled = awardEnabled;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, int i) {
        // A new AdPlayer is created and a 300 by 250 ad loaded on every bind of the ad row; the
        // context must be an Activity for the cast, and any failure is printed.
        if(viewHolder instanceof AdViewHolder){
            try {
                final AdViewHolder adHolder = (AdViewHolder) viewHolder;
                AdPlayer ad =new AdPlayer((Activity) context);
                ad.loadAd(adHolder.adContainer,"YOUR_AD_SLOT_ID",300,250, new AdCallback() {
                    @Override
                    public void onComplete() {
                        adHolder.tvLine.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onShow() {

                    }
                });
            }catch (Exception e){
                e.printStackTrace();
            }
        }else if (viewHolder instanceof AttentionViewHolder) {
            final AttentionViewHolder dfHolder = (AttentionViewHolder) viewHolder;
            // Undo the ad shift: with the ad shown, row 9 reads post 8.
            if (!isEmpty&&hasAd&&i>7){
                i=i-1;
            }
            // itemPosition is a data index, not an adapter position, and it is what every listener
            // callback receives.
            final int itemPosition = i;
            final DynamicItemBean item = (DynamicItemBean) getData().get(itemPosition);
            // A null post binds nothing, leaving the recycled holder with its previous contents.
            if (item != null) {
                dfHolder.nameText.setText(item.getNickname());

                Glide.with(context).load(item.getAvatar())
                        .placeholder(R.drawable.ic_head_woman)
                        .into(dfHolder.headImage);
                dfHolder.headImage.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        if (listener != null) {
                            listener.onAvatarClick(item.getUid());
                        }
                    }
                });
                if (item.getValid_vip()==1){
                    dfHolder.vipIcon.setVisibility(View.VISIBLE);
                }else {
                    dfHolder.vipIcon.setVisibility(View.GONE);
                }

                // The official badge appears only for one fixed uid.
                if (item.getUid()==158392){
                    dfHolder.officialLogo.setVisibility(View.VISIBLE);
                }else {
                    dfHolder.officialLogo.setVisibility(View.GONE);
                }

                // Visible by default so recycled rows reset; it is hidden only when the author is
                // the current user, and if the current-user lookup throws, the label stays
                // visible.
                dfHolder.attentionText.setVisibility(View.VISIBLE);
                try {
                    if (item.getUid()== AppDataStore.getInstance().getUser().getId()){
                        dfHolder.attentionText.setVisibility(View.GONE);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

                final  String text;
                // attention_info 3 gives the mutual-follow look, 1 the followed look, and any
                // other value the plain follow button.
                if (item.getAttention_info()==3){
                    dfHolder.attentionText.setTextColor( context.getResources().getColor(R.color.white));
                    dfHolder.attentionText.setBackgroundResource(R.drawable.eachother_attention);
                    text="互相关注";
                }else if (item.getAttention_info()==1){
                    dfHolder.attentionText.setBackgroundResource(R.drawable.attention);
                    dfHolder.attentionText.setTextColor( context.getResources().getColor(R.color.white));
                    text="已关注";
                }else {
                    dfHolder.attentionText.setTextColor( context.getResources().getColor(R.color.color_F7B564));
                    dfHolder.attentionText.setBackgroundResource(R.drawable.un_attention);
                    text="关注";
                }

                dfHolder.attentionText.setText(text);
                dfHolder.attentionText.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        if (listener != null) {

                            // The second argument is true only when attention_info is 2.
                            listener.onAttentionClick(item.getUid(),item.getAttention_info()==2);
                        }
                    }
                });

                dfHolder.moreButton.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        if (listener != null) {

                            listener.onRewardClick(item.getId(),item.getUid(),itemPosition);
                        }
                    }
                });

                // create_time is in seconds; multiplying by 1000L gives long milliseconds, since a
                // value such as 1,700,000,000 times an int 1000 would overflow.
                dfHolder.timeText.setText(DateUtils.getTimeRange24(item.getCreate_time()*1000L));

                if (awardEnabled){

                    // Accepted bounties show the accepted label on the attention background; open
                    // ones show the amount with the yuan unit on the mutual-follow background.
                    if (item.getAward()==1){
                        dfHolder.awardText.setVisibility(View.VISIBLE);
                        if (item.getAward_checked()==1){
                            dfHolder.awardText.setText("已采纳");
                            dfHolder.awardText.setBackgroundResource(R.drawable.attention);
                        }else {
                            dfHolder.awardText.setText("悬赏"+item.getAward_amount()+"元");
                            dfHolder.awardText.setBackgroundResource(R.drawable.eachother_attention);
                        }
                    }else {
                        dfHolder.awardText.setVisibility(View.GONE);
                    }

                }else {
                    dfHolder.awardText.setVisibility(View.GONE);
                }

                dfHolder.commentContainer.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        // More than one newest comment opens the full comment list; zero, one or a
                        // null list goes to the single-comment entry instead.
                        if (item.getNewest_comment()!=null&&item.getNewest_comment().size()>1){

                            if (listener != null) {
                                listener.onCommentListClick(itemPosition,item);
                            }
                        }else {
                            if (listener != null) {
                                listener.onCommentClick(item,itemPosition);
                            }
                        }
                    }
                });
                dfHolder.commentText.setText("" + item.getComment_num());

                // Both branches set the icon and the text colour so a recycled row never keeps
                // another post's like look.
                if (item.getLike_status()==1){
                    dfHolder.likeIcon.setImageResource(R.drawable.dynamic_like_s);
                    dfHolder.likeText.setTextColor( context.getResources().getColor(R.color.color_F7BA70));
                }else {
                    dfHolder.likeIcon.setImageResource(R.drawable.dynamic_like);
                    dfHolder.likeText.setTextColor( context.getResources().getColor(R.color.black));
                }
                dfHolder.likeLayout.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        // The animation plays on every tap, but an already-liked post sends no
                        // callback. The item's like state is not changed here.
                        dfHolder.likeIcon.startAnimation(likeAnimation);

                        if (item.getLike_status()==1){
                            return;
                        }
                        if (listener != null) {
                            listener.onLikeClick(item.getId(),itemPosition);
                        }
                    }
                });
                dfHolder.likeText.setText("" + item.getLike_num());
                if (!TextUtils.isEmpty(item.getContent())) {

                    // Restores the expanded state saved on the item, and statusChange writes it
                    // back, so a row scrolled away and back shows the same state.
                    dfHolder.contentText.setExpand(item.isExpand());
                    dfHolder.contentText.setExpandStatusListener(new ExpandTextView.ExpandStatusListener() {
                        @Override
                        public void statusChange(boolean isExpand) {
                            item.setExpand(isExpand);
                        }

                        @Override
                        public void onClick() {
                            if (listener != null) {
                                listener.onItemClick3(itemPosition,item);
                            }
                        }
                    });
                    dfHolder.contentText.setText(UrlUtils.formatUrlString(item.getContent()));
                    dfHolder.contentText.setVisibility(View.VISIBLE);
                } else {
                    dfHolder.contentText.setVisibility(View.GONE);
                }

                final List momentResources = item.getMoment_resource();
                // The preview receives the tapped image index together with the whole resource
                // list.
                if (momentResources!=null&&momentResources.size()>0){
                    dfHolder.multiImageView.setVisibility(View.VISIBLE);
                    dfHolder.multiImageView.setList(momentResources);
                    dfHolder.multiImageView.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            PlusImageActivity.startPreview((Activity) context, view, position, momentResources);
                        }
                    });
                }else {
                    dfHolder.multiImageView.setVisibility(View.GONE);
                }

                // Taps anywhere in the comment area or on any single comment go to
                // onCommentListClick.
                if (item.hasComment()) {
                    dfHolder.commentLayout.setVisibility(View.VISIBLE);
                    dfHolder.commentLayout.setOnClickListener(new OnMultiClickListener() {
                        @Override
                        public void onMultiClick(View v) {
                            if (listener != null) {
                                listener.onCommentListClick(itemPosition,item);
                            }
                        }
                    });
                    dfHolder.commentList.setDatas(item.getNewest_comment());
                    dfHolder.commentList.setOnItemClickListener(new CommentListView.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            if (listener != null) {
                                listener.onCommentListClick(itemPosition,item);
                            }
                        }
                    });
                } else {
                    dfHolder.commentLayout.setVisibility(View.GONE);
                }
                dfHolder.itemView.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        if (listener != null) {
                            listener.onItemClick3(itemPosition,item);
                        }
                    }
                });
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // 1 is the ad type from getItemViewType; every other type is a post row.
        if (i==1){
            return new AdViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_dynamic_ad_layout, viewGroup, false));
        }else {
            return new AttentionViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_newest_dynamic, viewGroup, false));

        }

    }

    /**
     * Every position passed here is a data index with the ad row already removed; momentId is the
     * post id and uid the author's id.
     */
    public interface DynamicActionListener {

        void onCommentClick(DynamicItemBean item,int position);

        void onLikeClick(int momentId,int position);


        void onAvatarClick(int userid);
        void onRewardClick(int momentId,int createUid,int position);
        void onItemClick3(int position,DynamicItemBean item);
        void onCommentListClick(int position,DynamicItemBean item);
        void onAttentionClick(int uid,boolean attention);
    }

}
