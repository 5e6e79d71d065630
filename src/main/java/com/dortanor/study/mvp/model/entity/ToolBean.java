/*
 * Holds one goods entry with an id, a count, a name and a small image URL, each read and written
 * through plain getters and setters.
 */
package com.dortanor.study.mvp.model.entity;

public class ToolBean extends BaseBean {


    /**
     * goods_id : 4
     * number : 1
     * goods_name : 被子
     * mini_img_url :
     */

    private int goods_id;
    private int number;
    private String goods_name;
    /**
     * mini_img_url is empty in the class comment's sample, so callers should handle an empty
     * string as well as null.
     */
    private String mini_img_url;

    public int getGoods_id() {
        return goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getMini_img_url() {
        return mini_img_url;
    }

    public int getNumber() {
        return number;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public void setMini_img_url(String mini_img_url) {
        this.mini_img_url = mini_img_url;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}
