/*
 * Shows picked images in a draggable three-column grid, keeping an empty string as the last
 * adapter item to stand for the add cell. init must run first: it sizes the cells from the screen
 * width, creates the adapter and wires an ItemTouchHelper whose drag listener floats a copy of the
 * dragged picture in the supplied FrameLayout. Drag start places that copy over the item,
 * DragAndSwipeCallback moves it while the drag is drawn, and drag end either restores the item or
 * removes it if tempImageDel was raised on release. Taps on the add cell, the delete icon and a
 * picture go to the AddClick, DelClick and ShowClick callbacks.
 */
package com.dortanor.study.mvp.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Priority;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.dortanor.study.R;
import com.dortanor.study.mvp.ui.utils.DensityUtils;
import com.dortanor.study.mvp.ui.utils.OnMultiClickListener;

import java.util.LinkedList;
import java.util.List;

public class NineGridChooseImage extends RecyclerView {

    private int SCREEN_W;
    private int SCREEN_H;
    private DraggableAdapter mDraggableAdapter;

    /**
     * Side of each cell: the screen width minus 60 dp, divided by three.
     */
    private int mImageWH;
    private RoundishImageView mTempImage;
    private FrameLayout mFrameLayout;
    /**
     * lastRect holds the screen bounds of the dragged item or of the latest drop target; rect is
     * scratch space reused while drawing.
     */
    private Rect lastRect = new Rect();
    private Rect rect = new Rect();
    /**
     * isDel requests a removal once the drag goes idle; onSelectedChanged turns it into
     * tempImageDel, which the drag-end handler reads to remove the item.
     */
    private boolean isDel = false;
    private boolean tempImageDel = false;

    private ShowClick mShowClick;
    private DragCallBack mDragCallBack;
    /**
     * Adapter position of the dragged item, updated on every swap so the end handler acts on the
     * right entry.
     */
    private int mSelectPosition = 0;
    /**
     * Maximum number of pictures; the placeholder stays in the data but is hidden once its
     * position reaches this value.
     */
    private int mImageCount = 9;

    /**
     * Vertical offset subtracted, together with the frame's y, when mapping screen coordinates
     * into the frame layout.
     */
    private int mFixH = 0;
    private float mFrameLayoutY = 0;
    private boolean isAdd = true;

    private DelClick mDelClick;
    private AddClick mAddClick;

    public NineGridChooseImage(@NonNull Context context) {
        super(context);
    }

