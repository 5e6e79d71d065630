// Stand-in for XPopup 2.3/2.4 (com.lxj:xpopup, not served): the options XPopup.Builder gives a
// popup.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;

public class PopupInfo {
    public Boolean isDismissOnBackPressed = true;
    public Boolean isDismissOnTouchOutside = true;
    /** Dims the window behind the popup. */
    public Boolean hasShadowBg = true;
    /** The view an AttachPopupView shows under. */
    public View atView;
    /** Centres an AttachPopupView under atView instead of aligning their left edges. */
    public boolean isCenterHorizontal;
    /** Keeps the popup above the soft keyboard. */
    public Boolean isMoveUpToKeyboard = true;
    /** Kept only: a BottomPopupView is not dragged. */
    public Boolean enableDrag = true;
    /** Focuses the popup's first EditText and opens the soft keyboard when it shows. */
    public Boolean autoOpenSoftInput = false;
    /** Kept only: popups show without animation. */
    public PopupAnimation popupAnimation;
}
