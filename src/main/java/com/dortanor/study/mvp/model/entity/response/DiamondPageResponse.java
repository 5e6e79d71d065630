package com.dortanor.study.mvp.model.entity.response;

import com.dortanor.study.mvp.model.entity.DiamondBean;

import java.util.List;

/**
 * One page of diamond packages for sale.
 */
public class DiamondPageResponse {

    /**
     * Null when the reply has no list key. Check it before iterating.
     */
    private List<DiamondBean> list;

    public List<DiamondBean> getList() {
        return list;
    }
}
