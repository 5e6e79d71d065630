/*
 * Serializable data holder, through BaseBean, for one blacklist entry: avatar and nickname strings
 * plus to_uid and valid_vip ints, each with a plain getter and setter.
 */
package com.dortanor.study.mvp.model.entity;

public class BlackListBean extends BaseBean {

    private String avatar;
    private String nickname;
    /**
     * Holds to_uid rather than uid; an unset value reads as 0, the same as valid_vip.
     */
    private int to_uid;
    private int valid_vip;

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public int getTo_uid() {
        return to_uid;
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

    public void setTo_uid(int to_uid) {
        this.to_uid = to_uid;
    }

    public void setValid_vip(int valid_vip) {
        this.valid_vip = valid_vip;
    }
}
