/*
 * Pairs BlackListBean items with a total count. Unlike the other page responses here, list starts
 * as an empty ArrayList, so getList() is non-null unless setList(null) is called.
 */
package com.dortanor.study.mvp.model.entity.response;

import com.dortanor.study.mvp.model.entity.BlackListBean;

import java.util.ArrayList;
import java.util.List;

public class BlackListPageResponse {

    /**
     list:拉黑集合 请查看```BlackListBean```
     total:总数
     */

    private List<BlackListBean> list= new ArrayList<>();
    private int total;

    public List<BlackListBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    /**
     * Replaces the list reference instead of copying into the initial ArrayList, so later changes
     * to the passed list show through getList().
     */
    public void setList(List<BlackListBean> list) {
        this.list = list;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
