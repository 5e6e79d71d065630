/*
 * Lays out a street of cafes in a RecyclerView, styled by one of five city themes chosen by the
 * cityStyle given at construction. Any value other than 2 to 5 uses the style-1 resources.
 * getItemViewType sorts each StreetRoomBean into a street header, a left cafe or a right cafe, and
 * onCreateViewHolder inflates the theme's header layout or one of three randomly picked left or
 * right cafe layouts. Binding fills names, targets and house images, and a shared Random also
 * toggles decorations. Clicks first play a scale animation and report to the StreetRoomListener
 * only when it ends, reading the holder's position at that moment.
 */
package com.dortanor.study.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dortanor.study.R;
import com.dortanor.study.mvp.model.entity.StreetRoomBean;
import com.dortanor.study.mvp.ui.utils.AnimationUtil;
import com.dortanor.study.mvp.ui.utils.OnMultiClickListener;
import com.dortanor.study.mvp.ui.widget.VerticalTextView;

import java.util.Random;

public class StreetRoomAdapter2 extends BaseListAdapter<RecyclerView.ViewHolder, StreetRoomBean> {

    private Context context;
    /**
     * Theme 1 to 5, fixed at construction, so switching city means building a new adapter.
     */
    private final int cityStyle;

    /**
     * One generator shared by layout picking in onCreateViewHolder and decoration visibility in
     * onBindViewHolder.
     */
    Random random;
    /**
     * Set through setStreetRoomListener and may stay null; the add and room clicks check it before
     * calling.
     */
    private StreetRoomListener listener;

    public StreetRoomAdapter2(Context context, int cityStyle) {
        this.context = context;
        this.cityStyle = cityStyle;
        random = new Random();
    }

    private int pickLeftLayout() {
        // nextInt(9) gives 0 to 8, and each remainder 0, 1 or 2 comes from three of those values,
        // so the three variants are equally likely; e.g. 7 gives 1 and the second layout.
        int which = random.nextInt(9) % 3;
        switch (cityStyle) {
            case 1:
            default:
                if (which == 0) {
                    return R.layout.style_beijing_left_1;
                } else if (which == 1) {
                    return R.layout.style_beijing_left_2;
                } else {
                    return R.layout.style_beijing_left_3;
                }
            case 2:
                if (which == 0) {
                    return R.layout.style_bangkok_left_1;
                } else if (which == 1) {
                    return R.layout.style_bangkok_left_2;
                } else {
                    return R.layout.style_bangkok_left_3;
                }

            case 3:
                if (which == 0) {
                    return R.layout.style_tokyo_left_1;
                } else if (which == 1) {
                    return R.layout.style_tokyo_left_2;
                } else {
                    return R.layout.style_tokyo_left_3;
                }

            case 4:
                if (which == 0) {
                    return R.layout.style_paris_left_1;
                } else if (which == 1) {
                    return R.layout.style_paris_left_2;
                } else {
                    return R.layout.style_paris_left_3;
                }

            case 5:
                if (which == 0) {
                    return R.layout.style_new_york_left_1;
                } else if (which == 1) {
                    return R.layout.style_new_york_left_2;
                } else {
                    return R.layout.style_new_york_left_3;
                }
        }
    }

    private int pickRightLayout() {
        // Draws 0 to 2 directly, each equally likely, to pick one of the theme's three right-side
        // variants.
        int which = random.nextInt(3);
        switch (cityStyle) {
            case 1:
            default:
                if (which == 0) {
                    return R.layout.style_beijing_right_1;
                } else if (which == 1) {
                    return R.layout.style_beijing_right_2;
                } else {
                    return R.layout.style_beijing_right_3;
                }
            case 2:
                if (which == 0) {
                    return R.layout.style_bangkok_right_1;
                } else if (which == 1) {
                    return R.layout.style_bangkok_right_2;
                } else {
                    return R.layout.style_bangkok_right_3;
                }
            case 3:
                if (which == 0) {
                    return R.layout.style_tokyo_right_1;
                } else if (which == 1) {
                    return R.layout.style_tokyo_right_2;
                } else {
                    return R.layout.style_tokyo_right_3;
                }
            case 4:
                if (which == 0) {
                    return R.layout.style_paris_right_1;
                } else if (which == 1) {
                    return R.layout.style_paris_right_2;
                } else {
                    return R.layout.style_paris_right_3;
                }
            case 5:
                if (which == 0) {
                    return R.layout.style_new_york_right_1;
                } else if (which == 1) {
                    return R.layout.style_new_york_right_2;
                } else {
                    return R.layout.style_new_york_right_3;
                }

        }
    }

