/*
 * Holds the outcome of one challenge order: ids, times, a price value and a status code.
 * Everything sits behind plain getters and setters, with no derived values.
 */
package com.dortanor.study.mvp.model.entity.response;

public class ChallengeResultResponse {

    /**
     total_challenge_time:总共挑战时间
     id:id
     uid:用户id
     challenge_order_id:挑战订单id
     challenge_times:挑战时间
     get_challenge_price:挑战价格
     challenge_status:挑战结果 10 待审核 20 挑战成功 30 挑战失败 40 挑战未完成
     challenge_id:挑战id

     */

    private int total_challenge_time;
    private int id;
    private int uid;
    private int challenge_order_id;
    /**
     * challenge_times is long while total_challenge_time is int, so mixing the two in arithmetic
     * promotes the result to long.
     */
    private long challenge_times;
    /**
     * get_challenge_price is a float, so amounts are approximate in binary and should be rounded
     * for display. The getter reads getGet_challenge_price because the field name itself starts
     * with get.
     */
    private float get_challenge_price;
    /**
     * Defaults to 0, which matches none of the codes 10, 20, 30 or 40 listed above, so an unset
     * bean can be told apart from every listed result.
     */
    private int challenge_status;
    private int challenge_id;

    public int getTotal_challenge_time() {
        return total_challenge_time;
    }

    public int getId() {
        return id;
    }

    public int getUid() {
        return uid;
    }

    public int getChallenge_order_id() {
        return challenge_order_id;
    }

    public long getChallenge_times() {
        return challenge_times;
    }

    public float getGet_challenge_price() {
        return get_challenge_price;
    }

    public int getChallenge_status() {
        return challenge_status;
    }

    public int getChallenge_id() {
        return challenge_id;
    }

    public void setTotal_challenge_time(int total_challenge_time) {
        this.total_challenge_time = total_challenge_time;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setChallenge_order_id(int challenge_order_id) {
        this.challenge_order_id = challenge_order_id;
    }

    public void setChallenge_times(long challenge_times) {
        this.challenge_times = challenge_times;
    }

    public void setGet_challenge_price(float get_challenge_price) {
        this.get_challenge_price = get_challenge_price;
    }

    public void setChallenge_status(int challenge_status) {
        this.challenge_status = challenge_status;
    }

    public void setChallenge_id(int challenge_id) {
        this.challenge_id = challenge_id;
    }
}
