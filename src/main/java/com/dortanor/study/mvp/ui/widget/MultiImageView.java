/*
 * Lays out a list of image URLs either as one sized picture or as a grid of square cells loaded
 * through Glide, and reports taps with the image's list position. setList stores the list, derives
 * cell sizes from the static MAX_WIDTH and rebuilds the children through initView, which calls
 * createImageView for each cell. While MAX_WIDTH is still 0, initView only adds a blank child so a
 * measure pass runs; onMeasure then records the width and calls setList again to build the real
 * layout. Because MAX_WIDTH is static, the first width measured is reused by every later instance.
 */
package com.dortanor.study.mvp.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dortanor.study.R;
import com.dortanor.study.mvp.ui.utils.DensityUtils;

import java.util.List;

public class MultiImageView extends LinearLayout {

    /**
     * Shared by all instances; 0 means no width has been measured yet, and once it is set
     * onMeasure stops measuring for it.
     */
    public static int MAX_WIDTH = 0;
    /**
     * Side of each square grid cell, derived in setList; it stays 0 until a width is known.
     */
    private int pxMoreWandH = 0;
    private int pxImagePadding = DensityUtils.dp2px(getContext(), 3f);

    /**
     * Columns per grid row; initView sets it to 2 for exactly four images and to 3 otherwise
     * before building, and createImageView reads it to find first-column cells.
     */
    private int MAX_PER_ROW_COUNT = 3;
    //每行显示的最大数

    private LayoutParams morePara;

    private LayoutParams moreParaColumnFirst;

    private LayoutParams rowPara;

    private LinearLayout.LayoutParams onePicPara;

    private OnItemClickListener mOnItemClickListener;
    /**
     * Size cap for the single-image case, two thirds of MAX_WIDTH, set in setList.
     */
    private int pxOneMaxWandH;

    private List<String> imagesList;

    public MultiImageView(Context context) {
        super(context);
    }

