/*
 * Carries thirteen values as plain fields: ints for ids, counts, flags and times, and Strings for
 * text and image fields. Each value is stored and returned unchanged through its getter and setter
 * pair, with no checks, defaults or derived values. Until a setter runs, every int reads 0 and
 * every String reads null.
 */
package com.dortanor.study.mvp.model.entity;

public class DiamondBean extends BaseBean {

    /**
     * The three time fields are ints. Setters store whatever they are given, with no range check
     * and no ordering check between create_time, update_time and deleted_time.
     */
    private int  create_time;
    private int deleted_time;
    private String desc;
    private int diamond;
    private int first_buy;
    private String goods_name;
    /**
     * goods_price is held as a String while diamond and the other counts are ints, so a caller
     * doing arithmetic on the price must parse it and handle text that is not a number.
     */
    private String goods_price;
    private int id;
    private String img_url;
    private int purchase_num;
    private int sort;
    private int status;
    private int update_time;

    public int getCreate_time() {
        return create_time;
    }

    public int getDeleted_time() {
        return deleted_time;
    }

    public String getDesc() {
        return desc;
    }

    public int getDiamond() {
        return diamond;
    }

    public int getFirst_buy() {
        return first_buy;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public int getId() {
        return id;
    }

    public String getImg_url() {
        return img_url;
    }

    public int getPurchase_num() {
        return purchase_num;
    }

    public int getSort() {
        return sort;
    }

    public int getStatus() {
        return status;
    }

    public int getUpdate_time() {
        return update_time;
    }

    public void setCreate_time(int create_time) {
        this.create_time = create_time;
    }

    public void setDeleted_time(int deleted_time) {
        this.deleted_time = deleted_time;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDiamond(int diamond) {
        this.diamond = diamond;
    }

    public void setFirst_buy(int first_buy) {
        this.first_buy = first_buy;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public void setPurchase_num(int purchase_num) {
        this.purchase_num = purchase_num;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUpdate_time(int update_time) {
        this.update_time = update_time;
    }
}
