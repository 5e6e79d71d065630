package com.dortanor.study.mvp.ui.listener;

/**
 * Told that the reply at position was deleted.
 */
public interface ChildCommentDeleteListener {
    /**
     * position is the reply's place in the shown list.
     */
    void onDelete(int position);
}
