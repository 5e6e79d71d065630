/*
 * Rebuilds its rows from scratch on every setDatas call, one TextView per comment in list order.
 * Each row's text is a span builder holding the coloured name and a full-width colon, then the
 * plain comment text. The click listener is read when a row is tapped, not when rows are built, so
 * it can be set before or after setDatas.
 */
package com.dortanor.study.mvp.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortanor.study.mvp.model.entity.CommentItemBean2;

import java.util.List;

/**
 * The newest comments under a moment, one line each: the author's name in colour, then the text.
 * A tap on a line reports its position.
 */
public class CommentListView extends LinearLayout {

    private OnItemClickListener onItemClickListener;

    public CommentListView(Context context) {
        this(context, null);
    }

    public CommentListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setDatas(List<CommentItemBean2> datas) {
        // Old rows are dropped first so repeated calls do not stack lines; an empty list leaves
        // the view empty.
        removeAllViews();
        for (int i = 0; i < datas.size(); i++) {
            CommentItemBean2 comment = datas.get(i);
            SpannableStringBuilder text = new SpannableStringBuilder(comment.getFrom_user_nickname() + "：");
            // The colour span covers only the name and colon because the comment text is appended
            // after the span is set, and SPAN_EXCLUSIVE_EXCLUSIVE keeps that appended text from
            // taking the colour.
            text.setSpan(new ForegroundColorSpan(Color.parseColor("#968163")), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            text.append(comment.getContent());
            TextView line = new TextView(getContext());
            line.setText(text);
            // A final copy of the loop index is captured so each row reports its own position, not
            // the last value of i.
            final int position = i;
            line.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position);
                    }
                }
            });
            addView(line);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
