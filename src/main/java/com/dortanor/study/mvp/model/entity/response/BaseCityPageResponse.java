/*
 * Combines a CityPageResponse ranking page with an int count of people currently studying.
 * cityList is null until set, so getCityList().getList() throws NullPointerException on a bean
 * that lacks it.
 */
package com.dortanor.study.mvp.model.entity.response;

public class BaseCityPageResponse {

    /**
     cityList:参与排行榜集合
     studying_people_number:在学习中的人数

     */

    private CityPageResponse cityList;
    private int studying_people_number;

    public CityPageResponse getCityList() {
        return cityList;
    }

    public int getStudying_people_number() {
        return studying_people_number;
    }

    public void setCityList(CityPageResponse cityList) {
        this.cityList = cityList;
    }

    public void setStudying_people_number(int studying_people_number) {
        this.studying_people_number = studying_people_number;
    }
}
