/*
 * Carries one sign-in entry as plain int and String fields, each with a getter and setter and no
 * derived logic. The class comment shows sample values, such as 1 for is_today and sign_in, 7 for
 * re_sign_rule_day and an empty string for reward_img.
 */
package com.dortanor.study.mvp.model.entity;

/**
 * 签到
 */
public class SignInBean extends BaseBean {

    /**
     * is_today : 1
     * name : 签到送月卡
     * re_sign_in : 0
     * re_sign_rule_day : 7
     * re_sign_rule_id : 0
     * reward_img :
     * reward_name : 月卡
     * reward_number : 0
     * sign_in : 1
     */

    private int is_today;
    /**
     * Field names match the keys in the class comment exactly, underscores included, so renaming a
     * field separates it from its listed key.
     */
    private String name;
    private int re_sign_in;
    private int re_sign_rule_day;
    private int re_sign_rule_id;
    private String reward_img;
    private String reward_name;
    private int reward_number;
    /**
     * If a field is never set, the ints stay at 0 and the Strings stay null, and the getters
     * return those values as they are.
     */
    private int sign_in;

    public int getIs_today() {
        return is_today;
    }

    public String getName() {
        return name;
    }

    public int getRe_sign_in() {
        return re_sign_in;
    }

    public int getRe_sign_rule_day() {
        return re_sign_rule_day;
    }

    public int getRe_sign_rule_id() {
        return re_sign_rule_id;
    }

    public String getReward_img() {
        return reward_img;
    }

    public String getReward_name() {
        return reward_name;
    }

    public int getReward_number() {
        return reward_number;
    }

    public int getSign_in() {
        return sign_in;
    }

    public void setIs_today(int is_today) {
        this.is_today = is_today;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRe_sign_in(int re_sign_in) {
        this.re_sign_in = re_sign_in;
    }

    public void setRe_sign_rule_day(int re_sign_rule_day) {
        this.re_sign_rule_day = re_sign_rule_day;
    }

    public void setRe_sign_rule_id(int re_sign_rule_id) {
        this.re_sign_rule_id = re_sign_rule_id;
    }

    public void setReward_img(String reward_img) {
        this.reward_img = reward_img;
    }

    public void setReward_name(String reward_name) {
        this.reward_name = reward_name;
    }

    public void setReward_number(int reward_number) {
        this.reward_number = reward_number;
    }

    public void setSign_in(int sign_in) {
        this.sign_in = sign_in;
    }
}
