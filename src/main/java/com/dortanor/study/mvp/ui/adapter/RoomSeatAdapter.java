/*
 * Lays out a study room as a vertical list: a bulletin header, then rows of up to ten seats each,
 * then a footer, drawn in one of five visual styles chosen by seatStyle. Each item of the
 * BaseListAdapter data list is a SeatListBean for one row. getItemViewType and getItemCount put
 * the header before the rows and the footer after them, so data index i sits at adapter position i
 * + 1. onCreateViewHolder picks the style's header, row or footer layout. onBindViewHolder paints
 * each stool through bindSeat from the seat's status, sex and owner, then resets unused stools
 * with clearStools, and seat and bulletin taps go to a SeatActionListener.
 */
package com.dortanor.study.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dortanor.study.R;
import com.dortanor.study.app.AppDataStore;
import com.dortanor.study.mvp.model.entity.BaseBean;
import com.dortanor.study.mvp.model.entity.SeatBean;
import com.dortanor.study.mvp.model.entity.SeatListBean;
import com.dortanor.study.mvp.ui.utils.StringUtils;

import java.util.List;

public class RoomSeatAdapter extends BaseListAdapter<RecyclerView.ViewHolder, BaseBean> {

    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder; their values
     * only need to differ from each other.
     */
    protected final int TYPE_HEADER = 1001;
    protected final int TYPE_ITEM = 1002;
    protected final int TYPE_FOOTER = 1003;
    /**
     * May be null; each click handler checks it when the tap happens, so it can be set after
     * binding.
     */
    protected SeatActionListener listener;
    private Context context;
    /**
     * Values 1 to 5 select a style in every layout and drawable getter. Any other value falls back
     * to the style-1 resources, because each getter starts from them.
     */
    private int seatStyle = 1; // 模版样式
    /**
     * Header text, changed through setBulletin, which rebinds the whole list.
     */
    protected String bulletin = "";
    /**
     * Stays 0 if the current user cannot be read in the constructor. A seat whose uid is also 0 is
     * then drawn as the user's own.
     */
    protected int userId = 0;
    private boolean seatsVisible = true;

    public void setSeatActionListener(SeatActionListener listener) {
        this.listener = listener;
    }

