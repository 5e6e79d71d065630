/*
 * Renders the list of collected rooms, where each row's look depends on the room's city and on
 * whether its position is even or odd. getItemViewType packs both into one code: the tens digit is
 * the city and the units digit is the side. onCreateViewHolder unpacks that code to pick one of
 * ten layouts. onBindViewHolder then picks a free or VIP house image, greys out expired rooms and
 * forwards taps to a RoomClickListener set by the caller, reading rows from getData() of
 * BaseListAdapter.
 */
package com.dortanor.study.mvp.ui.adapter;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dortanor.study.R;
import com.dortanor.study.mvp.model.entity.CollectRoomBean;
import com.dortanor.study.mvp.ui.widget.VerticalTextView;

public class CollectRoomAdapter extends BaseListAdapter<RecyclerView.ViewHolder, CollectRoomBean> {

    /**
     * Used only to get a LayoutInflater in onCreateViewHolder.
     */
    private Context context;


    /**
     * View-type codes: the tens digit is the city (1 to 5, in the same order as the city_id cases
     * below) and the units digit is 0 for left, 1 for right. onCreateViewHolder treats code % 10
     * == 0 as left, so any new code must keep that shape.
     */
    private final int typeBeijingLeft = 10;//北京
    private final int typeBeijingRight = 11;//北京

    private final int typeBangkokLeft = 20;//曼谷
    private final int typeBangkokRight = 21;//曼谷

    private final int typeTokyoLeft = 30;//东京
    private final int typeTokyoRight = 31;//东京

    private final int typeParisLeft = 40;//巴黎
    private final int typeParisRight = 41;//巴黎

    private final int typeNewYorkLeft = 50;//纽约
    private final int typeNewYorkRight = 51;//纽约

    public CollectRoomAdapter(Context context) {
        this.context = context;
    }

    /**
     * Maps a left code to its layout; any code not listed falls back to the Beijing left layout,
     * the same result as the Beijing code itself.
     */
    private int getLeftLayout(int itemViewType){
        int layout = R.layout.style_beijing_collect_left;
        if (itemViewType == typeBeijingLeft){
            layout =  R.layout.style_beijing_collect_left;
        }else if (itemViewType == typeBangkokLeft){
            layout =  R.layout.style_bangkok_collect_left;
        }else if (itemViewType == typeTokyoLeft){
            layout =  R.layout.style_tokyo_collect_left;
        }else if (itemViewType == typeParisLeft){
            layout =  R.layout.style_paris_collect_left;
        }else if (itemViewType == typeNewYorkLeft){
            layout =  R.layout.style_new_york_collect_left;
        }
        return layout;
    }
    /**
     * Right-side twin of getLeftLayout, falling back to the Beijing right layout for unlisted
     * codes.
     */
    private int getRightLayout(int itemViewType){
        int layout = R.layout.style_beijing_collect_right;
        if (itemViewType == typeBeijingRight){
            layout =  R.layout.style_beijing_collect_right;
        }else if (itemViewType == typeBangkokRight){
            layout =  R.layout.style_bangkok_collect_right;
        }else if (itemViewType == typeTokyoRight){
            layout =  R.layout.style_tokyo_collect_right;
        }else if (itemViewType == typeParisRight){
            layout =  R.layout.style_paris_collect_right;
        }else if (itemViewType == typeNewYorkRight){
            layout =  R.layout.style_new_york_collect_right;
        }
        return layout;
    }
    /**
     * Chooses the regular house drawable by city_id; ids outside 1 to 5 set nothing, so the view
     * keeps whatever drawable it already showed.
     */
    private void setHouseImage(ImageView imageView,int cityId){
        switch (cityId){
            case 1://北京
                imageView.setImageResource(R.drawable.beijing_house);
                break;
            case 2://曼谷
                imageView.setImageResource(R.drawable.bangkok_house);
                break;
            case 3://东京
                imageView.setImageResource(R.drawable.tokyo_house);

                break;
            case 4://巴黎
                imageView.setImageResource(R.drawable.paris_house);

                break;
            case 5://纽约
                imageView.setImageResource(R.drawable.newyork_house);
                break;
        }
    }

    /**
     * VIP counterpart of setHouseImage, used when is_free is not 1, with the same city_id cases
     * and the same no-op for other ids.
     */
    private void setVipHouseImage(ImageView imageView,int cityId){
        switch (cityId){
            case 1://北京
                imageView.setImageResource(R.drawable.beijing_house_vip);
                break;
            case 2://曼谷
                imageView.setImageResource(R.drawable.bangkok_house_vip);
                break;
            case 3://东京
                imageView.setImageResource(R.drawable.tokyo_house_vip);

                break;
            case 4://巴黎
                imageView.setImageResource(R.drawable.paris_house_vip);

                break;
            case 5://纽约
                imageView.setImageResource(R.drawable.newyork_house_vip);
                break;
        }
    }

