package com.dortanor.study.mvp.model.entity.response;

import com.dortanor.study.mvp.model.entity.FansBean;

import java.util.List;

/**
 * One page of a user's fans.
 */
public class FansPageResponse {

    /**
     * Null when the reply has no list key. Check it before iterating.
     */
    private List<FansBean> list;

    public List<FansBean> getList() {
        return list;
    }
}
