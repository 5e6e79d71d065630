package com.dortanor.study.mvp.model.entity.response;

import com.dortanor.study.mvp.model.entity.StreetBean;

import java.util.List;

/**
 * The streets of a city, with the number of people now in it.
 */
public class StreetResponse {

    private List<StreetBean> list;
    /**
     * RoomListPageResponse spells this count now_city_people_num. Each key must match its own
     * reply.
     */
    private int new_city_people_num;

    public List<StreetBean> getList() {
        return list;
    }

    public int getNew_city_people_num() {
        return new_city_people_num;
    }
}
