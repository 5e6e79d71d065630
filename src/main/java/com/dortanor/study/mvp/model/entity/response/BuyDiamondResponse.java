/*
 * Gson target for the pay reply of a diamond or reward order, holding the same pair of fields at
 * two depths: directly on the object, and again under ThirdResultbean.Databean. Each field is a
 * plain String or a nested bean. No class here has setters, so Gson fills the values and the
 * getters only read them.
 */
package com.dortanor.study.mvp.model.entity.response;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of a diamond or reward order: response_data_string is the Alipay order string,
 * response_data the WeChat Pay request (a diamond order reads them here, a reward order from Databean).
 */
public class BuyDiamondResponse {

    private String response_data_string;
    private ThirdResultbean.Databean.ResponseDatabean response_data;

    public String getResponse_data_string() {
        return response_data_string;
    }

    public ThirdResultbean.Databean.ResponseDatabean getResponse_data() {
        return response_data;
    }

    /**
     * Holds no fields of its own; it only scopes Databean and ResponseDatabean.
     */
    public static class ThirdResultbean {

        public static class Databean {

            private String response_data_string;
            private ResponseDatabean response_data;

            public String getResponse_data_string() {
                return response_data_string;
            }

            public ResponseDatabean getResponse_data() {
                return response_data;
            }

            public static class ResponseDatabean {

                private String appid;
                private String partnerid;
                private String prepayid;
                private String noncestr;
                /**
                 * timestamp is a String here, while PaymentResponse and VipBuyResponse read it as
                 * a long.
                 */
                private String timestamp;
                private String sign;
                /**
                 * The JSON key is package, a Java keyword, so the field takes another name and
                 * this annotation maps it back.
                 */
                @SerializedName("package")
                private String packageX;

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

                public String getTimestamp() {
                    return timestamp;
                }

                public String getSign() {
                    return sign;
                }

                public String getPackageX() {
                    return packageX;
                }
            }
        }
    }
}
