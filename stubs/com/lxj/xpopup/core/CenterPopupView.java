// Stand-in for XPopup 2.3/2.4 (com.lxj:xpopup, not served): a popup whose layout
// (getImplLayoutId) sits in the middle of the window, as wide as its max width, else 4/5 of the window.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

import androidx.annotation.NonNull;

import com.lxj.xpopup.util.XPopupUtils;

public class CenterPopupView extends BasePopupView {
    public CenterPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getPopupLayoutId() {
        return 0;
    }

    @Override
    LayoutParams contentParams() {
        int width = getMaxWidth() > 0 ? getMaxWidth() : XPopupUtils.getWindowWidth(getContext()) * 4 / 5;
        return new LayoutParams(width, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }
}
