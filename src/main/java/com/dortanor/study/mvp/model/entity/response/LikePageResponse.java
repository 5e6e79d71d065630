package com.dortanor.study.mvp.model.entity.response;

import com.dortanor.study.mvp.model.entity.CommentNewsBean;

import java.util.List;

/**
 * One page of the likes the user received.
 */
public class LikePageResponse {

    /**
     * Null when the reply has no list key. Check it before iterating.
     */
    private List<CommentNewsBean> list;

    public List<CommentNewsBean> getList() {
        return list;
    }
}
