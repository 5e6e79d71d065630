package com.dortanor.study.mvp.model.entity.response;

import com.dortanor.study.mvp.model.entity.ReloadingGoodsBean;

import java.util.List;

/**
 * One page of dress-up goods of one category.
 */
public class ReloadingGoodsResponse {

    /**
     * Null when the reply has no list key. Check it before iterating.
     */
    private List<ReloadingGoodsBean> list;

    public List<ReloadingGoodsBean> getList() {
        return list;
    }
}
