/*
 * Holds an Alipay agreement result: a status code, a message and three membership values,
 * mirroring the keys in the sample below. Each field has a plain getter and setter with no checks,
 * and every int reads 0 until set.
 */
package com.dortanor.study.mvp.model.entity.response;

public class AliPayAgreementResponse {


    /**
     * code : 10000
     * msg : Success
     * vip : 1
     * vip_valid_period : 1570778853
     * vip_continuous_subscribe : 1
     */

    private int code;
    private String msg;
    private int vip;
    /**
     * This value is int here but long in UserBean; the sample value fits below the int maximum of
     * 2147483647, and it widens to long without a cast when copied across.
     */
    private int vip_valid_period;
    private int vip_continuous_subscribe;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public int getVip_valid_period() {
        return vip_valid_period;
    }

    public void setVip_valid_period(int vip_valid_period) {
        this.vip_valid_period = vip_valid_period;
    }

    public int getVip_continuous_subscribe() {
        return vip_continuous_subscribe;
    }

    public void setVip_continuous_subscribe(int vip_continuous_subscribe) {
        this.vip_continuous_subscribe = vip_continuous_subscribe;
    }
}
