/*
 * Shows a street of regions as rows of up to two houses, each item holding a list of StreetBean
 * entries. Position 0 uses a header layout and every later row uses a content layout, both picked
 * from style, a value from 1 to 5 set in the constructor. onBindViewHolder hides both houses, then
 * bindStreetItem fills and shows one house for each non-null bean and wires its taps. A tap plays
 * a scale animation from AnimationUtil, and when it ends the bean and its flat index go to
 * OnStreetItemClickListener.
 */
package com.dortanor.study.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dortanor.study.R;
import com.dortanor.study.mvp.model.entity.StreetBean;
import com.dortanor.study.mvp.model.entity.StreetListBean;
import com.dortanor.study.mvp.ui.utils.AnimationUtil;
import com.dortanor.study.mvp.ui.utils.OnMultiClickListener;

/**
 * 学习街
 */
public class StreetAdapter2 extends BaseListAdapter<RecyclerView.ViewHolder, StreetListBean> {

    private final int headerViewType = 1;
    private final int contentViewType = 2;

    private Context context;

    private final int style;

    public StreetAdapter2(Context context, int style) {
        this.context = context;
        this.style = style;
    }

    /**
     * Style 1 and any unknown style, such as 0 or 7, keep the default beijing layout.
     */
    private int getContentLayout() {
        int layout = R.layout.item_street_content_beijing;
        switch (style) {
            case 1:
                layout = R.layout.item_street_content_beijing;
                break;
            case 2:
                layout = R.layout.item_street_content_bangkok;
                break;
            case 3:
                layout = R.layout.item_street_content_tokyo;
                break;
            case 4:
                layout = R.layout.item_street_content_paris;
                break;
            case 5:
                layout = R.layout.item_street_content_newyork;
                break;
        }

        return layout;
    }

    /**
     * Follows the same style mapping as getContentLayout, with the beijing header layout as the
     * fallback.
     */
    private int getHeaderLayout() {
        int layout = R.layout.item_street_head_beijing;
        switch (style) {
            case 1:
                layout = R.layout.item_street_head_beijing;
                break;
            case 2:
                layout = R.layout.item_street_head_bangkok;
                break;
            case 3:
                layout = R.layout.item_street_head_tokyo;
                break;
            case 4:
                layout = R.layout.item_street_head_paris;
                break;
            case 5:
                layout = R.layout.item_street_head_newyork;
                break;
        }

        return layout;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 uses the header layout, and it still binds data item 0, since
        // onBindViewHolder applies no offset.
        if (position == 0){
            return headerViewType;
        }
        return contentViewType;
    }

    /**
     * May be null; animateClick reads it only when the animation ends, so a listener set after
     * binding is still used.
     */
    private OnStreetItemClickListener listener;

    public void setListener(OnStreetItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Header and content rows both use StreetViewHolder, so this cast holds for both types.
        StreetViewHolder vh = (StreetViewHolder) holder;

        try {
            StreetListBean streetListBean = getData().get(position);
            // Both houses are hidden first, so a row with one bean, or with null beans, does not
            // show stale houses from a recycled view.
            vh.houseLeft.setVisibility(View.GONE);
            vh.houseRight.setVisibility(View.GONE);
            for (int i = 0; i < streetListBean.getList().size(); i++) {
                StreetBean streetBean = streetListBean.getList().get(i);
                if (streetBean != null){
                    if (i == 0) {
                        // The left house is paired with houseImageRight, so a tap on
                        // iv_house_right reports the first bean of the row.
                        bindStreetItem(position, i, streetBean, vh.nameLeft, vh.typeLeft, vh.numLeft, vh.houseLeft, vh.houseImageRight);
                    } else {
                        // Any index from 1 up binds the right house, so a third bean would
                        // overwrite the second.
                        bindStreetItem(position, i, streetBean, vh.nameRight, vh.typeRight, vh.numRight, vh.houseRight, vh.houseImageLeft);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == headerViewType){
            return new StreetViewHolder(LayoutInflater.from(context).inflate(getHeaderLayout(), parent, false));
        }
        return new StreetViewHolder(LayoutInflater.from(context).inflate(getContentLayout(), parent, false));
    }

    private void bindStreetItem(int row, int pos, final StreetBean streetBean, TextView nameView, TextView typeView, TextView numView, final LinearLayout houseView, final ImageView houseImageView) {

        // Shows the people count followed by 人; for example, 12 becomes "12人".
        numView.setText(streetBean.getPeople_number() + "人");
        nameView.setText(streetBean.getRegion_name());
        typeView.setText(streetBean.getRegion_type_name());

        // Undoes the hiding done in onBindViewHolder, for this house only.
        houseView.setVisibility(View.VISIBLE);

        // Assumes two beans per row, with the header row counted as row 0: row 3, pos 1 gives
        // index 7.
        final int index = row * 2 + pos;

        houseView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                animateClick(houseView, index, streetBean);
            }
        });
        houseImageView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                animateClick(houseImageView, index, streetBean);
            }
        });
    }

    /**
     * The listener is called only in onAnimationEnd, so the click is reported after the scale
     * animation finishes, and only when both the listener and the bean are non-null.
     */
    private void animateClick(View v, final int index, final StreetBean streetBean) {
        Animation animation = AnimationUtil.animScaleIn(v);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (listener != null && streetBean != null) {
                    listener.onItemClick(index, streetBean);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Binds the same ids for header and content layouts, so both layouts must contain these views.
     */
    class StreetViewHolder extends RecyclerView.ViewHolder {

        private TextView nameLeft, nameRight, typeLeft, typeRight, numLeft, numRight;
        private LinearLayout houseLeft, houseRight;
        private ImageView houseImageLeft, houseImageRight;

        public StreetViewHolder(@NonNull View itemView) {
            super(itemView);
            nameLeft = itemView.findViewById(R.id.tv_name_left);
            nameRight = itemView.findViewById(R.id.tv_name_right);
            typeLeft = itemView.findViewById(R.id.tv_type_left);
            typeRight = itemView.findViewById(R.id.tv_type_right);
            numLeft = itemView.findViewById(R.id.tv_num_left);
            numRight = itemView.findViewById(R.id.tv_num_right);
            houseLeft = itemView.findViewById(R.id.ll_house_left);
            houseRight = itemView.findViewById(R.id.ll_house_right);
            houseImageLeft = itemView.findViewById(R.id.iv_house_left);
            houseImageRight = itemView.findViewById(R.id.iv_house_right);
        }
    }

    /**
     * index is the flat position computed in bindStreetItem as row * 2 + pos.
     */
    public interface OnStreetItemClickListener {
        void onItemClick(int index, StreetBean streetBean);
    }

}