    /**
     * Filters the view's background drawable, so the view must have a background; a saturation of
     * 0 yields grayscale and 1 keeps the original colours.
     */
    private void applyBackgroundSaturation(int saturation, View view) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(saturation);
        ColorMatrixColorFilter colorMatrixColorFilter = new ColorMatrixColorFilter(matrix);
        view.getBackground().setColorFilter(colorMatrixColorFilter);
    }

    /**
     * Same matrix as applyBackgroundSaturation, but set on the ImageView itself so it tints the
     * image content.
     */
    private void applyImageSaturation(int saturation, ImageView view) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(saturation);
        ColorMatrixColorFilter colorMatrixColorFilter = new ColorMatrixColorFilter(matrix);
        view.setColorFilter(colorMatrixColorFilter);
    }

    /**
     * Example: a city_id 4 room at position 3 gives 41, which onCreateViewHolder reads as right
     * (41 % 10 = 1) and inflates as the Paris right layout. A city_id 1 room, or any id not
     * checked here, at position 2 gives 10, the Beijing left type. Even positions are left and odd
     * ones right, so neighbouring rows mirror each other.
     */
    @Override
    public int getItemViewType(int position) {
        CollectRoomBean bean = getData().get(position);
        if (bean.getCity_id()==2){
            if (position%2==0){//左
                return typeBangkokLeft;
            }else {
                return typeBangkokRight;//右
            }
        }else if (bean.getCity_id()==5){
            if (position%2==0){//左
                return typeNewYorkLeft;
            }else {
                return typeNewYorkRight;//右
            }
        }else if (bean.getCity_id()==4){
            if (position%2==0){//左
                return typeParisLeft;
            }else {
                return typeParisRight;//右
            }
        }else if (bean.getCity_id()==3){
            if (position%2==0){//左
                return typeTokyoLeft;
            }else {
                return typeTokyoRight;//右
            }
        }

        if (position%2==0){//左
            return typeBeijingLeft;
        }else {
            return typeBeijingRight;//右
        }

    }


    /**
     * Optional; while it is null, taps on rows are ignored.
     */
    private RoomClickListener listener;

    public void setOnRoomClickListener(RoomClickListener listener) {
        this.listener = listener;
    }
    /**
     * Receives the tapped room's id, its city id and whether is_Expired equals 1.
     */
    public interface RoomClickListener {
        void onRoomClick(int room_id, int city_id, boolean isExpired);
    }

    /**
     * Both the expired and the normal branch set the image filter, label filter and badge
     * visibility, because holders are recycled. Setting only the expired look would leave a later
     * valid room grey.
     */
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, int i) {
        CollectRoomBean bean = getData().get(i);
        // Any exception, such as a holder of another class failing the cast, is printed and the
        // rest of that row's binding is skipped.
        try {
            CollectRoomViewHolder collectRoomViewHolder = (CollectRoomViewHolder) viewHolder;
            if (bean.getIs_free()==1){
                setHouseImage(collectRoomViewHolder.cafeImage,bean.getCity_id());
            }else {
                setVipHouseImage(collectRoomViewHolder.cafeImage,bean.getCity_id());
            }
            // A room is drawn as expired only when is_Expired is 1 and uid is positive, while the
            // click below reports expiry from is_Expired alone.
            if (bean.getIs_Expired() == 1&&bean.getUid()>0) {
                applyImageSaturation(0, collectRoomViewHolder.cafeImage);
                RelativeLayout labelLayout = collectRoomViewHolder.labelLayout;
                // findViewById returns null when the inflated layout has no rl_lable view, so the
                // label is filtered only when it is present.
                if (labelLayout != null) {
                    applyBackgroundSaturation(0, labelLayout);
                }
                collectRoomViewHolder.expiredImage.setVisibility(View.VISIBLE);
            } else {
                applyImageSaturation(1, collectRoomViewHolder.cafeImage);
                RelativeLayout labelLayout = collectRoomViewHolder.labelLayout;
                if (labelLayout != null) {
                    applyBackgroundSaturation(1, labelLayout);
                }
                collectRoomViewHolder.expiredImage.setVisibility(View.GONE);
            }
            // The listener field is read at tap time, so a listener set after binding still
            // receives the event.
            collectRoomViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onRoomClick(bean.getRoom_id(),bean.getCity_id(), bean.getIs_Expired() == 1);
                    }
                }
            });
            collectRoomViewHolder.nameView.setText(bean.getRoom_name());
            collectRoomViewHolder.targetView.setText(bean.getRoom_target());
            collectRoomViewHolder.noticeView.setText(bean.getCity_name());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The type's units digit decides the side: 20 inflates the Bangkok left layout and 21 the
        // Bangkok right one.
        if (i%10==0){
            return new CollectRoomViewHolder(LayoutInflater.from(context).inflate(getLeftLayout(i), viewGroup, false));
        }else {
            return new CollectRoomViewHolder(LayoutInflater.from(context).inflate(getRightLayout(i), viewGroup, false));
        }

    }

    /**
     * Looks up the row's child views once per inflated layout. setColumnLength is called here
     * straight away, so every layout used must contain tv_target.
     */
    public class CollectRoomViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout labelLayout;
        ImageView cafeImage;
        ImageView expiredImage;
        VerticalTextView targetView;
        TextView nameView;
        TextView noticeView;
        public CollectRoomViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_cafes_name);
            cafeImage = itemView.findViewById(R.id.iv_cafes);
            labelLayout = itemView.findViewById(R.id.rl_lable);
            expiredImage = itemView.findViewById(R.id.iv_expired);
            targetView = itemView.findViewById(R.id.tv_target);
            targetView.setColumnLength(6);
            noticeView = itemView.findViewById(R.id.tv_notice);
        }
    }
}
