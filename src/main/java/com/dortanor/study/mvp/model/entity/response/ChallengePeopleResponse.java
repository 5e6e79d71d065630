/*
 * Pairs a total count with a list of ChallengePeopleBean entries. total is not taken from
 * list.size(), and list is null until setList is called.
 */
package com.dortanor.study.mvp.model.entity.response;

import com.dortanor.study.mvp.model.entity.ChallengePeopleBean;

import java.util.List;

public class ChallengePeopleResponse {

    /**
     total:总数
     list:排行榜集合 请查看```ChallengePeopleBean```
     */

    private int total;
    private List<ChallengePeopleBean> list;

    public int getTotal() {
        return total;
    }

    public List<ChallengePeopleBean> getList() {
        return list;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setList(List<ChallengePeopleBean> list) {
        this.list = list;
    }
}
