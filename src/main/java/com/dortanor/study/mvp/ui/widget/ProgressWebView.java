/*
 * Puts a thin horizontal progress bar over a WebView, shows it while a page loads, hides it at 100
 * percent, and moves it with scrolling so it stays at the top of the visible area.
 */
package com.dortanor.study.mvp.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.dortanor.study.R;

public class ProgressWebView extends WebView {
    private ProgressBar mProgressBar;

    /**
     * 在布局文件中使用此控件时调用的构造方法
     *
     * @param context
     * @param attrs
     */
    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The bar is full width and 5 px tall and uses the app's progress drawable; this is the
        // only constructor, so the view is made by layout inflation.
        mProgressBar = new ProgressBar(context, null,
                android.R.attr.progressBarStyleHorizontal);
        mProgressBar.setLayoutParams(new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, 5));

        Drawable drawable = context.getResources().getDrawable(R.drawable.progress_xml);
        mProgressBar.setProgressDrawable(drawable);
        addView(mProgressBar);
        // This client drives the bar, so setting another WebChromeClient later would stop the
        // progress updates.
        setWebChromeClient(new WebChromeClient());
    }

    /**
     * 重写此方法：让ProgressBar跟随当前滚动位置
     *
     * @see android.view.View#onScrollChanged(int, int, int, int)
     */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // WebView lays out its children as an AbsoluteLayout, so the bar's params carry x and y;
        // setting them to the scroll offsets pins the bar to the visible top.
        LayoutParams lp = (LayoutParams) mProgressBar.getLayoutParams();
        lp.x = l;
        lp.y = t;
        mProgressBar.setLayoutParams(lp);
        super.onScrollChanged(l, t, oldl, oldt);
    }


    public class WebChromeClient extends android.webkit.WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (newProgress == 100) {
                mProgressBar.setVisibility(GONE);
            } else {
                // Any value below 100 shows the bar again, so a new load after a finished one
                // brings it back.
                if (mProgressBar.getVisibility() == GONE)
                    mProgressBar.setVisibility(VISIBLE);
                mProgressBar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }
    }
}
