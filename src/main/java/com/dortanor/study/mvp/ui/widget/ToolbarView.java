/*
 * Builds its whole row in code, from left to right: back image, title, right text, then the image
 * with its word. The title takes all the spare width and centres its text, so it sits between the
 * back button and the right-hand items. The right text and the image start with no text and no
 * click action; callers fill them through getTvRight, setRightText and setRightImage1OnClick.
 */
package com.dortanor.study.mvp.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortanor.study.R;

/**
 * A title bar: a back button that closes the activity, a title, then a text and an image on the
 * right (the image with the word 更多).
 */
public class ToolbarView extends LinearLayout {

    private final TextView tvTitle;
    private final TextView tvRight;
    private final ImageView ivRight1;

    public ToolbarView(Context context) {
        this(context, null);
    }

    public ToolbarView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        ImageView ivBack = new ImageView(context);
        ivBack.setImageResource(R.drawable.abc_ic_ab_back_material);
        ivBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back button finishes the screen only when the view was built with an
                // activity context; with any other context a tap does nothing.
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
            }
        });
        addView(ivBack);
        tvTitle = new TextView(context);
        tvTitle.setGravity(Gravity.CENTER);
        // Width 0 with weight 1 gives the title all the space the fixed-size children leave over.
        addView(tvTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        tvRight = new TextView(context);
        addView(tvRight);
        // The "more" image with its word over it; the word takes no tap.
        FrameLayout more = new FrameLayout(context);
        ivRight1 = new ImageView(context);
        ivRight1.setImageResource(R.drawable.title_more);
        more.addView(ivRight1);
        TextView moreWord = new TextView(context);
        moreWord.setText("更多");
        // A bare number passed to setTextSize is taken as sp.
        moreWord.setTextSize(10);
        moreWord.setTextColor(0xFFFFFFFF);
        more.addView(moreWord, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        addView(more);
    }

    /**
     * Returns the view itself, so callers can style it or change its visibility directly.
     */
    public TextView getTvRight() {
        return tvRight;
    }

    public void setRightText(String text) {
        tvRight.setText(text);
    }

    public void setRightImage1OnClick(OnClickListener listener) {
        ivRight1.setOnClickListener(listener);
    }
}
