/*
 * Serializable data holder for a city: its id, name, current head count and a list of StreetBean
 * entries.
 */
package com.dortanor.study.mvp.model.entity;

import java.util.List;

public class CityBean extends BaseBean {

    private int city_id;//城市ID
    private String city_name;//城市名
    private int now_city_people_num;//当前城市人数
    private List<StreetBean> region;//街道

    public int getCity_id() {
        return city_id;
    }

    public String getCity_name() {
        return city_name;
    }

    public int getNow_city_people_num() {
        return now_city_people_num;
    }

    /**
     * region has no initializer, so this returns null until setRegion is called, and iterating the
     * result before then throws NullPointerException; the list is stored and returned by
     * reference, not copied.
     */
    public List<StreetBean> getRegion() {
        return region;
    }

    public void setCity_id(int city_id) {
        this.city_id = city_id;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public void setNow_city_people_num(int now_city_people_num) {
        this.now_city_people_num = now_city_people_num;
    }

    public void setRegion(List<StreetBean> region) {
        this.region = region;
    }
}
