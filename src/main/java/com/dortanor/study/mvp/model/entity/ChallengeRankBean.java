/*
 * Data holder for one challenge ranking row: user id, nickname and avatar, a day count, study time
 * in both numeric and text form, and three VIP-related ints. Unlike the BaseBean subclasses it
 * extends nothing, so it is not Serializable through that parent.
 */
package com.dortanor.study.mvp.model.entity;

public class ChallengeRankBean {

    private String avatar;
    private int continuous_challenge_day;
    private String nickname;
    /**
     * study_time and study_time_text are set separately; nothing here derives the text from the
     * number or keeps the two in step.
     */
    private int study_time;
    private String study_time_text;
    private int uid;
    /**
     * valid_vip, vip and vip_valid_period are independent ints with no cross-check between them;
     * each reads 0 until set.
     */
    private int valid_vip;
    private int vip;
    private int vip_valid_period;

    public String getAvatar() {
        return avatar;
    }

    public int getContinuous_challenge_day() {
        return continuous_challenge_day;
    }

    public String getNickname() {
        return nickname;
    }

    public int getStudy_time() {
        return study_time;
    }

    public String getStudy_time_text() {
        return study_time_text;
    }

    public int getUid() {
        return uid;
    }

    public int getValid_vip() {
        return valid_vip;
    }

    public int getVip() {
        return vip;
    }

    public int getVip_valid_period() {
        return vip_valid_period;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setContinuous_challenge_day(int continuous_challenge_day) {
        this.continuous_challenge_day = continuous_challenge_day;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setStudy_time(int study_time) {
        this.study_time = study_time;
    }

    public void setStudy_time_text(String study_time_text) {
        this.study_time_text = study_time_text;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setValid_vip(int valid_vip) {
        this.valid_vip = valid_vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public void setVip_valid_period(int vip_valid_period) {
        this.vip_valid_period = vip_valid_period;
    }
}
