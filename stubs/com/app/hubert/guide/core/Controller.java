// Stand-in for NewbieGuide 2.4 (com.github.huburt-Hu, not served): shows a guide's pages one after
// the other over the activity's window and counts the shows per label in the shared preferences
// "NewbieGuide". A page dims the screen except its highlighted views and shows its layout; a tap on
// a highlight calls that highlight's click listener, a tap elsewhere goes to the next page or ends
// the guide.
package com.app.hubert.guide.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighlightOptions;

public class Controller {

    private final Builder builder;
    private final SharedPreferences sp;
    private FrameLayout guideLayout;
    private int pageIndex;

    public Controller(Builder builder) {
        this.builder = builder;
        this.sp = builder.activity.getSharedPreferences("NewbieGuide", Context.MODE_PRIVATE);
    }

    public void show() {
        int shown = sp.getInt(builder.label, 0);
        if (!builder.alwaysShow && shown >= builder.showCounts) {
            return;
        }
        if (builder.guidePages.isEmpty()) {
            return;
        }
        sp.edit().putInt(builder.label, shown + 1).apply();
        pageIndex = 0;
        showPage();
    }

    public void remove() {
        if (guideLayout != null && guideLayout.getParent() != null) {
            ((ViewGroup) guideLayout.getParent()).removeView(guideLayout);
        }
        guideLayout = null;
    }

    private void showPage() {
        remove();
        guideLayout = new PageLayout(builder.activity, builder.guidePages.get(pageIndex));
        ((ViewGroup) builder.activity.getWindow().getDecorView()).addView(guideLayout,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @SuppressLint("ViewConstructor")
    private class PageLayout extends FrameLayout {

        private final GuidePage page;
        private final Paint clear = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int[] origin = new int[2];
        private final int[] location = new int[2];

        PageLayout(Context context, GuidePage page) {
            super(context);
            this.page = page;
            setWillNotDraw(false);
            setClickable(true);
            clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            if (page.getLayoutResId() != 0) {
                LayoutInflater.from(context).inflate(page.getLayoutResId(), this, true);
            }
        }

        /** The highlighted view's bounds in this layout's coordinates. */
        private RectF rectOf(View view) {
            getLocationInWindow(origin);
            view.getLocationInWindow(location);
            float left = location[0] - origin[0];
            float top = location[1] - origin[1];
            return new RectF(left, top, left + view.getWidth(), top + view.getHeight());
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
            canvas.drawColor(0xb2000000);
            for (int i = 0; i < page.getHighlightViews().size(); i++) {
                // Each highlight is cut out as the plain rectangle of the view's bounds; the
                // library can also cut circles, ovals and rounded rectangles with padding taken
                // from the highlight's options.
                canvas.drawRect(rectOf(page.getHighlightViews().get(i)), clear);
            }
            canvas.restoreToCount(layer);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getActionMasked() != MotionEvent.ACTION_UP) {
                return true;
            }
            for (int i = 0; i < page.getHighlightViews().size(); i++) {
                HighlightOptions options = page.getHighlightOptions().get(i);
                if (options.getOnClickListener() != null
                        && rectOf(page.getHighlightViews().get(i)).contains(event.getX(), event.getY())) {
                    options.getOnClickListener().onClick(page.getHighlightViews().get(i));
                    return true;
                }
            }
            if (++pageIndex < builder.guidePages.size()) {
                showPage();
            } else {
                remove();
            }
            return true;
        }
    }
}
