/*
 * Holds a city id, name, count, resource id and a more flag. These are set either all at once
 * through the five-argument constructor or one by one through setters, and the class extends no
 * base class.
 */
package com.dortanor.study.mvp.model.entity;

public class MenuBean {

    private int cityId;
    private String name;
    private int num;
    private int resourceId;
    private boolean isMore = false;

    public int getCityId() {
        return cityId;
    }

    public String getName() {
        return name;
    }

    public int getNum() {
        return num;
    }

    public int getResourceId() {
        return resourceId;
    }

    public boolean isMore() {
        return isMore;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setMore(boolean more) {
        isMore = more;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setResourceId(int resoureceId) {
        this.resourceId = resoureceId;
    }

    public MenuBean(int cityId, String name, int num, int resoureceId, boolean isMore) {
        this.cityId = cityId;
        this.name = name;
        this.num = num;
        this.resourceId = resoureceId;
        this.isMore = isMore;
    }

    /**
     * Leaves name null, the ints 0 and isMore false.
     */
    public MenuBean() {

    }
}
