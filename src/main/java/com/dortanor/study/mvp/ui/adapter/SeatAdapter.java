/*
 * Binds a grid of study-room seats in which each data item is a SeatListBean row holding up to two
 * SeatBeans, drawn on the left and right halves of one item view; row layouts alternate by
 * position. For each seat, bindSeat chooses which icons show from three things: whether the seat
 * belongs to the user held in AppDataStore, the follow and like flags, and the seat status. A
 * status of 1 draws the occupant's dress-up layers through bindLeftParts or bindRightParts, which
 * reset the layers with ReloadingImageUtil and then load each part with Glide. bindClicks then
 * routes taps to the SeatActionListener given to setListener; while no listener is set, taps do
 * nothing.
 */
package com.dortanor.study.mvp.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dortanor.study.R;
import com.dortanor.study.app.AppDataStore;
import com.dortanor.study.mvp.model.entity.BaseBean;
import com.dortanor.study.mvp.model.entity.PartBean;
import com.dortanor.study.mvp.model.entity.SeatBean;
import com.dortanor.study.mvp.model.entity.SeatListBean;
import com.dortanor.study.mvp.ui.activity.PersonalHomeActivity;
import com.dortanor.study.mvp.ui.utils.OnMultiClickListener;
import com.dortanor.study.mvp.ui.utils.ReloadingImageUtil;
import com.dortanor.study.mvp.ui.widget.CircleImageView;

import java.util.List;

/**
 * Items are typed as BaseBean, but onBindViewHolder casts each one to SeatListBean, so every item
 * added must be one.
 */
public class SeatAdapter extends BaseListAdapter<RecyclerView.ViewHolder, BaseBean> {

    private Context context;

    /**
     * These values only need to differ from each other; onCreateViewHolder compares against
     * leftViewType and treats every other value as right.
     */
    private final int leftViewType = 1002;
    private final int rightViewType = 1004;

