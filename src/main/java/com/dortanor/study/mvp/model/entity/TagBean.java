package com.dortanor.study.mvp.model.entity;

/**
 * A study tag (ticket). uid 0 marks a default tag; other tags belong to the user who added them.
 */
public class TagBean {

    private int id;
    private String name;
    /**
     * All default tags share uid 0, so use id, not uid, to tell them apart.
     */
    private int uid;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getUid() {
        return uid;
    }
}
