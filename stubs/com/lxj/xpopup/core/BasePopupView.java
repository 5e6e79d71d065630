// Stand-in for XPopup 2.3/2.4 (com.lxj:xpopup, not served): a popup shown over its activity's
// window. show() adds it to the window's decor view with the layout getPopupLayoutId (or, in the
// Center/Bottom/Attach popups, getImplLayoutId) inflated into it, calls onCreate the first time
// and onShow every time; dismiss() removes it and calls onDismiss. The activity's destruction
// calls onDestroy. Popups show and hide without animation.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo;
    /** Holds the inflated layout; null until the first show. */
    private FrameLayout content;
    private boolean show;

    public BasePopupView(@NonNull Context context) {
        super(context);
        Activity activity = activity(context);
        if (activity instanceof LifecycleOwner) {
            ((LifecycleOwner) activity).getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) onDestroy();
            });
        }
        setOnClickListener(v -> {
            if (popupInfo.isDismissOnTouchOutside) dismiss();
        });
    }

    protected abstract int getPopupLayoutId();

    protected int getImplLayoutId() {
        return 0;
    }

    /** How the inflated layout sits in the window. */
    LayoutParams contentParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    /** 0: no limit. */
    protected int getMaxWidth() {
        return 0;
    }

    /** 0: no limit. */
    protected int getMaxHeight() {
        return 0;
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    public void onDestroy() {
    }

    public BasePopupView show() {
        if (show) return this;
        show = true;
        ((ViewGroup) activity(getContext()).getWindow().getDecorView()).addView(this,
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setBackgroundColor(popupInfo.hasShadowBg ? 0x7F000000 : 0);
        requestApplyInsets();
        if (content == null) {
            content = new FrameLayout(getContext()) {
                @Override
                protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                    super.onMeasure(limit(widthMeasureSpec, getMaxWidth()), limit(heightMeasureSpec, getMaxHeight()));
                }
            };
            content.setClickable(true);
            int layoutId = getPopupLayoutId();
            LayoutInflater.from(getContext()).inflate(layoutId != 0 ? layoutId : getImplLayoutId(), content, true);
            addView(content, contentParams());
            onCreate();
        }
        EditText input = popupInfo.autoOpenSoftInput ? firstEditText(content) : null;
        if (input != null) {
            input.requestFocus();
            ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(input, 0);
        } else {
            // focus inside the popup brings it the back key
            setFocusableInTouchMode(true);
            requestFocus();
        }
        // Called straight away; XPopup calls onShow only after the show animation ends.
        onShow();
        return this;
    }

    public void dismiss() {
        if (!show) return;
        show = false;
        ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getWindowToken(), 0);
        ((ViewGroup) getParent()).removeView(this);
        // Runs at once here; XPopup calls onDismiss only after the dismiss animation ends.
        onDismiss();
    }

    public boolean isShow() {
        return show;
    }

    public boolean isDismiss() {
        return !show;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() != KeyEvent.KEYCODE_BACK) return super.dispatchKeyEvent(event);
        if (event.getAction() == KeyEvent.ACTION_UP && popupInfo.isDismissOnBackPressed) dismiss();
        return true;
    }

    /** Keeps the popup clear of the status bar, and of the soft keyboard when moveUpToKeyboard. */
    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        setPadding(0, insets.getSystemWindowInsetTop(), 0,
                popupInfo.isMoveUpToKeyboard ? insets.getSystemWindowInsetBottom() : insets.getStableInsetBottom());
        return insets;
    }

    private static int limit(int measureSpec, int max) {
        return max > 0 && MeasureSpec.getSize(measureSpec) > max
                ? MeasureSpec.makeMeasureSpec(max, MeasureSpec.getMode(measureSpec)) : measureSpec;
    }

    private static EditText firstEditText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = firstEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static Activity activity(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }
}
