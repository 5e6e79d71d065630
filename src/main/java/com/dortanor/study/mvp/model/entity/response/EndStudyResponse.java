package com.dortanor.study.mvp.model.entity.response;

import com.dortanor.study.mvp.model.entity.BaseBean;

/**
 * Totals of a finished session, in minutes, and the gold it earned. Serializable, as
 * StudyInfoBean keeps it.
 */
public class EndStudyResponse extends BaseBean {

    /**
     * total_time is read as sent. Nothing here checks that it equals study plus rest, e.g. 50 + 10
     * = 60.
     */
    private int total_time;
    private int total_study_time;
    private int total_rest_time;
    /**
     * earn_gold is a count of gold, not minutes.
     */
    private int earn_gold;

    public int getTotal_time() {
        return total_time;
    }

    public int getTotal_study_time() {
        return total_study_time;
    }

    public int getTotal_rest_time() {
        return total_rest_time;
    }

    public int getEarn_gold() {
        return earn_gold;
    }
}
