package com.dortanor.study.mvp.model.entity.response;

/**
 * A city card on the home screen: city_id 1..5 and how many people study there.
 */
public class CityCardResponse {

    /**
     * A city_id outside 1..5 is not rejected here. Callers that index by it must check it.
     */
    private int city_id;
    private String city_name;
    private int people_number;

    public int getCity_id() {
        return city_id;
    }

    public String getCity_name() {
        return city_name;
    }

    public int getPeople_number() {
        return people_number;
    }
}