    public NineGridChooseImage(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void addData(String s) {
        // New pictures go to the front so the placeholder stays last, and the last item is then
        // rebound because its add cell shows or hides by comparing its position with mImageCount.
        mDraggableAdapter.addData(0, s);
        mDraggableAdapter.notifyItemChanged(mDraggableAdapter.getData().size() - 1);
    }

    public void addData(List<String> strings) {
        int currentWillSize = mDraggableAdapter.getData().size();
        // The free room counts the placeholder back in: with 9 allowed and 3 items (two pictures
        // plus the placeholder), 9 - 3 + 1 = 7 more fit, and a shorter list is added whole.
        int addSize = mImageCount - currentWillSize + 1;
        if (addSize > strings.size()) {
            addSize = strings.size();
        }
        mDraggableAdapter.addData(0, strings.subList(0, addSize));
        mDraggableAdapter.notifyItemChanged(mDraggableAdapter.getData().size() - 1);
    }

    public List<String> getData() {
        List<String> list = new LinkedList<>();
        // Stops one before the end to leave out the placeholder, and copies into a new list so
        // changes to the result do not touch the adapter.
        for (int i = 0; i < mDraggableAdapter.getData().size() - 1; i++) {
            list.add(mDraggableAdapter.getData().get(i));
        }
        return list;
    }

    public void init(FrameLayout frameLayout) {
        mFrameLayout = frameLayout;
        // The context must be an Activity; the display size is read once here.
        Display d = ((Activity) getContext()).getWindowManager().getDefaultDisplay();
        Point point = new Point();
        d.getSize(point);
        SCREEN_W = point.x;
        SCREEN_H = point.y;
        mImageWH = (SCREEN_W - DensityUtils.dp2px(60f)) / 3;
        mTempImage = new RoundishImageView(getContext());
        mTempImage.setCornerRadius(DensityUtils.dp2px(6f));
        mTempImage.setRoundedCorners(15);
        mTempImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        setLayoutManager(new GridLayoutManager(getContext(), 3));

        List<String> strings = new LinkedList<>();
        // The data always starts with only the placeholder, which convert draws as the add cell.
        strings.add("");
        mDraggableAdapter = new DraggableAdapter(strings);
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new DragAndSwipeCallback(mDraggableAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(this);
        // Dragging starts from the picture view (riv_img) on a long press.
        mDraggableAdapter.enableDragItem(itemTouchHelper, R.id.riv_img, true);
        itemDragAndSwipeCallback.setSwipeMoveFlags(ItemTouchHelper.START | ItemTouchHelper.END);
        mDraggableAdapter.setOnItemDragListener(new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                if (mDragCallBack != null){
                    mDragCallBack.onStart();
                }
                // The frame's y is captured at drag start and used for every later placement of
                // the floating copy.
                mFrameLayoutY = frameLayout.getY();
                mSelectPosition = pos;
                // Removing the copy first keeps it from being added twice if an earlier drag left
                // it in the frame.
                frameLayout.removeView(mTempImage);
                tempImageDel = false;
                isDel = false;
                View delView = viewHolder.itemView.findViewById(R.id.iv_del);
                delView.setVisibility(View.GONE);

                RoundishImageView image = viewHolder.itemView.findViewById(R.id.riv_img);
                // The floating copy takes the item's drawable and size and is placed at the item's
                // screen bounds, shifted by fixed 19 dp and 45 dp offsets, by mFixH and by the
                // frame's y; the item itself turns invisible, so only the copy shows.
                mTempImage.setImageDrawable(image.getDrawable());
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(image.getWidth(),image.getHeight());
                mTempImage.setLayoutParams(layoutParams);
                Log.e("TAG getX","" + image.getX() + " getY:" + image.getY() +" left:"+ lastRect.left + " top:" + lastRect.top);
                image.getGlobalVisibleRect(lastRect);
                mTempImage.setX(lastRect.left - DensityUtils.dp2px(19f));
                mTempImage.setY(lastRect.top - mFixH - mFrameLayoutY - DensityUtils.dp2px(45f));
                frameLayout.addView(mTempImage);
                image.setAlpha(0);
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
                View view = target.itemView;
                RoundishImageView image = view.findViewById(R.id.riv_img);
                image.getGlobalVisibleRect(lastRect);
                // The target position is tracked because the list has just swapped, and its bounds
                // become the fallback origin for drawing.
                mSelectPosition = to;
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                if (mDragCallBack != null){
                    mDragCallBack.onEnd();
                }
                RoundishImageView image = viewHolder.itemView.findViewById(R.id.riv_img);
                View delView = viewHolder.itemView.findViewById(R.id.iv_del);
                delView.setVisibility(View.VISIBLE);
                // With tempImageDel set, the copy was already removed in onSelectedChanged, so
                // only the data entry goes; otherwise the item becomes visible again and the copy
                // is dropped.
                if (tempImageDel){
                    mDraggableAdapter.remove(mSelectPosition);
                }else {
                    image.setAlpha(1);
                    frameLayout.removeView(mTempImage);
                }
            }
        });
        setAdapter(mDraggableAdapter);
    }