    /**
     * Header layout of the current theme, inflated for view type 0.
     */
    private int getItemLayout() {
        switch (cityStyle) {
            case 1:
            default:
                return R.layout.item_cafes_street_style_beijing;
            case 2:
                return R.layout.item_cafes_street_style_bangkok;
            case 3:
                return R.layout.item_cafes_street_style_tokyo;
            case 4:
                return R.layout.item_cafes_street_style_paris;
            case 5:
                return R.layout.item_cafes_street_style_newyork;
        }
    }

    /**
     * Only theme 1 has a friend house, and there isFriend wins over isNormalHouse. For example,
     * theme 1 with isFriend true gives beijing_house_friend even for a non-normal house, while
     * theme 3 ignores isFriend and gives tokyo_house_vip when isNormalHouse is false.
     */
    public int getHouseDrawable(boolean isFriend, boolean isNormalHouse) {
        switch (cityStyle) {
            case 1:
            default:
                return isFriend ? R.drawable.beijing_house_friend : (isNormalHouse ? R.drawable.beijing_house : R.drawable.beijing_house_vip);
            case 2:
                return isNormalHouse ? R.drawable.bangkok_house : R.drawable.bangkok_house_vip;
            case 3:
                return isNormalHouse ? R.drawable.tokyo_house : R.drawable.tokyo_house_vip;
            case 4:
                return isNormalHouse ? R.drawable.paris_house : R.drawable.paris_house_vip;
            case 5:
                return isNormalHouse ? R.drawable.newyork_house : R.drawable.newyork_house_vip;
        }
    }

    // 0: street header, 1: cafe with a left-side layout, 2: cafe with a right-side layout
    @Override
    public int getItemViewType(int position) {
        // Types 1 and 2 become headers and types 3, 6 and 7 become left cafes; every other type,
        // e.g. 4, keeps this default and goes right.
        int viewType = 2;
        if (getData().size() > position) {
            StreetRoomBean bean = getData().get(position);
            if (bean.getType() == 1 || bean.getType() == 2) {
                viewType = 0;
            }
            else if (bean.getType() == 3 || bean.getType() == 6 || bean.getType() == 7) {
                viewType = 1;
            }
        } else {
            // Past the end of the data, even positions count as left and odd ones as right; e.g.
            // 10 gives 1 and 11 gives 2.
            if (position % 2 == 0) {
                viewType = 1;
            }
        }
        return viewType;
    }

