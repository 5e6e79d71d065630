/*
 * Describes one challenge: id, text, status, prices, participant count, start and end times, and
 * whether the user joined. Each value sits behind a plain getter and setter, with all getters
 * declared before the setters, and no value is checked or derived.
 */
package com.dortanor.study.mvp.model.entity.response;

public class BaseChallengeInfoResponse {

    /**
     id:id
     title:标题
     desc:描述
     status:状态 0：未开启 1：开启
     join_price:挑战价格
     join_number:参与人数
     challenge_price:挑战金
     start_time:开始时间
     end_time:结束时间
     join_challenge:是否参与挑战
     */

    private int id;
    private String title;
    private String desc;
    /**
     * status defaults to 0, which the comment above lists as the not-started value, so a bean
     * missing this field reads as not started.
     */
    private int status;
    /**
     * join_price and challenge_price are float, so an amount such as 9.9 is stored approximately;
     * round before display or comparison.
     */
    private float join_price;
    private int join_number;
    private float challenge_price;
    /**
     * start_time and end_time are long, and nothing here checks that start_time comes before
     * end_time.
     */
    private long start_time;
    private long end_time;
    /**
     * join_challenge is an int flag rather than a boolean, and it returns 0 when unset.
     */
    private int join_challenge;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public int getStatus() {
        return status;
    }

    public float getJoin_price() {
        return join_price;
    }

    public int getJoin_number() {
        return join_number;
    }

    public float getChallenge_price() {
        return challenge_price;
    }

    public long getStart_time() {
        return start_time;
    }

    public long getEnd_time() {
        return end_time;
    }

    public int getJoin_challenge() {
        return join_challenge;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setJoin_price(float join_price) {
        this.join_price = join_price;
    }

    public void setJoin_number(int join_number) {
        this.join_number = join_number;
    }

    public void setChallenge_price(float challenge_price) {
        this.challenge_price = challenge_price;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public void setJoin_challenge(int join_challenge) {
        this.join_challenge = join_challenge;
    }
}
