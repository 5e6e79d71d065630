/*
 * Pairs a list of AttentionBean items with a total count. total is stored separately rather than
 * derived from list.size(), and list stays null until setList is called.
 */
package com.dortanor.study.mvp.model.entity.response;

import com.dortanor.study.mvp.model.entity.AttentionBean;

import java.util.List;

public class AttentionPageResponse {

    /**
     list:数据集合 请查看```AttentionBean```
     total:总数
     */

    private List<AttentionBean> list;
    private int total;

    public List<AttentionBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public void setList(List<AttentionBean> list) {
        this.list = list;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
