// Stand-in for XPopup 2.3/2.4 (com.lxj:xpopup, not served): called when a popup is confirmed.
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