    public void removeData(int position) {
        // Only an index past the end is guarded; removal goes straight to the data list, the whole
        // grid is rebound, and any exception is printed and swallowed.
        try {
            if (mDraggableAdapter.getData().size() > position) {
                mDraggableAdapter.getData().remove(position);
                mDraggableAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setAddClick(AddClick addClick) {
        this.mAddClick = addClick;
    }

    public void setDelClick(DelClick delClick) {
        this.mDelClick = delClick;
    }

    public void setDragCallBack(DragCallBack dragCallBack) {
        this.mDragCallBack = dragCallBack;
    }

    public void setFixH(int fixH) {
        this.mFixH = fixH;
    }

    public void setImageCount(int imageCount) {
        this.mImageCount = imageCount;
    }

    public void setShowClick(ShowClick showClick) {
        this.mShowClick = showClick;
    }

    private class DraggableAdapter extends BaseItemDraggableAdapter<String, BaseViewHolder> {

        private DraggableAdapter(@Nullable List<String> data) {
            super(R.layout.item_image_publish, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, String item) {
            RoundishImageView imageView = helper.getView(R.id.riv_img);
            // On every bind, both the picture and the add cell are forced to mImageWH squares with
            // 10 dp top and right margins.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
            layoutParams.height = mImageWH;
            layoutParams.width = mImageWH;
            layoutParams.topMargin = DensityUtils.dp2px(10f);
            layoutParams.rightMargin = DensityUtils.dp2px(10f);
            imageView.setLayoutParams(layoutParams);
            RelativeLayout itemAdd = helper.getView(R.id.item_add);
            RelativeLayout.LayoutParams addLayoutParams = (RelativeLayout.LayoutParams) itemAdd.getLayoutParams();
            addLayoutParams.height = mImageWH;
            addLayoutParams.width = mImageWH;
            addLayoutParams.topMargin = DensityUtils.dp2px(10f);
            addLayoutParams.rightMargin = DensityUtils.dp2px(10f);
            itemAdd.setLayoutParams(addLayoutParams);

            ImageView delFl = helper.getView(R.id.iv_del);
            // The delete icon shows with the word beside it: both sit in the icon's parent.
            View delWord = (View) delFl.getParent();
            if (TextUtils.isEmpty(item)) {
                // An empty item is the placeholder: once its position reaches mImageCount (with 9
                // allowed, that is when 9 pictures put it at position 9) the whole cell is hidden;
                // otherwise the add cell shows.
                if (mImageCount <= helper.getAdapterPosition()) {
                    imageView.setVisibility(GONE);
                    itemAdd.setVisibility(GONE);
                    delWord.setVisibility(GONE);
                } else {
                    imageView.setVisibility(GONE);
                    itemAdd.setVisibility(VISIBLE);
                    delWord.setVisibility(GONE);
                    itemAdd.setOnClickListener(new OnMultiClickListener() {
                        @Override
                        public void onMultiClick(View view) {
                            if (mAddClick != null) {
                                mAddClick.onAdd();
                            }
                        }
                    });
                }
            } else {
                // A picture cell shows its delete control, and the picture loads through Glide at
                // low priority, keeping the transformed resource in the disk cache.
                imageView.setVisibility(VISIBLE);
                itemAdd.setVisibility(GONE);
                delWord.setVisibility(VISIBLE);
                delFl.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View view) {
                        if (mDelClick != null) {
                            // The position is read at click time, so it stays correct after drags
                            // have moved the item.
                            mDelClick.onDel(helper.getAdapterPosition());
                        }
                    }
                });
                imageView.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View view) {
                        if (mShowClick != null) {
                            mShowClick.onShow(helper.getAdapterPosition(), view);
                        }
                    }
                });
                ((RequestBuilder) ((RequestBuilder) Glide.with(mContext).load(item).priority(Priority.LOW)).diskCacheStrategy(DiskCacheStrategy.RESOURCE)).into(imageView);
            }
        }
    }

    private class DragAndSwipeCallback extends ItemDragAndSwipeCallback {

        private DragAndSwipeCallback(BaseItemDraggableAdapter adapter) {
            super(adapter);
        }

        @Override
        public boolean canDropOver(@NonNull RecyclerView recyclerView, @NonNull ViewHolder current, @NonNull ViewHolder target) {
            // Nothing may be dropped onto the last item and the last item cannot be dropped
            // anywhere, so the placeholder stays at the end.
            if (target.getAdapterPosition() == mDraggableAdapter.getData().size() - 1
                    || current.getAdapterPosition() == mDraggableAdapter.getData().size() - 1) {
                return false;
            }
            return super.canDropOver(recyclerView, current, target);
        }

        @Override
        public void onChildDrawOver(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
            super.onChildDrawOver(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            // Once a deletion is pending, the copy is already out of the frame and is no longer
            // moved.
            if (tempImageDel) {
                return;
            }
            RoundishImageView image = viewHolder.itemView.findViewById(R.id.riv_img);
            boolean b = image.getGlobalVisibleRect(rect);
            // If the dragged view has visible bounds and the drag has moved right and down, the
            // copy snaps to those bounds; otherwise it is placed at the saved origin plus the drag
            // deltas, using the same offsets as at drag start.
            if (b && dX > 0 && dY > 0) {
                mTempImage.setX(rect.left - DensityUtils.dp2px(19f));
                mTempImage.setY(rect.top - mFixH - mFrameLayoutY - DensityUtils.dp2px(45f));
            } else {
                mTempImage.setX(lastRect.left + dX - DensityUtils.dp2px(19f));
                mTempImage.setY(lastRect.top - mFixH + dY - mFrameLayoutY - DensityUtils.dp2px(45f));
            }
            // rect is overwritten with the copy's own screen bounds after each placement.
            mTempImage.getGlobalVisibleRect(rect);
        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            super.onSelectedChanged(viewHolder, actionState);
            // ACTION_STATE_IDLE is reported when the drag or swipe is released.
            if (actionState == ItemTouchHelper.ACTION_STATE_IDLE && isDel) {
                isDel = false;
                tempImageDel = true;
                mFrameLayout.removeView(mTempImage);
            }
        }
    }

    public interface DelClick {
        void onDel(int pos);
    }

    public interface AddClick {
        void onAdd();
    }

    public interface ShowClick {
        void onShow(int pos, View view);
    }

    public interface DragCallBack{
        void onStart();
        void onEnd();
    }
}
