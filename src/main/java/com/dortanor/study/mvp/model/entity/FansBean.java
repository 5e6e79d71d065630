/*
 * Holds six values for a user entry: avatar and nickname as Strings, and uid, attention_info,
 * attention_fans and valid_vip as ints. Each is exposed unchanged through a getter and setter with
 * no checks; unset ints read 0 and unset Strings read null.
 */
package com.dortanor.study.mvp.model.entity;

public class FansBean extends BaseBean {

    private String avatar;
    private String nickname;
    private int uid;
    private int attention_info;
    /**
     * attention_info and attention_fans are separate ints set independently, and nothing here
     * keeps them consistent with each other.
     */
    private int attention_fans;
    private int valid_vip;

    public int getAttention_fans() {
        return attention_fans;
    }

    public int getAttention_info() {
        return attention_info;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public int getUid() {
        return uid;
    }

    public int getValid_vip() {
        return valid_vip;
    }

    public void setAttention_fans(int attention_fans) {
        this.attention_fans = attention_fans;
    }

    public void setAttention_info(int attention_info) {
        this.attention_info = attention_info;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setValid_vip(int valid_vip) {
        this.valid_vip = valid_vip;
    }
}