    public MultiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // 根据imageView的数量初始化不同的View布局,还要为每一个View作点击效果
    private ImageView createImageView(int position, final boolean isMore) {
        // position indexes imagesList directly, so it must be below the list size; the URL is used
        // both for the view id and for the load.
        final String photoInfo = imagesList.get(position);
        final RoundishImageView imageView = new ColorFilterImageView(getContext());
        if (isMore) {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // First-column cells use params without a left margin and the others get
            // pxImagePadding on the left, so gaps appear only between cells; with four images and
            // two columns, positions 0 and 2 start their rows.
            imageView.setLayoutParams(position % MAX_PER_ROW_COUNT == 0 ? moreParaColumnFirst : morePara);
        } else {
            imageView.setAdjustViewBounds(true);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setMaxHeight(pxOneMaxWandH);
            // The single image starts from a fixed 400 by 620 box whose height is 1.55 times its
            // width; the width is clamped between pxMoreWandH and pxOneMaxWandH and the height
            // rescaled. Example: MAX_WIDTH 300 gives pxOneMaxWandH 200, so the width 400 becomes
            // 200 and the height 310. A width already in range keeps the box at 400 by 620.
            int scaleHeight = 620;
            int scaleWidth = 400;
            float scale = (float) 620 / scaleWidth;

            if (scaleWidth > pxOneMaxWandH) {
                scaleWidth = pxOneMaxWandH;
                scaleHeight = (int) (scaleWidth * scale);
            } else if (scaleWidth < pxMoreWandH) {
                scaleWidth = pxMoreWandH;
                scaleHeight = (int) (scaleWidth * scale);
            }
            LayoutParams Para = new LayoutParams(scaleWidth, scaleHeight);
            imageView.setLayoutParams(Para);
        }
        // The id comes from the URL's hash, so two equal URLs produce two views with the same id.
        imageView.setId(photoInfo.hashCode());
        imageView.setOnClickListener(new ImageOnClickListener(position));

        // The tag is set to the URL only after a successful load; both listener methods return
        // false, so Glide still delivers the drawable, or its usual failure handling, to the view.
        if (imageView.getTag() == null) {
            ((RequestBuilder) ((RequestBuilder) Glide.with(getContext()).load(photoInfo).thumbnail(.2f).placeholder(R.drawable.zwt_img)).diskCacheStrategy(DiskCacheStrategy.ALL)).addListener(new RequestListener<Drawable>() {
                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    imageView.setTag(photoInfo);
                    return false;
                }

                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    return false;
                }
            }).into(imageView);
        }
        return imageView;
    }

    private void initImageLayoutParams() {
        onePicPara = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);

        // Both cell params are pxMoreWandH squares and only morePara has a left margin; they must
        // be rebuilt whenever pxMoreWandH changes, which setList does before initView.
        moreParaColumnFirst = new LayoutParams(pxMoreWandH, pxMoreWandH
        );
        morePara = new LayoutParams(pxMoreWandH, pxMoreWandH
        );
        morePara.setMargins(pxImagePadding, 0, 0, 0);

        rowPara = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

    }

    private void initView() {
        this.setOrientation(LinearLayout.VERTICAL);
        // Each call starts from an empty layout, so calling setList again replaces the previous
        // pictures.
        this.removeAllViews();
        if (MAX_WIDTH == 0) {
            //为了触发onMeasure()来测定MAX_WIDTH
            addView(new View(getContext()));
            // The list stays stored; onMeasure rebuilds the layout once a width is known.
            return;
        }
        if (imagesList == null || imagesList.size() == 0) {
            return;
        }

        if (imagesList.size() == 1) {
            addView(createImageView(0, false));
        } else {
            int imageCount = imagesList.size();
            // Four images are laid out two by two instead of three plus one.
            if (imageCount == 4) {
                MAX_PER_ROW_COUNT = 2;
            } else {
                MAX_PER_ROW_COUNT = 3;
            }
            // determine the maximum number of rows
            int row = (imageCount / MAX_PER_ROW_COUNT)
                    + ((imageCount % MAX_PER_ROW_COUNT > 0) ? 1 : 0);
            // The row count is the ceiling of imageCount over the per-row count: 5 images at 3 per
            // row give 1 + 1 = 2 rows, and 6 images give exactly 2.
            for (int rowCursor = 0; rowCursor < row; rowCursor++) {
                LinearLayout rowLayout = new LinearLayout(getContext());
                rowLayout.setOrientation(LinearLayout.HORIZONTAL);
                rowLayout.setLayoutParams(rowPara);
                // Rows after the first get top padding equal to the column gap.
                if (rowCursor != 0) {
                    rowLayout.setPadding(0, pxImagePadding, 0, 0);
                }
                // Only the last row can be short: with 5 images it gets 5 % 3 = 2 cells, a
                // remainder of 0 means it is full, and every earlier row gets the full count.
                int columnCount = imageCount % MAX_PER_ROW_COUNT == 0 ? MAX_PER_ROW_COUNT
                        : imageCount
                        % MAX_PER_ROW_COUNT;
                columnCount = rowCursor == (row - 1) ? columnCount : MAX_PER_ROW_COUNT;
                // add the rowLayout to this layout
                addView(rowLayout);

                int rowOffset = rowCursor * MAX_PER_ROW_COUNT;// 控制每次换行的起始计数
                for (int columnCursor = 0; columnCursor < columnCount; columnCursor++) {
                    int position = columnCursor + rowOffset;
                    rowLayout.addView(createImageView(position, true));
                }
            }
        }
    }

    private int measureWidth(int widthMeasureSpec) {
        int result = 0;

        int specMode = MeasureSpec.getMode(widthMeasureSpec);
        int specSize = MeasureSpec.getSize(widthMeasureSpec);

        // UNSPECIFIED gives 0, which onMeasure treats as no width yet, so the build waits for a
        // later pass that has a bounded width.
        switch (specMode) {
            case MeasureSpec.UNSPECIFIED:
                result = 0;
                break;
            case MeasureSpec.AT_MOST:
                result = specSize;
                break;
            case MeasureSpec.EXACTLY:
                result = specSize;
                break;
        }

        return result;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // This runs only until the first positive width; setList then builds the children before
        // super measures them in the same pass.
        if (MAX_WIDTH == 0) {
            int width = measureWidth(widthMeasureSpec);
            if (width > 0) {
                MAX_WIDTH = width;
                if (imagesList != null && imagesList.size() > 0) {
                    setList(imagesList);
                }
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * A null list throws, while an empty list is stored and leaves the layout with no children.
     */
    public void setList(List<String> lists) throws IllegalArgumentException {
        if (lists == null) {
            throw new IllegalArgumentException("imageList is null...");
        }
        imagesList = lists;
        if (MAX_WIDTH > 0) {
            // Three cells and two gaps fill the width: with MAX_WIDTH 330 and 9 px of padding,
            // each cell is (330 - 18) / 3 = 104 px.
            pxMoreWandH = (MAX_WIDTH - pxImagePadding * 2) / 3;
            pxOneMaxWandH = MAX_WIDTH * 2 / 3;
            initImageLayoutParams();
        }
        initView();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * 负责设置每一个imageView的点击事件
     */
    private class ImageOnClickListener implements OnClickListener {
        private int position;

        public ImageOnClickListener(int i) {
            // The position is fixed when the view is built and matches the view's index in
            // imagesList at that time.
            position = i;
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, position);
            }
        }
    }

}
