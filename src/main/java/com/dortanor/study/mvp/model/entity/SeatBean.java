/*
 * Holds one seat entry: user fields, a status, room and order ids, several int flags and a list of
 * PartBean parts. A seat can be built with only a status through the one-argument constructor, or
 * empty through the no-argument one and then filled by setters. No method derives one field from
 * another.
 */
package com.dortanor.study.mvp.model.entity;

import java.util.List;

public class SeatBean extends BaseBean {

    private int id;
    private int uid;
    private String nickname;
    private String avatar;
    private int sex;
    private int status;
    private int room_id;
    private int exist_comeon;
    private int valid_vip;
    private int attention_seat_user;
    private int attention_each_other;
    private int study_order_id;
    /**
     * dress_up starts null and is stored and returned by reference. A caller changing a list it
     * passed to setDress_up, or got from getDress_up, therefore changes this seat's parts too.
     */
    private List<PartBean> dress_up;

    /**
     * Sets only status. Every other int stays 0, and nickname, avatar and dress_up stay null, so a
     * caller reading a seat made this way must allow for null Strings and a null list.
     */
    public SeatBean(int status) {
        this.status = status;
    }

    /**
     * Same as the constructor above, except that status also stays 0.
     */
    public SeatBean() {
    }

    public int getAttention_each_other() {
        return attention_each_other;
    }

    public int getAttention_seat_user() {
        return attention_seat_user;
    }

    public String getAvatar() {
        return avatar;
    }

    public List<PartBean> getDress_up() {
        return dress_up;
    }

    public int getExist_comeon() {
        return exist_comeon;
    }

    public int getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public int getRoom_id() {
        return room_id;
    }

    public int getSex() {
        return sex;
    }

    public int getStatus() {
        return status;
    }

    public int getStudy_order_id() {
        return study_order_id;
    }

    public int getUid() {
        return uid;
    }

    public int getValid_vip() {
        return valid_vip;
    }

    public void setAttention_each_other(int attention_each_other) {
        this.attention_each_other = attention_each_other;
    }

    public void setAttention_seat_user(int attention_seat_user) {
        this.attention_seat_user = attention_seat_user;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setDress_up(List<PartBean> dress_up) {
        this.dress_up = dress_up;
    }

    public void setExist_comeon(int exist_comeon) {
        this.exist_comeon = exist_comeon;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRoom_id(int room_id) {
        this.room_id = room_id;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStudy_order_id(int study_order_id) {
        this.study_order_id = study_order_id;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setValid_vip(int valid_vip) {
        this.valid_vip = valid_vip;
    }
}