    /**
     * Reads the user id once, here. Any exception from the store lookup is logged and leaves
     * userId at 0.
     */
    public RoomSeatAdapter(Context context) {
        this.context = context;
        try {
            userId = AppDataStore.getInstance().getUser().getId();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public RoomSeatAdapter(Context context, int seatStyle) {
        // Delegates first so the user id is read, then overrides the default style.
        this(context);
        this.seatStyle = seatStyle;
    }

    /**
     * One seat row: stoolN and bookN are the pair for index N - 1 of the row's seat list.
     */
    private class SeatViewHolder extends RecyclerView.ViewHolder {
        private ImageView stool1;
        private ImageView stool2;
        private ImageView stool3;
        private ImageView stool4;
        private ImageView stool5;
        private ImageView stool6;
        private ImageView stool7;
        private ImageView stool8;
        private ImageView stool9;
        private ImageView stool10;

        private ImageView book1;
        private ImageView book2;
        private ImageView book3;
        private ImageView book4;
        private ImageView book5;
        private ImageView book6;
        private ImageView book7;
        private ImageView book8;
        private ImageView book9;
        private ImageView book10;

        private ImageView leftBackground;
        private ImageView rightBackground;
        LinearLayout centerBackground;

        public SeatViewHolder(@NonNull View itemView) {
            super(itemView);
            stool1 = itemView.findViewById(R.id.iv_stool1);
            stool2 = itemView.findViewById(R.id.iv_stool2);
            stool3 = itemView.findViewById(R.id.iv_stool3);
            stool4 = itemView.findViewById(R.id.iv_stool4);
            stool5 = itemView.findViewById(R.id.iv_stool5);
            stool6 = itemView.findViewById(R.id.iv_stool6);
            stool7 = itemView.findViewById(R.id.iv_stool7);
            stool8 = itemView.findViewById(R.id.iv_stool8);
            stool9 = itemView.findViewById(R.id.iv_stool9);
            stool10 = itemView.findViewById(R.id.iv_stool10);

            book1 = itemView.findViewById(R.id.iv_book1);
            book2 = itemView.findViewById(R.id.iv_book2);
            book3 = itemView.findViewById(R.id.iv_book3);
            book4 = itemView.findViewById(R.id.iv_book4);
            book5 = itemView.findViewById(R.id.iv_book5);
            book6 = itemView.findViewById(R.id.iv_book6);
            book7 = itemView.findViewById(R.id.iv_book7);
            book8 = itemView.findViewById(R.id.iv_book8);
            book9 = itemView.findViewById(R.id.iv_book9);
            book10 = itemView.findViewById(R.id.iv_book10);

            leftBackground = itemView.findViewById(R.id.iv_left_bg);
            rightBackground = itemView.findViewById(R.id.iv_right_bg);
            centerBackground = itemView.findViewById(R.id.iv_center_bg);
        }
    }

    /**
     * Carries no data; onBindViewHolder leaves it as inflated.
     */
    protected class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Header holder; its layout must contain tv_bulletin.
     */
    protected class BulletinViewHolder extends RecyclerView.ViewHolder {
        protected TextView bulletinView;
        public BulletinViewHolder(@NonNull View itemView) {
            super(itemView);
            bulletinView = itemView.findViewById(R.id.tv_bulletin);
        }
    }

    /**
     * Row layout for the style. Each getter below has the same switch shape and starts from its
     * style-1 resource, so an unmatched style such as 0 still gets a valid id.
     */
    private int getItemLayout() {
        int itemLayout = R.layout.item_room_beijing;
        switch (seatStyle) {
            case 1:
                itemLayout = R.layout.item_room_beijing;
                break;
            case 2:
                itemLayout = R.layout.item_room_bangkok;
                break;
            case 3:
                itemLayout = R.layout.item_room_tokyo;
                break;
            case 4:
                itemLayout = R.layout.item_room_paris;
                break;
            case 5:
                itemLayout = R.layout.item_room_new_york;
                break;
            default:
                break;
        }
        return itemLayout;
    }

    /**
     * Header layout for the style, bound by bindBulletinHolder.
     */
    private int getHeaderLayout() {
        int itemLayout = R.layout.item_room_header_beijing;
        switch (seatStyle) {
            case 1:
                itemLayout = R.layout.item_room_header_beijing;
                break;
            case 2:
                itemLayout = R.layout.item_room_header_bangkok;
                break;
            case 3:
                itemLayout = R.layout.item_room_header_tokyo;
                break;
            case 4:
                itemLayout = R.layout.item_room_header_paris;
                break;
            case 5:
                itemLayout = R.layout.item_room_header_new_york;
                break;
            default:
                break;
        }
        return itemLayout;
    }

    /**
     * Footer layout for the style; its holder is never bound.
     */
    private int getFooterLayout() {
        int itemLayout = R.layout.item_room_footer_beijing;
        switch (seatStyle) {
            case 1:
                itemLayout = R.layout.item_room_footer_beijing;
                break;
            case 2:
                itemLayout = R.layout.item_room_footer_bangkok;
                break;
            case 3:
                itemLayout = R.layout.item_room_footer_tokyo;
                break;
            case 4:
                itemLayout = R.layout.item_room_footer_paris;
                break;
            case 5:
                itemLayout = R.layout.item_room_footer_new_york;
                break;
            default:
                break;
        }
        return itemLayout;
    }

    /**
     * The _s character images mark an occupied seat whose uid matches userId; this one is used
     * when sex is not 1.
     */
    private int getFemaleSelectedDrawable() {
        int resId = R.drawable.beijing_character_female_s;
        switch (seatStyle) {
            case 1:
                resId = R.drawable.beijing_character_female_s;
                break;
            case 2:
                resId = R.drawable.bangkok_character_female_s;
                break;
            case 3:
                resId = R.drawable.tokyo_character_female_s;
                break;
            case 4:
                resId = R.drawable.paris_character_female_s;
                break;
            case 5:
                resId = R.drawable.newyork_character_female_s;
                break;
            default:
                break;
        }
        return resId;
    }

    /**
     * Used for an occupied seat of the current user when sex is 1.
     */
    private int getMaleSelectedDrawable() {
        int resId = R.drawable.beijing_character_male_s;
        switch (seatStyle) {
            case 1:
                resId = R.drawable.beijing_character_male_s;
                break;
            case 2:
                resId = R.drawable.bangkok_character_male_s;
                break;
            case 3:
                resId = R.drawable.tokyo_character_male_s;
                break;
            case 4:
                resId = R.drawable.paris_character_male_s;
                break;
            case 5:
                resId = R.drawable.newyork_character_male_s;
                break;
            default:
                break;
        }
        return resId;
    }

    /**
     * Occupied seat of another user. bindSeat uses it for any sex value other than 1, not only for
     * one specific code.
     */
    private int getFemaleDrawable() {
        int resId = R.drawable.beijing_character_female;
        switch (seatStyle) {
            case 1:
                resId = R.drawable.beijing_character_female;
                break;
            case 2:
                resId = R.drawable.bangkok_character_female;
                break;
            case 3:
                resId = R.drawable.tokyo_character_female;
                break;
            case 4:
                resId = R.drawable.paris_character_female;
                break;
            case 5:
                resId = R.drawable.newyork_character_female;
                break;
            default:
                break;
        }
        return resId;
    }

    private int getMaleDrawable() {
        int resId = R.drawable.beijing_character_male;
        switch (seatStyle) {
            case 1:
                resId = R.drawable.beijing_character_male;
                break;
            case 2:
                resId = R.drawable.bangkok_character_male;
                break;
            case 3:
                resId = R.drawable.tokyo_character_male;
                break;
            case 4:
                resId = R.drawable.paris_character_male;
                break;
            case 5:
                resId = R.drawable.newyork_character_male;
                break;
            default:
                break;
        }
        return resId;
    }

    /**
     * Plain stool: used for empty seats, for other users' seats with the book shown, and by
     * clearStools for unused stools.
     */
    private int getStoolDrawable() {
        int resId = R.drawable.beijing_stool;
        switch (seatStyle) {
            case 1:
                resId = R.drawable.beijing_stool;
                break;
            case 2:
                resId = R.drawable.bangkok_stool;
                break;
            case 3:
                resId = R.drawable.tokyo_stool;
                break;
            case 4:
                resId = R.drawable.paris_stool;
                break;
            case 5:
                resId = R.drawable.newyork_stool;
                break;
            default:
                break;
        }
        return resId;
    }

    /**
     * Highlighted stool for the current user's seat when its status is not 0, 1, 3 or 4.
     */
    private int getStoolSelectedDrawable() {
        int resId = R.drawable.beijing_stool_s;
        switch (seatStyle) {
            case 1:
                resId = R.drawable.beijing_stool_s;
                break;
            case 2:
                resId = R.drawable.bangkok_stool_s;
                break;
            case 3:
                resId = R.drawable.tokyo_stool_s;
                break;
            case 4:
                resId = R.drawable.paris_stool_s;
                break;
            case 5:
                resId = R.drawable.newyork_stool_s;
                break;
            default:
                break;
        }
        return resId;
    }

    /**
     * Header plus rows plus footer: 3 rows give 5 items, with the header at 0, rows at 1 to 3 and
     * the footer at 4. An empty list reports 10 items instead. Position 0 is the header, position
     * 1 equals size + 1 and is the footer, and positions 2 to 9 are seat rows with no data. Their
     * lookup throws inside the try block in onBindViewHolder, so they stay unbound.
     */
    @Override
    public int getItemCount() {
        if (getData().size() == 0) {
            return 10;
        }
        return getData().size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEADER;
        }
        // The footer sits right after the last data row, at size + 1, whatever getItemCount
        // reports.
        if (position == getData().size() + 1) {
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }

    /**
     * Status 1 is an occupied seat, drawn as a male character when sex is 1 and as a female one
     * otherwise. Status 0, 3 or 4 is an empty stool with no book. Any other status, such as 2,
     * draws a stool with the book shown. In both the occupied case and the book case, the _s image
     * is chosen when the seat's uid equals userId.
     */
    protected void bindSeat(SeatBean seat, ImageView stool, ImageView book) {
        int status = seat.getStatus();
        int sex = seat.getSex();
        if (status == 1) {
            if (sex == 1) {
                // 男
                if (seat.getUid() == userId) {
                    stool.setImageResource(getMaleSelectedDrawable());
                } else {
                    stool.setImageResource(getMaleDrawable());
                }
            } else {
                // 女
                if (seat.getUid() == userId) {
                    stool.setImageResource(getFemaleSelectedDrawable());
                } else {
                    stool.setImageResource(getFemaleDrawable());
                }
            }
            book.setVisibility(View.GONE);
        } else {
            if (status == 3 || status == 4 || status == 0) {
                stool.setImageResource(getStoolDrawable());
                book.setVisibility(View.GONE);
            } else {
                if (seat.getUid() == userId) {
                    stool.setImageResource(getStoolSelectedDrawable());
                } else {
                    stool.setImageResource(getStoolDrawable());
                }
                book.setVisibility(View.VISIBLE);
            }
        }
        // The seat rides on the view's tag, so onSeatClick, which only receives the view, can read
        // it back with getTag.
        stool.setTag(seat);
        stool.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSeatClick(v);
                }
            }
        });
    }

    /**
     * Resets stools at index from through 9 to the plain stool, with no tag, click handler or
     * book. This keeps a recycled row that once held more seats from showing them. With 7 seats,
     * stools 8 to 10 are reset; a from of 10 or more changes nothing.
     */
    private void clearStools(SeatViewHolder h, int from) {
        ImageView[] stools = {h.stool1, h.stool2, h.stool3, h.stool4, h.stool5,
                h.stool6, h.stool7, h.stool8, h.stool9, h.stool10};
        ImageView[] books = {h.book1, h.book2, h.book3, h.book4, h.book5,
                h.book6, h.book7, h.book8, h.book9, h.book10};
        for (int i = from; i < stools.length; i++) {
            stools[i].setImageResource(getStoolDrawable());
            stools[i].setTag(null);
            stools[i].setOnClickListener(null);
            books[i].setVisibility(View.GONE);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SeatViewHolder) {
            SeatViewHolder seatViewHolder = (SeatViewHolder) holder;
            try {
                // Adapter position p maps to data index p - 1 because of the header. The cast
                // assumes every data item is a SeatListBean; a mismatch or a missing index throws
                // and is logged by the catch below.
                SeatListBean seatListBean = (SeatListBean) getData().get(position - 1);
                // A null row binds nothing, not even the reset, so its views keep what they showed
                // before.
                if (seatListBean != null) {
                    List<SeatBean> seats = seatListBean.getSeats();
                    if (seats != null && seats.size() > 0) {
                        // Seats past the tenth are ignored. Stools beyond the seat count are reset
                        // to an empty stool after this loop.
                        for (int i = 0; i < seats.size(); i++) {
                            SeatBean seatBean = seats.get(i);
                            if (i == 0) {
                                bindSeat(seatBean, seatViewHolder.stool1, seatViewHolder.book1);
                            } else if (i == 1) {
                                bindSeat(seatBean, seatViewHolder.stool2, seatViewHolder.book2);
                            } else if (i == 2) {
                                bindSeat(seatBean, seatViewHolder.stool3, seatViewHolder.book3);
                            } else if (i == 3) {
                                bindSeat(seatBean, seatViewHolder.stool4, seatViewHolder.book4);
                            } else if (i == 4) {
                                bindSeat(seatBean, seatViewHolder.stool5, seatViewHolder.book5);
                            } else if (i == 5) {
                                bindSeat(seatBean, seatViewHolder.stool6, seatViewHolder.book6);
                            } else if (i == 6) {
                                bindSeat(seatBean, seatViewHolder.stool7, seatViewHolder.book7);
                            } else if (i == 7) {
                                bindSeat(seatBean, seatViewHolder.stool8, seatViewHolder.book8);
                            } else if (i == 8) {
                                bindSeat(seatBean, seatViewHolder.stool9, seatViewHolder.book9);
                            } else if (i == 9) {
                                bindSeat(seatBean, seatViewHolder.stool10, seatViewHolder.book10);
                            }
                        }
                    }
                    // Also runs for a null or empty seat list, resetting all ten stools.
                    clearStools(seatViewHolder, seats == null ? 0 : seats.size());
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (holder instanceof BulletinViewHolder) {
            BulletinViewHolder bulletinHolder = (BulletinViewHolder) holder;
            bindBulletinHolder(bulletinHolder);
        }
    }

    protected void bindBulletinHolder(@NonNull BulletinViewHolder holder) {
        // Only a non-empty bulletin sets the text and visibility. An empty one leaves the view as
        // the layout or an earlier binding left it.
        if (!StringUtils.isEmpty(bulletin)) {
            holder.bulletinView.setText(bulletin);
            holder.bulletinView.setVisibility(View.VISIBLE);
        }
        // Attached whether or not there is text.
        holder.bulletinView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onBulletinClick();
                }
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout is chosen from seatStyle at creation time. seatStyle is fixed once the
        // constructor returns, so every holder matches the same style.
        if (viewType == TYPE_HEADER) {
            return new BulletinViewHolder(
                    LayoutInflater.from(context).inflate(getHeaderLayout(), parent, false));
        }
        if (viewType == TYPE_FOOTER) {
            return new FooterViewHolder(
                    LayoutInflater.from(context).inflate(getFooterLayout(), parent, false));
        }
        return new SeatViewHolder(
                LayoutInflater.from(context).inflate(getItemLayout(), parent, false));
    }

    /**
     * Rebinds every item, though only the header shows the bulletin. A failing notify, such as the
     * IllegalStateException RecyclerView throws when called during layout computation, is logged
     * instead of reaching the caller.
     */
    public void setBulletin(String bulletin) {
        this.bulletin = bulletin;
        try {
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the flag and rebinds all items; setVisibleWithoutNotify stores it without calling
     * notifyDataSetChanged.
     */
    public void setSeatsVisible(boolean visible) {
        this.seatsVisible = visible;
        notifyDataSetChanged();
    }

    public void setVisibleWithoutNotify(boolean visible) {
        this.seatsVisible = visible;
    }

    /**
     * onSeatClick receives the stool view, whose tag holds the SeatBean; onBulletinClick takes no
     * arguments.
     */
    public interface SeatActionListener {
        void onSeatClick(View view);

        void onBulletinClick();
    }
}