    public void setStreetRoomListener(StreetRoomListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        StreetRoomBean bean = getData().get(position);
        if (holder instanceof CafeViewHolder) {
            CafeViewHolder cafeHolder = (CafeViewHolder) holder;
            cafeHolder.nameView.setText(bean.getRoom_name());
            cafeHolder.targetView.setText(bean.getRoom_target());
            // Region type 6 counts as a non-normal house and gets the theme's vip drawable; any
            // other id gets the normal house, or the friend house in theme 1.
            cafeHolder.cafeImage.setImageDrawable(context.getResources().getDrawable(getHouseDrawable(bean.isFriend(), bean.getRegion_type_id() == 6 ? false : true)));
            try {
                // findViewById returns null when a cafe variant has no such view, so each optional
                // view is checked. The full marker turns INVISIBLE, keeping its space, when the
                // room is not full.
                if (cafeHolder.fullImage != null) {
                    cafeHolder.fullImage.setVisibility(bean.isFull() ? View.VISIBLE : View.INVISIBLE);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                if (cafeHolder.decorateImage != null) {
                    // About one bind in three shows the decoration. It is drawn again on every
                    // bind, so the same cafe can gain or lose it when scrolled back into view.
                    if (random.nextInt(3) % 3 == 0) {
                        cafeHolder.decorateImage.setVisibility(View.VISIBLE);
                    } else {
                        cafeHolder.decorateImage.setVisibility(View.GONE);
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (holder instanceof StreetHeaderViewHolder) {
            StreetHeaderViewHolder headerHolder = (StreetHeaderViewHolder) holder;
            // Only the header at position 0 shows the title; later headers hide it but keep its
            // space.
            if (position > 0) {
                headerHolder.titleView.setVisibility(View.INVISIBLE);
            } else {
                headerHolder.titleView.setVisibility(View.VISIBLE);
                int nowNum = bean.getNow_city_people_num();
                // With 0 or fewer people the title text is left as the layout or an earlier bind
                // set it.
                if (nowNum > 0) {
                    headerHolder.titleView.setText(nowNum + "人正在学习             点击咖啡店开始学习打卡吧");
                }
            }
            // Bean type 1 hides the add button, while type 2 and any other header type show it.
            if (bean.getType() == 1) {
                headerHolder.addButton.setVisibility(View.INVISIBLE);
            } else {
                headerHolder.addButton.setVisibility(View.VISIBLE);
            }
            headerHolder.streetNameView.setText(bean.getRoom_name());
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new StreetHeaderViewHolder(LayoutInflater.from(context).inflate(getItemLayout(), parent, false));
        } else if (viewType == 1) {
            // The random variant is fixed when the holder is created, not chosen per item, so
            // after recycling an item may appear in a different variant on the same side.
            return new CafeViewHolder(LayoutInflater.from(context).inflate(pickLeftLayout(), parent, false));
        } else {
            return new CafeViewHolder(LayoutInflater.from(context).inflate(pickRightLayout(), parent, false));
        }
    }

    public interface StreetRoomListener {
        void onStreetClick(int streetStyle);

        void onAddClick(StreetRoomBean bean);

        void onRoomClick(int position, StreetRoomBean bean);
    }


    public class StreetHeaderViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        TextView addButton;
        LinearLayout streetLayout;
        TextView streetNameView;

        public StreetHeaderViewHolder(@NonNull View view) {
            super(view);
            titleView = (TextView) view.findViewById(R.id.tv_title);
            addButton = (TextView) view.findViewById(R.id.rv_add);
            streetLayout = (LinearLayout) view.findViewById(R.id.ll_street);
            streetNameView = (TextView) view.findViewById(R.id.tv_street_name);
            // The listener call waits for the scale animation to end, so the press animation
            // always plays before the street is reported.
            streetLayout.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    AnimationUtil.animScaleIn(streetLayout).setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            // Reports the adapter's theme, not anything from the item.
                            listener.onStreetClick(cityStyle);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                }
            });
            addButton.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    AnimationUtil.animScaleIn(addButton).setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            if (listener != null) {
                                // Read when the animation ends, not at the click, so it reflects
                                // any moves meanwhile. A negative value means the holder has no
                                // adapter position any more, and the click is dropped.
                                int pos = getLayoutPosition();
                                if (pos < 0) {
                                    return;
                                }
                                listener.onAddClick(getData().get(pos));
                            }
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });

                }
            });
        }
    }

    public class CafeViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout layout;
        TextView nameView;
        ImageView cafeImage;
        RelativeLayout itemLayout;
        ImageView fullImage;
        VerticalTextView targetView;
        ImageView decorateImage;

        public CafeViewHolder(@NonNull View view) {
            super(view);
            layout = (RelativeLayout) view.findViewById(R.id.layout1);
            nameView = (TextView) view.findViewById(R.id.tv_cafes_name);
            cafeImage = (ImageView) view.findViewById(R.id.iv_cafes);
            decorateImage = (ImageView) view.findViewById(R.id.iv_decorate);
            fullImage = (ImageView) view.findViewById(R.id.iv_full);
            itemLayout = (RelativeLayout) view.findViewById(R.id.rl_item);
            targetView = (VerticalTextView) view.findViewById(R.id.tv_target);
            targetView.setColumnLength(5);
            layout.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    // A tap on the outer layout animates the inner item layout, and the room
                    // callback fires only when that animation ends.
                    AnimationUtil.animScaleIn(itemLayout).setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            if (listener != null) {
                                int pos = getLayoutPosition();
                                if (pos < 0) {
                                    return;
                                }
                                // Passes the position together with the item found there after the
                                // animation.
                                listener.onRoomClick(pos, getData().get(pos));
                            }
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                }
            });
        }
    }

}
