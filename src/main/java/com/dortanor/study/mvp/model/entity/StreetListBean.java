/*
 * Wraps a StreetBean list by reference, without copying it. After the no-argument constructor,
 * getList returns null until setList runs.
 */
package com.dortanor.study.mvp.model.entity;

import java.util.List;

public class StreetListBean extends BaseBean {
    private List<StreetBean> mList;

    public StreetListBean() {
    }

    public List<StreetBean> getList() {
        return mList;
    }

    public void setList(List<StreetBean> list) {
        mList = list;
    }

    public StreetListBean(List<StreetBean> list) {


        mList = list;
    }
}
