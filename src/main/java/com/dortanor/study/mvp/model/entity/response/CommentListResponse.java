package com.dortanor.study.mvp.model.entity.response;

import com.dortanor.study.mvp.model.entity.CommentItemBean2;

import java.util.List;

/**
 * One page of comments under a post.
 */
public class CommentListResponse {

    /**
     * The field stays null when the reply has no list key, so check it before iterating.
     */
    private List<CommentItemBean2> list;

    public List<CommentItemBean2> getList() {
        return list;
    }
}
