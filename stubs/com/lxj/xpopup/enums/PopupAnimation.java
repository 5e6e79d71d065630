// Stand-in for XPopup 2.3/2.4 (com.lxj:xpopup, not served): the animation a popup asks for.
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    ScrollAlphaFromTop
}
