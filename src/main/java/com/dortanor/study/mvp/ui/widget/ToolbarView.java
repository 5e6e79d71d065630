package com.dortanor.study.mvp.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortanor.study.R;

/**
 * A title bar: a back button that closes the activity, a title, then a text and an image on the
 * right.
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
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
            }
        });
        addView(ivBack);
        tvTitle = new TextView(context);
        tvTitle.setGravity(Gravity.CENTER);
        addView(tvTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        tvRight = new TextView(context);
        addView(tvRight);
        ivRight1 = new ImageView(context);
        ivRight1.setImageResource(R.drawable.title_more);
        addView(ivRight1);
    }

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
