package com.dortanor.study.mvp.model.entity;

/**
 * A VIP benefit shown on the VIP screens, built on the client: id, label and icon.
 */
public class VipPowerBean {

    private int id;
    private String name;
    /**
     * This is an app resource id, valid only within this build. It must not be stored or sent
     * anywhere.
     */
    private int resourceId;

    public VipPowerBean(int id, String name, int resourceId) {
        this.id = id;
        this.name = name;
        this.resourceId = resourceId;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getResourceId() {
        return resourceId;
    }
}
