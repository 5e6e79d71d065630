/*
 * Gson target for a goods page; list is null when the reply lacks it.
 */
package com.dortanor.study.mvp.model.entity.response;

import com.dortanor.study.mvp.model.entity.GoodsBean;

import java.util.List;

/**
 * One page of store goods.
 */
public class GoodsPageResponse {

    private List<GoodsBean> list;

    public List<GoodsBean> getList() {
        return list;
    }
}
