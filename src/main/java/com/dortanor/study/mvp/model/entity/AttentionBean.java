/*
 * Serializable data holder, through BaseBean, for one attention entry: four int fields and two
 * strings, each read and written through a matching getter and setter with no checks or derived
 * values.
 */
package com.dortanor.study.mvp.model.entity;

public class AttentionBean extends BaseBean {

    /**
     * Unset int fields read as 0 and unset strings as null; the setters accept any value,
     * including negatives and null.
     */
    private int attention_fans;
    private int attention_me;
    private String avatar;
    private String nickname;
    private int uid;
    private int valid_vip;

    public int getAttention_fans() {
        return attention_fans;
    }

    public int getAttention_me() {
        return attention_me;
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

    public void setAttention_me(int attention_me) {
        this.attention_me = attention_me;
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
