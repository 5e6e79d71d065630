package com.dortanor.study.mvp.model.entity.response;

import com.dortanor.study.mvp.model.entity.ConfigBean;

import java.util.List;

/**
 * The café renewal options: how long (time_limit) and how many people (person_limit).
 */
public class ConfigResponse {

    /**
     * Each list stays null if its key is missing from the reply. Check both before offering
     * options.
     */
    private List<ConfigBean> time_limit;
    private List<ConfigBean> person_limit;

    public List<ConfigBean> getTime_limit() {
        return time_limit;
    }

    public List<ConfigBean> getPerson_limit() {
        return person_limit;
    }
}
