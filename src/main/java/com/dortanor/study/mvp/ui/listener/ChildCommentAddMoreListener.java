package com.dortanor.study.mvp.ui.listener;

import com.dortanor.study.mvp.model.entity.CommentItemBean2;

/**
 * Receives a loaded page of a comment's replies: the first page replaces the shown replies, a
 * later page is added after them.
 */
public interface ChildCommentAddMoreListener {
    /**
     * isFirst true replaces the shown replies; false appends the page.
     */
    void onAddMore(boolean isFirst, CommentItemBean2.Childbean childbean);
}
