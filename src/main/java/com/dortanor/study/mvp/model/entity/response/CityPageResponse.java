/*
 * Pairs a list of CityBean ranking entries with a total count; this is the type held in
 * BaseCityPageResponse.cityList, and list is null until set.
 */
package com.dortanor.study.mvp.model.entity.response;

import com.dortanor.study.mvp.model.entity.CityBean;

import java.util.List;

public class CityPageResponse {

    /**
     list:排行榜集合 请查看```CityBean```
     total:总数
     */

    private List<CityBean> list;
    private int total;

    public List<CityBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public void setList(List<CityBean> list) {
        this.list = list;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
