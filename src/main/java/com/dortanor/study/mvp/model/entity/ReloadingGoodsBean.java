/*
 * Holds nineteen values for one goods entry, each stored and returned unchanged through a getter
 * and setter pair, with no validation or derived values. It shares several field names with
 * PartBean and GoodsBean, but no method here converts between them, so data has to be moved
 * between them field by field.
 */
package com.dortanor.study.mvp.model.entity;

public class ReloadingGoodsBean extends BaseBean {

    private int id;
    private int uid;
    private int dress_up_type_id;
    /**
     * dress_goods_id and id are distinct fields, and setId does not touch dress_goods_id.
     */
    private int dress_goods_id;
    /**
     * As in PartBean, the three image Strings are independent and default to null.
     */
    private String img_url;
    private String down_img_url;
    private String up_img_url;
    private int group_id;
    /**
     * deadline is an int and dress_deadline is a long. They are set independently, so updating one
     * does not change the other.
     */
    private int deadline;
    private int status;
    private int type;
    private String goods_name;
    /**
     * using, status and type are plain ints with no range check, and any value a setter receives
     * is kept.
     */
    private int using;
    private long dress_deadline;
    private int vip_goods;
    private int use_diamond;
    private int use_gold;
    /**
     * diamond and gold are ints here, whereas GoodsBean keeps amounts with the same names as
     * doubles, so a value such as 12.5 there cannot be held here without losing the fraction.
     */
    private int diamond;
    private int gold;

    public int getDeadline() {
        return deadline;
    }

    public int getDiamond() {
        return diamond;
    }

    public String getDown_img_url() {
        return down_img_url;
    }

    public long getDress_deadline() {
        return dress_deadline;
    }

    public int getDress_goods_id() {
        return dress_goods_id;
    }

    public int getDress_up_type_id() {
        return dress_up_type_id;
    }

    public int getGold() {
        return gold;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public int getGroup_id() {
        return group_id;
    }

    public int getId() {
        return id;
    }

    public String getImg_url() {
        return img_url;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public int getUid() {
        return uid;
    }

    public String getUp_img_url() {
        return up_img_url;
    }

    public int getUse_diamond() {
        return use_diamond;
    }

    public int getUse_gold() {
        return use_gold;
    }

    public int getUsing() {
        return using;
    }

    public int getVip_goods() {
        return vip_goods;
    }

    public void setDeadline(int deadline) {
        this.deadline = deadline;
    }

    public void setDiamond(int diamond) {
        this.diamond = diamond;
    }

    public void setDown_img_url(String down_img_url) {
        this.down_img_url = down_img_url;
    }

    public void setDress_deadline(long dress_deadline) {
        this.dress_deadline = dress_deadline;
    }

    public void setDress_goods_id(int dress_goods_id) {
        this.dress_goods_id = dress_goods_id;
    }

    public void setDress_up_type_id(int dress_up_type_id) {
        this.dress_up_type_id = dress_up_type_id;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public void setGroup_id(int group_id) {
        this.group_id = group_id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setUp_img_url(String up_img_url) {
        this.up_img_url = up_img_url;
    }

    public void setUse_diamond(int use_diamond) {
        this.use_diamond = use_diamond;
    }

    public void setUse_gold(int use_gold) {
        this.use_gold = use_gold;
    }

    public void setUsing(int using) {
        this.using = using;
    }

    public void setVip_goods(int vip_goods) {
        this.vip_goods = vip_goods;
    }
}
