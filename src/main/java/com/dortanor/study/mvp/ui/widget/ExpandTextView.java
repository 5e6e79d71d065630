package com.dortanor.study.mvp.ui.widget;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A text cut to MAX_LINES lines with a "全文" (full text) / "收起" (collapse) switch below it; the
 * switch shows only when the text is longer than that. Links in the text open on tap.
 */
public class ExpandTextView extends LinearLayout {

    public static final int MAX_LINES = 4;

    private final TextView contentText;
    private final TextView textPlus;
    private boolean isExpand;
    private ExpandStatusListener expandStatusListener;

    public ExpandTextView(Context context) {
        this(context, null);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        contentText = new TextView(context);
        // Lets link spans in the text, such as those from UrlUtils, open on tap.
        contentText.setMovementMethod(LinkMovementMethod.getInstance());
        contentText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (expandStatusListener != null) {
                    expandStatusListener.onClick();
                }
            }
        });
        addView(contentText);
        textPlus = new TextView(context);
        textPlus.setVisibility(GONE);
        textPlus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggled first, so the listener receives the new state.
                setExpand(!isExpand);
                if (expandStatusListener != null) {
                    expandStatusListener.statusChange(isExpand);
                }
            }
        });
        addView(textPlus);
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
        // Integer.MAX_VALUE lifts the line cap while expanded.
        contentText.setMaxLines(expand ? Integer.MAX_VALUE : MAX_LINES);
        textPlus.setText(expand ? "收起" : "全文");
    }

    public void setExpandStatusListener(ExpandStatusListener listener) {
        expandStatusListener = listener;
    }

    /**
     * The switch is shown once the text is laid out and found to need more than MAX_LINES lines.
     */
    public void setText(CharSequence text) {
        contentText.setText(text);
        // The current state carries over to the new text; callers that reuse this view reset it
        // with setExpand.
        setExpand(isExpand);
        // The line count exists only after layout, so the check is posted. With no layout yet, the
        // switch stays hidden.
        contentText.post(new Runnable() {
            @Override
            public void run() {
                textPlus.setVisibility(contentText.getLayout() != null
                        && contentText.getLayout().getLineCount() > MAX_LINES ? VISIBLE : GONE);
            }
        });
    }

    public interface ExpandStatusListener {
        void statusChange(boolean isExpand);

        void onClick();
    }
}
