/*
 * Holds eight values for one part entry, each exposed unchanged through a getter and setter pair.
 * It extends no base class; SeatBean keeps a list of these objects in its dress_up field.
 */
package com.dortanor.study.mvp.model.entity;

public class PartBean {

    /**
     * goods_id and group_id are plain ints with no uniqueness check here.
     */
    private int goods_id;
    private String goods_name;
    private String goods_type_name;
    private int dress_up_type_id;
    /**
     * img_url, down_img_url and up_img_url are three separate Strings. None is derived from
     * another, and each stays null until its setter is called.
     */
    private String img_url;
    private String down_img_url;
    private String up_img_url;
    private int group_id;

    public String getDown_img_url() {
        return down_img_url;
    }

    public int getDress_up_type_id() {
        return dress_up_type_id;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getGoods_type_name() {
        return goods_type_name;
    }

    public int getGroup_id() {
        return group_id;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getUp_img_url() {
        return up_img_url;
    }

    public void setDown_img_url(String down_img_url) {
        this.down_img_url = down_img_url;
    }

    public void setDress_up_type_id(int dress_up_type_id) {
        this.dress_up_type_id = dress_up_type_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public void setGoods_type_name(String goods_type_name) {
        this.goods_type_name = goods_type_name;
    }

    public void setGroup_id(int group_id) {
        this.group_id = group_id;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public void setUp_img_url(String up_img_url) {
        this.up_img_url = up_img_url;
    }
}
