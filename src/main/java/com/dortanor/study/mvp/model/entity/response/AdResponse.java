/*
 * Holds the two ints behind the ad storage rule in the comment below. The class only stores them
 * and leaves the comparison to whatever code reads them, and both return 0 until set.
 */
package com.dortanor.study.mvp.model.entity.response;

public class AdResponse {
    /**
    open_ad:是否广告入库 1是 0否
    error_rate:1到100随机数
    error_rate 小于 open_ad 启动广告入库
    */

    private int error_rate;
    private int open_ad;

    public int getError_rate() {
        return error_rate;
    }

    public int getOpen_ad() {
        return open_ad;
    }

    public void setError_rate(int error_rate) {
        this.error_rate = error_rate;
    }

    public void setOpen_ad(int open_ad) {
        this.open_ad = open_ad;
    }
}
