/*
 * Data holder for a page of CommentItemBean entries with a separate total count that is not tied
 * to the list size.
 */
package com.dortanor.study.mvp.model.entity;

import java.util.ArrayList;
import java.util.List;

public class ChildrenCommentBean {

    /**
     * Starts as an empty list, so getList is non-null until setList is given null.
     */
    private List<CommentItemBean> list = new ArrayList<>();
    private int total;

    public List<CommentItemBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public void setList(List<CommentItemBean> list) {
        this.list = list;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
