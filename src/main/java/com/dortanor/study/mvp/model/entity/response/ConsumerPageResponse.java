package com.dortanor.study.mvp.model.entity.response;

import com.dortanor.study.mvp.model.entity.ConsumerBean;

import java.util.List;

/**
 * One page of the user's currency log.
 */
public class ConsumerPageResponse {

    /**
     * Null when the reply has no list key. Check it before iterating.
     */
    private List<ConsumerBean> list;

    public List<ConsumerBean> getList() {
        return list;
    }
}
