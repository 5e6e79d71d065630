/*
 * Gson target with getters only. A caller reads either response_data for one pay channel or the
 * remaining fields for the other, and the set it does not read stays null, or 0 for timestamp.
 */
package com.dortanor.study.mvp.model.entity.response;

import com.google.gson.annotations.SerializedName;

/**
 * Pay parameters of a challenge order: response_data is the Alipay order string, the other
 * fields the WeChat Pay request.
 */
public class PaymentResponse {

    private String response_data;
    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private long timestamp;
    private String sign;
    /**
     * package is a Java keyword, so the field is packageX and this annotation maps the JSON key
     * back.
     */
    @SerializedName("package")
    private String packageX;

    public String getResponse_data() {
        return response_data;
    }

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }

    public String getPackageX() {
        return packageX;
    }
}
