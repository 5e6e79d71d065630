package com.dortanor.study.mvp.model.entity.response;

/**
 * Today's study: today_study is 1 once the user has studied today.
 */
public class TodayStudyInfoResponse {

    private int today_study;
    /**
     * The minutes come as ready text. There is no numeric field to compute with.
     */
    private String today_study_minutes_text;

    public int getToday_study() {
        return today_study;
    }

    public String getToday_study_minutes_text() {
        return today_study_minutes_text;
    }
}
