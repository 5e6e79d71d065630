/*
 * Holds three int counts, like_num, comment_num and comeon_num, each read and written unchanged
 * through a getter and setter. All start at 0, and nothing here sums or checks them.
 */
package com.dortanor.study.mvp.model.entity;

public class NewsStatisticsResponse extends BaseBean {
    private int like_num;
    private int comment_num;
    private int comeon_num;

    public int getComeon_num() {
        return comeon_num;
    }

    public int getComment_num() {
        return comment_num;
    }

    public int getLike_num() {
        return like_num;
    }

    public void setComeon_num(int comeon_num) {
        this.comeon_num = comeon_num;
    }

    public void setComment_num(int comment_num) {
        this.comment_num = comment_num;
    }

    public void setLike_num(int like_num) {
        this.like_num = like_num;
    }
}
