/*
 * Pairs a numeric id with a report_type_name string. Both are plain fields with getters and
 * setters and no validation.
 */
package com.dortanor.study.mvp.model.entity;

public class TypeBean extends BaseBean {
    /**
     * id : 5
     * report_type_name : 举报别人作弊
     */

    private int id;
    private String report_type_name;

    public int getId() {
        return id;
    }

    public String getReport_type_name() {
        return report_type_name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setReport_type_name(String report_type_name) {
        this.report_type_name = report_type_name;
    }
}
