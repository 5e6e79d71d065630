/*
 * Pairs a list of CollectRoomBean entries with a total count. total is stored independently of
 * list.size(), and getList() returns null until setList is called.
 */
package com.dortanor.study.mvp.model.entity.response;

import com.dortanor.study.mvp.model.entity.CollectRoomBean;

import java.util.List;

public class CollectRoomPageResponse {

    /**
     list:数据集合 请查看```CollectRoomBean```
     total:总数

     */

    private List<CollectRoomBean> list;
    private int total;

    public List<CollectRoomBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public void setList(List<CollectRoomBean> list) {
        this.list = list;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
