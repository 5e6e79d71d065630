package com.dortanor.study.mvp.model.entity;

/**
 * A city the user has studied in. Serializable, as it travels in intents.
 */
public class CityHistoryBean extends BaseBean {

    /**
     * Field names are the JSON keys, so renaming a field breaks parsing.
     */
    private int city_id;
    private String city_name;

    public int getCity_id() {
        return city_id;
    }

    public String getCity_name() {
        return city_name;
    }
}