    public SeatAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // Row 0 uses item_seat_left, row 1 uses item_seat_right, row 2 uses left again, and so on.
        if (position % 2 == 0){
            return leftViewType;
        }
        return rightViewType;
    }

    /**
     * row is the adapter position and position is the seat index in that row, 0 for left and 1 for
     * right. bindClicks calls onAttentionClick from the like icon and onPositionClick from the
     * attention icon.
     */
    public interface SeatActionListener {
        void onAttentionClick(SeatBean seatBean, int row, int position);
        void onPositionClick(SeatBean seatBean, int row, int position);
        void onAddClick(SeatBean seatBean);
        void onSeatTap(SeatBean seatBean);
    }

    /**
     * Stays null until setListener is called, and every click handler checks it before calling.
     */
    private SeatActionListener listener;

    public void setListener(SeatActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only ever builds SeatViewHolder, so this cast holds for every holder.
        SeatViewHolder vh = (SeatViewHolder) holder;

        // This cast sits outside the try, so an item that is not a SeatListBean throws out of
        // onBindViewHolder.
        SeatListBean seatListBean = (SeatListBean) getData().get(position);
        if (seatListBean != null) {
            try {
                List<SeatBean> seatBeans = seatListBean.getSeats();
                // Index 0 binds the left widgets and any other index binds the right ones, so a
                // third seat would overwrite the second.
                for (int i = 0; i < seatBeans.size(); i++) {
                    SeatBean seatBean = seatBeans.get(i);
                    if (i == 0) {
                        bindSeat(vh, i, position, seatBean, vh.positionLeft, vh.attentionLeft, vh.lineLeft, vh.likeLeft, vh.studentLeft, vh.addLeft, vh.headLeft, vh.nameLeft, vh.vipLogoLeft, vh.partLeft);
                    } else {
                        bindSeat(vh, i, position, seatBean, vh.positionRight, vh.attentionRight, vh.lineRight, vh.likeRight, vh.studentRight, vh.addRight, vh.headRight, vh.nameRight, vh.vipLogoRight, vh.partRight);
                    }
                }
                // A row with one seat hides the whole right half and clears its name, so a
                // recycled view does not keep showing the previous row's second seat.
                if (seatBeans.size() < 2) {
                    vh.positionRight.setVisibility(View.GONE);
                    vh.attentionRight.setVisibility(View.GONE);
                    vh.lineRight.setVisibility(View.GONE);
                    vh.likeRight.setVisibility(View.GONE);
                    vh.studentRight.setVisibility(View.GONE);
                    vh.addRight.setVisibility(View.GONE);
                    vh.headRight.setVisibility(View.GONE);
                    vh.vipLogoRight.setVisibility(View.GONE);
                    vh.partRight.setVisibility(View.GONE);
                    vh.nameRight.setText("");
                }
            } catch (Exception e) {
                // Failures such as a null seat list are only printed, which can leave the row
                // partly bound.
                e.printStackTrace();
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each layout is inflated with the parent's context, while Glide and the profile intent
        // use the context from the constructor.
        if (viewType == leftViewType) {
            return new SeatViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_seat_left, parent, false));
        }
        return new SeatViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_seat_right, parent, false));
    }

    /**
     * pos is the seat index (0 for left) and row is the adapter position; onBindViewHolder passes
     * them in that order. The steps run in order: ownership visibility, follow and like icons,
     * name and avatar, VIP badge, status, and finally clicks. The status step can hide views that
     * the ownership step made visible.
     */
    private void bindSeat(SeatViewHolder holder, final int pos, final int row, final SeatBean seatBean, ImageView position, ImageView attention, ImageView line, ImageView like, ImageView student, TextView add, CircleImageView head, TextView name, ImageView vipLogo, RelativeLayout part) {
        // Stays -1 when the user lookup throws, for example when no user is stored, so the seat is
        // treated as someone else's unless its uid is -1.
        int myUid = -1;
        try {
            myUid = AppDataStore.getInstance().getUser().getId();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Your own seat shows the position marker and hides the follow, like and line icons. Any
        // other seat shows the reverse.
        if (seatBean.getUid() == myUid) {
            attention.setVisibility(View.GONE);
            like.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
            position.setVisibility(View.VISIBLE);
        } else {
            attention.setVisibility(View.VISIBLE);
            like.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
            position.setVisibility(View.GONE);
        }

        // Gives three icon states: not followed, followed, and mutual. Mutual needs both flags set
        // to 1, and the second flag is read only when the first is 1.
        if (seatBean.getAttention_seat_user() == 1) {
            if (seatBean.getAttention_each_other() == 1) {
                attention.setImageResource(R.drawable.attention_each);
            } else {
                attention.setImageResource(R.drawable.attention_s);
            }
        } else {
            attention.setImageResource(R.drawable.ic_attention);
        }

        // The like icon is filled when getExist_comeon() is 1, and outlined for any other value.
        if (seatBean.getExist_comeon() == 1) {
            like.setImageResource(R.drawable.like_s);
        } else {
            like.setImageResource(R.drawable.ic_like);
        }

        name.setText(seatBean.getNickname());

        // An avatar that is null or empty hides the head view. Otherwise the avatar loads with a
        // placeholder, and a tap opens PersonalHomeActivity with the seat's uid under the key
        // "userId".
        if (seatBean.getAvatar() != null && seatBean.getAvatar().length() > 0) {
            head.setVisibility(View.VISIBLE);
            Glide.with(context).load(seatBean.getAvatar()).placeholder(R.drawable.ic_head_woman).into(head);
            head.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    // Uses the context from the constructor, so that context must be able to start
                    // an activity.
                    Intent intent = new Intent(context, PersonalHomeActivity.class);
                    try {
                        intent.putExtra("userId", seatBean.getUid());
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    context.startActivity(intent);
                }
            });
        } else {
            head.setVisibility(View.GONE);
        }

        if (seatBean.getValid_vip() == 1) {
            vipLogo.setVisibility(View.VISIBLE);
        } else {
            vipLogo.setVisibility(View.GONE);
        }

        // Hidden by default; only the free-seat branch below shows it again.
        add.setVisibility(View.GONE);
        // True when sex is 1. It is passed on to ReloadingImageUtil.resetImg when the dress-up
        // layers are reset.
        boolean figure = seatBean.getSex() == 1;
        // Status 1 shows the dress-up layer. Status 0, 3 or 4 shows the free-seat image with the
        // add button, and also hides the follow, like, line and position icons, even on your own
        // seat. Any other status shows a different seat image.
        if (seatBean.getStatus() == 1) {
            //使用中
            student.setVisibility(View.GONE);
            part.setVisibility(View.VISIBLE);

            // Picks the layer set on the same side as the seat: index 0 uses the left layers and
            // any other index the right ones.
            if (pos == 0) {
                bindLeftParts(seatBean.getDress_up(), holder, figure);
            } else {
                bindRightParts(seatBean.getDress_up(), holder, figure);
            }

        } else if (seatBean.getStatus() == 3 || seatBean.getStatus() == 4 || seatBean.getStatus() == 0) {
            //空闲
            student.setImageResource(R.drawable.beijing_tableview_space);

            //隐藏全部小箭头
            attention.setVisibility(View.GONE);
            like.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
            position.setVisibility(View.GONE);
            //增加小按钮
            add.setVisibility(View.VISIBLE);
            student.setVisibility(View.VISIBLE);
            part.setVisibility(View.GONE);

        } else {
            // For these statuses, the ownership-based icon visibility set earlier is kept.
            student.setVisibility(View.VISIBLE);
            part.setVisibility(View.GONE);
            student.setImageResource(R.drawable.beijing_tableview_festing);
        }

        // Clicks are wired on every bind, so each handler captures the seat and row currently
        // shown rather than those of a recycled holder.
        bindClicks(pos, row, seatBean, attention, like, student, add, part);
    }

    /**
     * Sets a handler on each of the five views, even ones hidden at the moment. Every handler goes
     * through OnMultiClickListener.onMultiClick and checks the listener field at tap time.
     */
    private void bindClicks(final int pos, final int row, final SeatBean seatBean, ImageView attention, ImageView like, ImageView student, TextView add, RelativeLayout part) {
        like.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (listener != null) {
                    listener.onAttentionClick(seatBean, row, pos);
                }
            }
        });

        attention.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (listener != null) {
                    listener.onPositionClick(seatBean, row, pos);
                }
            }
        });

        add.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (listener != null) {
                    listener.onAddClick(seatBean);
                }
            }
        });

        // The student image and the dress-up layer both call onSeatTap, so the seat answers taps
        // whichever of the two is visible.
        student.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (listener != null) {
                    listener.onSeatTap(seatBean);
                }
            }
        });

        part.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (listener != null) {
                    listener.onSeatTap(seatBean);
                }
            }
        });
    }

    /**
     * resetImg runs on the seven left layers before any part loads, and the table always gets the
     * same drawable. Layers that the part list does not mention stay as resetImg left them.
     */
    private void bindLeftParts(List<PartBean> parts, SeatViewHolder holder, boolean figure) {
        ReloadingImageUtil.getInstance().resetImg(figure, holder.figureReloadingLeft, holder.faceReloadingLeft, holder.hairReloadingLeft, holder.earringReloadingLeft, holder.headwearReloadingLeft, holder.hairBehindReloadingLeft, holder.headwearBehindReloadingLeft);
        holder.tableReloadingLeft.setImageResource(R.drawable.part_table_beijing);
        // A null or empty list stops after the reset and the table drawable.
        if (parts != null && parts.size() > 0) {
            String up;
            String down;
            for (PartBean partBean : parts) {
                up = partBean.getUp_img_url();
                down = partBean.getDown_img_url();
                loadLeftPart(partBean.getDress_up_type_id(), up, down, holder);
            }
        }
    }

    /**
     * Does the same as bindLeftParts, using the right-side layer views.
     */
    private void bindRightParts(List<PartBean> parts, SeatViewHolder holder, boolean figure) {
        ReloadingImageUtil.getInstance().resetImg(figure, holder.figureReloadingRight, holder.faceReloadingRight, holder.hairReloadingRight, holder.earringReloadingRight, holder.headwearReloadingRight, holder.hairBehindReloadingRight, holder.headwearBehindReloadingRight);
        holder.tableReloadingRight.setImageResource(R.drawable.part_table_beijing);
        if (parts != null && parts.size() > 0) {
            String up;
            String down;
            for (PartBean partBean : parts) {
                up = partBean.getUp_img_url();
                down = partBean.getDown_img_url();
                loadRightPart(partBean.getDress_up_type_id(), up, down, holder);
            }
        }
    }

    /**
     * Types outside 1 to 5 are ignored. An empty up URL leaves that layer as it was after the
     * reset. Type 2 loads down into the hair-behind layer without checking whether it is empty,
     * while type 5 checks down first.
     */
    private void loadLeftPart(int type, String up, String down, SeatViewHolder holder) {
        /**
         * 1 人物
         * 2 发饰（人物背后）
         * 3 人物脸部
         * 4 头饰 （耳饰）
         * 5 头饰（人物头部CStitle）
         */
        switch (type) {
            case 1:
                //人物
                if (up != null && up.length() > 0) {
                    Glide.with(context).load(up).placeholder(R.drawable.default_girl).into(holder.figureReloadingLeft);
                }
                break;
            case 2:
                //发饰
                if (up != null && up.length() > 0) {
                    Glide.with(context).load(up).placeholder(R.drawable.default_hair_girl).into(holder.hairReloadingLeft);
                }
                //遮挡
                Glide.with(context).load(down).placeholder(R.drawable.transparency_bg).into(holder.hairBehindReloadingLeft);
                break;
            case 3:
                //脸部
                if (up != null && up.length() > 0) {
                    Glide.with(context).load(up).placeholder(R.drawable.default_face).into(holder.faceReloadingLeft);
                }
                break;
            case 4:
                //耳饰
                if (up != null && up.length() > 0) {
                    Glide.with(context).load(up).placeholder(R.drawable.transparency_bg).into(holder.earringReloadingLeft);
                }
                break;
            case 5:
                //头饰
                if (up != null && up.length() > 0) {
                    Glide.with(context).load(up).placeholder(R.drawable.transparency_bg).into(holder.headwearReloadingLeft);
                }
                if (down != null && down.length() > 0) {
                    Glide.with(context).load(down).placeholder(R.drawable.transparency_bg).into(holder.headwearBehindReloadingLeft);
                }
                break;
        }
    }

    /**
     * Uses the same type codes and checks as loadLeftPart, writing into the right-side layers.
     */
    private void loadRightPart(int type, String up, String down, SeatViewHolder holder) {
        /**
         * 1 人物
         * 2 发饰（人物背后）
         * 3 人物脸部
         * 4 头饰 （耳饰）
         * 5 头饰（人物头部CStitle）
         */
        switch (type) {
            case 1:
                //人物
                if (up != null && up.length() > 0) {
                    Glide.with(context).load(up).placeholder(R.drawable.default_girl).into(holder.figureReloadingRight);
                }
                break;
            case 2:
                //发饰
                if (up != null && up.length() > 0) {
                    Glide.with(context).load(up).placeholder(R.drawable.default_hair_girl).into(holder.hairReloadingRight);
                }
                //遮挡
                Glide.with(context).load(down).placeholder(R.drawable.transparency_bg).into(holder.hairBehindReloadingRight);
                break;
            case 3:
                //脸部
                if (up != null && up.length() > 0) {
                    Glide.with(context).load(up).placeholder(R.drawable.default_face).into(holder.faceReloadingRight);
                }
                break;
            case 4:
                //耳饰
                if (up != null && up.length() > 0) {
                    Glide.with(context).load(up).placeholder(R.drawable.transparency_bg).into(holder.earringReloadingRight);
                }
                break;
            case 5:
                if (up != null && up.length() > 0) {
                    Glide.with(context).load(up).placeholder(R.drawable.transparency_bg).into(holder.headwearReloadingRight);
                }
                if (down != null && down.length() > 0) {
                    Glide.with(context).load(down).placeholder(R.drawable.transparency_bg).into(holder.headwearBehindReloadingRight);
                }
                break;
        }
    }

    /**
     * Holds the widgets for both seats of a row. Left and right icon ids end in 1 and 2, the left
     * dress-up layers have unsuffixed ids, and the right layers end in _right.
     */
    private class SeatViewHolder extends RecyclerView.ViewHolder {
        private ImageView positionLeft, positionRight, attentionLeft, attentionRight, lineLeft, lineRight, likeLeft, likeRight, studentLeft, studentRight;
        private TextView addLeft, addRight;
        private CircleImageView headLeft, headRight;
        private TextView nameLeft, nameRight;
        private ImageView vipLogoLeft, vipLogoRight;
        private RelativeLayout partLeft, partRight;
        /**
         * Stacked image layers that make up one seat's dress-up picture.
         */
        private ImageView tableReloadingLeft, headwearBehindReloadingLeft, hairBehindReloadingLeft, figureReloadingLeft, faceReloadingLeft, hairReloadingLeft, earringReloadingLeft, headwearReloadingLeft;
        private ImageView tableReloadingRight, headwearBehindReloadingRight, hairBehindReloadingRight, figureReloadingRight, faceReloadingRight, hairReloadingRight, earringReloadingRight, headwearReloadingRight;

        public SeatViewHolder(@NonNull View itemView) {
            super(itemView);

            positionLeft = itemView.findViewById(R.id.iv_mypos1);
            positionRight = itemView.findViewById(R.id.iv_mypos2);

            attentionLeft = itemView.findViewById(R.id.iv_attention1);
            attentionRight = itemView.findViewById(R.id.iv_attention2);

            lineLeft = itemView.findViewById(R.id.iv_line1);
            lineRight = itemView.findViewById(R.id.iv_line2);

            likeLeft = itemView.findViewById(R.id.iv_like1);
            likeRight = itemView.findViewById(R.id.iv_like2);

            studentLeft = itemView.findViewById(R.id.iv_student1);
            studentRight = itemView.findViewById(R.id.iv_student2);

            addLeft = itemView.findViewById(R.id.tv_add1);
            addRight = itemView.findViewById(R.id.tv_add2);

            headLeft = itemView.findViewById(R.id.iv_head1);
            headRight = itemView.findViewById(R.id.iv_head2);

            nameLeft = itemView.findViewById(R.id.tv_name1);
            nameRight = itemView.findViewById(R.id.tv_name2);

            vipLogoLeft = itemView.findViewById(R.id.iv_vipLogo1);
            vipLogoRight = itemView.findViewById(R.id.iv_vipLogo2);

            partLeft = itemView.findViewById(R.id.rl_part1);
            tableReloadingLeft = itemView.findViewById(R.id.iv_reloading_table);
            headwearBehindReloadingLeft = itemView.findViewById(R.id.iv_reloading_headwear_behind);
            hairBehindReloadingLeft = itemView.findViewById(R.id.iv_reloading_hair_behind);
            figureReloadingLeft = itemView.findViewById(R.id.iv_reloading_figure);
            faceReloadingLeft = itemView.findViewById(R.id.iv_reloading_face);
            hairReloadingLeft = itemView.findViewById(R.id.iv_reloading_hair);
            earringReloadingLeft = itemView.findViewById(R.id.iv_reloading_earring);
            headwearReloadingLeft = itemView.findViewById(R.id.iv_reloading_headwear);

            partRight = itemView.findViewById(R.id.rl_part2);
            tableReloadingRight = itemView.findViewById(R.id.iv_reloading_table_right);
            headwearBehindReloadingRight = itemView.findViewById(R.id.iv_reloading_headwear_behind_right);
            hairBehindReloadingRight = itemView.findViewById(R.id.iv_reloading_hair_behind_right);
            figureReloadingRight = itemView.findViewById(R.id.iv_reloading_figure_right);
            faceReloadingRight = itemView.findViewById(R.id.iv_reloading_face_right);
            hairReloadingRight = itemView.findViewById(R.id.iv_reloading_hair_right);
            earringReloadingRight = itemView.findViewById(R.id.iv_reloading_earring_right);
            headwearReloadingRight = itemView.findViewById(R.id.iv_reloading_headwear_right);
        }
    }

}
