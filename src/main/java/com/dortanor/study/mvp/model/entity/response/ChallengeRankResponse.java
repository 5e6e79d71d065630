package com.dortanor.study.mvp.model.entity.response;

import com.dortanor.study.mvp.model.entity.ChallengeRankBean;

import java.util.List;

/**
 * Pairs a total count with a list of ChallengeRankBean entries. The two are set independently, and
 * getList() returns null on a bean that has none.
 */
public class ChallengeRankResponse {

    /**
     total:总数
     list:挑战集合 查看请查看```ChallengeRankBean```
     */

    private int total;
    private List<ChallengeRankBean> list;

    public int getTotal() {
        return total;
    }

    public List<ChallengeRankBean> getList() {
        return list;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setList(List<ChallengeRankBean> list) {
        this.list = list;
    }
}
