/*
 * Gathers a TagPageResponse, two Integer lists and an int count into one response, each with a
 * plain getter and setter and no checks.
 */
package com.dortanor.study.mvp.model.entity.response;

import java.util.List;

public class BeforStudyDataResponse {

    /**
     ticket_list:小黑屋部分 请查找```TagPageResponse```
     study_list:学习白名单
     rest_list:休息白名单
     app_white_count:应用白名单部分

     */

    private TagPageResponse ticket_list;
    /**
     * The lists hold boxed Integer values, so a null element throws NullPointerException when
     * unboxed to int; both lists are null until set.
     */
    private List<Integer> study_list;
    private List<Integer> rest_list;
    /**
     * app_white_count is a separate int and is not computed from study_list or rest_list.
     */
    private int app_white_count;

    public int getApp_white_count() {
        return app_white_count;
    }

    public List<Integer> getRest_list() {
        return rest_list;
    }

    public List<Integer> getStudy_list() {
        return study_list;
    }

    public TagPageResponse getTicket_list() {
        return ticket_list;
    }

    public void setApp_white_count(int app_white_count) {
        this.app_white_count = app_white_count;
    }

    public void setRest_list(List<Integer> rest_list) {
        this.rest_list = rest_list;
    }

    public void setStudy_list(List<Integer> study_list) {
        this.study_list = study_list;
    }

    public void setTicket_list(TagPageResponse ticket_list) {
        this.ticket_list = ticket_list;
    }
}
