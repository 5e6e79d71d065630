// Stand-in for XPopup 2.3/2.4 (com.lxj:xpopup, not served): a popup whose layout
// (getImplLayoutId) shows just under popupInfo.atView, left-aligned with it or, with
// isCenterHorizontal, centred under it.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

public class AttachPopupView extends BasePopupView {
    public AttachPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getPopupLayoutId() {
        return 0;
    }

    @Override
    LayoutParams contentParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View anchor = popupInfo.atView;
        if (anchor == null || getChildCount() == 0) return;
        View content = getChildAt(0);
        int[] at = new int[2];
        int[] self = new int[2];
        anchor.getLocationInWindow(at);
        getLocationInWindow(self);
        int x = at[0] - self[0];
        if (popupInfo.isCenterHorizontal) x += (anchor.getWidth() - content.getMeasuredWidth()) / 2;
        // The content always goes just below the anchor, even when there is no room left there,
        // whereas XPopup's AttachPopupView shows it above the anchor in that case.
        int y = at[1] - self[1] + anchor.getHeight();
        content.layout(x, y, x + content.getMeasuredWidth(), y + content.getMeasuredHeight());
    }
}
