/*
 * Holds the agreement number and the sign-up url returned for an Alipay signing step, with plain
 * accessors. It implements Serializable, unlike most response classes here, so an instance can be
 * written out in serialized form together with its two String fields.
 */
package com.dortanor.study.mvp.model.entity.response;

import java.io.Serializable;

public class AliPaySignUpInfoResponse implements Serializable {

    /**
     external_agreement_no:签约协议号
     scheme_url:签约的 Url

     */

    private String external_agreement_no;
    private String scheme_url;

    public String getExternal_agreement_no() {
        return external_agreement_no;
    }

    public String getScheme_url() {
        return scheme_url;
    }

    public void setExternal_agreement_no(String external_agreement_no) {
        this.external_agreement_no = external_agreement_no;
    }

    public void setScheme_url(String scheme_url) {
        this.scheme_url = scheme_url;
    }
}
