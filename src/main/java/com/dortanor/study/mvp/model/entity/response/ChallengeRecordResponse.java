/*
 * Holds a percent value as a double alongside a list of ChallengeRecordBean entries. No scaling or
 * rounding is applied to percent here, and list is null until set.
 */
package com.dortanor.study.mvp.model.entity.response;

import com.dortanor.study.mvp.model.entity.ChallengeRecordBean;

import java.util.List;

public class ChallengeRecordResponse {

    /**
     percent:超过用户百分比
     list:挑战集合 请查看```ChallengeRecordBean```
     */

    private double percent;
    private List<ChallengeRecordBean> list;

    public double getPercent() {
        return percent;
    }

    public List<ChallengeRecordBean> getList() {
        return list;
    }

    public void setPercent(double percent) {
        this.percent = percent;
    }

    public void setList(List<ChallengeRecordBean> list) {
        this.list = list;
    }
}
