package com.dortanor.study.mvp.model.entity.response;

import com.dortanor.study.mvp.model.entity.StreetRoomBean;

import java.util.List;

/**
 * One page of rooms on a street, with the number of people now in the city.
 */
public class RoomListPageResponse {

    private List<StreetRoomBean> list;
    /**
     * StreetResponse names its city count new_city_people_num. Keep each key as sent.
     */
    private int now_city_people_num;

    public List<StreetRoomBean> getList() {
        return list;
    }

    public int getNow_city_people_num() {
        return now_city_people_num;
    }
}
