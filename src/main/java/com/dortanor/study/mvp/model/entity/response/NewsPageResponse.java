/*
 * Gson target for a message page; list is null when the reply lacks it.
 */
package com.dortanor.study.mvp.model.entity.response;

import com.dortanor.study.mvp.model.entity.NewsBean;

import java.util.List;

/**
 * One page of messages.
 */
public class NewsPageResponse {

    private List<NewsBean> list;

    public List<NewsBean> getList() {
        return list;
    }
}
