package com.dortanor.study.mvp.ui.listener;

/**
 * Row and avatar taps of a notice list; each passes the row's item.
 */
public interface IOnItemClickListener {
    /**
     * item is untyped; the receiver must know the list's item class.
     */
    void onItemClick(Object item);

    void onHeadClick(Object item);
}
