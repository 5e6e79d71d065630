/*
 * Holds fifteen values for one goods entry, each stored and returned unchanged through a getter
 * and setter pair, with no validation or derived values. It mixes int flags, double amounts and
 * String text and adds no logic, so choosing between amounts or reading the flags is left to
 * callers.
 */
package com.dortanor.study.mvp.model.entity;

public class GoodsBean extends BaseBean {

    private int id;
    private String resource_url_full;
    private String desc;
    private int is_free;
    /**
     * The four amounts gold, vip_gold, diamond and vip_diamond are doubles, so a value such as 0.1
     * may not be stored exactly, and comparing two of them with == can fail where equal whole
     * numbers would match.
     */
    private double gold;
    private double vip_gold;
    private double diamond;
    private double vip_diamond;
    private String img_url_full;
    /**
     * use_gold and use_diamond are ints kept apart from the double amounts above. Setting one
     * never changes another, so a caller updating an amount must update any related flag itself.
     */
    private int use_gold;
    private int use_diamond;
    private String goods_name;
    private int type;
    private int vip_goods;
    private int is_own;

    public String getDesc() {
        return desc;
    }

    public double getDiamond() {
        return diamond;
    }

    public double getGold() {
        return gold;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public int getId() {
        return id;
    }

    public String getImg_url_full() {
        return img_url_full;
    }

    public int getIs_free() {
        return is_free;
    }

    public int getIs_own() {
        return is_own;
    }

    public String getResource_url_full() {
        return resource_url_full;
    }

    public int getType() {
        return type;
    }

    public int getUse_diamond() {
        return use_diamond;
    }

    public int getUse_gold() {
        return use_gold;
    }

    public double getVip_diamond() {
        return vip_diamond;
    }

    public double getVip_gold() {
        return vip_gold;
    }

    public int getVip_goods() {
        return vip_goods;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDiamond(double diamond) {
        this.diamond = diamond;
    }

    public void setGold(double gold) {
        this.gold = gold;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImg_url_full(String img_url_full) {
        this.img_url_full = img_url_full;
    }

    public void setIs_free(int is_free) {
        this.is_free = is_free;
    }

    public void setIs_own(int is_own) {
        this.is_own = is_own;
    }

    public void setResource_url_full(String resource_url_full) {
        this.resource_url_full = resource_url_full;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUse_diamond(int use_diamond) {
        this.use_diamond = use_diamond;
    }

    public void setUse_gold(int use_gold) {
        this.use_gold = use_gold;
    }

    public void setVip_diamond(double vip_diamond) {
        this.vip_diamond = vip_diamond;
    }

    public void setVip_gold(double vip_gold) {
        this.vip_gold = vip_gold;
    }

    public void setVip_goods(int vip_goods) {
        this.vip_goods = vip_goods;
    }
}
