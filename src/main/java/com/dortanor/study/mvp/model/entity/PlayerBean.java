/*
 * Holds five values for one goods entry: an id, a name, an image String, and a remaining time kept
 * both as an int and as a separate text String, each read and written unchanged.
 */
package com.dortanor.study.mvp.model.entity;

public class PlayerBean extends BaseBean {

    private int goods_id;
    private String goods_name;
    /**
     * remaining_minutes is an int here, whereas KnapsackToolBean keeps a field of the same name as
     * a long. The text field is not recomputed when this one is set.
     */
    private int remaining_minutes;
    private String remaining_minutes_text;
    private String img_url;

    public int getGoods_id() {
        return goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getImg_url() {
        return img_url;
    }

    public int getRemaining_minutes() {
        return remaining_minutes;
    }

    public String getRemaining_minutes_text() {
        return remaining_minutes_text;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public void setRemaining_minutes(int remaining_minutes) {
        this.remaining_minutes = remaining_minutes;
    }

    public void setRemaining_minutes_text(String remaining_minutes_text) {
        this.remaining_minutes_text = remaining_minutes_text;
    }
}
