package com.dortanor.study.mvp.model.entity;

/**
 * A dress-up category (body, hair, face...): its id and display name.
 */
public class ReloadingTypeBean {

    /**
     * The field names double as the JSON keys. Rename getters, not fields.
     */
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
