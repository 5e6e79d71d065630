/*
 * Gson target for a feed page; list stays null when the reply lacks a list key.
 */
package com.dortanor.study.mvp.model.entity.response;

import com.dortanor.study.mvp.model.entity.DynamicItemBean;

import java.util.List;

/**
 * One page of feed posts.
 */
public class DynamicPageResponse {

    private List<DynamicItemBean> list;

    public List<DynamicItemBean> getList() {
        return list;
    }
}
