/*
 * Holds six values for one ranking row, each read and written unchanged through a getter and
 * setter with no checks.
 */
package com.dortanor.study.mvp.model.entity;

public class RankBean extends BaseBean {

    private int uid;
    private String nickname;
    /**
     * total_time is stored as a String, not a number, so ordering rows by it as text would put "9"
     * after "10". total_time_text is a separate String and is not derived from it here.
     */
    private String total_time;
    private String total_time_text;
    private String avatar;
    private int valid_vip;

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getTotal_time() {
        return total_time;
    }

    public String getTotal_time_text() {
        return total_time_text;
    }

    public int getUid() {
        return uid;
    }

    public int getValid_vip() {
        return valid_vip;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setTotal_time(String total_time) {
        this.total_time = total_time;
    }

    public void setTotal_time_text(String total_time_text) {
        this.total_time_text = total_time_text;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setValid_vip(int valid_vip) {
        this.valid_vip = valid_vip;
    }
}
