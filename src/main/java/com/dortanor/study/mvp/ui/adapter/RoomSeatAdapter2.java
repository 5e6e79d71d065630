/*
 * Shows a room as a scrolling list with an extra first row and an extra last row around the seat
 * rows, reusing RoomSeatAdapter's data and its bindSeat and bindBulletinHolder helpers.
 * getItemCount and getItemViewType place one bulletin row at position 0 and one footer row after
 * the data, and make the seat rows alternate between a left and a right layout. onCreateViewHolder
 * inflates the layout for each type, and onBindViewHolder maps each seat row back to its data item
 * by subtracting one.
 */
package com.dortanor.study.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dortanor.study.R;
import com.dortanor.study.mvp.model.entity.SeatBean;
import com.dortanor.study.mvp.model.entity.SeatListBean;

import java.util.List;

public class RoomSeatAdapter2 extends RoomSeatAdapter {

    private Context context;

    private final int leftSeatViewType = 1002;
    private final int rightSeatViewType = 1004;

    public RoomSeatAdapter2(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // Two rows more than the data: one bulletin row in front and one footer row at the end.
        // With 3 data items the list has 5 positions, 0 to 4.
        return getData().size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 data items: 0 is the bulletin row, 4 is the footer, 1 and 3 get the left layout
        // and 2 gets the right one.
        if (position == 0) {
            // header
            return 1001;
        } else if (position == (getData().size() + 1)) {
            // footer
            return 1003;
        } else if (position % 2 == 1) {
            // The first seat row sits at position 1, so it always uses the left layout.
            return leftSeatViewType;
        }

        return rightSeatViewType;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RoomSeatViewHolder) {
            RoomSeatViewHolder vh = (RoomSeatViewHolder) holder;

            try {
                // Subtract one because the bulletin row takes position 0, so position 1 reads data
                // index 0. A bad index or a non-SeatListBean item throws inside the try, and the
                // holder keeps whatever it showed before.
                SeatListBean seatListBean = (SeatListBean) getData().get(position - 1);
                List<SeatBean> seatBeans = seatListBean.getSeats();
                // Seat 0 goes to the first stool and book pair and seat 1 to the second. Any seat
                // after the second is skipped.
                for (int i = 0; i < seatBeans.size(); i++) {
                    SeatBean seatBean = seatBeans.get(i);
                    if (i == 0) {
                        bindSeat(seatBean, vh.stool1, vh.book1);
                    } else if (i == 1) {
                        bindSeat(seatBean, vh.stool2, vh.book2);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (holder instanceof BulletinViewHolder) {
            // The footer holder matches neither branch, so nothing is bound to it.
            bindBulletinHolder((BulletinViewHolder) holder);
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(final @NonNull ViewGroup parent, int viewType) {
        // The type values here must match those returned by getItemViewType.
        if (viewType == 1001) {
            return new BulletinViewHolder(LayoutInflater.from(context).inflate(R.layout.item_room_header_beijing, parent, false));
        }else if (viewType == 1003){
            return new FooterViewHolder(LayoutInflater.from(context).inflate(R.layout.item_room_footer_beijing, parent, false));
        }else if (viewType == leftSeatViewType) {
            return new RoomSeatViewHolder(LayoutInflater.from(context).inflate(R.layout.item_seat_friend_left, parent, false));
        } else {
            return new RoomSeatViewHolder(LayoutInflater.from(context).inflate(R.layout.item_seat_friend_right, parent, false));
        }
    }

    /**
     * Holds one stool and book image pair for each of the two seats in a row.
     */
    private class RoomSeatViewHolder extends RecyclerView.ViewHolder {
        private ImageView stool1, stool2, book1, book2;

        public RoomSeatViewHolder(@NonNull View itemView) {
            super(itemView);

            stool1 = itemView.findViewById(R.id.iv_stool1);
            stool2 = itemView.findViewById(R.id.iv_stool2);
            book1 = itemView.findViewById(R.id.iv_book1);
            book2 = itemView.findViewById(R.id.iv_book2);

        }
    }

}
